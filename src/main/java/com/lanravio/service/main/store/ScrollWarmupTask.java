package com.lanravio.service.main.store;

/**
 * Second step: reel two scrolls and reel three follows after 5 ms.
 */
class ScrollWarmupTask implements Runnable {
    final ResultScrollTask owner;

    ScrollWarmupTask(ResultScrollTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.reelView2.smoothScrollToPosition(owner.activity.scrollTargetPosition);
        owner.activity.reelView3.postDelayed(new ScrollDelayTask(this), 5);
    }
}
