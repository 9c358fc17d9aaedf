/*
 * Copies the guide dialog's visibility into the fragment's guideShown flag, true on show and false
 * on close. It reaches the fragment through the GuideShowRunnable that created it.
 */
package com.lanravio.service.main.post;

import com.lanravio.service.widget.guide.GuideDialog;

class GuideStateListener implements GuideDialog.GuideListener {
    private final GuideShowRunnable host;

    GuideStateListener(GuideShowRunnable host) {
        this.host = host;
    }

    @Override
    public void onShow() {
        host.fragment.guideShown = true;
    }

    @Override
    public void onClose() {
        host.fragment.guideShown = false;
    }
}
