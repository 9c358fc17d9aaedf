/*
 * Butter Knife click listener that forwards a click to TigerActivity.startBtn. Its base class
 * calls doClick only while a shared enabled flag is set, and re-enables the flag on a later
 * main-thread message. Rapid repeat taps are therefore dropped.
 */
package com.lanravio.service.main.store;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TigerStartClickListener extends DebouncingOnClickListener {
    final TigerActivity_ViewBinding binding;
    final TigerActivity activity;

    TigerStartClickListener(
                            TigerActivity_ViewBinding tigerActivity_ViewBinding,
                            TigerActivity tigerActivity) {
        super();
        this.binding = tigerActivity_ViewBinding;
        this.activity = tigerActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.startBtn();
    }
}
