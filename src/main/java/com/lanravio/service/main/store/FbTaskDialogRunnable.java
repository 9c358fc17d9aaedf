/*
 * Built and posted by FbTaskObserver.OnSuccess. When it runs, it takes the Context from the
 * observer's fragment.
 */
package com.lanravio.service.main.store;

import com.lanravio.common.net.BaseBean;
import com.lanravio.service.util.DialogHelper;

/**
 * Shows the data string from a Facebook-task result in a dialog.
 */
final class FbTaskDialogRunnable implements Runnable {

    /**
     * A raw BaseBean, so getData() returns an untyped value.
     */
    final BaseBean bean;
    final FbTaskObserver owner;

    FbTaskDialogRunnable(FbTaskObserver fbTaskObserver, BaseBean baseBean) {
        owner = fbTaskObserver;
        bean = baseBean;
    }

    @Override
    public final void run() {
        // The data must be a String, or the cast throws ClassCastException.
        DialogHelper.showMessage(owner.fragment.getContext(), (String) bean.getData(), "OK");
    }
}
