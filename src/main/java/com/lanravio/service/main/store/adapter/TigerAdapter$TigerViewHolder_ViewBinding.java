/*
 * Looks up the single card image view of a holder by id, stores it in the holder and nulls it on
 * unbind; a second unbind throws.
 */
package com.lanravio.service.main.store.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravio.service.R;

public class TigerAdapter$TigerViewHolder_ViewBinding implements Unbinder {
  private TigerAdapter.TigerViewHolder target;

  public TigerAdapter$TigerViewHolder_ViewBinding(TigerAdapter.TigerViewHolder target,
      View source) {
    this.target = target;

    // Fails with an error naming tigerPic if the id is absent or the view is not a
    // SimpleDraweeView.
    target.tigerPic = Utils.findRequiredViewAsType(source, R.id.tiger_pic, "field 'tigerPic'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    TigerAdapter.TigerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tigerPic = null;
  }
}
