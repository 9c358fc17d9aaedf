/*
 * Binds TigerActivity's views from a root view and routes their clicks in ButterKnife style. The
 * constructor looks up each view by resource ID, casts it to its field type and stores it on the
 * activity. Clickable views also get a debouncing listener that calls the activity's
 * onViewClicked, or startBtn for the start button, and each one is kept in a private field so that
 * unbind can detach its listener. unbind must run only once: it nulls every field, removes the
 * listeners, and throws if called again.
 */
package com.lanravio.service.main.store;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.lanravio.service.widget.TigerLineView;
import com.luck.picture.lib.R;

public class TigerActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value here means the bindings are already
   * cleared.
   */
  private TigerActivity target;
  
  /**
   * This field and the ones below hold the views that were given click listeners; only unbind
   * reads them, to remove those listeners.
   */
  private View view2131362212;
  
  private View view2131362214;
  
  private View view2131362308;
  
  private View view2131362309;
  
  private View view2131362157;
  
  private View view2131362255;
  
  /**
   * Holds the view found through R.id.auto of the imported R class, not through a numeric ID like
   * the others.
   */
  private View viewAuto;
  
  private View view2131362467;
  
  private View view2131361884;
  
  private View view2131361885;
  
  private View view2131361886;
  
  private View view2131361887;
  
  private View view2131361888;
  
  /**
   * This view and the next are bound only for clicks; the activity gets no field for either of
   * them.
   */
  private View view2131362148;
  
  private View view2131362220;
  
  public TigerActivity_ViewBinding(final TigerActivity target, View rootView) {
    this.target = target;
    // findRequiredViewAsType throws IllegalStateException if the ID is not found under rootView or
    // the view has another type, and the quoted description goes into that message; a layout
    // missing any of these IDs therefore fails here, during binding, rather than later.
    target.c1 = Utils.<RecyclerView>findRequiredViewAsType(rootView, 2131361931, "field 'c1'", RecyclerView.class);
    target.c2 = Utils.<RecyclerView>findRequiredViewAsType(rootView, 2131361932, "field 'c2'", RecyclerView.class);
    target.c3 = Utils.<RecyclerView>findRequiredViewAsType(rootView, 2131361933, "field 'c3'", RecyclerView.class);
    target.c4 = Utils.<RecyclerView>findRequiredViewAsType(rootView, 2131361934, "field 'c4'", RecyclerView.class);
    target.c5 = Utils.<RecyclerView>findRequiredViewAsType(rootView, 2131361935, "field 'c5'", RecyclerView.class);
    target.tLayout = Utils.<RelativeLayout>findRequiredViewAsType(rootView, 2131362487, "field 'tLayout'", RelativeLayout.class);
    target.tigerLineView = Utils.<TigerLineView>findRequiredViewAsType(rootView, 2131362513, "field 'tigerLineView'", TigerLineView.class);
    target.progressBar = Utils.<ProgressBar>findRequiredViewAsType(rootView, 2131362350, "field 'progressBar'", ProgressBar.class);
    // For clickable fields the view is first fetched as a plain View, then cast for the activity
    // field, kept for unbind and given its listener; the same local variable is reused for every
    // listener view below.
    View view = Utils.<View>findRequiredView(rootView, 2131362212, "field 'lineL' and method 'onViewClicked'");
    target.lineL = Utils.<AppCompatButton>castView(view, 2131362212, "field 'lineL'", AppCompatButton.class);
    this.view2131362212 = view;
    // ButterKnife's debouncing listener drops any debounced click that arrives before the
    // re-enable runnable posted by the first click has run, so rapid taps fire once. Every such
    // view calls the same onViewClicked, and the activity tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view = Utils.<View>findRequiredView(rootView, 2131362214, "field 'lineR' and method 'onViewClicked'");
    target.lineR = Utils.<AppCompatButton>castView(view, 2131362214, "field 'lineR'", AppCompatButton.class);
    this.view2131362214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view = Utils.<View>findRequiredView(rootView, 2131362308, "field 'numL' and method 'onViewClicked'");
    target.numL = Utils.<AppCompatButton>castView(view, 2131362308, "field 'numL'", AppCompatButton.class);
    this.view2131362308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view = Utils.<View>findRequiredView(rootView, 2131362309, "field 'numR' and method 'onViewClicked'");
    target.numR = Utils.<AppCompatButton>castView(view, 2131362309, "field 'numR'", AppCompatButton.class);
    this.view2131362309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view = Utils.<View>findRequiredView(rootView, 2131362157, "field 'faq' and method 'onViewClicked'");
    target.faq = Utils.<AppCompatButton>castView(view, 2131362157, "field 'faq'", AppCompatButton.class);
    this.view2131362157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view = Utils.<View>findRequiredView(rootView, 2131362255, "field 'maxNum' and method 'onViewClicked'");
    target.maxNum = Utils.<AppCompatButton>castView(view, 2131362255, "field 'maxNum'", AppCompatButton.class);
    this.view2131362255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    // The layout must contain a view with R.id.auto from the imported R class, or findRequiredView
    // throws.
    view = Utils.<View>findRequiredView(rootView, R.id.auto, "field 'auto' and method 'onViewClicked'");
    target.auto = Utils.<AppCompatButton>castView(view, R.id.auto, "field 'auto'", AppCompatButton.class);
    this.viewAuto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    // The start button is the only view wired to startBtn(View) instead of onViewClicked.
    view = Utils.<View>findRequiredView(rootView, 2131362467, "field 'startBtn' and method 'startBtn'");
    target.startBtn = Utils.<AppCompatButton>castView(view, 2131362467, "field 'startBtn'", AppCompatButton.class);
    this.view2131362467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.startBtn(v);
          }
        });
    // Display-only views: they are bound as fields without listeners, so unbind only nulls them.
    target.lineNumTv = Utils.<TextView>findRequiredViewAsType(rootView, 2131362213, "field 'lineNumTv'", TextView.class);
    target.userCoinNumTotal = Utils.<TextView>findRequiredViewAsType(rootView, 2131362618, "field 'userCoinNumTotal'", TextView.class);
    target.coinNumTv = Utils.<TextView>findRequiredViewAsType(rootView, 2131362564, "field 'coinNumTv'", TextView.class);
    target.totalCoinNum = Utils.<TextView>findRequiredViewAsType(rootView, 2131362535, "field 'totalCoinNum'", TextView.class);
    target.winCoinNum = Utils.<TextView>findRequiredViewAsType(rootView, 2131362656, "field 'winCoinNum'", TextView.class);
    target.coinAnimation = Utils.<LottieAnimationView>findRequiredViewAsType(rootView, 2131361971, "field 'coinAnimation'", LottieAnimationView.class);
    target.tvAddedCoin = Utils.<TextView>findRequiredViewAsType(rootView, 2131362554, "field 'tvAddedCoin'", TextView.class);
    target.freeTimesTv = Utils.<TextView>findRequiredViewAsType(rootView, 2131362078, "field 'freeTimesTv'", TextView.class);
    target.autoTimesLayout = Utils.<LinearLayout>findRequiredViewAsType(rootView, 2131361889, "field 'autoTimesLayout'", LinearLayout.class);
    // auto1Tv to auto5Tv are TextViews, not buttons, but they get the same debounced onViewClicked
    // wiring.
    view = Utils.<View>findRequiredView(rootView, 2131361884, "field 'auto1Tv' and method 'onViewClicked'");
    target.auto1Tv = Utils.<TextView>castView(view, 2131361884, "field 'auto1Tv'", TextView.class);
    this.view2131361884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view = Utils.<View>findRequiredView(rootView, 2131361885, "field 'auto2Tv' and method 'onViewClicked'");
    target.auto2Tv = Utils.<TextView>castView(view, 2131361885, "field 'auto2Tv'", TextView.class);
    this.view2131361885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view = Utils.<View>findRequiredView(rootView, 2131361886, "field 'auto3Tv' and method 'onViewClicked'");
    target.auto3Tv = Utils.<TextView>castView(view, 2131361886, "field 'auto3Tv'", TextView.class);
    this.view2131361886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view = Utils.<View>findRequiredView(rootView, 2131361887, "field 'auto4Tv' and method 'onViewClicked'");
    target.auto4Tv = Utils.<TextView>castView(view, 2131361887, "field 'auto4Tv'", TextView.class);
    this.view2131361887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view = Utils.<View>findRequiredView(rootView, 2131361888, "field 'auto5Tv' and method 'onViewClicked'");
    target.auto5Tv = Utils.<TextView>castView(view, 2131361888, "field 'auto5Tv'", TextView.class);
    this.view2131361888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    // Bound without an activity field, only to forward clicks, so the description names just the
    // method.
    view = Utils.<View>findRequiredView(rootView, 2131362148, "method 'onViewClicked'");
    this.view2131362148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view = Utils.<View>findRequiredView(rootView, 2131362220, "method 'onViewClicked'");
    this.view2131362220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
  }
  
  @Override
  public void unbind() {
    // target is copied and then nulled first, so a second call finds null and reaches the throw
    // below.
    TigerActivity tigerActivity = this.target;
    if (tigerActivity != null) {
      this.target = null;
      // Nulling these fields leaves the activity with no view references after unbinding; any
      // later use of them finds null.
      tigerActivity.c1 = null;
      tigerActivity.c2 = null;
      tigerActivity.c3 = null;
      tigerActivity.c4 = null;
      tigerActivity.c5 = null;
      tigerActivity.tLayout = null;
      tigerActivity.tigerLineView = null;
      tigerActivity.progressBar = null;
      tigerActivity.lineL = null;
      tigerActivity.lineR = null;
      tigerActivity.numL = null;
      tigerActivity.numR = null;
      tigerActivity.faq = null;
      tigerActivity.maxNum = null;
      tigerActivity.auto = null;
      tigerActivity.startBtn = null;
      tigerActivity.lineNumTv = null;
      tigerActivity.userCoinNumTotal = null;
      tigerActivity.coinNumTv = null;
      tigerActivity.totalCoinNum = null;
      tigerActivity.winCoinNum = null;
      tigerActivity.coinAnimation = null;
      tigerActivity.tvAddedCoin = null;
      tigerActivity.freeTimesTv = null;
      tigerActivity.autoTimesLayout = null;
      tigerActivity.auto1Tv = null;
      tigerActivity.auto2Tv = null;
      tigerActivity.auto3Tv = null;
      tigerActivity.auto4Tv = null;
      tigerActivity.auto5Tv = null;
      // Each kept view has its listener removed before its reference is dropped, which also
      // releases the anonymous listeners that capture target.
      this.view2131362212.setOnClickListener(null);
      this.view2131362212 = null;
      this.view2131362214.setOnClickListener(null);
      this.view2131362214 = null;
      this.view2131362308.setOnClickListener(null);
      this.view2131362308 = null;
      this.view2131362309.setOnClickListener(null);
      this.view2131362309 = null;
      this.view2131362157.setOnClickListener(null);
      this.view2131362157 = null;
      this.view2131362255.setOnClickListener(null);
      this.view2131362255 = null;
      this.viewAuto.setOnClickListener(null);
      this.viewAuto = null;
      this.view2131362467.setOnClickListener(null);
      this.view2131362467 = null;
      this.view2131361884.setOnClickListener(null);
      this.view2131361884 = null;
      this.view2131361885.setOnClickListener(null);
      this.view2131361885 = null;
      this.view2131361886.setOnClickListener(null);
      this.view2131361886 = null;
      this.view2131361887.setOnClickListener(null);
      this.view2131361887 = null;
      this.view2131361888.setOnClickListener(null);
      this.view2131361888 = null;
      this.view2131362148.setOnClickListener(null);
      this.view2131362148 = null;
      this.view2131362220.setOnClickListener(null);
      this.view2131362220 = null;
      return;
    } 
    // Reached only when unbind has already run, because the constructor cannot complete with a
    // null target.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
