/*
 * Fills the four view fields of a check-in row holder from its inflated layout and clears them
 * again on unbind; ButterKnife.bind in CheckInViewHolder finds and calls this class by its name.
 */
package com.lanravio.service.main.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravio.service.R;

public class CheckInAdapter$CheckInViewHolder_ViewBinding implements Unbinder {
  private CheckInAdapter.CheckInViewHolder target;

  public CheckInAdapter$CheckInViewHolder_ViewBinding(CheckInAdapter.CheckInViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field when the id is absent or the view
    // has another type.
    target.dayNumTv = Utils.findRequiredViewAsType(source, R.id.day_num_tv, "field 'dayNumTv'", TextView.class);
    target.coinIv = Utils.findRequiredViewAsType(source, R.id.coin_iv, "field 'coinIv'", ImageView.class);
    target.coinNumTv = Utils.findRequiredViewAsType(source, R.id.coin_num_tv, "field 'coinNumTv'", TextView.class);
    target.itemTop = Utils.findRequiredViewAsType(source, R.id.item_top, "field 'itemTop'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    CheckInAdapter.CheckInViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dayNumTv = null;
    target.coinIv = null;
    target.coinNumTv = null;
    target.itemTop = null;
  }
}
