/*
 * Butter Knife binding for FaqActivity. The constructor looks up the four guide images and the
 * five clickable views, and attaches one debouncing listener per click method. unbind reverses
 * this by clearing the activity's fields and detaching every listener, and it can run only once
 * per binding.
 */
package com.lanravio.service.main;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravio.service.R;

public class FaqActivity_ViewBinding
  implements Unbinder
{
  private FaqActivity target;
  private View guide1View;
  private View guide2View;
  private View guide3View;
  private View guide4View;
  private View backView;
  
  public FaqActivity_ViewBinding(final FaqActivity paramFaqActivity, View paramView)
  {
    this.target = paramFaqActivity;
    // findRequiredViewAsType throws if the id is absent or of another type, naming the field in
    // the message.
    paramFaqActivity.guide1Img = Utils.findRequiredViewAsType(paramView, R.id.guide_1_img, "field 'guide1Img'", ImageView.class);
    paramFaqActivity.guide2Img = Utils.findRequiredViewAsType(paramView, R.id.guide_2_img, "field 'guide2Img'", ImageView.class);
    paramFaqActivity.guide3Img = Utils.findRequiredViewAsType(paramView, R.id.guide_3_img, "field 'guide3Img'", ImageView.class);
    paramFaqActivity.guide4Img = Utils.findRequiredViewAsType(paramView, R.id.guide_4_img, "field 'guide4Img'", ImageView.class);
    // Each listener keeps both this binding and the activity, which is why unbind must clear them.
    this.guide1View = Utils.findRequiredView(paramView, 2131362095, "method 'guide1Click'");
    this.guide1View.setOnClickListener(new Guide1ClickListener(this, paramFaqActivity));
    this.guide2View = Utils.findRequiredView(paramView, 2131362096, "method 'guide2Click'");
    this.guide2View.setOnClickListener(new Guide2ClickListener(this, paramFaqActivity));
    this.guide3View = Utils.findRequiredView(paramView, 2131362097, "method 'guide3Click'");
    this.guide3View.setOnClickListener(new Guide3ClickListener(this, paramFaqActivity));
    this.guide4View = Utils.findRequiredView(paramView, 2131362098, "method 'guide4Click'");
    this.guide4View.setOnClickListener(new Guide4ClickListener(this, paramFaqActivity));
    this.backView = Utils.findRequiredView(paramView, R.id.back, "method 'backClick'");
    this.backView.setOnClickListener(new BackClickListener(this, paramFaqActivity));
  }
  
  @Override
  public void unbind()
  {
    FaqActivity localFaqActivity = this.target;
    // A null target marks an earlier unbind, so a second call fails fast instead of clearing views
    // again.
    if (localFaqActivity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    localFaqActivity.guide1Img = null;
    localFaqActivity.guide2Img = null;
    localFaqActivity.guide3Img = null;
    localFaqActivity.guide4Img = null;
    // Detaching the listeners drops the views' references to the activity before the view fields
    // are cleared.
    this.guide1View.setOnClickListener(null);
    this.guide1View = null;
    this.guide2View.setOnClickListener(null);
    this.guide2View = null;
    this.guide3View.setOnClickListener(null);
    this.guide3View = null;
    this.guide4View.setOnClickListener(null);
    this.guide4View = null;
    this.backView.setOnClickListener(null);
    this.backView = null;
  }
}
