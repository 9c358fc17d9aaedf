/*
 * Applies a language picked from a list and restarts the app so that it takes effect. The chosen
 * code goes to LanguageUtils.languageCode and is applied to the application, the picker popup is
 * closed if it exists, "activity_reset" is posted, and SplashActivity starts as a new task.
 */
package com.lanravio.service.main.post;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanravio.common.TFCommonApplication;
import com.lanravio.common.util.LanguageUtils;
import com.lanravio.service.main.SplashActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;

class LanguageItemClickListener implements AdapterView.OnItemClickListener {
    private final String[] items;
    private final PostFragment fragment;

    LanguageItemClickListener(PostFragment fragment, String[] items) {
        this.fragment = fragment;
        this.items = items;
    }

    @SensorsDataInstrumented
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the items array given to the constructor, so the array must be in the
        // same order as the list's rows.
        LanguageUtils.languageCode = items[position];
        LanguageUtils.restoreLanguage(TFCommonApplication.getInstance());
        if (fragment.chooseLanguagePopup != null) {
            fragment.chooseLanguagePopup.dismiss();
        }
        EventBus.getDefault().post("activity_reset");
        Intent i = new Intent(fragment.getContext(), SplashActivity.class);
        // NEW_TASK combined with CLEAR_TASK removes every activity in the current task, so no
        // screen is left showing the old language.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.putExtra("reCreate", true);
        fragment.startActivity(i);
        if (fragment.getActivity() != null) {
            fragment.getActivity().overridePendingTransition(0, 0);
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
}
