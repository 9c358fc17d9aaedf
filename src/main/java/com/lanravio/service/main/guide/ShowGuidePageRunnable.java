/*
 * Runnable posted 100 ms after a successful login that replaces the login page with the guide
 * page. The login page is set to GONE, so it takes no layout space, and the guide page is made
 * visible.
 */
package com.lanravio.service.main.guide;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanravio.service.R;

final class ShowGuidePageRunnable implements Runnable {
    final GuideLoginCallback loginCallback;

    ShowGuidePageRunnable(GuideLoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public final void run() {
        // Each lookup is null-checked separately, so a missing view skips only its own change.
        View login_page = this.loginCallback.activity.findCachedView(R.id.login_page);
        if (login_page != null) {
            login_page.setVisibility(View.GONE);
        }
        ConstraintLayout guide_page = (ConstraintLayout) this.loginCallback.activity.findCachedView(R.id.guide_page);
        if (guide_page != null) {
            guide_page.setVisibility(View.VISIBLE);
        }
    }
}
