/*
 * Fills the four view fields of a store row holder from its inflated layout and nulls them on
 * unbind; ButterKnife.bind in StoreViewHolder reaches this class by its name.
 */
package com.lanravio.service.main.store.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravio.service.R;

public class PageStoreAdapter$StoreViewHolder_ViewBinding implements Unbinder {
  private PageStoreAdapter.StoreViewHolder target;

  public PageStoreAdapter$StoreViewHolder_ViewBinding(PageStoreAdapter.StoreViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup fail with an error that names the
    // quoted field.
    target.coinNum = Utils.findRequiredViewAsType(source, R.id.coin_num, "field 'coinNum'", TextView.class);
    target.coinCost = Utils.findRequiredViewAsType(source, R.id.coin_cost, "field 'coinCost'", TextView.class);
    target.itemCoinOffer = Utils.findRequiredViewAsType(source, R.id.item_coin_offer, "field 'itemCoinOffer'", RelativeLayout.class);
    target.buyOff = Utils.findRequiredViewAsType(source, R.id.buy_off, "field 'buyOff'", TextView.class);
  }

  @Override
  public void unbind() {
    PageStoreAdapter.StoreViewHolder target = this.target;
    // Unbinding twice throws here, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coinNum = null;
    target.coinCost = null;
    target.itemCoinOffer = null;
    target.buyOff = null;
  }
}
