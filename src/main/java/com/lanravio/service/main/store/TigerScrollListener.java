/*
 * Finishes a slot spin by watching the scroll state of the last reel. While the reel moves, it
 * marks the activity as spinning and locks the start button. When the reel goes idle, it applies
 * the spin result: it draws the winning lines, unlocks the button, plays the win sound and coin
 * animation, adds the award to the balance, and stores or clears free spins in UserLoginPrefs. It
 * then chooses whether to run startReelScroll, post another spin or call finishSpin. All state
 * lives in TigerActivity fields such as isSpinning, coinCount, freeTimes, remainingSpins and
 * lotteryState, which this listener reads and writes directly.
 */
package com.lanravio.service.main.store;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanravio.common.util.UserLoginPrefs;
import com.lanravio.service.R;
import com.lanravio.service.util.BlinkHelper;

import java.util.ArrayList;
import java.util.List;

class TigerScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Following owner five links up from here reaches the object whose activity and result fields
     * are used throughout.
     */
    final ScrollReel5Task owner;

    TigerScrollListener(ScrollReel5Task owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Any state other than RecyclerView.SCROLL_STATE_IDLE means the reel is still
        // dragging or settling.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Last reel has stopped: show the result
            owner.owner.owner.owner.owner.activity.scrollTargetPosition = 0;
            List<Integer> lineNumbers=new ArrayList<>();
            // A null or empty lucky-line list clears any lines left from the previous spin.
            if (owner.owner.owner.owner.owner.result.getData().getLuckyLines()!=null&&
                    owner.owner.owner.owner.owner.result.getData().getLuckyLines().size()>0) {
                for (int i = 0; i < owner.owner.owner.owner.owner.result.getData().getLuckyLines().size(); i++) {
                    lineNumbers.add(owner.owner.owner.owner.owner.result.getData().getLuckyLines().get(i).getLineNum()+1);
                }
                if (lineNumbers.size() > 0) {
                    owner.owner.owner.owner.owner.activity.tigerLineView.setNewLines(lineNumbers);
                }
            }else {
                owner.owner.owner.owner.owner.activity.tigerLineView.clearLines();
            }

            // These three lines undo what the non-idle branch set while the reel was moving.
            owner.owner.owner.owner.owner.activity.isSpinning = false;
            owner.owner.owner.owner.owner.activity.startBtn.setEnabled(true);
            owner.owner.owner.owner.owner.activity.startBtn.setClickable(true);
            // Win feedback and the balance update run only when getTotalAwards is above zero.
            if (owner.owner.owner.owner.owner.result.getData().getTotalAwards()>0) {
                // The MediaPlayer is created on the first win and reused for later wins.
                if (owner.owner.owner.owner.owner.activity.winSound==null) {
                    owner.owner.owner.owner.owner.activity.winSound = MediaPlayer.create(owner.owner.owner.owner.owner.activity, R.raw.tiger_win);
                    owner.owner.owner.owner.owner.activity.winSound.setLooping(false);
                }
                owner.owner.owner.owner.owner.activity.winSound.start();
                owner.owner.owner.owner.owner.activity.coinAnimation.loop(false);
                owner.owner.owner.owner.owner.activity.coinAnimation.playAnimation();
                // The award is shown with a plus sign, so an award of 30 reads +30, and that text
                // then blinks.
                owner.owner.owner.owner.owner.activity.tvAddedCoin.setText("+"+owner.owner.owner.owner.owner.result.getData().getTotalAwards());
                BlinkHelper.startBlink(owner.owner.owner.owner.owner.activity, owner.owner.owner.owner.owner.activity.tvAddedCoin);
                // The balance that the result observer deducts from is updated locally, so 120
                // coins plus an award of 30 shows 150.
                owner.owner.owner.owner.owner.activity.coinCount+=owner.owner.owner.owner.owner.result.getData().getTotalAwards();
                owner.owner.owner.owner.owner.activity.userCoinNumTotal.setText(String.valueOf(owner.owner.owner.owner.owner.activity.coinCount));
                owner.owner.owner.owner.owner.activity.winCoinNum.setText(String.valueOf(owner.owner.owner.owner.owner.result.getData().getTotalAwards()));
            }
            // Store or clear the free spins
            if (owner.owner.owner.owner.owner.result.getData().getFreeTimes()>0) {
                // A positive free-spin count is kept on the activity and in UserLoginPrefs under
                // SP_FREE_TIMES, with its token under SP_FREE_TOKEN. Auto play then starts with
                // this result.
                owner.owner.owner.owner.owner.activity.freeTimes=owner.owner.owner.owner.owner.result.getData().getFreeTimes();
                UserLoginPrefs.putValue(owner.owner.owner.owner.owner.activity,"SP_FREE_TIMES",owner.owner.owner.owner.owner.activity.freeTimes);
                UserLoginPrefs.putValue(owner.owner.owner.owner.owner.activity,"SP_FREE_TOKEN",owner.owner.owner.owner.owner.result.getData().getFreeToken());
                owner.owner.owner.owner.owner.activity.freeTimesTv.setText(owner.owner.owner.owner.owner.activity.getString(R.string.lottery_free_time)+":  "+String.valueOf(owner.owner.owner.owner.owner.activity.freeTimes));
                owner.owner.owner.owner.owner.activity.freeTimesTv.setVisibility(View.VISIBLE);

                owner.owner.owner.owner.owner.activity.startAutoPlay(owner.owner.owner.owner.owner.result);
            }else {
                // With no free spins, the stored count is set to 0, the token to an empty string,
                // and the counter text is hidden.
                owner.owner.owner.owner.owner.activity.freeTimes=0;
                UserLoginPrefs.putValue(owner.owner.owner.owner.owner.activity,"SP_FREE_TIMES",owner.owner.owner.owner.owner.activity.freeTimes);
                UserLoginPrefs.putValue(owner.owner.owner.owner.owner.activity,"SP_FREE_TOKEN","");
                owner.owner.owner.owner.owner.activity.freeTimesTv.setVisibility(View.GONE);
            }
            // When lines won and no free spins remain, startReelScroll takes precedence, and the
            // lotteryState 1 countdown is skipped for this stop.
            if (lineNumbers.size()>0&&owner.owner.owner.owner.owner.result.getData().getFreeTimes()==0) {
                owner.owner.owner.owner.owner.activity.startReelScroll(owner.owner.owner.owner.owner.result);
            } else if (owner.owner.owner.owner.owner.activity.lotteryState==1) {
                // Each stop in lotteryState 1 uses up one spin. With remainingSpins at 3, it drops
                // to 2 and another spin is posted after 1000 ms. At 1, it drops to 0 and, with no
                // free spins, the state becomes 2 and the button shows the stop look.
                owner.owner.owner.owner.owner.activity.remainingSpins--;
                if (owner.owner.owner.owner.owner.activity.remainingSpins>0||owner.owner.owner.owner.owner.result.getData().getFreeTimes()>0) {
                    // A no-argument Handler posts to the current thread's looper, and RecyclerView
                    // scroll callbacks arrive on the main thread, so the next spin runs there.
                    new Handler().postDelayed(() -> {
                        owner.owner.owner.owner.owner.activity.spinReel();
                    }, 1000);
                } else {
                    owner.owner.owner.owner.owner.activity.lotteryState = 2;
                    owner.owner.owner.owner.owner.activity.finishSpin();
                    owner.owner.owner.owner.owner.activity.startBtn.setBackgroundResource(R.drawable.btn_tiger_stop);
                    owner.owner.owner.owner.owner.activity.startBtn.setText(owner.owner.owner.owner.owner.activity.getString(R.string.lottery_stop));
                }
            }
            // In lotteryState 2, free spins from this result schedule another spinReel after 1000
            // ms; otherwise finishSpin is called.
            if (owner.owner.owner.owner.owner.activity.lotteryState == 2) {
                if (owner.owner.owner.owner.owner.result.getData().getFreeTimes()>0){
                    new Handler().postDelayed(() -> {
                        owner.owner.owner.owner.owner.activity.spinReel();
                    }, 1000);
                } else {
                    owner.owner.owner.owner.owner.activity.finishSpin();
                }
            }

        } else {
            // Any dragging or settling state counts as a spin in progress, and the start button
            // stays locked until the idle state arrives.
            owner.owner.owner.owner.owner.activity.isSpinning = true;
            owner.owner.owner.owner.owner.activity.startBtn.setEnabled(false);
            owner.owner.owner.owner.owner.activity.startBtn.setClickable(false);

        }
    }
}
