package com.lanravio.service.main.store;

import com.lanravio.common.net.BaseBean;
import com.lanravio.service.util.DialogHelper;

/**
 * Shows the data string from a feedback-task result in a dialog.
 */
final class ResultToastRunnable3 implements Runnable {

    final BaseBean bean;
    final FeedbackTaskObserver owner;

    ResultToastRunnable3(FeedbackTaskObserver feedbackTaskObserver, BaseBean baseBean) {
        owner = feedbackTaskObserver;
        bean = baseBean;
    }

    @Override
    public final void run() {
        // The data must be a String, or the cast throws ClassCastException.
        DialogHelper.showMessage(owner.activity.getContext(), (String) bean.getData(), "OK");
    }
}
