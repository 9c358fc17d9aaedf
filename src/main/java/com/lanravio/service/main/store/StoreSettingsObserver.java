/*
 * Reacts to each AppSettings emission in one of two ways. While the fragment's shouldRefresh flag
 * is set, it shows the user's coin balance, clears the fragment's task list and rebuilds it in
 * display order. The rebuilt list holds fixed entries and entries driven by the server settings.
 * It then hands the list to the TaskAdapter and clears the flag. When the flag is false, it only
 * posts a ChangeCoinEvent on the default EventBus. A null emission is ignored.
 */
package com.lanravio.service.main.store;

import android.util.Log;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.lanravio.service.R;
import com.lanravio.service.data.bean.reponse.AppSettings;
import com.lanravio.service.data.bean.reponse.CheckinReward;
import com.lanravio.service.data.bean.reponse.CustomAdTask;
import com.lanravio.service.data.bean.reponse.DownloadTask;
import com.lanravio.service.data.bean.reponse.FbTask;
import com.lanravio.service.data.bean.reponse.RateTask;
import com.lanravio.service.data.bean.reponse.TurnTableTask;
import com.lanravio.service.entity.ChangeCoinEvent;
import com.lanravio.service.entity.CommonTaskEntity;
import com.lanravio.service.main.adapter.TaskAdapter;
import com.lanravio.service.widget.NumberAnimTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

final class StoreSettingsObserver implements Observer<AppSettings> {
    final EarnCoinsFragment host;

    StoreSettingsObserver(EarnCoinsFragment host) {
        this.host = host;
    }

