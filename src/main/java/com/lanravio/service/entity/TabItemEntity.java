/*
 * Supplies the tab widget with fixed values through CustomTabEntity: a title and two icon ints,
 * one for the selected and one for the unselected state. All three are final, so a tab's look
 * never changes after construction.
 */
package com.lanravio.service.entity;

import com.lanravio.service.widget.tftab.entity.CustomTabEntity;

public class TabItemEntity implements CustomTabEntity {
    private final String title;
    private final int selectedIcon;
    private final int unselectedIcon;

    public TabItemEntity(String title, int selectedIcon, int unselectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }
}
