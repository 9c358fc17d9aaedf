/*
 * Shows the private_tip string as a long toast, read from the fragment's resources each time it
 * runs.
 */
package com.lanravio.service.main.post;

import com.lanravio.common.util.ToastUtils;
import com.lanravio.service.R;

class ShowMessageRunnable implements Runnable {
    final PostFragment fragment;

    ShowMessageRunnable(PostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ToastUtils.showLongToast(fragment.getString(R.string.private_tip));
    }
}
