/*
 * A CommonTabLayout under its own type, adding nothing beyond the constructor.
 */
package com.lanravio.service.widget.tftab;

import android.content.Context;
import android.util.AttributeSet;

/** The order screen's tab strip: same contract as CommonTabLayout. */
public class OrderTabLayout extends CommonTabLayout {
    public OrderTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
