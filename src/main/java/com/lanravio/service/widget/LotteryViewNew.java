/*
 * Draws a 3x3 grid and animates a spin by lighting ring cells one by one from the view's message
 * queue. The host sets the outcome with setLottery, where 8 means the centre, and the reported
 * value with setListPosition. It clears the last spin with resetLottery and then calls startSpin.
 * The step runnable stops after two laps plus the target step, clears startFlags and reports
 * listPosition.
 */
package com.lanravio.service.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lanravio.service.entity.PrizeEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 3x3 prize grid: the 8 outer cells light up clockwise for two rounds and stop on the won cell;
 * cell 4 is the centre, lit when the spin wins nothing.
 */
public class LotteryViewNew extends View {
    public interface OnLotteryFinishedListener {
        void onLotteryFinished(int index);
    }

    public interface OnStartRequestListener {
        void onStartRequest();
    }

    /**
     * Grid cells in clockwise order from the top-left corner. Frame n of a spin lights RING[n %
     * 8].
     */
    private static final int[] RING = {0, 1, 2, 5, 8, 7, 6, 3};
    /** Grid cell of a result index -> its step on the ring (8 = the centre). */
    public List<Integer> lotteryPositions = Arrays.asList(0, 1, 2, 7, 8, 3, 6, 5, 4);
    private List<PrizeEntity> prizes = new ArrayList<>();
    private OnLotteryFinishedListener finishedListener;
    private OnStartRequestListener startRequestListener;
    private boolean startFlags;
    private int listPosition, lottery, count, lit = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LotteryViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnLotteryFinishedListener(OnLotteryFinishedListener listener) { finishedListener = listener; }

    public void setOnStartRequestListener(OnStartRequestListener listener) { startRequestListener = listener; }

    /** Asks the host for a spin result, unless a spin is running. */
    public void requestStart() {
        if (!startFlags && startRequestListener != null) startRequestListener.onStartRequest();
    }

    public void setStartFlags(boolean started) { startFlags = started; }

    public void setPrizes(List<PrizeEntity> prizes) {
        this.prizes = new ArrayList<>(prizes);
        invalidate();
    }

    public void resetLottery() {
        count = 0;
        lit = -1;
        removeCallbacks(step);
        invalidate();
    }

    public void setListPosition(int position) { listPosition = position; }

    public void setLottery(int ringStep) { lottery = ringStep; }

    public void startSpin() {
        post(step);
    }

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            int total = 16 + lottery;
            // Example: lottery 3 gives total 19, and the last frame lights RING[19 % 8] = RING[3],
            // which is grid cell 5, the cell lotteryPositions maps to step 3. With lottery 8 the
            // last frame lights cell 4 instead of RING[0].
            lit = count == total && lottery == 8 ? 4 : RING[count % 8];
            invalidate();
            // Frames run for count 0 through total, one every 60 ms. Only resetLottery zeroes
            // count, so a spin started without it ends after a single frame.
            if (count++ < total) {
                postDelayed(this, 60);
            } else {
                startFlags = false;
                if (finishedListener != null) finishedListener.onLotteryFinished(listPosition);
            }
        }
    };

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / 3f, h = getHeight() / 3f;
        paint.setTextSize(h / 4);
        for (int i = 0; i < 9; i++) {
            float x = i % 3 * w, y = i / 3 * h;
            paint.setColor(i == lit ? Color.parseColor("#FFC107") : Color.parseColor("#7E57C2"));
            canvas.drawRect(x + 4, y + 4, x + w - 4, y + h - 4, paint);
            // Prize i goes in grid cell i and the centre cell gets no text, so prizes are laid out
            // by cell number, not ring order.
            if (i < prizes.size() && i != 4) {
                paint.setColor(Color.WHITE);
                canvas.drawText(prizes.get(i).getScore(), x + w / 2, y + h / 2, paint);
            }
        }
    }
}
