/*
 * Applies the like count fetched for one feed task to the static feedList on the UI thread.
 * Entries are matched by media id, so every entry sharing the task's id is updated or, on failure,
 * removed. Both paths return early when the fragment is detached or lacks a context or an
 * activity.
 */
package com.lanravio.service.main.home;

import android.text.TextUtils;

import com.lanravio.service.data.bean.reponse.FeedTask;
import com.lanravio.service.tiktok.TikTokAppNew;

import com.lanravio.service.util.TaskExecutor;

import org.apache.commons.lang3.StringUtils;

import java.util.Iterator;

class TaskLikeCountCallback implements TikTokAppNew.GetLikeCountBack {
    final FeedDataLoadRunnable outer;
    /**
     * The task the request was made for. Its media id was checked to be non-empty before the
     * request was sent.
     */
    final FeedTask task;

    TaskLikeCountCallback(FeedDataLoadRunnable outer, FeedTask task) {
        this.outer = outer;
        this.task = task;
    }

    @Override
    public void onFail() {
        if (!outer.observer.fragment.isAdded() || outer.observer.fragment.getContext() == null ||
                outer.observer.fragment.getActivity() == null) {
            return;
        }

        TaskExecutor.INSTANCE.runOnUiThread(() -> {
            if (ViewFragment.feedList != null && ViewFragment.feedList.size() > 0) {
                // An iterator lets matching entries be removed while walking the list. Removing by
                // index inside a counting loop would skip the entry that follows each removal.
                Iterator<FeedTask> iterator = ViewFragment.feedList.iterator();
                while (iterator.hasNext()) {
                    FeedTask feedBean = iterator.next();
                    if (task != null && task.getMedia().getId().equals(feedBean.getMedia().getId())) {
                        iterator.remove();
                    }
                }
            }
        });
    }

    @Override
    public void success(String likeCount) {
        // A null or empty count, or one rejected by StringUtils.isNumeric, leaves the list untouched.
        if (likeCount == null || TextUtils.isEmpty(likeCount) || !StringUtils.isNumeric(likeCount) ||
                !outer.observer.fragment.isAdded() || outer.observer.fragment.getContext() == null ||
                outer.observer.fragment.getActivity() == null) {
            return;
        }

        TaskExecutor.INSTANCE.runOnUiThread(() -> {
            if (ViewFragment.feedList != null && ViewFragment.feedList.size() > 0) {
                for (int i = 0; i < ViewFragment.feedList.size(); i++) {
                    if (task != null && task.getMedia().getId().equals(ViewFragment.feedList.get(i).getMedia().getId())) {
                        // The count is stored exactly as received, for example "125", on each
                        // entry with the same media id.
                        ViewFragment.feedList.get(i).getMedia().setLikeCount(likeCount);
                    }
                }
            }
        });
    }
}
