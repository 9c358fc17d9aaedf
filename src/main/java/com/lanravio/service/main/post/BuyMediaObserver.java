/*
 * Reacts to a media purchase request. On success it marks the cached user as no longer new,
 * refreshes app settings through the fragment's view model, shows the fragment's alert dialog,
 * posts several EventBus events and records BUY_SUCCESS in analytics. On failure it only records
 * BUY_FAILED.
 */
package com.lanravio.service.main.post;

import com.lanravio.common.net.BaseBean;
import com.lanravio.common.net.RxObserver;
import com.lanravio.service.AppSettingsStore;
import com.lanravio.service.data.bean.reponse.FeedTask;
import com.lanravio.service.entity.BuySuccessEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

class BuyMediaObserver extends RxObserver<BaseBean<String>> {
    final PostFragment fragment;
    final FeedTask.Media media;

    BuyMediaObserver(PostFragment fragment, FeedTask.Media media) {
        this.fragment = fragment;
        this.media = media;
    }

    @Override
    public void OnSuccess(BaseBean<String> result) {
        // The flag is changed on the shared settings instance first, so it is already false when
        // the events below are posted.
        AppSettingsStore.Companion.getInstance().getSettings().user.is_new = false;
        fragment.appSettingViewModel.refreshAppSetting();
        fragment.showAlertDialog();
        EventBus.getDefault().post("startToReqUserInfo");
        EventBus.getDefault().post("freeViewsSuccess");
        EventBus.getDefault().post("buyViews");
        // The event carries a fixed tag together with the media passed to this observer, unlike
        // BuyResultObserver, which reads both from the fragment.
        EventBus.getDefault().post(new BuySuccessEvent("TikTok_Popular", media));
        MobclickAgent.onEvent(fragment.getContext(), "BUY_SUCCESS");
    }

    @Override
    public void OnFail(String result) {
        MobclickAgent.onEvent(fragment.getContext(), "BUY_FAILED");
    }

    @Override
    public void OnDisposable(Disposable disposable) {

    }

    @Override
    public void OnCompleted() {

    }
}
