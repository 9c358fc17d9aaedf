/*
 * Ends the chain: with a 5 ms post between each step, reel five starts about 15 ms after reel two.
 */
package com.lanravio.service.main.store;

/**
 * Last step of the staggered start: reel five scrolls and gets the result listener.
 */
class ScrollReel5Task implements Runnable {
    final ScrollReel4Task owner;

    ScrollReel5Task(ScrollReel4Task owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.owner.owner.activity.reelView5.smoothScrollToPosition(owner.owner.owner.owner.activity.scrollTargetPosition);
        // Clearing first leaves exactly one TigerScrollListener on the reel.
        owner.owner.owner.owner.activity.reelView5.clearOnScrollListeners();
        // The listener gets this task, from which four owner hops reach the activity; it is
        // attached to the last reel to start.
        owner.owner.owner.owner.activity.reelView5.addOnScrollListener(new TigerScrollListener(this));
    }
}
