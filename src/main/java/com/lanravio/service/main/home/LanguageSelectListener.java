/*
 * Applies a language picked from a list and restarts the app from SplashActivity in a fresh task,
 * so screens are rebuilt under the chosen language.
 */
package com.lanravio.service.main.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanravio.common.TFCommonApplication;
import com.lanravio.common.util.LanguageUtils;
import com.lanravio.service.main.SplashActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

class LanguageSelectListener implements AdapterView.OnItemClickListener {
    final String[] languages;
    final ViewFragment fragment;

    LanguageSelectListener(ViewFragment viewFragment, String[] languages) {
        this.fragment = viewFragment;
        this.languages = languages;
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes languages directly, so the array must match the adapter's items in
        // order and length.
        LanguageUtils.languageCode = this.languages[position];
        MobclickAgent.onEvent(this.fragment.getContext(), "selectLanguage", LanguageUtils.languageCode);
        // The static code is set first, and restoreLanguage is then called on the application
        // instance.
        LanguageUtils.restoreLanguage(TFCommonApplication.getInstance());
        this.fragment.languagePopup.dismiss();
        // "activity_reset" is broadcast before the new task is started.
        EventBus.getDefault().post("activity_reset");
        Intent intent = new Intent(this.fragment.getContext(), SplashActivity.class);
        // NEW_TASK together with CLEAR_TASK drops the existing back stack. reCreate is passed as
        // true for SplashActivity to read.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("reCreate", true);
        this.fragment.startActivity(intent);
        // overridePendingTransition(0, 0) turns off the transition animation; this step is skipped
        // if the fragment has lost its activity.
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().overridePendingTransition(0, 0);
        }
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
    }
}
