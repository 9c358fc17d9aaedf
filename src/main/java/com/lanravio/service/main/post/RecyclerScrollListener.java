package com.lanravio.service.main.post;

import androidx.recyclerview.widget.RecyclerView;

import e.d.b.g_2;

/**
 * Adds no behaviour: each callback checks recyclerView with g_2.b, then defers to the default
 * implementation.
 */
public final class RecyclerScrollListener extends RecyclerView.OnScrollListener {

    RecyclerScrollListener() {
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        g_2.b(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        g_2.b(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
    }
}
