/*
 * Assigns MainActivity's annotated view fields from a root view and later clears them: the
 * constructor looks up each id and stores the view in the matching field, and unbind sets the same
 * eleven fields back to null. The two calls are meant to run in that order, with unbind called
 * once.
 */
package com.lanravio.service.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravio.service.widget.HackyViewPager;
import com.lanravio.service.widget.tftab.CommonTabLayout;
import com.gyf.loadview.LoadView;
import com.tikfollowers.follower.like.tiktok.tik.tok.fans.likes.app.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * ButterKnife's findRequiredView helpers throw IllegalStateException naming the field when an id
   * is missing, and the AsType variants do the same when the view has the wrong class.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.bottomTab = Utils.findRequiredViewAsType(source, R.id.bottomTab, "field 'bottomTab'", CommonTabLayout.class);
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.mainViewPager, "field 'mainViewPager'", HackyViewPager.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.mLoadView, "field 'mLoadView'", LoadView.class);
    target.mainBg = Utils.findRequiredViewAsType(source, R.id.mainBg, "field 'mainBg'", RelativeLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", LinearLayout.class);
    target.followersLayout = Utils.findRequiredViewAsType(source, R.id.followersLayout, "field 'followersLayout'", LinearLayout.class);
    target.heartsLayout = Utils.findRequiredViewAsType(source, R.id.heartsLayout, "field 'heartsLayout'", LinearLayout.class);
    target.followAddNum = Utils.findRequiredViewAsType(source, R.id.followAddNum, "field 'followAddNum'", TextView.class);
    target.heartAddNum = Utils.findRequiredViewAsType(source, R.id.heartAddNum, "field 'heartAddNum'", TextView.class);
    target.redDot = Utils.findRequiredView(source, R.id.redDot, "field 'redDot'");
    target.mDivide = Utils.findRequiredView(source, R.id.mDivide, "field 'mDivide'");
  }

  /**
   * target is cleared before the fields, so a second unbind throws "Bindings already cleared."
   * instead of touching the activity again.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomTab = null;
    target.mainViewPager = null;
    target.mLoadView = null;
    target.mainBg = null;
    target.tipLayout = null;
    target.followersLayout = null;
    target.heartsLayout = null;
    target.followAddNum = null;
    target.heartAddNum = null;
    target.redDot = null;
    target.mDivide = null;
  }
}
