/*
 * Second link in a chain of Runnables: it scrolls reel two to scrollTargetPosition, then posts the
 * third link on reel three's view.
 */
package com.lanravio.service.main.store;

/**
 * Second step: reel two scrolls and reel three follows after 5 ms.
 */
class ScrollReel2Task implements Runnable {
    final ResultScrollTask owner;

    ScrollReel2Task(ResultScrollTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.reelView2.smoothScrollToPosition(owner.activity.scrollTargetPosition);
        // Passing this lets the next link reach the activity through owner.owner.
        owner.activity.reelView3.postDelayed(new ScrollReel3Task(this), 5);
    }
}
