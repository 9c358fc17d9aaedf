/*
 * Dispatches taps on task entries by their kind string, using the kinds StoreSettingsObserver
 * builds. Depending on the kind, a tap logs an analytics event, opens an activity, a URL or a
 * dialog, or posts an EventBus message. Several kinds also store a pending action name and the
 * tapped task on EarnCoinsFragment before the user leaves the screen. Unknown kinds, and tasks
 * that are null or have a null kind, do nothing.
 */
package com.lanravio.service.main.store;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lanravio.common.util.ScreenUtils;
import com.lanravio.common.util.ToastUtils;
import com.lanravio.service.AppSettingsStore;
import com.lanravio.service.data.bean.reponse.AppSettings;
import com.lanravio.service.entity.CommonTaskEntity;
import com.lanravio.service.main.CoinBuyActivity;
import com.lanravio.service.main.adapter.TaskAdapter;
import com.lanravio.service.main.vip.VipGuideActivity;
import com.lanravio.service.util.FacebookAdManager;
import com.lanravio.service.util.UrlBrowserLauncher;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public final class TaskClickListener implements TaskAdapter.OnTaskClickListener {
    final EarnCoinsFragment host;

    TaskClickListener(EarnCoinsFragment host) {
        this.host = host;
    }

    @Override
    public void onTaskClick(CommonTaskEntity task) {
        // The early return is required: a switch on a null String throws NullPointerException.
        if (task == null || task.kind == null) {
            return;
        }
        switch (task.kind) {
            case "item_lucky_coins":
                MobclickAgent.onEvent(this.host.getContext(), "storeFree", "turntable_task");
                this.host.openLotteryActivity();
                // The pending action is recorded after the lottery activity has been started.
                EarnCoinsFragment.setPendingAction(this.host, "turntable_task");
                return;
            // Opens OrderListActivity only when a user is stored and the stored settings have a
            // level above 0. For example, a user with null settings gets level 0 and goes to
            // VipGuideActivity.
            case "item_order":
                AppSettingsStore instance = AppSettingsStore.AppConfig.getInstance();
                if (instance.getUser() != null) {
                    AppSettingsStore stored = AppSettingsStore.AppConfig.getInstance();
                    AppSettings settings = stored.getSettings();
                    if ((settings != null ? settings.level : 0) > 0) {
                        this.host.openActivity(OrderListActivity.class);
                        return;
                    }
                }
                this.host.openActivity(VipGuideActivity.class);
                return;
            case "item_to_fb":
                // The task is stored before the context check, so it stays current even when a
                // null context ends the tap.
                EarnCoinsFragment.setCurrentTask(this.host, task);
                Log.e("click_event", "item_to_fb");
                Context fbContext = this.host.getContext();
                if (fbContext != null) {
                    try {
                        // getPackageInfo throws when the Facebook app is not installed. The catch
                        // below turns that into the install toast.
                        if (fbContext.getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode > 0) {
                            FacebookAdManager adManager = FacebookAdManager.companionInstance.getInstance();
                            CommonTaskEntity currentTask = EarnCoinsFragment.getCurrentTask(this.host);
                            // fallback page used when the task has no url or username
                            String username = "fanpage.example";
                            // For example, a task with a null url and username "abc" gives
                            // openFacebookProfile(context, "fanpage.example", "abc").
                            String url = currentTask != null ? currentTask.url : null;
                            if (url == null) {
                                url = username;
                            }
                            CommonTaskEntity profileTask = EarnCoinsFragment.getCurrentTask(this.host);
                            String taskUsername = profileTask != null ? profileTask.username : null;
                            if (taskUsername != null) {
                                username = taskUsername;
                            }
                            Intent intent = adManager.openFacebookProfile(fbContext, url, username);
                            // The intent is started only if it carries data and some installed
                            // activity can resolve it. Otherwise the code falls through to the
                            // install toast.
                            if ((intent != null ? intent.getData() : null) != null) {
                                if ((intent != null ? intent.resolveActivity(fbContext.getPackageManager()) : null) != null) {
                                    this.host.startActivity(intent);
                                    // "to_fb" is recorded only after the profile intent has
                                    // actually been started.
                                    EarnCoinsFragment.setPendingAction(this.host, "to_fb");
                                    return;
                                }
                            }
                        }
                        ToastUtils.showLongToast("You need to install the Facebook app");
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showLongToast("You need to install the Facebook app");
                        return;
                    }
                } else {
                    return;
                }
            case "item_custom_ad_tasks":
                // The pending action and current task are set before the link opens. A task
                // without a url still calls openUrl, with null.
                EarnCoinsFragment.setPendingAction(this.host, "custom_ad_tasks");
                EarnCoinsFragment.setCurrentTask(this.host, task);
                Context context = this.host.getContext();
                if (task != null) {
                    String link = task.url;
                    if (link != null) {
                        UrlBrowserLauncher.openUrl(context, link);
                        return;
                    }
                }
                UrlBrowserLauncher.openUrl(context, null);
                return;
            case "item_buy_coins":
                this.host.openActivity(CoinBuyActivity.class);
                return;
            case "item_like":
                MobclickAgent.onEvent(this.host.getContext(), "storeFree", "like_task");
                // Like and follow both call onFollowClick; they differ only in the analytics
                // label.
                this.host.onFollowClick();
                return;
            case "item_tiktok":
                // Posts a plain String event, so only String subscribers on the default bus
                // receive it.
                EventBus.getDefault().post("to_sub_service");
                return;
            case "item_rate_us":
                MobclickAgent.onEvent(this.host.getContext(), "storeFree", "rate_task");
                EarnCoinsFragment.setPendingAction(this.host, "rate_task");
                EarnCoinsFragment.setCurrentTask(this.host, task);
                Context rateContext = this.host.getContext();
                // The url is read back from the fragment's current task, which was set just above
                // to the tapped task.
                CommonTaskEntity rateTask = EarnCoinsFragment.getCurrentTask(this.host);
                if (rateTask == null) {
                    throw new NullPointerException();
                }
                UrlBrowserLauncher.openUrl(rateContext, rateTask.url);
                return;
            case "item_email":
                EarnCoinsFragment.runShowEmailDialog(this.host);
                return;
            case "item_follow":
                MobclickAgent.onEvent(this.host.getContext(), "storeFree", "follow_task");
                this.host.onFollowClick();
                return;
            case "item_daily_check_in":
                MobclickAgent.onEvent(this.host.getContext(), "storeFree", "daily_check_task");
                // Repeated taps that isFastClick rejects open no dialog, but the analytics event
                // above is still logged for each tap.
                if (!ScreenUtils.isFastClick()) {
                    this.host.showCheckInDialog();
                    return;
                }
                return;
            case "item_download":
                // Follows the same order as rate-us: set the pending action, store the task, then
                // open its url in a browser.
                EarnCoinsFragment.setPendingAction(this.host, "download_task");
                EarnCoinsFragment.setCurrentTask(this.host, task);
                Context downloadContext = this.host.getContext();
                CommonTaskEntity downloadTask = EarnCoinsFragment.getCurrentTask(this.host);
                if (downloadTask == null) {
                    throw new NullPointerException();
                }
                UrlBrowserLauncher.openUrl(downloadContext, downloadTask.url);
                return;
            // Kinds not listed here are ignored.
            default:
                return;
        }
    }
}
