/*
 * Shows the no_this_user string as a long toast. The text comes from the fragment's resources, and
 * the toast is created with the application instance.
 */
package com.lanravio.service.main.post;

import android.widget.Toast;

import com.lanravio.common.TFCommonApplication;
import com.lanravio.service.R;

class ShowToastRunnable implements Runnable {
    final PostFragment fragment;

    ShowToastRunnable(PostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Toast.makeText(TFCommonApplication.getInstance(), fragment.getString(R.string.no_this_user), Toast.LENGTH_LONG).show();
    }
}
