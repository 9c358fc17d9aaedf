/*
 * Shows the account bottom sheet. It builds the sheet on first use and caches it in
 * fragment.bottomSheet, so later runs reuse the same dialog. Each of the three buttons gets a
 * listener that holds this runnable as its way back to the fragment.
 */
package com.lanravio.service.main.post;

import android.view.LayoutInflater;
import android.view.View;

import com.lanravio.service.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

class ShowSheetRunnable implements Runnable {
    final PostFragment fragment;

    ShowSheetRunnable(PostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Because the build only happens while the field is null, the layout is inflated and its
        // listeners are attached once for each cached sheet.
        if (fragment.bottomSheet == null) {
            View bottomSheetLayout = LayoutInflater.from(fragment.getContext()).inflate(R.layout.sheet_account_pic, null);
            bottomSheetLayout.findViewById(R.id.buttonDialogSheetOnce).setOnClickListener(new LaunchActivityClickListener(this));
            bottomSheetLayout.findViewById(R.id.buttonDialogSheetLogout).setOnClickListener(new LogoutClickListener(this));
            bottomSheetLayout.findViewById(R.id.buttonDialogSheetCancel).setOnClickListener(new SheetDismissClickListener(this));
            fragment.bottomSheet = new BottomSheetDialog(fragment.getContext(), R.style.BottomSheetDialogTheme);
            fragment.bottomSheet.setContentView(bottomSheetLayout);
            // A cancelable dialog can also be closed with back or a tap outside it.
            fragment.bottomSheet.setCancelable(true);
        }
        fragment.bottomSheet.show();
    }
}
