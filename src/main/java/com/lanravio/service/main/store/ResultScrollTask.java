/*
 * Starts the staggered reel animation. Reel 1 scrolls to the activity's scrollTargetPosition, then
 * a ScrollReel2Task that holds this task is posted on reel 2 five milliseconds later.
 */
package com.lanravio.service.main.store;

import com.lanravio.service.data.bean.reponse.TigerRes;

class ResultScrollTask implements Runnable {
    final TigerActivity activity;

    final TigerRes result;

    ResultScrollTask(TigerActivity activity, TigerRes result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        activity.reelView1.smoothScrollToPosition(activity.scrollTargetPosition);
        activity.reelView2.postDelayed(new ScrollReel2Task(this), 5);
    }
}
