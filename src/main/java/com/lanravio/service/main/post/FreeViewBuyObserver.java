/*
 * Handles the reply to the free-views request sent by FreeViewClickListener. On success it marks
 * the fragment's guide as shown, refreshes app settings on a background thread, logs a Umeng event
 * and schedules a notification. It then posts three EventBus events, the last carrying the
 * fragment's popularTag and the listener's media. On failure it also schedules the notification,
 * shows the server message in an OK dialog, and posts "buyCoinFail" and "buyViews".
 */
package com.lanravio.service.main.post;

import com.lanravio.common.net.BaseBean;
import com.lanravio.common.net.RxObserver;
import com.lanravio.service.util.DialogHelper;
import com.lanravio.service.util.TaskExecutor;
import com.lanravio.service.entity.BuySuccessEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * 免费浏览量兑换结果观察者类
 * 该类处理免费浏览量兑换成功或失败后的回调操作
 */
class FreeViewBuyObserver extends RxObserver<BaseBean<String>> {
    /** 监听器实例，用于获取相关数据 */
    final FreeViewClickListener listener;

    /**
     * 构造函数
     * @param listener 点击事件监听器实例
     */
    FreeViewBuyObserver(FreeViewClickListener listener) {
        this.listener = listener;
    }
    @Override
    public void OnSuccess(BaseBean<String> o) {
        listener.fragment.guideShown = true;
        // 在后台线程刷新应用设置
        TaskExecutor.threadUtils.runOnBackground(new RefreshAppSettingTask(this));
        // 记录友盟统计事件
        MobclickAgent.onEvent(listener.fragment.getActivity(),"buyFreeViewReal");
        listener.fragment.scheduleNotification();
        // 通过EventBus发送免费浏览量成功事件
        EventBus.getDefault().post("freeViewsSuccess");
        // 通过EventBus发送buyViews事件
        EventBus.getDefault().post("buyViews");
        // 通过EventBus发送购买成功事件
        EventBus.getDefault().post(new BuySuccessEvent(listener.fragment.popularTag, listener.media));
    }

    @Override
    public void OnFail(String msg) {
        // Both outcomes call scheduleNotification and post "buyViews", so subscribers to
        // "buyViews" are told on success and on failure alike.
        listener.fragment.scheduleNotification();
        // 显示错误消息对话框
        DialogHelper.showMessage(listener.fragment.getContext(),msg,"OK");
        // 通过EventBus发送购买失败事件
        EventBus.getDefault().post("buyCoinFail");
        // 通过EventBus发送buyViews事件
        EventBus.getDefault().post("buyViews");
    }

    @Override
    public void OnDisposable(Disposable d) {

    }

    @Override
    public void OnCompleted() {
    }
}
