/*
 * Checks what the application does at start-up when the StandIns servers answer. The settings
 * fetched at boot must land in TFApplication's static fields, the analytics SDK must be given an
 * HTTPS server, and a language saved in preferences must be applied when the configuration
 * changes. StandIns.start runs once, before any test in the class, so every test sees the same
 * served settings.
 */
package com.lanravio.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanravio.common.util.LanguageUtils;
import com.lanravio.common.util.UserLoginPrefs;
import com.lanravio.stubs.StandIns;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TFApplicationTest {

    @BeforeClass
    public static void standIns() {
        StandIns.start();
    }

    @Test
    public void bootCopiesServedSettingsIntoStaticFields() {
        // Boot fetches the settings asynchronously. The test takes tikTokPropertyInfo turning
        // non-null as the sign that they were applied, and the assertions below read the other
        // fields only after that point.
        TestWait.until(() -> TFApplication.tikTokPropertyInfo != null);
        assertEquals("com.lanravio.wallet", TFApplication.walletPackageName);
        assertTrue(TFApplication.showGP && TFApplication.usePaypal && !TFApplication.needShowSubscribe);
        assertEquals("@lanravio", TFApplication.supportAccount);
        assertEquals("15550100123", TFApplication.supportPhone);
        assertEquals("props/pageProps/statusCode", TFApplication.tikTokPropertyInfo.serverCode);
        assertTrue(TFApplication.isGooglePlayChannel);
    }

    @Test
    public void analyticsAreSentOverHttps() {
        // Reads the SDK's configured server URL through ReflectionHelpers. The URL is also the
        // assertion message, so a wrong scheme shows up in the failure report.
        String url = ReflectionHelpers.callInstanceMethod(SensorsDataAPI.sharedInstance(), "getServerUrl");
        assertTrue(url, url.startsWith("https://"));
    }

    @Test
    public void savedLanguageIsRestored() {
        TFApplication app = (TFApplication) RuntimeEnvironment.getApplication();
        UserLoginPrefs.putValue(app, "language", "es");
        // Storing the preference alone changes nothing visible here. The assertions depend on
        // onConfigurationChanged reading the saved "language" value back and applying it to the
        // resources.
        app.onConfigurationChanged(app.getResources().getConfiguration());
        assertEquals("es", app.getResources().getConfiguration().locale.getLanguage());
        assertEquals("Espa\u00f1ol", LanguageUtils.languageName);
    }
}
