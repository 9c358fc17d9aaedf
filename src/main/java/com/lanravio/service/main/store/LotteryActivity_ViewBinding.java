/*
 * Butter Knife binding for LotteryActivity. The constructor looks up each view in the given root,
 * writes it into the activity's fields, and attaches click listeners to the buy-turntable,
 * free-turntable and back views; unbind undoes all of this. The three views that get listeners are
 * also kept here so unbind can detach them. The constructor must run before the activity reads its
 * view fields, and unbind may run only once.
 */
package com.lanravio.service.main.store;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.NativeAdLayout;
import com.lanravio.service.R;
import com.lanravio.service.widget.LotteryViewBg;
import com.lanravio.service.widget.LotteryViewNew;
import com.lanravio.service.widget.NumberAnimTextView;

public class LotteryActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already undone.
   */
  private LotteryActivity target;

  /**
   * Views that were given listeners are held here so unbind can remove those listeners after the
   * activity's fields are cleared.
   */
  private View viewBuyTurntable;

  private View viewFreeTurnTable;

  private View viewBack;

  public LotteryActivity_ViewBinding(final LotteryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.lotteryView = Utils.findRequiredViewAsType(source, R.id.lottery_view, "field 'lotteryView'", LotteryViewNew.class);
    target.lotteryViewBg = Utils.findRequiredViewAsType(source, R.id.lottery_view_bg, "field 'lotteryViewBg'", LotteryViewBg.class);
    target.butBg = Utils.findRequiredViewAsType(source, R.id.but_bg, "field 'butBg'", LottieAnimationView.class);
    target.bgImg = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'bgImg'", ImageView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    target.tvCoinCount = Utils.findRequiredViewAsType(source, R.id.tv_coin_count, "field 'tvCoinCount'", NumberAnimTextView.class);
    target.tvIapMessage = Utils.findRequiredViewAsType(source, R.id.tv_iap_message, "field 'tvIapMessage'", TextView.class);
    target.iapCoins = Utils.findRequiredViewAsType(source, R.id.iap_coins, "field 'iapCoins'", TextView.class);
    target.tvBuyOffer = Utils.findRequiredViewAsType(source, R.id.tv_buy_offer, "field 'tvBuyOffer'", TextView.class);
    // For a view that also takes a click method, the view is found once as a plain View, then cast
    // for the field, kept for unbind and given a listener holding both this binding and the
    // activity.
    view = Utils.findRequiredView(source, R.id.btn_buy_turntable, "field 'btnBuyTurntable' and method 'buyTurntable'");
    target.btnBuyTurntable = Utils.castView(view, R.id.btn_buy_turntable, "field 'btnBuyTurntable'", FrameLayout.class);
    viewBuyTurntable = view;
    view.setOnClickListener(new LotteryBuyClickListener(this, target));
    // Stored as a plain View, so no type check is made for this field.
    target.btnGoTurntable = Utils.findRequiredView(source, R.id.btn_go_turntable, "field 'btnGoTurntable'");
    target.tvGoHead = Utils.findRequiredViewAsType(source, R.id.tv_go_head, "field 'tvGoHead'", TextView.class);
    target.tvGoBottom = Utils.findRequiredViewAsType(source, R.id.tv_go_bottom, "field 'tvGoBottom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_free_turnTable, "field 'btnFreeTurnTable' and method 'btnFreeTurnTable'");
    target.btnFreeTurnTable = Utils.castView(view, R.id.btn_free_turnTable, "field 'btnFreeTurnTable'", LinearLayout.class);
    viewFreeTurnTable = view;
    view.setOnClickListener(new LotteryFreeClickListener(this, target));
    target.ivNavGold = Utils.findRequiredViewAsType(source, R.id.iv_nav_gold, "field 'ivNavGold'", ImageView.class);
    target.progressBarLayout = Utils.findRequiredViewAsType(source, R.id.progress_bar_layout, "field 'progressBarLayout'", FrameLayout.class);
    target.coinAnimationView = Utils.findRequiredViewAsType(source, R.id.coin_animation_view, "field 'coinAnimationView'", LottieAnimationView.class);
    target.tvAddedCoin = Utils.findRequiredViewAsType(source, R.id.tv_added_coin, "field 'tvAddedCoin'", TextView.class);
    target.timesTv = Utils.findRequiredViewAsType(source, R.id.times_tv, "field 'timesTv'", TextView.class);
    target.nativeAdLayout = Utils.findRequiredViewAsType(source, R.id.native_ad_layout, "field 'nativeAdLayout'", NativeAdLayout.class);
    // back has no field on the activity; it is looked up only so a listener can be set and later
    // removed.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new LotteryActivityBackClickListener(this, target));
  }

  @Override
  public void unbind() {
    LotteryActivity target = this.target;
    // A second call fails fast instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views.
    target.lotteryView = null;
    target.lotteryViewBg = null;
    target.butBg = null;
    target.bgImg = null;
    target.btnConfirm = null;
    target.tvCoinCount = null;
    target.tvIapMessage = null;
    target.iapCoins = null;
    target.tvBuyOffer = null;
    target.btnBuyTurntable = null;
    target.btnGoTurntable = null;
    target.tvGoHead = null;
    target.tvGoBottom = null;
    target.btnFreeTurnTable = null;
    target.ivNavGold = null;
    target.progressBarLayout = null;
    target.coinAnimationView = null;
    target.tvAddedCoin = null;
    target.timesTv = null;
    target.nativeAdLayout = null;

    // Removing the listeners drops the references they hold to this binding and the activity.
    viewBuyTurntable.setOnClickListener(null);
    viewBuyTurntable = null;
    viewFreeTurnTable.setOnClickListener(null);
    viewFreeTurnTable = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
