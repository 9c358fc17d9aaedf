/*
 * Handles a tap on one media row by moving MediaAdapter's selection and redrawing only the rows
 * affected. It keeps the item and position captured at bind time, and reads the adapter's current
 * selection and listener through its getters when the tap happens.
 */
package com.lanravio.service.main.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanravio.service.data.bean.reponse.FeedTask;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class MediaClickListener implements View.OnClickListener {
    final FeedTask.Media media;
    final MediaAdapter adapter;
    final int position;
    final RecyclerView.ViewHolder holder;

    MediaClickListener(FeedTask.Media media, MediaAdapter adapter, int position, RecyclerView.ViewHolder holder) {
        this.media = media;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;

    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View it) {
        // For a different row, the old and new rows are marked changed with payload 1.
        // RecyclerView rebinds them on its next layout pass, after selectedPosition has changed,
        // so the old row is drawn unselected and the new one selected.
        if (this.adapter.getSelectedPosition() != this.position) {
            this.adapter.notifyItemChanged(this.adapter.getSelectedPosition(), 1);
            this.adapter.setSelectedPosition(this.position);
            this.adapter.notifyItemChanged(this.position, 1);
            MediaAdapter.OnMediaClickListener listener = this.adapter.getClickListener();
            if (listener != null) {
                listener.onMediaClick(this.media);
            }
        } else {
            // Clicking the selected item resets the selection to 0 and redraws both the clicked
            // row and row 0, and does not call the listener.
            this.adapter.setSelectedPosition(0);
            this.adapter.notifyItemChanged(this.position, 1);
            this.adapter.notifyItemChanged(0, 1);
        }

        // Reports the click to the analytics SDK, whichever branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }
}
