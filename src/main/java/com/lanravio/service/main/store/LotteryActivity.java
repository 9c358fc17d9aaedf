/*
 * Runs the prize wheel screen. onCreate binds views, connects the wheel and buttons to listeners,
 * and observes two view models: one feeds prize and coin data into showSettings, the other
 * supplies the turntable state kept in lotteryConfig. Each way to spin sets lotteryType, locks the
 * three spin buttons and calls lotteryView.requestStart; onStartRequest then asks the backend
 * using that type. A bought spin first passes through billing: buyTurntable prepares
 * paymentRequest, onPurchaseResult fills it and sends it for verification, and onPurchaseSuccess
 * starts the spin.
 */
package com.lanravio.service.main.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.NativeAdLayout;
import com.lanravio.common.util.DeviceUtils;
import com.lanravio.service.R;
import com.lanravio.service.base.activity.BaseActivity;
import com.lanravio.service.data.RepositoryNewNew;
import com.lanravio.service.data.bean.reponse.AppSettings;
import com.lanravio.service.data.bean.reponse.TurnTableTask;
import com.lanravio.service.data.bean.request.PaymentRequest;
import com.lanravio.service.data.viewmodel.AppSettingViewModel;
import com.lanravio.service.entity.ChangeCoinEvent;
import com.lanravio.service.entity.PrizeEntity;
import com.lanravio.service.main.store.viewmodel.TurnTableViewModel;
import com.lanravio.service.util.BlinkHelper;
import com.lanravio.service.util.TaskExecutor;
import com.lanravio.service.widget.LotteryViewBg;
import com.lanravio.service.widget.LotteryViewNew;
import com.lanravio.service.widget.NumberAnimTextView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/** The prize wheel: a spin paid with coins, a free spin, or a spin bought through Google Play. */
public class LotteryActivity extends BaseActivity implements LotteryViewNew.OnStartRequestListener {
  /** Wheel cell -> entry of the settings' prize list; the centre wins nothing. */
  private static final int[] SLOT = {0, 1, 2, 7, -1, 3, 6, 5, 4};

  LotteryViewNew lotteryView;
  LotteryViewBg lotteryViewBg;
  LottieAnimationView butBg;
  ImageView bgImg;
  TextView btnConfirm;
  NumberAnimTextView tvCoinCount;
  TextView tvIapMessage;
  TextView iapCoins;
  TextView tvBuyOffer;
  FrameLayout btnBuyTurntable;
  View btnGoTurntable;
  TextView tvGoHead;
  TextView tvGoBottom;
  LinearLayout btnFreeTurnTable;
  ImageView ivNavGold;
  FrameLayout progressBarLayout;
  LottieAnimationView coinAnimationView;
  TextView tvAddedCoin;
  TextView timesTv;
  NativeAdLayout nativeAdLayout;

