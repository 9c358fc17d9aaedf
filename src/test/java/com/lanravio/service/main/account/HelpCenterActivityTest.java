/*
 * Checks that help-center questions open QAActivity with matching content. The seventh question,
 * reached after expanding more questions, shows its own title and the seventh entry of a string
 * array. The fourth shows an email row that opens FeedbackActivity. Each QAActivity is built from
 * the intent the help screen started, so the extras pass through just as they do in the app.
 */
package com.lanravio.service.main.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lanravio.stubs.StandIns;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpCenterActivityTest {

    @BeforeClass
    public static void servers() {
        StandIns.start();
    }

    @Test
    public void seventhQuestionOpensItsAnswer() {
        HelpCenterActivity help = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        // moreLayout reveals further questions, and idling the looper lets that finish before
        // q7Layout is clicked.
        help.moreLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        help.q7Layout.performClick();
        Intent next = shadowOf(help).getNextStartedActivity();
        assertEquals(QAActivity.class.getName(), next.getComponent().getClassName());

        QAActivity qa = Robolectric.buildActivity(QAActivity.class, next).setup().get();
        assertEquals(help.question7.getText().toString(), qa.title.getText().toString());
        // Index 6 is the seventh answer in the string array looked up by resource id.
        assertEquals(help.getResources().getStringArray(2130903040)[6], qa.content.getText().toString());
    }

    @Test
    public void paidButNoCoinsAnswerEmailRowOpensTheFeedbackForm() {
        HelpCenterActivity help = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        help.q4Layout.performClick();
        Intent next = shadowOf(help).getNextStartedActivity();
        QAActivity qa = Robolectric.buildActivity(QAActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, qa.emailLayout.getVisibility());
        // The looper is idled before the click so that anything the activity posted during setup
        // has already run.
        shadowOf(Looper.getMainLooper()).idle();
        qa.emailLayout.performClick();
        assertEquals(FeedbackActivity.class.getName(), shadowOf(qa).getNextStartedActivity().getComponent().getClassName());
    }
}
