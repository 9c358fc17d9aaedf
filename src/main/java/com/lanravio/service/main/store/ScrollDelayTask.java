package com.lanravio.service.main.store;

/**
 * Third step: reel three scrolls, then reel four is scheduled 5 ms later.
 */
class ScrollDelayTask implements Runnable {
    final ScrollWarmupTask owner;

    ScrollDelayTask(ScrollWarmupTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.activity.reelView3.smoothScrollToPosition(owner.owner.activity.scrollTargetPosition);
        owner.owner.activity.reelView4.postDelayed(new ScrollPostTask(this), 5);
    }
}
