/*
 * Binds the views of one order-history row to the fields of OrderHistoryHolder and releases them
 * again, in the form ButterKnife expects. ButterKnife.bind, called in the holder's constructor,
 * finds this class by the holder's binary name plus _ViewBinding and runs the constructor. The
 * constructor writes straight into the holder's package-private fields, and unbind clears them.
 */
package com.lanravio.service.main.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravio.service.R;

public class OrderHistoryAdapter$OrderHistoryHolder_ViewBinding implements Unbinder {
    private OrderHistoryAdapter.OrderHistoryHolder holder;

    public OrderHistoryAdapter$OrderHistoryHolder_ViewBinding(OrderHistoryAdapter.OrderHistoryHolder holder, View source) {
        this.holder = holder;

        // Each view is required: findRequiredViewAsType casts the view to the given type and fails
        // with an exception naming the quoted field when the id is absent from the row layout.
        holder.ivPostPicture = Utils.findRequiredViewAsType(source, R.id.iv_post_picture, "field 'ivPostPicture'", SimpleDraweeView.class);
        holder.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
        holder.tvFollowerCount = Utils.findRequiredViewAsType(source, R.id.tv_follower_count, "field 'tvFollowerCount'", TextView.class);
        holder.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        holder.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
        holder.follow_layout = Utils.findRequiredViewAsType(source, R.id.follow_layout, "field 'follow_layout'", LinearLayout.class);
        holder.like_layout = Utils.findRequiredViewAsType(source, R.id.like_layout, "field 'like_layout'", LinearLayout.class);
        holder.customService = Utils.findRequiredViewAsType(source, R.id.tv_custom_service, "field 'customService'", TextView.class);
        holder.reBuy = Utils.findRequiredViewAsType(source, R.id.tv_rebuy, "field 'reBuy'", TextView.class);
    }

    @Override
    public void unbind() {
        // The binder's own reference is cleared first, so a second unbind call hits the check and
        // throws instead of running twice.
        OrderHistoryAdapter.OrderHistoryHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        // Nulling the fields drops the holder's references to the row's views.
        holder.ivPostPicture = null;
        holder.tvLikeCount = null;
        holder.tvFollowerCount = null;
        holder.tvState = null;
        holder.tvCost = null;
        holder.follow_layout = null;
        holder.like_layout = null;
        holder.customService = null;
        holder.reBuy = null;
    }
}
