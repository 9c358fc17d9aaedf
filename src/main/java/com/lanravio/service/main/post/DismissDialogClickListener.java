package com.lanravio.service.main.post;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Closes the fragment's private-account dialog, then records the click. secretDialog must already be set when
 * this fires.
 */
class DismissDialogClickListener implements View.OnClickListener {
   final PostFragment fragment;

   DismissDialogClickListener(final PostFragment fragment) {
      this.fragment = fragment;
   }

   @SensorsDataInstrumented
   public void onClick(View view) {
      this.fragment.secretDialog.dismiss();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
   }
}
