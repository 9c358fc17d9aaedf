/*
 * Holds only a nested callback interface with the same select and reselect methods as
 * OnTabChangeListener.
 */
package com.lanravio.service.widget.tftab;

/** Only its listener interface is used. */
public class TabControllerView {
    public interface OnTabSelectListener {
        void onTabSelect(int position);

        void onTabReselect(int position);
    }
}