    @Override
    public final void onChanged(AppSettings appSettings) {
        // Null settings do nothing: there is no rebuild and no event.
        if (appSettings != null) {
            if (EarnCoinsFragment.getShouldRefresh(this.host)) {
                // The check-in reward defaults to daily_check_task's reward, which is read without
                // a null check, so daily_check_task must be present.
                int sum = appSettings.daily_check_task.reward;
                List<CheckinReward> list = appSettings.checkin_rewards;
                // With six or fewer check-in rewards, the default stays. With seven or more, only
                // the first seven are summed. For example, rewards 10,10,20,20,30,30,50,100 give
                // 170, and the eighth is ignored.
                if (list != null && list.size() >= 7) {
                    // total of the first seven check-in rewards
                    sum = 0;
                    for (int i = 0; i <= 6; i++) {
                        sum += appSettings.checkin_rewards.get(i).reward;
                    }
                }
                // Shows the raw coin count as text; settings.user must be non-null.
                TextView tv_coin_num = (NumberAnimTextView) this.host.findCachedView(R.id.tv_coin_num);
                tv_coin_num.setText(String.valueOf(appSettings.user.coins));
                // Each step re-reads the fragment's list and is skipped if it is null. A null list
                // therefore gets no entries, and addTasks later receives null.
                ArrayList orderTasks = EarnCoinsFragment.getTasks(this.host);
                if (orderTasks != null) {
                    // Clearing first keeps a second rebuild from duplicating every entry.
                    orderTasks.clear();
                }
                ArrayList orderTasks2 = EarnCoinsFragment.getTasks(this.host);
                if (orderTasks2 != null) {
                    orderTasks2.add(new CommonTaskEntity("item_order", this.host.getResources().getString(2131820832), 0));
                }
                ArrayList orderTasks3 = EarnCoinsFragment.getTasks(this.host);
                if (orderTasks3 != null) {
                    orderTasks3.add(new CommonTaskEntity("item_buy_coins", this.host.getResources().getString(2131820590), 0));
                }
                ArrayList orderTasks4 = EarnCoinsFragment.getTasks(this.host);
                if (orderTasks4 != null) {
                    orderTasks4.add(new CommonTaskEntity("item_tiktok", this.host.getResources().getString(2131821017), 0));
                }
                // Adds one entry per custom ad task, after the order, buy-coins and tiktok entries
                // and before daily check-in. An empty or null list adds none.
                List<CustomAdTask> customAdTaskList = appSettings.custom_ad_tasks;
                if (customAdTaskList != null && !customAdTaskList.isEmpty()) {
                    for (CustomAdTask customAdTask : customAdTaskList) {
                        ArrayList orderTasks5 = EarnCoinsFragment.getTasks(this.host);
                        if (orderTasks5 != null) {
                            orderTasks5.add(new CommonTaskEntity("item_custom_ad_tasks", customAdTask.title, customAdTask.reward, customAdTask.webLink, customAdTask.cover));
                        }
                    }
                }
                ArrayList orderTasks6 = EarnCoinsFragment.getTasks(this.host);
                if (orderTasks6 != null) {
                    // Uses the reward computed above. With no optional tasks the list ends with 7
                    // entries: order, buy coins, tiktok, check-in, follow, like and email.
                    orderTasks6.add(new CommonTaskEntity("item_daily_check_in", this.host.getResources().getString(2131820633), sum));
                }
                TurnTableTask turnTableTask = appSettings.turntable_task;
                if (turnTableTask != null) {
                    ArrayList orderTasks7 = EarnCoinsFragment.getTasks(this.host);
                    if (orderTasks7 != null) {
                        // The lucky-coins entry appears only when the settings carry a turntable
                        // task.
                        orderTasks7.add(new CommonTaskEntity("item_lucky_coins", this.host.getResources().getString(2131820797), turnTableTask.reward));
                    }
                }
                ArrayList orderTasks8 = EarnCoinsFragment.getTasks(this.host);
                if (orderTasks8 != null) {
                    // Follow and like always show a fixed reward of 500, and email shows 0.
                    orderTasks8.add(new CommonTaskEntity("item_follow", this.host.getResources().getString(2131820681), 500));
                }
                ArrayList orderTasks9 = EarnCoinsFragment.getTasks(this.host);
                if (orderTasks9 != null) {
                    orderTasks9.add(new CommonTaskEntity("item_like", this.host.getResources().getString(2131820780), 500));
                }
                ArrayList orderTasks10 = EarnCoinsFragment.getTasks(this.host);
                if (orderTasks10 != null) {
                    orderTasks10.add(new CommonTaskEntity("item_email", this.host.getResources().getString(2131820650), 0));
                }
                RateTask rateTask = appSettings.rate_task;
                if (rateTask != null) {
                    ArrayList orderTasks11 = EarnCoinsFragment.getTasks(this.host);
                    if (orderTasks11 != null) {
                        orderTasks11.add(new CommonTaskEntity("item_rate_us", rateTask.title, rateTask.reward, rateTask.url));
                    }
                }
                FbTask fbTask = appSettings.fb_task;
                if (fbTask != null) {
                    Log.e("coins_fb", String.valueOf(fbTask.reward));
                    // The Facebook reward is also stored on the fragment, separately from its list
                    // entry.
                    EarnCoinsFragment.setFbTaskReward(this.host, fbTask.reward);
                    ArrayList orderTasks12 = EarnCoinsFragment.getTasks(this.host);
                    if (orderTasks12 != null) {
                        orderTasks12.add(new CommonTaskEntity("item_to_fb", fbTask.title, fbTask.username, fbTask.reward, fbTask.url));
                    }
                }
                DownloadTask downloadTask = appSettings.download_task;
                if (downloadTask != null) {
                    ArrayList orderTasks13 = EarnCoinsFragment.getTasks(this.host);
                    if (orderTasks13 != null) {
                        orderTasks13.add(new CommonTaskEntity("item_download", this.host.getResources().getString(2131820638), downloadTask.reward, downloadTask.url));
                    }
                }
                // The adapter receives the whole rebuilt list only after every entry has been
                // added.
                TaskAdapter taskAdapter = EarnCoinsFragment.getTaskAdapter(this.host);
                if (taskAdapter != null) {
                    taskAdapter.addTasks(EarnCoinsFragment.getTasks(this.host));
                }
                // Resetting the flag sends later emissions to the event branch until something
                // sets it again.
                EarnCoinsFragment.setShouldRefresh(this.host, false);
            } else {
                // The event carries the full settings under the "coinChanged" tag, for subscribers
                // to update the coin display.
                EventBus.getDefault().post(new ChangeCoinEvent("coinChanged", appSettings));
            }
        }
    }
}
