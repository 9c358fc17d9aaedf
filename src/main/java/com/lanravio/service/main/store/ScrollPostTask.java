package com.lanravio.service.main.store;

/**
 * Fourth step: reel four scrolls, then reel five is scheduled 5 ms later.
 */
class ScrollPostTask implements Runnable {
    final ScrollDelayTask owner;

    ScrollPostTask(ScrollDelayTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.owner.activity.reelView4.smoothScrollToPosition(owner.owner.owner.activity.scrollTargetPosition);
        owner.owner.owner.activity.reelView5.postDelayed(new ScrollListenerTask(this), 5);
    }
}
