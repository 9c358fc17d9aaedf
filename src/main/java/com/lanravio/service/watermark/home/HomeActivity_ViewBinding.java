/*
 * Connects HomeActivity's seven annotated view fields to the views in an inflated layout and later
 * clears them. The constructor looks each view up by id in source and casts it to the field's
 * type; unbind nulls the same fields so the activity stops holding the views.
 */
package com.lanravio.service.watermark.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravio.service.R;
import com.lanravio.service.widget.NumberAnimTextView;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the given field when the id is missing
    // from source or holds a view of another type.
    target.rvWaterMark = Utils.findRequiredViewAsType(source, R.id.rv_water_mark, "field 'rvWaterMark'", RecyclerView.class);
    target.coinWrapper = Utils.findRequiredViewAsType(source, R.id.coin_wrapper, "field 'coinWrapper'", LinearLayout.class);
    target.tvCoinNum = Utils.findRequiredViewAsType(source, R.id.tv_coin_num, "field 'tvCoinNum'", NumberAnimTextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.edtWaterMark = Utils.findRequiredViewAsType(source, R.id.edt_water_mark, "field 'edtWaterMark'", EditText.class);
    target.btnExport = Utils.findRequiredViewAsType(source, R.id.btn_export, "field 'btnExport'", Button.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWaterMark = null;
    target.coinWrapper = null;
    target.tvCoinNum = null;
    target.ivVip = null;
    target.edtWaterMark = null;
    target.btnExport = null;
    target.ivPhoto = null;
  }
}
