/*
 * What CommonTabLayout reads per tab: the title, and the icon resource ids for the selected and
 * unselected states.
 */
package com.lanravio.service.widget.tftab.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
