/*
 * Fills a tag row holder's icon and wrapper fields from its row view, and nulls them again on
 * unbind; a missing or wrongly typed view makes the lookup fail with an error naming the field.
 */
package com.lanravio.service.watermark.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravio.service.R;

public class WaterImageAdapter$TagTypeHolder_ViewBinding implements Unbinder {
  private WaterImageAdapter.TagTypeHolder target;

  public WaterImageAdapter$TagTypeHolder_ViewBinding(WaterImageAdapter.TagTypeHolder target,
      View source) {
    this.target = target;

    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    target.rlItemWrapper = Utils.findRequiredViewAsType(source, R.id.rl_item_wrapper, "field 'rlItemWrapper'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WaterImageAdapter.TagTypeHolder target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTag = null;
    target.rlItemWrapper = null;
  }
}
