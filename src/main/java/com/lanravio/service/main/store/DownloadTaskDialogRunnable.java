/*
 * When run, takes a Context from the owning DownloadTaskObserver's fragment and shows the result
 * bean's data through DialogHelper.showMessage.
 */
package com.lanravio.service.main.store;

import com.lanravio.common.net.BaseBean;
import com.lanravio.service.util.DialogHelper;

/**
 * Shows the data string from a download-task result in a dialog with an OK button.
 */
final class DownloadTaskDialogRunnable implements Runnable {

    /**
     * A raw BaseBean, so getData() is untyped and needs the cast in run.
     */
    final BaseBean bean;
    /**
     * The fragment is read through this owner at run time, not at construction.
     */
    final DownloadTaskObserver owner;

    DownloadTaskDialogRunnable(DownloadTaskObserver downloadTaskObserver, BaseBean baseBean) {
        owner = downloadTaskObserver;
        bean = baseBean;
    }

    @Override
    public final void run() {
        // The raw bean's data is cast to String, so data of any other type throws
        // ClassCastException here.
        DialogHelper.showMessage(owner.fragment.getContext(), (String) bean.getData(), "OK");
    }
}
