/*
 * Delayed main-thread task that replays the host activity's butBg animation, reached through
 * listener.host.activity.
 */
package com.lanravio.service.main.store;

class ButtonBgTask implements Runnable {
    final AnimationEndListener listener;

    ButtonBgTask(AnimationEndListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.host.activity.butBg.playAnimation();
    }
}
