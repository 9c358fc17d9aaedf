/*
 * Merges a freshly fetched page of feed tasks into the fragment's static feedList and redraws the
 * task card from the head of that list. Tasks whose source is not the one that shows the follow
 * card get a local timestamp and a like-count request. The TaskLikeCountCallback for each request
 * later updates or removes entries in the same shared list. The current entry and the ones before
 * it are then dropped, and feedIndex is reset to 0. The new head decides whether the follow card
 * or the like card is shown, which texts and prices are set, and which card-show event is logged.
 */
package com.lanravio.service.main.home;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.lanravio.common.util.AppContextHolder;
import com.lanravio.common.util.DeviceUtils;
import com.lanravio.common.net.BaseBean;
import com.lanravio.service.AppSettingsStore;
import com.lanravio.service.analytics.SensorLogHandler;
import com.lanravio.service.data.bean.reponse.FeedTask;
import com.lanravio.service.util.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class FeedDataLoadRunnable implements Runnable {
    /**
     * Gives access to the fragment whose views and static list are updated. TaskLikeCountCallback
     * also reaches the fragment through this runnable.
     */
    final FeedObserver observer;
    /**
     * The response page, whose data is read as a list of FeedTask. FeedObserver only posts this
     * runnable when that list is non-empty.
     */
    final BaseBean bean;

    FeedDataLoadRunnable(FeedObserver observer, BaseBean bean) {
        this.observer = observer;
        this.bean = bean;
    }

    @Override
    public void run() {
        List<FeedTask> data = (List) bean.getData();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                // Only tasks from other sources get a timestamp and a like-count request. Tasks
                // from the follow-card source are merged unchanged.
                if (!"tiktok_app".equals(data.get(i).getSource())) {
                    // The time is stamped before the checks below, so a task skipped for lack of a
                    // client, a context or a media id still carries it.
                    data.get(i).setLocalTime(System.currentTimeMillis());

                    ViewFragment fragment = observer.fragment;
                    // Without the client or a context no request can be made, but the task is
                    // still appended to the list below.
                    if (fragment.tikTokApp == null || fragment.getContext() == null) {
                        continue;
                    }

                    final FeedTask task = data.get(i);

                    // A task without media or a media id stays in the list but never receives a
                    // like count.
                    if (task == null || task.getMedia() == null || TextUtils.isEmpty(task.getMedia().getId())) {
                        continue;
                    }

                    // The request is sent from the UI thread. The captured task lets the callback
                    // match its result to list entries by media id.
                    TaskExecutor.INSTANCE.runOnUiThread(() -> {
                        ViewFragment fragment1 = observer.fragment;
                        fragment1.tikTokApp.getVideoLikeCount(fragment1.getContext(),
                                task.getMedia().getId(), new TaskLikeCountCallback(this, task), false, false);
                    });
                }
            }
        }

        if (data != null) {
            // Appends the whole page, including tasks that got no request, to the static list
            // shared with the callbacks and the fragment.
            ViewFragment.feedList.addAll(data);
        }
        // Drops the current entry and everything before it. Example: 5 old entries, feedIndex 2
        // and 3 new ones make 8 entries. Entries 3 to 7 are kept, so 5 remain and the old entry 3
        // becomes the head.
        if (observer.fragment.feedIndex > 0) {
            List<FeedTask> datas = new ArrayList<>();
            if (ViewFragment.feedList != null && ViewFragment.feedList.size() > 0) {
                for (int i = observer.fragment.feedIndex + 1; i < ViewFragment.feedList.size(); i++) {
                    datas.add(ViewFragment.feedList.get(i));
                }
            }
            ViewFragment.feedList.clear();
            ViewFragment.feedList.addAll(datas);
        }

        // After trimming, the head is the current task, so every lookup below uses index 0.
        observer.fragment.feedIndex = 0;
        if (ViewFragment.feedList != null && ViewFragment.feedList.size() > 0) {
            observer.fragment.currentFeed = ViewFragment.feedList.get(0);
            // The media picture of the head is used for both the video preview and the user icon.
            // The head therefore needs non-null media here.
            observer.fragment.ivTiktokVideo.setImageURI(Uri.parse(ViewFragment.feedList.get(observer.fragment.feedIndex).getMedia().getPicture()));
            observer.fragment.user_icon.setImageURI(Uri.parse(ViewFragment.feedList.get(observer.fragment.feedIndex).getMedia().getPicture()));
        }

        // A generic task-card show event is logged on every run, whichever card ends up shown.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("deviceId", DeviceUtils.getDeviceId(AppContextHolder.INSTANCE.getAppContext()));
            jsonObject.put("card_type", "card_task_show");
            jsonObject.put("page_url", "earn_coins");
            jsonObject.put("page_url_parameter", "title=earn_coins");
            SensorLogHandler.Companion.getInstance().trackCardShow(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The source of the head chooses the card. This branch shows the follow layout and hides
        // the like info card. The follow badge appears only for a level above 0.
        if (ViewFragment.feedList != null && ViewFragment.feedList.size() > 0 && "tiktok_app".equals(ViewFragment.feedList.get(observer.fragment.feedIndex).getSource())) {
            observer.fragment.follow_layout.setVisibility(View.VISIBLE);
            observer.fragment.heartVip.setVisibility(View.GONE);
            if (ViewFragment.feedList.get(observer.fragment.feedIndex).getLevel() > 0) {
                observer.fragment.followVip.setVisibility(View.VISIBLE);
            } else {
                observer.fragment.followVip.setVisibility(View.GONE);
            }
            observer.fragment.llTiktokInfo.setVisibility(View.INVISIBLE);

            // Texts are set only while the fragment is attached with a context and an activity.
            // The visibility changes above happen regardless.
            if (observer.fragment.isAdded() && observer.fragment.getContext() != null && observer.fragment.getActivity() != null) {
                ViewFragment fragment = observer.fragment;
                fragment.flowTv1.setText(fragment.getActivity().getString(2131821004));
                fragment.flowTv3.setText(fragment.getActivity().getString(2131821007));
                // Without unit prices, the price label and the click label keep their previous
                // text.
                if (AppSettingsStore.AppConfig.getInstance().getUnitPrice() != null) {
                    // The c1 placeholder in the string resource is replaced by the follow price.
                    // The click label gets the same price after a plus sign; for example, a price
                    // of 5 appends " +5".
                    fragment.flowTv5.setText(fragment.getActivity().getString(2131821010)
                            .replace("c1", String.valueOf(AppSettingsStore.AppConfig.getInstance().getUnitPrice().follow)));
                    observer.fragment.click_str.setText(observer.fragment.getActivity().getString(2131820681) +
                            " +" + AppSettingsStore.AppConfig.getInstance().getUnitPrice().follow);
                }
            }

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("deviceId", DeviceUtils.getDeviceId(AppContextHolder.INSTANCE.getAppContext()));
                jsonObject.put("card_type", "card_follow");
                jsonObject.put("page_url", "earn_coins");
                jsonObject.put("page_url_parameter", "title=earn_coins");
                SensorLogHandler.Companion.getInstance().trackCardShow(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Like card. It is used for any other source and also when the list is empty; in the
            // empty case both badges end up hidden and the info card stays visible.
            observer.fragment.follow_layout.setVisibility(View.INVISIBLE);
            observer.fragment.followVip.setVisibility(View.GONE);
            if (ViewFragment.feedList != null && ViewFragment.feedList.size() > 0 && ViewFragment.feedList.get(observer.fragment.feedIndex).getLevel() > 0) {
                observer.fragment.heartVip.setVisibility(View.VISIBLE);
            } else {
                observer.fragment.heartVip.setVisibility(View.GONE);
            }
            observer.fragment.llTiktokInfo.setVisibility(View.VISIBLE);

            if (observer.fragment.isAdded() && observer.fragment.getContext() != null && observer.fragment.getActivity() != null) {
                ViewFragment fragment = observer.fragment;
                fragment.flowTv1.setText(fragment.getActivity().getString(2131821005));
                fragment.flowTv3.setText(fragment.getActivity().getString(2131821008));
                if (AppSettingsStore.AppConfig.getInstance().getUnitPrice() != null) {
                    // Same placeholder replacement as in the follow branch, but with the like
                    // price.
                    fragment.flowTv5.setText(fragment.getActivity().getString(2131821010).
                            replace("c1", String.valueOf(AppSettingsStore.AppConfig.getInstance().getUnitPrice().like)));
                    observer.fragment.click_str.setText(observer.fragment.getString(2131820732) +
                            " +" + AppSettingsStore.AppConfig.getInstance().getUnitPrice().like);
                }
            }

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("deviceId", DeviceUtils.getDeviceId(AppContextHolder.INSTANCE.getAppContext()));
                // Each branch logs its own card event after the generic one, so one run produces
                // two show events.
                jsonObject.put("card_type", "card_like");
                jsonObject.put("page_url", "earn_coins");
                jsonObject.put("page_url_parameter", "title=earn_coins");
                SensorLogHandler.Companion.getInstance().trackCardShow(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
