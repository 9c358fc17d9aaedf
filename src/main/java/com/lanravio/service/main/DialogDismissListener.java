/*
 * Click handler that closes the dialog it was created with. The dialog is dismissed before the
 * Sensors Data helper records the clicked view for analytics.
 */
package com.lanravio.service.main;

import android.app.Dialog;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class DialogDismissListener
  implements View.OnClickListener
{
  final Dialog dialog;
  
  DialogDismissListener(Dialog paramDialog)
  {
    this.dialog = paramDialog;
  }
  
  @Override
  @SensorsDataInstrumented
  public final void onClick(View paramView)
  {
    this.dialog.dismiss();
    SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
  }
}
