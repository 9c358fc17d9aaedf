/*
 * CommonTabLayout's tap callback: onTabSelect for a newly chosen tab, onTabReselect for the
 * current one.
 */
package com.lanravio.service.widget.tftab.listener;

public interface OnTabChangeListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
