/*
 * Connects HelpCenterActivity's fields to views in a layout and routes clicks from thirteen views
 * to the activity. For each clickable view, the constructor looks it up, casts it into the
 * activity field when one exists, and keeps it in a private field of its own. It then gives the
 * view a listener object that holds both this binding and the activity. unbind reverses this: it
 * clears the activity's fields, then removes and forgets each stored view's listener, so the views
 * stop referencing the activity through those listeners.
 */
package com.lanravio.service.main.account;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HelpCenterActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and treats null as already unbound.
     */
    private HelpCenterActivity target;

    /**
     * Clickable views are kept here, separate from the activity's fields, so unbind can still
     * detach their listeners after those fields are nulled.
     */
    private View backView;
    private View q1View;
    private View q2View;
    private View q3View;
    private View q4View;
    private View q5View;
    private View q6View;
    private View q7View;
    private View moreView;
    private View sendFeedbackView;
    private View whatsappView;
    private View instagramView;
    private View q8View;

    /**
     * source must be the root of the already inflated layout. Every lookup below runs against it,
     * so a layout that lacks any of these ids fails the whole binding at the first missing one.
     */
    public HelpCenterActivity_ViewBinding(HelpCenterActivity target, View source) {
        this.target = target;

        // Reused for each clickable view; each result is stored in its own field before the next
        // lookup replaces it.
        View view;
        // findRequiredView throws when the id is absent, using the quoted description in the
        // message; castView then checks the type and also throws on a mismatch.
        view = Utils.findRequiredView(source, 2131362148, "field 'backIv' and method 'onViewClicked'");
        target.backIv = Utils.castView(view, 2131362148, "field 'backIv'", ImageView.class);
        backView = view;
        view.setOnClickListener(new HelpCenterBackClickListener(this, target));
        // Views without click handling are looked up and type-checked in one call, and the binding
        // keeps no reference of its own to them.
        target.mainTitle = Utils.findRequiredViewAsType(source, 2131362607, "field 'mainTitle'", TextView.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, 2131361959, "field 'titleLayout'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, 2131362051, "field 'q1Layout' and method 'onViewClicked'");
        target.q1Layout = Utils.castView(view, 2131362051, "field 'q1Layout'", FrameLayout.class);
        q1View = view;
        view.setOnClickListener(new HelpCenterQuestion1ClickListener(this, target));
        view = Utils.findRequiredView(source, 2131362052, "field 'q2Layout' and method 'onViewClicked'");
        target.q2Layout = Utils.castView(view, 2131362052, "field 'q2Layout'", FrameLayout.class);
        q2View = view;
        view.setOnClickListener(new HelpCenterQuestion2ClickListener(this, target));
        view = Utils.findRequiredView(source, 2131362053, "field 'q3Layout' and method 'onViewClicked'");
        target.q3Layout = Utils.castView(view, 2131362053, "field 'q3Layout'", FrameLayout.class);
        q3View = view;
        view.setOnClickListener(new HelpCenterQuestion3ClickListener(this, target));
        view = Utils.findRequiredView(source, 2131362054, "field 'q4Layout' and method 'onViewClicked'");
        target.q4Layout = Utils.castView(view, 2131362054, "field 'q4Layout'", FrameLayout.class);
        q4View = view;
        view.setOnClickListener(new HelpCenterQuestion4ClickListener(this, target));
        view = Utils.findRequiredView(source, 2131362055, "field 'q5Layout' and method 'onViewClicked'");
        target.q5Layout = Utils.castView(view, 2131362055, "field 'q5Layout'", FrameLayout.class);
        q5View = view;
        view.setOnClickListener(new HelpCenterQuestion5ClickListener(this, target));
        view = Utils.findRequiredView(source, 2131362056, "field 'q6Layout' and method 'onViewClicked'");
        target.q6Layout = Utils.castView(view, 2131362056, "field 'q6Layout'", FrameLayout.class);
        q6View = view;
        view.setOnClickListener(new HelpCenterQuestion6ClickListener(this, target));
        view = Utils.findRequiredView(source, 2131362057, "field 'q7Layout' and method 'onViewClicked'");
        target.q7Layout = Utils.castView(view, 2131362057, "field 'q7Layout'", FrameLayout.class);
        q7View = view;
        view.setOnClickListener(new HelpCenterQuestion7ClickListener(this, target));
        view = Utils.findRequiredView(source, 2131362230, "field 'moreLayout' and method 'onViewClicked'");
        target.moreLayout = Utils.castView(view, 2131362230, "field 'moreLayout'", LinearLayout.class);
        moreView = view;
        view.setOnClickListener(new HelpCenterMoreClickListener(this, target));
        view = Utils.findRequiredView(source, 2131362231, "field 'llSendFeedback' and method 'onViewClicked'");
        target.llSendFeedback = Utils.castView(view, 2131362231, "field 'llSendFeedback'", LinearLayout.class);
        sendFeedbackView = view;
        view.setOnClickListener(new HelpCenterFeedbackClickListener(this, target));
        view = Utils.findRequiredView(source, 2131362225, "field 'llContactWhatsapp' and method 'onViewClicked'");
        target.llContactWhatsapp = Utils.castView(view, 2131362225, "field 'llContactWhatsapp'", LinearLayout.class);
        whatsappView = view;
        view.setOnClickListener(new HelpCenterWhatsAppClickListener(this, target));
        view = Utils.findRequiredView(source, 2131362224, "field 'llContactInstagram' and method 'onViewClicked'");
        target.llContactInstagram = Utils.castView(view, 2131362224, "field 'llContactInstagram'", LinearLayout.class);
        instagramView = view;
        view.setOnClickListener(new HelpCenterInstagramClickListener(this, target));
        // The arrow and the eight question texts get no listener; onViewClicked reads the question
        // texts and swaps the arrow image.
        target.arrow = Utils.findRequiredViewAsType(source, 2131361881, "field 'arrow'", ImageView.class);
        target.question1 = Utils.findRequiredViewAsType(source, 2131362589, "field 'question1'", TextView.class);
        target.question2 = Utils.findRequiredViewAsType(source, 2131362590, "field 'question2'", TextView.class);
        target.question3 = Utils.findRequiredViewAsType(source, 2131362591, "field 'question3'", TextView.class);
        target.question4 = Utils.findRequiredViewAsType(source, 2131362592, "field 'question4'", TextView.class);
        target.question5 = Utils.findRequiredViewAsType(source, 2131362593, "field 'question5'", TextView.class);
        target.question6 = Utils.findRequiredViewAsType(source, 2131362594, "field 'question6'", TextView.class);
        target.question7 = Utils.findRequiredViewAsType(source, 2131362595, "field 'question7'", TextView.class);
        target.question8 = Utils.findRequiredViewAsType(source, 2131362596, "field 'question8'", TextView.class);
        // This id has no activity field, so only the view reference and its listener are kept; the
        // question8 text above is a different view.
        view = Utils.findRequiredView(source, 2131362058, "method 'onViewClicked'");
        q8View = view;
        view.setOnClickListener(new HelpCenterQuestion8ClickListener(this, target));
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field first makes a second call throw
        // IllegalStateException.
        HelpCenterActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            // Nulling these fields drops the activity's references to the views; other activity
            // state such as expanded or itemTexts is left as it is.
            target.backIv = null;
            target.mainTitle = null;
            target.titleLayout = null;
            target.q1Layout = null;
            target.q2Layout = null;
            target.q3Layout = null;
            target.q4Layout = null;
            target.q5Layout = null;
            target.q6Layout = null;
            target.q7Layout = null;
            target.moreLayout = null;
            target.llSendFeedback = null;
            target.llContactWhatsapp = null;
            target.llContactInstagram = null;
            target.arrow = null;
            target.question1 = null;
            target.question2 = null;
            target.question3 = null;
            target.question4 = null;
            target.question5 = null;
            target.question6 = null;
            target.question7 = null;
            target.question8 = null;

            // Listeners are detached only after the fields are cleared. The constructor set every
            // stored view, so none is null here on the first call.
            backView.setOnClickListener(null);
            backView = null;
            q1View.setOnClickListener(null);
            q1View = null;
            q2View.setOnClickListener(null);
            q2View = null;
            q3View.setOnClickListener(null);
            q3View = null;
            q4View.setOnClickListener(null);
            q4View = null;
            q5View.setOnClickListener(null);
            q5View = null;
            q6View.setOnClickListener(null);
            q6View = null;
            q7View.setOnClickListener(null);
            q7View = null;
            moreView.setOnClickListener(null);
            moreView = null;
            sendFeedbackView.setOnClickListener(null);
            sendFeedbackView = null;
            whatsappView.setOnClickListener(null);
            whatsappView = null;
            instagramView.setOnClickListener(null);
            instagramView = null;
            q8View.setOnClickListener(null);
            q8View = null;
        }
    }
}
