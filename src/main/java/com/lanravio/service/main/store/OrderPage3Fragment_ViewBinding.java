/*
 * Binds three views of OrderPage3Fragment from a source view into the fragment's fields: the order
 * history list, the swipe-to-load container and the empty-state text. unbind nulls them again, and
 * the binding may be cleared only once.
 */
package com.lanravio.service.main.store;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public class OrderPage3Fragment_ViewBinding implements Unbinder {
    private OrderPage3Fragment target;

    public OrderPage3Fragment_ViewBinding(OrderPage3Fragment target, View source) {
        this.target = target;
        // The quoted field name is used in the error that ButterKnife raises when a view is
        // missing or has the wrong type.
        target.orderHistoryRv = Utils.findRequiredViewAsType(source, 2131362486, "field 'orderHistoryRv'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, 2131362448, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, 2131362569, "field 'tvEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderPage3Fragment target = this.target;
        if (target != null) {
            // The target is dropped before its fields are cleared, so any later call to unbind
            // reaches the throw.
            this.target = null;
            target.orderHistoryRv = null;
            target.swipeToLoadLayout = null;
            target.tvEmpty = null;
            return;
        }
        // A second unbind call throws, because the first one set target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