  AppSettingViewModel appSettingViewModel;
  /**
   * Holds "free", "coin" or "iap" as set by the spin paths; onStartRequest sends it unchanged.
   */
  String lotteryType;
  /**
   * Latest TurnTableViewModel state. While it is null, a coin spin does not start.
   */
  Object lotteryConfig;
  /**
   * Nine entries, one per wheel cell, filled once by showSettings.
   */
  List<PrizeEntity> prizeList = new ArrayList<>();
  String prizeDescription;
  boolean resultReceived;
  String rewardSource = "";
  String buySource = "";
  boolean hasPurchased;
  String payType;
  String purchaseChannel;
  /**
   * Set by buyTurntable. onPurchaseResult ignores results while this is null.
   */
  private PaymentRequest paymentRequest;
  /**
   * Coin total last shown. -1 means no settings have been shown yet, so the first answer is
   * displayed without animation or broadcast.
   */
  private int shownCoins = -1;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_lottery);
    // Must run before any view field is touched; the listener setup below relies on the bound
    // views.
    ButterKnife.bind(this);
    lotteryView.setOnStartRequestListener(this);
    lotteryView.setOnLotteryFinishedListener(new LotteryCallback(this));
    btnGoTurntable.setOnClickListener(new TurntableClickListener(this));
    ivNavGold.setOnClickListener(new AddCoinsClickListener(this));
    TaskExecutor.threadUtils.runOnMain(new LotteryBgRunnable(this));
    appSettingViewModel = ViewModelProviders.of(this).get(AppSettingViewModel.class);
    appSettingViewModel.getAppSettings().observe(this, this::showSettings);
    // The whole state object is stored, and only its freeTimes is shown.
    ViewModelProviders.of(this).get(TurnTableViewModel.class).getTurnTableState().observe(this, state -> {
      lotteryConfig = state;
      if (state != null) timesTv.setText(String.valueOf(state.freeTimes));
    });
  }

  private void showSettings(AppSettings settings) {
    // Returns before touching any view, leaving the screen as it was.
    if (settings == null || settings.turntable_task == null) return;
    TurnTableTask task = settings.turntable_task;
    // Filled only once, so later settings answers do not change the prizes on the wheel.
    if (prizeList.isEmpty()) {
      for (int i = 0; i < 9; i++) {
        // Example: cell 3 takes SLOT[3] = 7 and shows task.coin.turntable.get(7).count, while cell
        // 4 maps to -1 and shows "0".
        prizeList.add(new PrizeEntity(i, SLOT[i] < 0 ? "0" : String.valueOf(task.coin.turntable.get(SLOT[i]).count)));
      }
      lotteryView.setPrizes(prizeList);
      // The background gets the same list plus a caption made from the coin effect and a string
      // resource.
      lotteryViewBg.setPrizes(prizeList, task.coin.effect + " " + getString(2131820618));
    }
    // Unlike the prizes, the price is refreshed on every answer.
    tvBuyOffer.setText(task.iap.price);
    int coins = settings.user.coins;
    // Example: shownCoins 100 and coins 150 show "+50" and play the animation. A drop, an
    // unchanged total or the first answer sets the text directly.
    if (shownCoins >= 0 && coins > shownCoins) {
      // A gain plays the coin animation; its end writes the new total.
      tvAddedCoin.setText("+" + (coins - shownCoins));
      BlinkHelper.startBlink(this, tvAddedCoin);
      coinAnimationView.addAnimatorListener(new CoinCountAnimListener(this, coins));
      coinAnimationView.playAnimation();
    } else {
      tvCoinCount.setText(String.valueOf(coins));
    }
    if (shownCoins >= 0) {
      // A later answer (after a spin): the other pages get the balance, and the wheel asks again
      // for the spins left.
      EventBus.getDefault().post(new ChangeCoinEvent("coinChanged", settings));
      ViewModelProviders.of(this).get(TurnTableViewModel.class).getTurnTableState();
    }
    // Updated last, so both checks above compare against the previous answer.
    shownCoins = coins;
  }

  /** Called by the wheel when a spin may start: asks the backend for the result of this kind of spin. */
  @Override public void onStartRequest() {
    // Cleared before the request, so this spin starts with no result recorded.
    resultReceived = false;
    RepositoryNewNew.getInstance().endTurnTable(new LotterySpinObserver(this), lotteryType);
  }

  public void btnFreeTurnTable() {
    lotteryType = "free";
    // All three buttons are locked before requestStart, so a second spin cannot be requested while
    // this one is pending.
    btnFreeTurnTable.setClickable(false);
    btnBuyTurntable.setClickable(false);
    btnGoTurntable.setClickable(false);
    lotteryView.requestStart();
  }

  public void buyTurntable() {
    AppSettings settings = appSettingViewModel.getAppSettings().getValue();
    if (settings == null || settings.turntable_task == null) return;
    // Kept in a field so the purchase result can be attached in onPurchaseResult.
    paymentRequest = new PaymentRequest(DeviceUtils.getMetaData(this, "PAY_ENV"), settings.turntable_task.iap.offerId);
    // This offer type must match the one onPurchaseResult checks, or the result is ignored.
    startBilling(settings.turntable_task.iap.offerId, "OFFER_TYPE_LOTTERY");
  }

  @Override protected void onPurchaseResult(int resultCode, Intent intent) {
    super.onPurchaseResult(resultCode, intent);
    // Results for other offers, results without both extras, or results with no prepared request
    // are ignored, and nothing is shown.
    if (intent != null && paymentRequest != null && "OFFER_TYPE_LOTTERY".equals(intent.getStringExtra("offerType"))
        && intent.hasExtra("originalJson") && intent.hasExtra("signature")) {
      paymentRequest.setData(intent.getStringExtra("originalJson"));
      paymentRequest.setSignature(intent.getStringExtra("signature"));
      // The progress overlay appears before the verification request is sent.
      progressBarLayout.setVisibility(View.VISIBLE);
      RepositoryNewNew.getInstance().googlePayCallBack(new IapBuyObserver(this), paymentRequest);
    }
  }

  /** A verified purchase pays for one spin. */
  void onPurchaseSuccess() {
    // Same steps as btnFreeTurnTable, except the spin is sent as "iap".
    lotteryType = "iap";
    btnFreeTurnTable.setClickable(false);
    btnBuyTurntable.setClickable(false);
    btnGoTurntable.setClickable(false);
    lotteryView.requestStart();
  }

  public void back() {
    finish();
  }
}
