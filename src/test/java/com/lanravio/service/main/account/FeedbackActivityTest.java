/*
 * Fills in FeedbackActivity for an order and submits it twice. The first submission has a
 * malformed email, so a toast shows and the screen stays open. The second has a valid email, after
 * which the activity finishes and the StandIns backend holds a new ticket. The ticket content must
 * join the order id, the chosen type and the text as key=value lines.
 */
package com.lanravio.service.main.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.lanravio.service.TestWait;
import com.lanravio.stubs.StandIns;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @BeforeClass
    public static void servers() {
        StandIns.start();
    }

    @Test
    public void feedbackOnAnOrderBecomesATicket() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class).putExtra("orderId", 1001);
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        a.tvSpinner.performClick();
        // The spinner opens a popup whose content view is the ListView of feedback types.
        ListView types = (ListView) a.popupWindow.getContentView();
        // Position 1 chooses the second type, which the ticket below records as Suggestion.
        types.performItemClick(types.getAdapter().getView(1, null, types), 1, 1);
        a.etContent.setText("My order is late");
        a.etMail.setText("me@example");
        a.btnSubmit.performClick();
        // The toast text is compared with a string resource looked up by numeric id, and the
        // screen must stay open after the refused submission.
        assertEquals(a.getString(2131820673), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        a.etMail.setText("me@example.com");
        a.btnSubmit.performClick();
        TestWait.until(a::isFinishing);
        List<JsonObject> tickets = StandIns.backend().tickets();
        // The backend's ticket list is shared across tests, so the newest entry is the one this
        // submission created.
        JsonObject t = tickets.get(tickets.size() - 1);
        assertEquals("feedback", t.get("type").getAsString());
        assertEquals("me@example.com", t.get("email").getAsString());
        assertEquals("orderId=1001\ntype=Suggestion\ncontent=My order is late", t.get("content").getAsString());
    }
}
