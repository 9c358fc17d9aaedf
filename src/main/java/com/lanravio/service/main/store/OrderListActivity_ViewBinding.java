/*
 * Binds OrderListActivity's tab layout, pager and ad text into its fields and gives the back view
 * a click listener; unbind clears those fields, detaches that listener, and throws if it is called
 * a second time.
 */
package com.lanravio.service.main.store;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravio.service.R;
import com.lanravio.service.widget.tftab.OrderTabLayout;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  /**
   * Held only so unbind can remove the back listener.
   */
  private View viewBack;

  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", OrderTabLayout.class);
    target.vp_order = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vp_order'", ViewPager.class);
    target.adTv = Utils.findRequiredViewAsType(source, R.id.ad_tv, "field 'adTv'", TextView.class);
    // back is looked up only to attach a listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new OrderListViewClickListener(this, target));
  }

  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vp_order = null;
    target.adTv = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
