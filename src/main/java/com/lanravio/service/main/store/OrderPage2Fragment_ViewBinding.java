/*
 * Binds OrderPage2Fragment's list, swipe layout and empty-text views from the inflated root into
 * its fields; each lookup throws if the id is missing or the view has another type. unbind nulls
 * the fields and throws IllegalStateException if called again. No click listeners are set, so
 * nothing else is detached.
 */
package com.lanravio.service.main.store;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lanravio.service.R;

public class OrderPage2Fragment_ViewBinding implements Unbinder {
  private OrderPage2Fragment target;

  public OrderPage2Fragment_ViewBinding(OrderPage2Fragment target, View source) {
    this.target = target;

    target.orderHistoryRv = Utils.findRequiredViewAsType(source, R.id.order_history_rv, "field 'orderHistoryRv'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_to_load_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderPage2Fragment target = this.target;
    // Because target is nulled just after this check, a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderHistoryRv = null;
    target.swipeToLoadLayout = null;
    target.tvEmpty = null;
  }
}
