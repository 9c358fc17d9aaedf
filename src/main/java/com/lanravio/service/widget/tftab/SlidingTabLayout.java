/*
 * Builds one tab entry per title, rebuilds the row with them, and listens to the ViewPager so each
 * page change moves the selection. The link runs one way only: tapping a tab does nothing here to
 * move the pager.
 */
package com.lanravio.service.widget.tftab;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.lanravio.service.entity.TabItemEntity;

import java.util.ArrayList;

/** Text tabs, one per title, that follow the given pager's page. */
public class SlidingTabLayout extends CommonTabLayout {
    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager, String[] titles) {
        ArrayList<TabItemEntity> data = new ArrayList<>();
        for (String title : titles) data.add(new TabItemEntity(title, 0, 0));
        setTabData(data);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentTab(position);
            }
        });
    }
}
