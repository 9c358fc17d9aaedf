/*
 * Shows four equally sized guide images. Each image click posts a ChangePageEvent on EventBus,
 * logs an analytics event and closes the screen. A "from" extra in the launching intent makes
 * those clicks also post the "FaqActivityClose" string event.
 */
package com.lanravio.service.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanravio.service.R;
import com.lanravio.service.base.activity.BaseActivity;
import com.lanravio.service.entity.ChangePageEvent;
import com.lanravio.service.util.ScreenUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class FaqActivity
  extends BaseActivity
{
  @BindView(R.id.guide_1_img)
  ImageView guide1Img;
  @BindView(R.id.guide_2_img)
  ImageView guide2Img;
  @BindView(R.id.guide_3_img)
  ImageView guide3Img;
  @BindView(R.id.guide_4_img)
  ImageView guide4Img;
  /**
   * Stays null unless the intent carries "from"; TextUtils.isEmpty treats both null and "" as
   * absent.
   */
  private String fromSource;
  
  private void setupGuideImages()
  {
    int screenWidth = ScreenUtils.getScreenWidth(this);
    LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams)this.guide1Img.getLayoutParams();
    // Width is 70% of the screen, and height keeps a 498:827 aspect. Multiplying before dividing
    // keeps integer precision: a 1080 screen gives 7560/10 = 756 wide and 625212/498 = 1255 high.
    localLayoutParams.width = (screenWidth * 7 / 10);
    localLayoutParams.height = (localLayoutParams.width * 827 / 498);
    this.guide1Img.setImageResource(2131230930);
    // All four images receive the same LayoutParams object, so they always share one size.
    this.guide1Img.setLayoutParams(localLayoutParams);
    this.guide2Img.setImageResource(2131230931);
    this.guide2Img.setLayoutParams(localLayoutParams);
    this.guide3Img.setImageResource(2131230932);
    this.guide3Img.setLayoutParams(localLayoutParams);
    this.guide4Img.setImageResource(2131230933);
    this.guide4Img.setLayoutParams(localLayoutParams);
  }
  
  @OnClick({R.id.back})
  public void backClick()
  {
    finish();
  }
  
  @OnClick({2131362095})
  public void guide1Click()
  {
    EventBus.getDefault().post(new ChangePageEvent(0, 0));
    MobclickAgent.onEvent(this, "wenhao", "超链点出");
    // The extra close event goes out only when the screen was opened with a non-empty "from"
    // value.
    if (!TextUtils.isEmpty(this.fromSource)) {
      EventBus.getDefault().post("FaqActivityClose");
    }
    finish();
  }
  
  @OnClick({2131362096})
  public void guide2Click()
  {
    EventBus.getDefault().post(new ChangePageEvent(1, 0));
    MobclickAgent.onEvent(this, "wenhao", "超链点出");
    if (!TextUtils.isEmpty(this.fromSource)) {
      EventBus.getDefault().post("FaqActivityClose");
    }
    finish();
  }
  
  @OnClick({2131362097})
  public void guide3Click()
  {
    EventBus.getDefault().post(new ChangePageEvent(2, 0));
    MobclickAgent.onEvent(this, "wenhao", "超链点出");
    if (!TextUtils.isEmpty(this.fromSource)) {
      EventBus.getDefault().post("FaqActivityClose");
    }
    finish();
  }
  
  @OnClick({2131362098})
  public void guide4Click()
  {
    // Posts the same ChangePageEvent(2, 0) as guide3Click.
    EventBus.getDefault().post(new ChangePageEvent(2, 0));
    MobclickAgent.onEvent(this, "wenhao", "超链点出");
    if (!TextUtils.isEmpty(this.fromSource)) {
      EventBus.getDefault().post("FaqActivityClose");
    }
    finish();
  }
  
  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(2131558486);
    // Binding must precede setupGuideImages, because the four image fields are null until Butter
    // Knife fills them.
    ButterKnife.bind(this);
    if (getIntent().hasExtra("from")) {
      this.fromSource = getIntent().getStringExtra("from");
    }
    setupGuideImages();
  }
}
