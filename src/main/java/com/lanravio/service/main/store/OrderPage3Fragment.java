/*
 * Lists the user's orders with status Processing in a pull-to-refresh list. After the view is
 * created, setupOrderList attaches an OrderHistoryAdapter whose row clicks go to
 * OrderPage3ItemClickListener and starts a refresh; that requests orders with an empty keyword and
 * passes them to OrderPage3RefreshObserver. Load-more would request with searchKeyword through
 * OrderPage3LoadMoreObserver, but onViewCreated disables it, and it returns at once while the
 * keyword is empty.
 */
package com.lanravio.service.main.store;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lanravio.service.R;
import com.lanravio.service.ui.fragment.BaseBillingFragment;
import com.lanravio.service.data.RepositoryNewNew;
import com.lanravio.service.main.adapter.OrderHistoryAdapter;

public class OrderPage3Fragment extends BaseBillingFragment
    implements OnRefreshListener, OnLoadMoreListener {

  @BindView(R.id.order_history_rv) RecyclerView orderHistoryRv;
  @BindView(R.id.swipeToLoadLayout) SwipeToLoadLayout swipeToLoadLayout;
  @BindView(R.id.tv_empty) TextView tvEmpty;
  OrderHistoryAdapter adapter;
  private String searchKeyword;

  private void setupOrderList() {
    // The adapter gets null as its second argument; its rows come from the refresh started below.
    adapter = new OrderHistoryAdapter(getContext(), null);
    adapter.setOrderClickListener(new OrderPage3ItemClickListener(this));
    orderHistoryRv.setAdapter(adapter);
    orderHistoryRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    orderHistoryRv.setHasFixedSize(true);
    // Refreshing here loads the list right away, before onViewCreated sets this fragment as the
    // refresh listener.
    onRefresh();
  }

  @Override public void onLoadMore() {
    // Loading is flagged before the keyword check and unflagged on the early return, so an empty
    // keyword leaves no loading state.
    swipeToLoadLayout.setLoadingMore(true);
    if (TextUtils.isEmpty(searchKeyword)) {
      swipeToLoadLayout.setLoadingMore(false);
      return;
    }

    RepositoryNewNew.getInstance().getOrders(new OrderPage3LoadMoreObserver(this), "order", searchKeyword, "Processing");
  }

  @Override public void onRefresh() {
    swipeToLoadLayout.setRefreshing(true);

    RepositoryNewNew.getInstance().getOrders(new OrderPage3RefreshObserver(this), "order", "", "Processing");
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(2131558472, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupOrderList();
    swipeToLoadLayout.setOnRefreshListener(this);
    swipeToLoadLayout.setLoadMoreEnabled(false);
  }

}
