/*
 * Dismiss callback for a fragment dialog that does nothing when called; the fragment it holds is
 * not read.
 */
package com.lanravio.service.main.post;

import android.content.DialogInterface;

class EmptyDismissListener implements DialogInterface.OnDismissListener {
    final PostFragment fragment;

    /**
     * 对话框关闭回调实现类
     */
    EmptyDismissListener(PostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
