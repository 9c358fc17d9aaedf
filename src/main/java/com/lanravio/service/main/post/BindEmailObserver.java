/*
 * Receives the result of the email-binding request. On success it stores the bound address in user
 * preferences under "SP_USER_EMAIL", using the fragment context reached through the click
 * listener. It then posts EmailRefreshTask to the main thread, which shows the fullscreen dialog.
 */
package com.lanravio.service.main.post;

import com.lanravio.common.net.BaseBean;
import com.lanravio.common.net.RxObserver;
import com.lanravio.common.util.UserLoginPrefs;
import com.lanravio.service.util.TaskExecutor;

import io.reactivex.disposables.Disposable;

class BindEmailObserver extends RxObserver<BaseBean<String>> {
    /** 监听器实例，用于获取相关数据 */
    final BindEmailClickListener listener;
    /** 邮箱 */
    final String email;

    /**
     * 构造函数
     * @param listener 点击事件监听器实例
     * @param email 绑定的邮箱
     */
    BindEmailObserver(BindEmailClickListener listener, String email) {
        this.listener = listener;
        this.email = email;
    }
    @Override
    public void OnSuccess(BaseBean<String> stringBaseBean) {
        // 保存邮箱到本地
        UserLoginPrefs.putValue(listener.fragment.getContext(), "SP_USER_EMAIL", email);
        // 在主线程中刷新界面
        TaskExecutor.threadUtils.runOnMain(new EmailRefreshTask(this));
    }

    /**
     * Failure, disposal and completion take no action, so a failed bind leaves the stored email as
     * it was and shows nothing to the user.
     */
    @Override
    public void OnFail(String errorMsg) {
    }

    @Override
    public void OnDisposable(Disposable d) {
    }

    @Override
    public void OnCompleted() {
    }
}
