/*
 * Receives the result of the feedback submit request. On failure the error text is shown as a
 * centered toast. On success a confirmation string is shown, the content and email fields are
 * cleared and the activity closes. The completion and disposal callbacks do nothing.
 */
package com.lanravio.service.main.account;

import com.lanravio.common.net.BaseBean;
import com.lanravio.common.net.RxObserver;
import com.lanravio.common.util.ToastUtils;

import io.reactivex.disposables.Disposable;

class FeedbackSubmitObserver extends RxObserver<BaseBean<String>> {
    final FeedbackActivity activity;

    FeedbackSubmitObserver(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnCompleted() {

    }

    @Override
    public void OnDisposable(Disposable disposable) {

    }

    @Override
    public void OnFail(String error) {
        ToastUtils.showCenterToast(error);
    }

    @Override
    public void OnSuccess(BaseBean<String> data) {
        ToastUtils.showCenterToast(activity.getString(2131820986));
        activity.etContent.setText("");
        activity.etMail.setText("");
        activity.finish();

    }
}
