/*
 * Builds one shared Retrofit instance whose OkHttp client signs and decorates every request before
 * it is sent. An outgoing request first passes the query interceptor, which appends common device,
 * locale and timestamp parameters plus a newSign value computed over them and any form-style POST
 * fields. It then passes the header interceptor, which attaches the stored token, and then body
 * logging, which is active only in debuggable builds. At network level, each request whose
 * description contains the PayPal site address is announced on the default EventBus as a
 * PayPalRedirect event. The Gson, Retrofit and client are static and created lazily, so the
 * Context given to the first getRetrofit call supplies the cache directory, preferences and
 * metadata for the life of the process.
 */
package com.lanravio.service.data;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.lanravio.common.util.DeviceUtils;
import com.lanravio.common.util.SignUtils;
import com.lanravio.common.util.LogUtils;
import com.lanravio.common.util.NetworkUtils;
import com.lanravio.common.util.UserLoginPrefs;
import com.lanravio.common.net.HttpNew;
import com.lanravio.common.net.NetworkUrl;
import com.lanravio.common.net.StringNullAdapter;
import com.lanravio.service.entity.GeneralEvent;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import org.greenrobot.eventbus.EventBus;

public class PayPalHttp {
    private static final String TAG = "PayPalHttp";
    /**
     * retrofit and client are both assigned inside getRetrofit, so client stays null until the
     * first call.
     */
    private static Retrofit retrofit = null;
    private static Gson gson;
    private static OkHttpClient client;

    /**
     * Created lazily without locking; the single instance registers StringNullAdapter for the
     * String type and is the Gson used by Retrofit's converter.
     */
    public static Gson buildGson() {
        if (gson == null) {
            gson = new GsonBuilder()
                    .registerTypeAdapter(String.class, new StringNullAdapter())
                    .create();
        }
        return gson;
    }

    /**
     * Double-checked creation locked on HttpNew.class. The interceptors capture this first
     * context, so later calls return the existing instance and ignore their argument.
     */
    public static Retrofit getRetrofit(Context context) {
        if (retrofit == null) {
            synchronized (HttpNew.class) {
                if (retrofit == null) {
                    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                    // Bodies and headers, the token among them, are logged only in a debuggable build.
                    loggingInterceptor.setLevel((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                            ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
                    // The cache lives in a cache subfolder of the app cache directory and is
                    // capped at 1024 * 1024 * 50 = 52,428,800 bytes.
                    File cacheFile = new File(context.getCacheDir(), "cache");
                    //50Mb 缓存的大小
                    Cache cache = new Cache(cacheFile, 1024 * 1024 * 50);
                    // Registered as a network interceptor, so it runs for each request that
                    // actually goes out, including redirect follow-ups. A hop whose description
                    // contains the PayPal address posts its full URL, and the request still
                    // proceeds unchanged.
                    Interceptor redirectInterceptor = new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            if (request.toString().contains("https://www.paypal.com")) {
                                EventBus.getDefault().post(new GeneralEvent("PayPalRedirect", request.url().toString()));
                            }
                            return chain.proceed(request);
                        }
                    };
                    // Application interceptors run in the order added: signing first, then the
                    // token header, then logging, so the log shows the final URL and headers.
                    // Connecting times out after 30 s, and reading and writing after 60 s.
                    client = new OkHttpClient.Builder()
                            .retryOnConnectionFailure(true)// 重连
                            .addNetworkInterceptor(redirectInterceptor)
                            .addInterceptor(addQueryParameterInterceptor(context))
                            .addInterceptor(addHeaderInterceptor(context))
                            .addInterceptor(loggingInterceptor)
                            .cache(cache)
                           .connectTimeout(30L, TimeUnit.SECONDS)
                            .readTimeout(60L, TimeUnit.SECONDS)
                            .writeTimeout(60L, TimeUnit.SECONDS)
                            .build();
                    Retrofit.Builder builder = new Retrofit.Builder();
                    // generateUrlNew splits each request URL on this same base, so every service
                    // path must resolve under it.
                    builder.baseUrl(NetworkUrl.getBaseUrl());
                    builder.client(client);
                    builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
                    builder.addConverterFactory(GsonConverterFactory.create(buildGson()));

                    retrofit = builder.build();
                }
            }
        }
        return retrofit;
    }

