/*
 * Receives unlocked tag taps from the adapter; without a decoded photo it shows a toast, otherwise
 * it posts an ApplyWatermarkTask that draws that tag over the photo.
 */
package com.lanravio.service.watermark.home;

import com.lanravio.common.util.ToastUtils;
import com.lanravio.service.util.TaskExecutor;

class TagClickListener implements WaterImageAdapter.OnTagClickListener {
    final HomeActivity activity;

    TagClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTagClick(WaterImageAdapter.TagItem tag) {
        if (activity.photo == null) {
            ToastUtils.showShortToast("Please choose a photo firstly!");
            return;
        }
        TaskExecutor.ThreadUtils.post(new ApplyWatermarkTask(this, tag));
    }
}
