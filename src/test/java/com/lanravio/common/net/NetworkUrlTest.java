package com.lanravio.common.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import com.lanravio.common.util.SignUtils;
import com.lanravio.service.data.PayPalHttp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * The signing rule a backend checks: newSign = md5 of the signed values in key order, then the
 * secret; a lone form field joins the signed values as sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkUrlTest {

    private static String expectedSign(String url, String formKey, String formValue) {
        Map<String, String> params = new TreeMap<>();
        for (String pair : url.substring(url.indexOf("deviceId=")).split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(kv[0], kv[1]);
        }
        params.remove("newSign");
        if (formKey != null) params.put(formKey, formValue);
        StringBuilder values = new StringBuilder();
        for (String v : params.values()) values.append(v);
        return SignUtils.md5(values + "SIGN_SECRET_PLACEHOLDER");
    }

    @Test
    public void signsUnderTheConfiguredBackend() throws Exception {
        System.setProperty("lanravio.backend.url", "http://127.0.0.1:8089/");
        Application app = RuntimeEnvironment.getApplication();
        // a device always has one; the device id is made from it
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2c9a1e0b7d4c33");

        String coin = NetworkUrl.generateUrlNew(NetworkUrl.getBaseUrl() + "v1/paypal/coin?offerId=c1", "get", app);
        assertTrue(coin.startsWith("http://127.0.0.1:8089/v1/paypal/coin?offerId=c1&deviceId="));
        assertEquals(expectedSign(coin, null, null), coin.substring(coin.indexOf("newSign=") + 8));

        Request bind = new Request.Builder().url(NetworkUrl.getBaseUrl() + "v1/user/bindEmail")
                .post(new FormBody.Builder().add("email", "a@b.c").build()).build();
        String url = PayPalHttp.generateUrlNew(bind, app);
        assertEquals(expectedSign(url, "email", "a%40b.c"), url.substring(url.indexOf("newSign=") + 8));
    }
}