    private static SSLContext createSSLContext() {
        SSLContext sslContext = null;
        final TrustManager[] trustManagers = new TrustManager[1];

        trustManagers[0] = new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                try {
                    chain[0].checkValidity();
                } catch (Exception e) {
                    throw new CertificateException("Certificate not valid or trusted.");
                }
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };
        try {
            sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, new SecureRandom());
        } catch (Exception e) {
        }
        return sslContext;
    }

    /**
     * Replaces the URL with the signed one from generateUrlNew and rebuilds the body. Form bodies
     * are copied without zero-valued start fields, multipart bodies are copied part by part, and
     * any other POST body is passed on as it is.
     */
    private static Interceptor addQueryParameterInterceptor(Context context) {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();
                Request request = null;
                Request.Builder builderNew;
                final String oldUrl = originalRequest.url().toString();
                // The signed URL is computed from the original body before filtering, so its
                // signature also covers any age, height or weight start field that is dropped
                // below.
                String url = generateUrlNew(originalRequest, context);
                if ("POST".equals(originalRequest.method())) {
                    if (originalRequest.body() != null) {
                        // 非表单/非 multipart 的请求体保持原样
                        RequestBody newBody = originalRequest.body();
                        if (originalRequest.body() instanceof FormBody) {
                            FormBody.Builder echoFormBody = new FormBody.Builder();

                            FormBody formBody = (FormBody) originalRequest.body();
                            int bodySize = formBody == null ? 0 : formBody.size();
                            for (int i = 0; i < bodySize; i++) {
                                // Worked case: age_pre_start=0 is skipped and age_pre_start=18 is
                                // kept; height_pre_start follows the same rule.
                                if (formBody.name(i).equals("age_pre_start")) {
                                    if (formBody.value(i).equals(String.valueOf(0))) {
                                        continue;
                                    } else {
                                        echoFormBody.add(formBody.name(i), formBody.value(i));
                                    }
                                } else if (formBody.name(i).equals("height_pre_start")) {
                                    if (formBody.value(i).equals(String.valueOf(0))) {
                                        continue;
                                    } else {
                                        echoFormBody.add(formBody.name(i), formBody.value(i));
                                    }
                                } else if (formBody.name(i).equals("weight_pre_start")) {
                                    // String.valueOf(0.0F) is "0.0", so weight_pre_start=0.0 is
                                    // dropped while weight_pre_start=0 is kept.
                                    if (formBody.value(i).equals(String.valueOf(0.0F))) {
                                        continue;
                                    } else {
                                        echoFormBody.add(formBody.name(i), formBody.value(i));
                                    }
                                } else {
                                    echoFormBody.add(formBody.name(i), formBody.value(i));
                                }
                            }
                            newBody = echoFormBody.build();
                        } else if (originalRequest.body() instanceof MultipartBody) {
                            MultipartBody multipartBody = (MultipartBody) originalRequest.body();

                            // The copy keeps the original media type and the parts in order, but
                            // the builder generates its own boundary.
                            MultipartBody.Builder echoMultipartBody = new MultipartBody.Builder().setType(multipartBody.type());

                            if (multipartBody != null) {
                                for (int i = 0; i < multipartBody.size(); i++) {
                                    echoMultipartBody.addPart(multipartBody.part(i));
                                }
                            }
                            newBody = echoMultipartBody.build();
                        }
                        builderNew = originalRequest.newBuilder().method(originalRequest.method(), newBody);
                    } else {
                        builderNew = originalRequest.newBuilder().method(originalRequest.method(), null);
                    }

                } else if ("GET".equals(originalRequest.method())) {
                    builderNew = originalRequest.newBuilder().method(originalRequest.method(), null);
                } else {
                    builderNew = originalRequest.newBuilder().method(originalRequest.method(), originalRequest.body());
                }
                // Every method leaves here with the signed URL. GETs, and POSTs without a body, are
                // rebuilt with no body; other methods keep theirs.
                request = builderNew.url(url).build();
                return chain.proceed(request);
            }
        };
    }

    /**
     * Reads the token from UserLoginPrefs on every request, so a newly stored token is used
     * without rebuilding the client. header() replaces any existing token header, and an empty
     * string is sent when none is stored.
     */
    private static Interceptor addHeaderInterceptor(Context context) {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();
                Request request = null;
                Request.Builder builder = originalRequest.newBuilder().header("token",
                        (String) UserLoginPrefs.getValue(context, "token", ""));
                // Passing the incoming body through keeps whatever body the query interceptor
                // already produced.
                request = builder.method(originalRequest.method(), originalRequest.body()).build();
                return chain.proceed(request);
            }
        };

    }


    private static Interceptor addCacheInterceptor(Context context) {
        Interceptor cacheInterceptor;
        cacheInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                //获取请求
                Request request = chain.request();

                if (!NetworkUtils.isNetworkAvailable(context)) {
                    //无网络下强制使用缓存，无论缓存是否过期,此时该请求实际上不会被发送出去。
                    request = request.newBuilder()
                            .cacheControl(CacheControl.FORCE_CACHE)
                            .build();
                }
                Response originalResponse = chain.proceed(request);

                // 构建的响应未被使用，返回的是原始响应
                if (NetworkUtils.isNetworkAvailable(context)) {
                    int maxAge = 0;
                    originalResponse.newBuilder()
                            .header("Cache-Control", "public, max-age=" + maxAge)
                            .removeHeader("Retrofit")
                            .build();
                } else {
                    int maxStale = 60 * 60 * 24 * 28;//无网络时，设置超时为4周
                    originalResponse.newBuilder()
                            .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                            .removeHeader("nyn")
                            .build();
                }
                return originalResponse;
            }
        };
        return cacheInterceptor;
    }

    /**
     * Returns the request URL with the common parameters and a newSign signature appended. The
     * signed map holds the common values plus the decoded pairs of a form-style POST body, and not
     * the query string already in the URL.
     */
    public static String generateUrlNew(Request originalRequest, Context context) throws FileNotFoundException, UnsupportedEncodingException, IOException {
        final String oldUrl = originalRequest.url().toString();
        String url = oldUrl;
        // split treats the base URL as a regex and index 1 needs a match, so a URL that does not
        // contain the base throws ArrayIndexOutOfBoundsException.
        String pathAndQuery = oldUrl.split(NetworkUrl.getBaseUrl())[1];
        String path = pathAndQuery.split("\\?")[0];

        String device = DeviceUtils.getOrCreateDeviceUuid(context);
        String bundleId = context.getPackageName();
        String language = getCurrentLanguage(context);

        // The system language is only the default; a value saved under the language preference key
        // takes precedence.
        language = UserLoginPrefs.getStringValue(context,
                "language",
                language);


        //公共参数
        String deviceId = device + "";
        String locale = language;
        //是当前安装包的版本号
        String vn = "3.0.1";


        String bundleSource = DeviceUtils.getMetaData(context, "UMENG_CHANNEL");
        // 拿的是AndroidManifest里PAY_ENV里的数据
        String env = DeviceUtils.getMetaData(context, "PAY_ENV");
        String aaid = UserLoginPrefs.getStringValue(context,
                "SP_AAID",
                "");

        // Milliseconds since the epoch, taken on each call, so two requests to the same path get
        // different ts values and different signatures.
        String ts = new Date().getTime() + "";
        // A body field whose key equals a common key replaces that map entry, but the URL built
        // below still appends the local common value.
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("deviceId", deviceId);
        dataMap.put("locale", locale);
        dataMap.put("vn", vn);
        dataMap.put("bundleId", bundleId);
        dataMap.put("ts", ts);
        dataMap.put("bundleSource", bundleSource);
        dataMap.put("aaid", aaid);
        dataMap.put("env", env);
        dataMap.put("versionCode", "5100");
        // Only POST bodies are read; GET and other methods are signed over the common parameters
        // alone.
        if ("POST".equals(originalRequest.method())) {
            RequestBody body = originalRequest.body();
            if (body != null) {
                Buffer requestBuffer = new Buffer();
                if (body != null) {
                    body.writeTo(requestBuffer);//将参数存储到buffer里面
                }
                // Writing a FormBody into the buffer yields its encoded form, such as a=1&b=2,
                // which is then split and decoded here.
                String bodyText = requestBuffer.readUtf8();
                // 只解析表单形式的参数，JSON 请求体不参与签名
                if (!bodyText.contains("{")) {
                    // Example: a=1&flag&b=2 gives a→1 and b→2. flag has no '=' and is skipped, and
                    // a repeated key keeps its last value.
                    if (bodyText.contains("&")) {
                        String[] strs = bodyText.split("&");
                        for (String str : strs) {
                            int m = str.indexOf("=");
                            if (m < 0) {
                                continue;
                            }
                            String key = str.substring(0, m);
                            String value = str.substring(m + 1);
                            key = URLDecoder.decode(key, "UTF-8");
                            value = URLDecoder.decode(value, "UTF-8");

                            dataMap.put(key, value);
                        }
                    } else if (bodyText.contains("=")) {
                        // A single pair such as "a=1" is URL-decoded as well; "a=" gives an empty value.
                        String[] strs = bodyText.split("=", 2);
                        dataMap.put(URLDecoder.decode(strs[0], "UTF-8"), URLDecoder.decode(strs[1], "UTF-8"));//保存成map形式
                    }
                }
                StringReader stringReader = new StringReader(bodyText);
                BufferedReader reader = new BufferedReader(stringReader);

            }
        }
        String sign = SignUtils.signParams(dataMap, null);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(oldUrl);
        // An existing query string is extended with & instead of starting a second ?.
        if (oldUrl.contains("?")) {
            stringBuilder.append("&");
        } else {
            stringBuilder.append("?");
        }
        // Parameters are appended in a fixed order. For base/a?x=1 the result is
        // base/a?x=1&deviceId=…&locale=…&vn=3.0.1&bundleId=…&ts=…&bundleSource=…&aaid=…&env=…&versionCode=5100&newSign=….
        stringBuilder.append("deviceId")
                .append("=")
                .append(deviceId)
                .append("&")
                .append("locale")
                .append("=")
                .append(locale)
                .append("&")
                .append("vn")
                .append("=")
                .append(vn)
                .append("&")
                .append("bundleId")
                .append("=")
                .append(bundleId)
                .append("&")
                .append("ts")
                .append("=")
                .append(ts)
                .append("&")
                .append("bundleSource")
                .append("=")
                .append(bundleSource)
                .append("&")
                .append("aaid")
                .append("=")
                .append(aaid)
                .append("&")
                .append("env")
                .append("=")
                .append(env)
                .append("&")
                .append("versionCode")
                .append("=")
                .append("5100")
                .append("&")
                .append("newSign")
                .append("=")
                .append(sign);
        url = stringBuilder.toString();
        LogUtils.logError(url);
        return url;
    }

    /**
     * On API 21 and up it returns the language tag, such as en-US. Below that it joins language
     * and country with a hyphen, and because getCountry returns an empty string rather than null,
     * a locale with no country yields en-.
     */
    public static String getCurrentLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().locale; // API 24之前的获取手机语言的方法
        String language = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            language = locale.toLanguageTag();
        } else {
            language = locale.getLanguage();
            if (locale.getCountry() != null) {
                language += "-" + locale.getCountry();
            }
        }
        return language;
    }

}
