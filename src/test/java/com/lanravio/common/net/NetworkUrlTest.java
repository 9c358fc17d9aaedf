/*
 * Robolectric tests for the request signing done by NetworkUrl and PayPalHttp, and for the app's
 * OkHttp client. expectedSign rebuilds the sign from a finished URL and an optional form field,
 * and the tests compare it with the appended newSign. Other tests check that a device without
 * ANDROID_ID still gets one lasting device id, and that the client forwards bodies unchanged
 * without logging them.
 */
package com.lanravio.common.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The signing rule a backend checks: newSign = md5 of the signed values in key order, then the
 * secret; form fields, a lone one too, join the signed values decoded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkUrlTest {

    private static String expectedSign(String url, String formKey, String formValue) {
        Map<String, String> params = new TreeMap<>();
        // Only parameters from deviceId onward are taken, so a query already in the path, such as
        // offerId, is not part of the expected sign. A URL without deviceId makes indexOf return
        // -1, and substring then throws.
        for (String pair : url.substring(url.indexOf("deviceId=")).split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(kv[0], kv[1]);
        }
        params.remove("newSign");
        // The TreeMap orders by key, so the form field lands among the query values
        // alphabetically. With deviceId=D, locale=L and email=E, the hashed string is D + E + L
        // followed by the secret.
        if (formKey != null) params.put(formKey, formValue);
        StringBuilder values = new StringBuilder();
        for (String v : params.values()) values.append(v);
        return SignUtils.md5(values + "SIGN_SECRET_PLACEHOLDER");
    }

    @Test
    public void signsUnderTheConfiguredBackend() throws Exception {
        // Set before getBaseUrl is read, because the first assertion expects the base URL to
        // follow this property.
        System.setProperty("lanravio.backend.url", "http://127.0.0.1:8089/");
        Application app = RuntimeEnvironment.getApplication();
        // a device always has one; the device id is made from it
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2c9a1e0b7d4c33");

        String coin = NetworkUrl.generateUrlNew(NetworkUrl.getBaseUrl() + "v1/paypal/coin?offerId=c1", "get", app);
        assertTrue(coin.startsWith("http://127.0.0.1:8089/v1/paypal/coin?offerId=c1&deviceId="));
        // 8 is the length of "newSign=", so everything after it is compared, which requires
        // newSign to be the last parameter.
        assertEquals(expectedSign(coin, null, null), coin.substring(coin.indexOf("newSign=") + 8));

        Request bind = new Request.Builder().url(NetworkUrl.getBaseUrl() + "v1/user/bindEmail")
                .post(new FormBody.Builder().add("email", "a@b.c").build()).build();
        String url = PayPalHttp.generateUrlNew(bind, app);
        assertEquals(expectedSign(url, "email", "a@b.c"), url.substring(url.indexOf("newSign=") + 8));
    }

    @Test
    public void signsAnEmptyFieldAndATitleWithAnAmpersand() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Request empty = new Request.Builder().url(NetworkUrl.getBaseUrl() + "v1/user/bindEmail")
                .post(new FormBody.Builder().add("email", "").build()).build();
        String url = PayPalHttp.generateUrlNew(empty, app);
        // An empty value adds nothing to the joined string, so the sign with no form field is
        // exactly what an empty email must produce.
        assertEquals(expectedSign(url, null, null), url.substring(url.indexOf("newSign=") + 8));

        Request upload = new Request.Builder().url(NetworkUrl.getBaseUrl() + "v1/user/upload")
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("title", "Tom & Jerry").build()).build();
        // Only checks that a multipart field holding an ampersand still gets a sign after another
        // parameter.
        assertTrue(PayPalHttp.generateUrlNew(upload, app).contains("&newSign="));
    }

    @Test
    public void aDeviceWithoutAndroidIdStillGetsOneStoredId() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, null);
        Request get = new Request.Builder().url(NetworkUrl.getBaseUrl() + "v1/device/appSetting").build();
        String first = PayPalHttp.generateUrlNew(get, app), second = PayPalHttp.generateUrlNew(get, app);
        // The slice keeps the "deviceId=" prefix and needs locale to follow the device id
        // directly. The length check ensures a non-empty value, and the second URL must carry the
        // same one.
        String id = first.substring(first.indexOf("deviceId="), first.indexOf("&locale="));
        assertTrue(id.length() > "deviceId=".length() && second.contains(id));
    }

    /** The client as built, with a last interceptor that answers in place of the server. */
    @Test
    public void theClientKeepsBodiesAndTheirTypeAndLogsNoBody() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PayPalHttp.getRetrofit(app);
        // getRetrofit is called first, and the static client is then read by reflection so the
        // app's own interceptors are used.
        OkHttpClient client = ReflectionHelpers.getStaticField(PayPalHttp.class, "client");
        List<Request> sent = new ArrayList<>();
        // Added after the client's own application interceptors, this one sees the request as they
        // leave it. It answers 200 with "{}" without calling proceed, so nothing reaches the
        // network.
        OkHttpClient answered = client.newBuilder().addInterceptor(chain -> {
            sent.add(chain.request());
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.parse("application/json"), "{}")).build();
        }).build();
        List<String> logged = new ArrayList<>();
        // Body text is checked in both the java.util.logging logger named after OkHttpClient and
        // Robolectric's ShadowLog, so logging through either path fails the test.
        Logger okhttp = Logger.getLogger(OkHttpClient.class.getName());
        Handler handler = new Handler() {
            public void publish(LogRecord r) { logged.add(r.getMessage()); }
            public void flush() { }
            public void close() { }
        };
        okhttp.addHandler(handler);

        RequestBody json = RequestBody.create(MediaType.parse("application/json"), "{\"email\":\"a@b.c\"}");
        answered.newCall(new Request.Builder().url(NetworkUrl.getBaseUrl() + "v1/user/profile").put(json).build()).execute();
        assertEquals("PUT", sent.get(0).method());
        // Expects the interceptors to forward the caller's own body object, since a rebuilt body
        // would not compare equal.
        assertEquals(json, sent.get(0).body());

        answered.newCall(new Request.Builder().url(NetworkUrl.getBaseUrl() + "v1/user/upload")
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("title", "Sunset").build()).build()).execute();
        assertEquals("form-data", sent.get(1).body().contentType().subtype());

        okhttp.removeHandler(handler);
        for (String line : logged) assertFalse(line, line.contains("a@b.c") || line.contains("Sunset"));
        for (LogItem item : ShadowLog.getLogs()) assertFalse(item.msg, item.msg.contains("a@b.c") || item.msg.contains("Sunset"));
    }
}
