/*
 * Order history screen: a ViewPager of three order page fragments, kept in step with a custom tab
 * bar through a page-change listener and a tab-select listener. onCreate builds the tabs from a
 * string array and two icon arrays, reads the saved user email, creates the pages and, when app
 * settings supply an order_page_ad, shows it as a text link that opens its URL.
 */
package com.lanravio.service.main.store;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanravio.common.util.AppContextHolder;
import com.lanravio.common.util.UserLoginPrefs;
import com.lanravio.service.R;
import com.lanravio.service.base.activity.BaseActivity;
import com.lanravio.service.util.UrlBrowserLauncher;
import com.lanravio.service.AppSettingsStore;
import com.lanravio.service.entity.TabItemEntity;
import com.lanravio.service.widget.tftab.OrderTabLayout;
import com.lanravio.service.widget.tftab.entity.CustomTabEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

public class OrderListActivity extends BaseActivity {

  @BindView(R.id.tab_layout) OrderTabLayout tabLayout;
  @BindView(R.id.vp_order) ViewPager vp_order;
  @BindView(R.id.ad_tv) TextView adTv;
  ArrayList<Fragment> mFragments = new ArrayList<>();
  private String userEmail;
  private String[] tabTitles;
  private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
  /**
   * Icon ids pair with tab titles by index; the loop reads index i from both arrays, so the title
   * array must have at most three entries.
   */
  private int[] unselectedIconIds = {2131689525, 2131689527, 2131689559};
  private int[] selectedIconIds = {2131689526, 2131689528, 2131689560};

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(2131558434);
    ButterKnife.bind(this);
    tabTitles = getResources().getStringArray(2130903045);
    tabEntities.clear();
    for (int i = 0; i < tabTitles.length; i++) {
      tabEntities.add(new TabItemEntity(tabTitles[i], selectedIconIds[i], unselectedIconIds[i]));
    }
    tabLayout.setTabData(tabEntities);
    userEmail = UserLoginPrefs.getStringValue(AppContextHolder.INSTANCE.getAppContext(), "SP_USER_EMAIL", "");
    mFragments.clear();
    mFragments.add(new OrderPage1Fragment());
    mFragments.add(new OrderPage2Fragment());
    mFragments.add(new OrderPage3Fragment());
    // keep all three pages alive
    vp_order.setOffscreenPageLimit(2);
    // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page; the other pages stay
    // started.
    vp_order.setAdapter(new OrderPagerAdapter(OrderListActivity.this, getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
    vp_order.addOnPageChangeListener(new OrderPageChangeListener(this));
    tabLayout.setOnTabSelectListener(new OrderTabSelectListener(this));
    // Both the settings object and its order_page_ad are checked, since either may be null; the
    // link stays hidden in that case.
    if (AppSettingsStore.Companion.getInstance().getSettings() == null
        || AppSettingsStore.Companion.getInstance().getSettings().order_page_ad == null) {
      adTv.setVisibility(View.GONE);
    } else {
      adTv.setVisibility(View.VISIBLE);
      adTv.setText(AppSettingsStore.Companion.getInstance().getSettings().order_page_ad.getTitle());
      // The click reads the settings again, so it opens whatever ad URL is current at tap time.
      adTv.setOnClickListener((view) -> {
        UrlBrowserLauncher.openUrl(this, AppSettingsStore.Companion.getInstance().getSettings().order_page_ad.getActionUrl());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
      });
    }
  }

  /**
   * The id check keeps any other view routed here from closing the screen.
   */
  @OnClick(R.id.back) public void onViewClicked(View view) {
    int id = view.getId();
    if (id == R.id.back) {
      finish();
    }
  }

}
