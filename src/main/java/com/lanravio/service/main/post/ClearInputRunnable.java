/*
 * Each time it runs, it clears the fragment's user name field and shows the no_this_user string as
 * a long toast.
 */
package com.lanravio.service.main.post;

import com.lanravio.common.util.ToastUtils;
import com.lanravio.service.R;

class ClearInputRunnable implements Runnable {
    final PostFragment fragment;

    ClearInputRunnable(PostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.etUserName.setText("");
        ToastUtils.showLongToast(fragment.getString(R.string.no_this_user));
    }
}
