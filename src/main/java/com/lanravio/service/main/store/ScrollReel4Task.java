/*
 * Fourth link: it scrolls reel four, then queues the last link on reel five's view.
 */
package com.lanravio.service.main.store;

/**
 * Fourth step: reel four scrolls, then reel five is scheduled 5 ms later.
 */
class ScrollReel4Task implements Runnable {
    final ScrollReel3Task owner;

    ScrollReel4Task(ScrollReel3Task owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Three owner hops lead back to ResultScrollTask's activity, and every reel aims at the
        // same scrollTargetPosition.
        owner.owner.owner.activity.reelView4.smoothScrollToPosition(owner.owner.owner.activity.scrollTargetPosition);
        owner.owner.owner.activity.reelView5.postDelayed(new ScrollReel5Task(this), 5);
    }
}
