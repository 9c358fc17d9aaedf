/*
 * Forwards a tap on a task row to the adapter's OnTaskClickListener with the entity captured at
 * bind time, then reports the click to the analytics SDK. The listener is looked up on every tap,
 * so one set or replaced after binding still applies.
 */
package com.lanravio.service.main.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanravio.service.entity.CommonTaskEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class TaskClickListener implements View.OnClickListener {
    final TaskAdapter.TaskViewHolder viewHolder;
    final CommonTaskEntity entity;
    final TaskAdapter adapter;
    final int position;
    final RecyclerView.ViewHolder holder;

    TaskClickListener(TaskAdapter.TaskViewHolder viewHolder, CommonTaskEntity entity, TaskAdapter adapter, int position, RecyclerView.ViewHolder holder) {
        this.viewHolder = viewHolder;
        this.entity = entity;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View it) {
        TaskAdapter.OnTaskClickListener listener = TaskAdapter.getTaskClickListener(this.adapter);
        // With no listener set, the tap only reaches the analytics call below.
        if (listener != null) {
            listener.onTaskClick(this.entity);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }
}
