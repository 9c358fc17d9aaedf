/*
 * A text view used as the wheel's frame. setPrizes takes the prize list together with a label and
 * shows the label as the view's text.
 */
package com.lanravio.service.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lanravio.service.entity.PrizeEntity;

import java.util.List;

/** The wheel's frame; it shows the price of a coin spin. */
public class LotteryViewBg extends AppCompatTextView {
    public LotteryViewBg(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPrizes(List<PrizeEntity> prizes, String label) {
        setText(label);
    }
}
