/*
 * A Dialog in a full-screen translucent theme, obtained through create. setLayout inflates a
 * coach-mark layout whose root dismisses the dialog on click. setGuideListener maps the dialog's
 * show and dismiss callbacks to onShow and onClose.
 */
package com.lanravio.service.widget.guide;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

/** Full-screen see-through dialog showing a coach-mark layout; a tap closes it. */
public class GuideDialog extends Dialog {
    private GuideDialog(Activity activity) {
        super(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    public static GuideDialog create(Activity activity) {
        return new GuideDialog(activity);
    }

    public void setLayout(int layoutRes) {
        // Inflated with no parent, so the layout_ attributes on the XML root are not applied.
        View view = LayoutInflater.from(getContext()).inflate(layoutRes, null);
        view.setOnClickListener(v -> dismiss());
        setContentView(view);
    }

    public void setGuideListener(GuideListener listener) {
        setOnShowListener(d -> listener.onShow());
        setOnDismissListener(d -> listener.onClose());
    }

    public interface GuideListener {
        void onShow();

        void onClose();
    }
}
