/*
 * Drives the coin store screen through its purchase paths while the StandIns servers answer. A tap
 * while logged out goes to login, a Google Play purchase the backend refuses leaves the balance
 * unchanged, and a PayPal checkout returns one result code when unpaid and another, with the offer
 * id, when paid. open sets the login flag in the session preferences and loads the settings before
 * building the activity. tapOffer clicks an offer's buy button and returns the popup it opens, and
 * payPalCheckout chains both to capture the intent started for the PayPal page.
 */
package com.lanravio.service.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.lanravio.service.AppSettingsStore;
import com.lanravio.service.LaunchActivity;
import com.lanravio.service.R;
import com.lanravio.service.TFApplication;
import com.lanravio.service.TestWait;
import com.lanravio.service.data.viewmodel.AppSettingViewModel;
import com.lanravio.stubs.StandIns;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.net.URL;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class CoinBuyActivityTest {

    @BeforeClass
    public static void servers() {
        StandIns.start();
    }

    /** The coin store, with the settings loaded as the main screen leaves them. */
    private static CoinBuyActivity open(boolean loggedIn) {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the flag is in place before the activity is built.
        app.getSharedPreferences("TIKTOK_SESSION", Context.MODE_PRIVATE).edit().putBoolean("is_login", loggedIn).commit();
        new AppSettingViewModel().refreshAppSetting();
        // Waits until refreshAppSetting has filled the store's coin offers, which is the state a
        // user arriving from the main screen would find.
        TestWait.until(() -> AppSettingsStore.getInstance().getCoinOffers() != null);
        return Robolectric.buildActivity(CoinBuyActivity.class).setup().get();
    }

    private static View tapOffer(CoinBuyActivity a, int position) {
        RecyclerView offers = a.findViewById(R.id.rv_coins);
        // Idling lets the RecyclerView lay out its rows. Without it,
        // findViewHolderForAdapterPosition returns null and the click below throws a
        // NullPointerException.
        shadowOf(Looper.getMainLooper()).idle();
        offers.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.buy_now).performClick();
        // Returns null when no popup was opened, as in the logged-out case, where the tap starts
        // login instead.
        return CoinBuyActivity.getCoinPopup(a) == null ? null : CoinBuyActivity.getCoinPopup(a).getContentView();
    }

    @Test
    public void offerTapWhileLoggedOutOpensLogin() {
        CoinBuyActivity a = open(false);
        tapOffer(a, 0);
        // getNextStartedActivity also removes the intent from the shadow's queue of started
        // activities.
        assertEquals(LaunchActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void googlePlayUnavailableThenAPurchaseTheBackendRefusesStaysPending() throws Exception {
        CoinBuyActivity a = open(true);
        // The balance text is saved now so it can be compared after the refused purchase.
        String coins = ((TextView) a.findViewById(R.id.tv_coin_count)).getText().toString();
        View popup = tapOffer(a, 1);
        // PayPal was not selected, so the order goes to Google Play billing, and the test expects
        // its unavailable toast.
        popup.findViewById(R.id.order_amount).performClick();
        assertEquals("Google Play billing is unavailable", ShadowToast.getTextOfLatestToast());

        // Only this call stands for Google Play: it delivers the bought, consumed pack to the activity.
        Purchase purchase = new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"coins_1200\",\"purchaseToken\":\"t1\",\"purchaseState\":0}", "sig");
        // The listener class is loaded by name, and its first declared constructor is made
        // accessible so the test can build it outside its package. The arguments are the activity,
        // the purchase and the offer type.
        Constructor<?> consumed = Class.forName("com.lanravio.service.base.activity.ActivityConsumeListener").getDeclaredConstructors()[0];
        consumed.setAccessible(true);
        ((ConsumeResponseListener) consumed.newInstance(a, purchase, "OFFER_TYPE_COINS"))
                .onConsumeResponse(BillingResult.newBuilder().setResponseCode(0).build(), "t1");
        TestWait.until(() -> "The purchase could not be verified.".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, the progress overlay must be hidden again and the balance shown must
        // equal the one read before.
        assertEquals(View.GONE, a.findViewById(R.id.progressBarLayout).getVisibility());
        assertEquals(coins, ((TextView) a.findViewById(R.id.tv_coin_count)).getText().toString());
    }

    /** The first offer paid with PayPal: what the coin store starts for the checkout. */
    Intent payPalCheckout() {
        // Waits until the boot settings have set usePaypal before the store is opened.
        TestWait.until(() -> TFApplication.usePaypal);
        CoinBuyActivity a = open(true);
        View popup = tapOffer(a, 0);
        // Selecting paypalLayout before order_amount sends the order to the PayPal checkout
        // instead of Google Play.
        popup.findViewById(R.id.paypalLayout).performClick();
        popup.findViewById(R.id.order_amount).performClick();
        // The checkout is started for a result. Its intent carries the url and offer_id extras
        // that the tests read.
        return shadowOf(a).getNextStartedActivityForResult().intent;
    }

    @Test
    public void payPalCheckoutAnswersUnpaid() throws Exception {
        Intent checkout = payPalCheckout();
        assertEquals(PayPalWebActivity.class.getName(), checkout.getComponent().getClassName());
        // The WebView loads nothing here: the page it would show is fetched instead.
        assertTrue(new Scanner(new URL(checkout.getStringExtra("url")).openStream()).useDelimiter("\\A").next().contains("Payment not completed."));

        PayPalWebActivity page = Robolectric.buildActivity(PayPalWebActivity.class, checkout).setup().get();
        // No success page was seen, so leaving by the back control must report a different code
        // from the paid case below.
        page.findViewById(R.id.back_by_enter_ins).performClick();
        assertEquals(1011, shadowOf(page).getResultCode());
    }

    @Test
    public void payPalPaidThenTheBackKeyReturnsTheOffer() {
        Intent checkout = payPalCheckout();
        PayPalWebActivity page = Robolectric.buildActivity(PayPalWebActivity.class, checkout).setup().get();
        // Stands for PayPal: the checkout goes on to its success page.
        shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, "https://www.checkout.example/success");
        // In the paid case, the hardware back key returns the result together with the offer_id
        // taken from the starting intent.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1010, shadowOf(page).getResultCode());
        assertEquals(checkout.getStringExtra("offer_id"), shadowOf(page).getResultIntent().getStringExtra("offer_id"));
    }
}
