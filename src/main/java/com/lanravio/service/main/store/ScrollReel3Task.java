/*
 * Third link: it scrolls reel three to the same target, then queues ScrollReel4Task on reel four's
 * view.
 */
package com.lanravio.service.main.store;

/**
 * Third step: reel three scrolls, then reel four is scheduled 5 ms later.
 */
class ScrollReel3Task implements Runnable {
    final ScrollReel2Task owner;

    ScrollReel3Task(ScrollReel2Task owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The activity is reached through two owner hops, first ScrollReel2Task and then
        // ResultScrollTask.
        owner.owner.activity.reelView3.smoothScrollToPosition(owner.owner.activity.scrollTargetPosition);
        owner.owner.activity.reelView4.postDelayed(new ScrollReel4Task(this), 5);
    }
}
