/*
 * ButterKnife view binding for ViewFragment. The constructor looks up each required view in the
 * inflated layout by resource id, stores it in the fragment's field and attaches a debounced click
 * listener where a method is bound. Views that carry listeners are kept in fields so unbind can
 * detach them later. unbind nulls every bound field and listener and may run only once; a second
 * call throws IllegalStateException.
 */
package com.lanravio.service.main.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravio.service.widget.NumberAnimTextView;
import com.nex3z.flowlayout.FlowLayout;

public class ViewFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled. unbind sets it to null, which is how a repeated unbind
     * is detected.
     */
    private ViewFragment target;
    /**
     * These six fields hold the views that received click listeners, so unbind can remove the
     * listeners again.
     */
    private View view2131362380;
    private View view2131362600;
    private View view2131362110;
    private View view2131362355;
    private View view2131362195;
    private View view2131362199;

    /**
     * Each lookup uses a findRequired method, so a missing id or a wrong view type throws here
     * with the quoted description instead of leaving a null field.
     */
    public ViewFragment_ViewBinding(ViewFragment target, View source) {
        this.target = target;
        View view;
        // rlFollow is both stored in the fragment and given a listener, so one lookup serves both,
        // and the view is also kept for unbind.
        view = Utils.findRequiredView(source, 2131362380, "field 'rlFollow' and method 'onRlFollowClicked'"); target.rlFollow = Utils.castView(view, 2131362380, "field 'rlFollow'", RelativeLayout.class);
        view2131362380 = view; view.setOnClickListener(new RlFollowClickListener(this, target));
        view = Utils.findRequiredView(source, 2131362600, "field 'tvSkip' and method 'onTvSkipClicked'"); target.tvSkip = Utils.castView(view, 2131362600, "field 'tvSkip'", TextView.class);
        view2131362600 = view; view.setOnClickListener(new TvSkipClickListener(this, target));
        // Views with no bound method are looked up and cast in one step and are not kept by this
        // binding.
        target.ivTiktokVideo = Utils.findRequiredViewAsType(source, 2131362170, "field 'ivTiktokVideo'", SimpleDraweeView.class);
        target.llTiktokInfo = Utils.findRequiredViewAsType(source, 2131362236, "field 'llTiktokInfo'", CardView.class);
        target.userIconLayout = Utils.findRequiredViewAsType(source, 2131362619, "field 'userIconLayout'", LinearLayout.class);
        target.tvCoinCount = Utils.findRequiredViewAsType(source, 2131362560, "field 'tvCoinCount'", NumberAnimTextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, 2131362350, "field 'progressBar'", ProgressBar.class);
        target.coinAnimationView = Utils.findRequiredViewAsType(source, 2131361971, "field 'coinAnimationView'", LottieAnimationView.class);
        target.tvAddedCoin = Utils.findRequiredViewAsType(source, 2131362554, "field 'tvAddedCoin'", TextView.class);
        target.ivNavGold = Utils.findRequiredViewAsType(source, 2131362296, "field 'ivNavGold'", ImageView.class);
        target.llCoinWrapper = Utils.findRequiredViewAsType(source, 2131362220, "field 'llCoinWrapper'", LinearLayout.class);
        view = Utils.findRequiredView(source, 2131362110, "field 'help' and method 'helpPop'"); target.help = Utils.castView(view, 2131362110, "field 'help'", FrameLayout.class);
        view2131362110 = view; view.setOnClickListener(new HelpPopClickListener(this, target));
        target.nativeAdLayout = Utils.findRequiredViewAsType(source, 2131362289, "field 'nativeAdLayout'", NativeAdLayout.class);
        target.arrow = Utils.findRequiredViewAsType(source, 2131361881, "field 'arrow'", ImageView.class);
        target.flow_layout = Utils.findRequiredViewAsType(source, 2131362059, "field 'flow_layout'", FlowLayout.class);
        target.user_icon = Utils.findRequiredViewAsType(source, 2131362622, "field 'user_icon'", SimpleDraweeView.class);
        target.follow_layout = Utils.findRequiredViewAsType(source, 2131362067, "field 'follow_layout'", RelativeLayout.class);
        target.click_str = Utils.findRequiredViewAsType(source, 2131361965, "field 'click_str'", TextView.class);
        target.flowTv1 = Utils.findRequiredViewAsType(source, 2131362060, "field 'flowTv1'", TextView.class);
        target.flowTv3 = Utils.findRequiredViewAsType(source, 2131362061, "field 'flowTv3'", TextView.class);
        target.flowTv5 = Utils.findRequiredViewAsType(source, 2131362062, "field 'flowTv5'", TextView.class);
        target.heartVip = Utils.findRequiredViewAsType(source, 2131362107, "field 'heartVip'", ImageView.class);
        target.followVip = Utils.findRequiredViewAsType(source, 2131362069, "field 'followVip'", ImageView.class);
        target.chooseLanguage = Utils.findRequiredViewAsType(source, 2131361954, "field 'chooseLanguage'", LinearLayout.class);
        // These three views carry only click listeners and have no fragment field. The description
        // names toFAQ as the handler of the first.
        view = Utils.findRequiredView(source, 2131362355, "method 'toFAQ'");
        view2131362355 = view; view.setOnClickListener(new ToFaqClickListener(this, target));
        // Two more views reuse the follow and skip handlers through separate listener instances,
        // so several views trigger the same fragment methods.
        view = Utils.findRequiredView(source, 2131362195, "method 'onRlFollowClicked'");
        view2131362195 = view; view.setOnClickListener(new FollowLayoutClickListener(this, target));
        view = Utils.findRequiredView(source, 2131362199, "method 'onTvSkipClicked'");
        view2131362199 = view; view.setOnClickListener(new SkipLayoutClickListener(this, target));
    }

    @Override
    public void unbind() {
        ViewFragment target = this.target;
        // Because target is cleared next, this check fails on a second call, so unbinding twice
        // throws instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling the fields drops the fragment's view references. The skip runnables check tvSkip
        // for null before clicking it.
        target.rlFollow = null;
        target.tvSkip = null;
        target.ivTiktokVideo = null;
        target.llTiktokInfo = null;
        target.userIconLayout = null;
        target.tvCoinCount = null;
        target.progressBar = null;
        target.coinAnimationView = null;
        target.tvAddedCoin = null;
        target.ivNavGold = null;
        target.llCoinWrapper = null;
        target.help = null;
        target.nativeAdLayout = null;
        target.arrow = null;
        target.flow_layout = null;
        target.user_icon = null;
        target.follow_layout = null;
        target.click_str = null;
        target.flowTv1 = null;
        target.flowTv3 = null;
        target.flowTv5 = null;
        target.heartVip = null;
        target.followVip = null;
        target.chooseLanguage = null;
        // Listeners are removed from the kept views and the references are dropped, so those views
        // no longer hold listener objects that reference this binding and the fragment.
        view2131362380.setOnClickListener(null);
        view2131362380 = null;
        view2131362600.setOnClickListener(null);
        view2131362600 = null;
        view2131362110.setOnClickListener(null);
        view2131362110 = null;
        view2131362355.setOnClickListener(null);
        view2131362355 = null;
        view2131362195.setOnClickListener(null);
        view2131362195 = null;
        view2131362199.setOnClickListener(null);
        view2131362199 = null;
    }
}
