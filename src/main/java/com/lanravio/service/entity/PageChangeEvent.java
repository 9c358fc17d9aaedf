/*
 * Immutable: toPage is fixed in the constructor and read back through getToPage.
 */
package com.lanravio.service.entity;

/**
 * Posted when the main pager moves to another tab.
 */
public class PageChangeEvent {
    private final int toPage;

    public PageChangeEvent(int toPage) {
        this.toPage = toPage;
    }

    public int getToPage() {
        return toPage;
    }
}
