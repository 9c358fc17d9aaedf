/*
 * Builds and shows MaterialDialog dialogs: two plain message forms, one whose positive button runs
 * a callback, and two over inflated custom layouts. Each method returns early on the one argument
 * it null-checks, then shows the dialog only if the context, cast to Activity, is not finishing,
 * so a context that gets past the check must be an Activity or the cast throws ClassCastException.
 * Custom-dialog clicks are reported to SensorsDataAutoTrackHelper.
 */
package com.lanravio.service.util;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.umeng.umcrash.R;

public class DialogHelper {

    /**
     * Argument-free click handler, run by showMessageWithCallback's positive button and by
     * showCustomDialogWithCallback's confirm text.
     */
    public interface DialogClickCallback {
        void onClick();
    }

    /**
     * title is shown as the dialog's content and message as the positive button's text, with no
     * title line. A null title shows nothing.
     */
    public static void showMessage(Context context, String title, String message) {
        if (title == null) {
            return;
        }

        MaterialDialog.Builder materialDialog = new MaterialDialog.Builder(context);
        materialDialog.content(title);
        materialDialog.positiveText(message);
        MaterialDialog dialog = materialDialog.build();

        if (!((Activity) context).isFinishing())
            dialog.show();
    }

    /**
     * Titled form: title, message and the button's word. A null message shows nothing.
     */
    public static void showMessage(Context context, String title, String message, String buttonText) {
        if (message == null) {
            return;
        }

        MaterialDialog dialog = new MaterialDialog.Builder(context).title(title).content(message).positiveText(buttonText).build();
        if (!((Activity) context).isFinishing())
            dialog.show();
    }

    /**
     * Uses the same mapping as the three-argument showMessage, and the positive button also runs
     * callback through DialogConfirmCallback.
     */
    public static void showMessageWithCallback(Context context, String title, String message, DialogClickCallback callback) {
        if (title == null) {
            return;
        }

        MaterialDialog.Builder materialDialog = new MaterialDialog.Builder(context);
        materialDialog.content(title);
        materialDialog.onPositive(new DialogConfirmCallback(callback));
        materialDialog.positiveText(message);
        MaterialDialog dialog = materialDialog.build();

        if (!((Activity) context).isFinishing())
            dialog.show();
    }

    /**
     * A null content shows nothing. A null title or confirmText just leaves that text empty.
     */
    public static void showCustomDialog(Context context, String title, String content, String confirmText) {
        if (content == null) {
            return;
        }

        LinearLayout dialogContent = (LinearLayout) LayoutInflater.from(context).inflate(2131558583, null);

        TextView confirmTv = dialogContent.findViewById(R.id.confirm_order_tv);
        TextView titleTv = dialogContent.findViewById(R.id.dialog_title_tv);
        TextView contentTv = dialogContent.findViewById(R.id.content_tv);

        titleTv.setText(title);
        contentTv.setText(content);
        confirmTv.setText(confirmText);

        MaterialDialog.Builder materialDialog = new MaterialDialog.Builder(context);
        // false places the layout as is, without wrapping it in a scroll view.
        materialDialog.customView(dialogContent, false);
        MaterialDialog dialog = materialDialog.build();

        // A tap on the layout's root dismisses the dialog. For an AppCompatActivity, dismiss is
        // skipped once the activity is destroyed.
        dialogContent.setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                if (!(context instanceof AppCompatActivity)) {
                    dialog.dismiss();
                } else if (!((AppCompatActivity) context).isDestroyed()) {
                    dialog.dismiss();
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The confirm text only dismisses, in the same way, since this form takes no callback.
        confirmTv.setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                if (!(context instanceof AppCompatActivity)) {
                    dialog.dismiss();
                } else if (!((AppCompatActivity) context).isDestroyed()) {
                    dialog.dismiss();
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        if (!((Activity) context).isFinishing())
            dialog.show();
    }

    /**
     * This form checks context rather than content for null. A null content just leaves the text
     * empty.
     */
    public static void showCustomDialogWithCallback(Context context, String content, String confirmText, DialogClickCallback callback) {
        if (context == null) {
            return;
        }

        LinearLayout dialogContent = (LinearLayout) LayoutInflater.from(context).inflate(2131558591, null);
        TextView contentTv = dialogContent.findViewById(R.id.content);
        contentTv.setText(content);
        TextView confirmTv = dialogContent.findViewById(R.id.confirm_order_tv);
        confirmTv.setText(confirmText);

        MaterialDialog.Builder materialDialog = new MaterialDialog.Builder(context);
        materialDialog.customView(dialogContent, false);
        MaterialDialog dialog = materialDialog.build();

        // The listeners below are attached after show, which still works because they sit on views
        // the dialog already holds.
        if (!((Activity) context).isFinishing())
            dialog.show();

        dialogContent.setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                if (!(context instanceof AppCompatActivity)) {
                    dialog.dismiss();
                } else if (!((AppCompatActivity) context).isDestroyed()) {
                    dialog.dismiss();
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The confirm text runs callback without dismissing, so dismissal comes from a root tap or
        // the callback itself. A null callback throws on click.
        confirmTv.setOnClickListener(v -> {
            callback.onClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
