/*
 * Keeps a copy of the tab entries and one equally weighted TextView child per entry, in the same
 * order. setTabData rebuilds those children, and each click handler compares its position with
 * current. refreshTabs repaints title, colour, selected state and top icon from the entries.
 * setCurrentTab never calls the listener, so only taps are reported.
 */
package com.lanravio.service.widget.tftab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanravio.service.widget.tftab.listener.CustomTabEntity;
import com.lanravio.service.widget.tftab.listener.OnTabChangeListener;

import java.util.ArrayList;

/** A row of equal tabs (icon over title); a tap selects the tab and tells the listener. */
public class CommonTabLayout extends LinearLayout {
    private final ArrayList<CustomTabEntity> tabs = new ArrayList<>();
    private OnTabChangeListener listener;
    private int current;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnTabSelectListener(OnTabChangeListener listener) {
        this.listener = listener;
    }

    public void setTabData(ArrayList<? extends CustomTabEntity> data) {
        // current survives new data, so the same index stays selected. If that index is past the
        // end, no tab shows as selected.
        tabs.clear();
        tabs.addAll(data);
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            final int position = i;
            tab.setOnClickListener(v -> {
                // Tapping the tab that is already selected only reports onTabReselect and leaves
                // current as it is.
                if (position == current) {
                    if (listener != null) listener.onTabReselect(position);
                } else {
                    setCurrentTab(position);
                    if (listener != null) listener.onTabSelect(position);
                }
            });
            // Width 0 with weight 1 splits the row evenly: four tabs on a 1080 px row get 270 px
            // each.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        refreshTabs();
    }

    public void setCurrentTab(int position) {
        current = position;
        refreshTabs();
    }

    public void refreshTabs() {
        for (int i = 0; i < tabs.size(); i++) {
            // Assumes child i is the TextView built for tab i, which holds while setTabData is the
            // only thing adding children.
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == current;
            tab.setText(tabs.get(i).getTabTitle());
            tab.setSelected(selected);
            tab.setTextColor(selected ? 0xFFFF2D55 : 0xFF8A8A8A);
            tab.setCompoundDrawablesWithIntrinsicBounds(0,
                    selected ? tabs.get(i).getTabSelectedIcon() : tabs.get(i).getTabUnselectedIcon(), 0, 0);
        }
    }
}
