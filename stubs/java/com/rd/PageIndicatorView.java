// Stand-in for pageindicatorview's PageIndicatorView (not the library): a row of dots, the selected one filled.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.rd.animation.type.AnimationType;

public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Fixed here; the library sets its count at runtime.
     */
    private static final int COUNT = 2;
    private int selected;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignored; the library animates with this type.
     */
    public void setAnimationType(AnimationType type) {
    }

    public void setSelected(int position) {
        selected = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 2f;
        for (int i = 0; i < COUNT; i++) {
            paint.setColor(i == selected ? 0xFFFF2D55 : 0xFFCCCCCC);
            canvas.drawCircle(r + i * 3 * r, r, r, paint);
        }
    }
}
