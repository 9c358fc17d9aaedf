/*
 * Binds FeedbackActivity's view fields to a layout by resource id, and clears them on unbind so
 * the activity stops holding the views.
 */
package com.lanravio.service.main.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    /**
     * Every lookup is required: findRequiredViewAsType throws when the id is absent or the view
     * has another type, naming the quoted field in the message. The fields are assigned directly,
     * so they must not be private.
     */
    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        this.target = target;

        target.etMail = Utils.findRequiredViewAsType(source, 2131362028, "field 'etMail'", EditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, 2131362027, "field 'etContent'", EditText.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, 2131361926, "field 'btnSubmit'", Button.class);
        target.tvSpinner = Utils.findRequiredViewAsType(source, 2131362458, "field 'tvSpinner'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, 2131362148, "field 'ivBack'", ImageView.class);
        target.llContactIns = Utils.findRequiredViewAsType(source, 2131362224, "field 'llContactIns'", LinearLayout.class);
        target.llContactWhatsapp = Utils.findRequiredViewAsType(source, 2131362225, "field 'llContactWhatsapp'", LinearLayout.class);
    }

    /**
     * Takes target into a local and nulls the field first, so a second call throws
     * IllegalStateException instead of running again. Only the seven bound fields are nulled.
     */
    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.etMail = null;
            target.etContent = null;
            target.btnSubmit = null;
            target.tvSpinner = null;
            target.ivBack = null;
            target.llContactIns = null;
            target.llContactWhatsapp = null;

        }
    }
}
