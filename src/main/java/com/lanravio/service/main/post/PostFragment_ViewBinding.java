/*
 * Binds PostFragment's view fields and click handlers from an inflated view tree, and undoes both
 * in unbind. The constructor looks up each required view by id and casts it to the field's type.
 * For help, the login tip and the user info layout, it also keeps the raw view and attaches a
 * debounced listener that forwards to helpPop or toLogin. unbind nulls every bound field and
 * detaches those three listeners, and it can succeed only once per binding.
 */
package com.lanravio.service.main.post;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravio.service.R;
import com.lanravio.service.widget.NumberAnimTextView;
import com.lanravio.service.widget.ViewPagerScroll;
import com.lanravio.service.widget.tftab.SlidingTabLayout;

public class PostFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind; a second unbind sees the null and throws.
     */
    private PostFragment target;

    /**
     * The three clickable views are kept so unbind can remove their listeners.
     */
    private View helpView;
    private View loginTipView;
    private View userInfoView;

    public PostFragment_ViewBinding(PostFragment target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType fails if the id is missing from source or the view has
        // another type, and the quoted field name goes into the error message.
        target.coinNum = Utils.findRequiredViewAsType(source, R.id.coin_num, "field 'coinNum'", NumberAnimTextView.class);
        target.ivNavGold = Utils.findRequiredViewAsType(source, R.id.iv_nav_gold, "field 'ivNavGold'", ImageView.class);
        target.llCoinWrapper = Utils.findRequiredViewAsType(source, R.id.ll_coin_wrapper, "field 'llCoinWrapper'", LinearLayout.class);
        // The description names both the field and the handler, so a missing view's error says
        // which click method could not be wired.
        view = Utils.findRequiredView(source, R.id.help, "field 'help' and method 'helpPop'");
        target.help = Utils.castView(view, R.id.help, "field 'help'", FrameLayout.class);
        // The view is kept before its listener is attached, so unbind can detach it later.
        helpView = view;
        view.setOnClickListener(new HelpClickListener(this, target));
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        target.tvFollower = Utils.findRequiredViewAsType(source, R.id.tv_follower, "field 'tvFollower'", TextView.class);
        target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
        target.clTitle = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'clTitle'", ConstraintLayout.class);
        target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", ImageView.class);
        target.tvVideos = Utils.findRequiredViewAsType(source, R.id.tv_videos, "field 'tvVideos'", TextView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        // The login tip and the user info layout both lead to toLogin, through separate listener
        // classes.
        view = Utils.findRequiredView(source, R.id.ll_login_tip, "field 'llLoginTip' and method 'toLogin'");
        target.llLoginTip = Utils.castView(view, R.id.ll_login_tip, "field 'llLoginTip'", LinearLayout.class);
        loginTipView = view;
        view.setOnClickListener(new LoginTipClickListener(this, target));
        target.llLoginInfo = Utils.findRequiredViewAsType(source, R.id.ll_login_info, "field 'llLoginInfo'", ConstraintLayout.class);
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
        target.prdViewPager = Utils.findRequiredViewAsType(source, R.id.prd_view_pager, "field 'prdViewPager'", ViewPager2.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        view = Utils.findRequiredView(source, R.id.user_info_layout, "field 'userInfoLayout' and method 'toLogin'");
        target.userInfoLayout = Utils.castView(view, R.id.user_info_layout, "field 'userInfoLayout'", RelativeLayout.class);
        userInfoView = view;
        view.setOnClickListener(new UserInfoClickListener(this, target));
        target.viewPagerScroll = Utils.findRequiredViewAsType(source, R.id.view_pager_scroll, "field 'viewPagerScroll'", ViewPagerScroll.class);
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
        target.chooseLanguage = Utils.findRequiredViewAsType(source, R.id.choose_language, "field 'chooseLanguage'", LinearLayout.class);
        target.fakeVp = Utils.findRequiredViewAsType(source, R.id.fake_vp, "field 'fakeVp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        // The field is copied to a local first so it can be cleared at once while the rest of
        // unbind still reaches the fragment.
        PostFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Fields are nulled so the fragment holds no views once its view tree is gone.
        target.coinNum = null;
        target.ivNavGold = null;
        target.llCoinWrapper = null;
        target.help = null;
        target.tvNickName = null;
        target.tvFollower = null;
        target.tvLike = null;
        target.clTitle = null;
        target.userIcon = null;
        target.tvVideos = null;
        target.userName = null;
        target.llLoginTip = null;
        target.llLoginInfo = null;
        target.etUserName = null;
        target.prdViewPager = null;
        target.tabLayout = null;
        target.userInfoLayout = null;
        target.viewPagerScroll = null;
        target.topLayout = null;
        target.rootLayout = null;
        target.chooseLanguage = null;
        target.fakeVp = null;

        // Listeners are removed as well, since each one holds the fragment and this binding.
        helpView.setOnClickListener(null);
        helpView = null;
        loginTipView.setOnClickListener(null);
        loginTipView = null;
        userInfoView.setOnClickListener(null);
        userInfoView = null;
    }
}
