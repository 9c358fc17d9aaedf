/*
 * Lazily creates and then shows the account bottom sheet of EarnCoinsFragment. The first run
 * inflates the layout and wires its three buttons to RelaunchClickListener, LogoutClickListener
 * and DismissSheetClickListener. It then stores a new BottomSheetDialog on the fragment. Later
 * runs reuse the stored dialog and only show it. The three listeners reach the sheet through this
 * task's fragment field.
 */
package com.lanravio.service.main.store;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.lanravio.service.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

final class ShowBottomSheetTask implements Runnable {
    final EarnCoinsFragment fragment;

    ShowBottomSheetTask(final EarnCoinsFragment fragment) {
        this.fragment = fragment;
    }

    public final void run() {
        // The null check keeps one dialog per fragment, so the buttons are wired once and repeated
        // runs do not stack dialogs.
        if (EarnCoinsFragment.getBottomSheet(this.fragment) == null) {
            final View contentView =
                    LayoutInflater.from(this.fragment.getContext()).inflate(2131558592, null);
            contentView.findViewById(R.id.buttonDialogSheetOnce).setOnClickListener(new RelaunchClickListener(this));
            contentView.findViewById(R.id.buttonDialogSheetLogout).setOnClickListener(new LogoutClickListener(this));
            contentView.findViewById(R.id.buttonDialogSheetCancel).setOnClickListener(new DismissSheetClickListener(this));
            final EarnCoinsFragment target = this.fragment;
            final Context context = this.fragment.getContext();
            // BottomSheetDialog needs a context, so a null context throws a NullPointerException
            // through Kotlin's Intrinsics before the dialog is built.
            if (context == null) {
                Intrinsics.throwNpe();
            }
            EarnCoinsFragment.setBottomSheet(target, new BottomSheetDialog(context, 2131886278));
            // Each step reads the dialog back from the fragment instead of keeping a local, so it
            // acts on whatever the fragment holds at that moment.
            final BottomSheetDialog bottomSheet = EarnCoinsFragment.getBottomSheet(this.fragment);
            if (bottomSheet != null) {
                bottomSheet.setContentView(contentView);
            }
            final BottomSheetDialog bottomSheet2 = EarnCoinsFragment.getBottomSheet(this.fragment);
            if (bottomSheet2 != null) {
                bottomSheet2.setCancelable(true);
            }
        }
        final Dialog bottomSheet3 = EarnCoinsFragment.getBottomSheet(this.fragment);
        if (bottomSheet3 != null) {
            bottomSheet3.show();
        }
    }
}
