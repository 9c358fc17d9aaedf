/*
 * Shows a payment page in a WebView and reports the outcome back to its caller through result
 * codes. With no "buyViewByCash" extra it loads the given URL directly. Otherwise it POSTs the
 * serialized request with OkHttp, and PayPalOrderCallback loads the URL that comes back.
 * PayPalWebViewClient sets paymentSucceeded when navigation reaches a success page, and hides the
 * loading indicator once a page finishes. The back button and the back key both turn that flag and
 * the buyCoins/buyView extras into results 1011, 1010 or 1017.
 */
package com.lanravio.service.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanravio.common.net.NetworkUrl;
import com.lanravio.service.base.activity.BaseActivity;
import com.lanravio.service.data.bean.request.BuyViewByCash;
import com.lanravio.service.widget.loading.AVLoadingIndicatorView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tikfollowers.follower.like.tiktok.tik.tok.fans.likes.app.R;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

public class PayPalWebActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    @BindView(com.luck.picture.lib.R.id.loading)
    AVLoadingIndicatorView loading;

    @BindView(R.id.security_img)
    AppCompatImageView securityImg;

    /**
     * Set only by PayPalWebViewClient when a success URL is reached, and read when the screen
     * closes to pick the result code.
     */
    boolean paymentSucceeded = false;

    private String url;
    private String offerId;
    private BuyViewByCash buyViewByCash;
    /**
     * Package-visible so PayPalWebViewClient can read it. Empty or null means the direct-load path
     * was taken.
     */
    String buyViewByCashJson;
    private boolean buyCoins = false;
    private boolean buyView = false;
    private Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * Both clients hold this activity, so they can read and write its fields and views.
     */
    private WebViewClient webViewClient = new com.lanravio.service.main.PayPalWebViewClient(this);
    private WebChromeClient webChromeClient = new com.lanravio.service.main.PayPalWebChromeClient(this);

    @OnClick(R.id.back_by_enter_ins)
    public void backClick() {
        // Without a success page the caller gets 1011 and no offer id.
        if (!paymentSucceeded){
            setResult(1011);
        }else{
            if (buyCoins) {
                Intent intent = new Intent();
                intent.putExtra("offer_id", offerId);
                setResult(1010, intent);
            }
            // If both buyCoins and buyView are set, this later setResult replaces 1010, so 1017 is
            // what the caller sees.
            if (buyView) {
                Intent intent = new Intent();
                intent.putExtra("offer_id", offerId);
                setResult(1017, intent);
            }
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paypal);
        ButterKnife.bind(this);

        // The indicator stays visible until PayPalWebViewClient.onPageFinished hides it.
        loading.setIndicator("BallScaleIndicator");
        loading.show();
        securityImg.setVisibility(View.VISIBLE);

        // The flag extras are checked only for presence, so any value, even false, turns the flag
        // on.
        url = getIntent().getStringExtra("url");
        if (getIntent().hasExtra("buyCoins")) {
            buyCoins = true;
        }
        if (getIntent().hasExtra("buyView")) {
            buyView = true;
        }
        if (getIntent().hasExtra("offer_id")) {
            offerId = getIntent().getStringExtra("offer_id");
        }
        if (getIntent().hasExtra("buyViewByCash")) {
            Bundle bundle = getIntent().getBundleExtra("buyViewByCash");
            buyViewByCash = (BuyViewByCash) bundle.getSerializable("buyViewByCash");
            // The non-empty JSON string is what selects the POST path below and tells the web
            // clients which mode is active.
            buyViewByCashJson = gson.toJson(buyViewByCash);
        }
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);

        //启用js
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        //启用H5缓存机制
        String cacheDirPath = getApplicationContext().getCacheDir().getAbsolutePath() + "/webcache";
        webSettings.setAppCachePath(cacheDirPath);

        if (TextUtils.isEmpty(buyViewByCashJson)) {
            webView.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        } else {
            try {
                // Builds the signed request URL from the base url. If this throws IOException, the
                // catch falls back to loading the plain URL with GET.
                String generateUrl = NetworkUrl.generateUrlNew(url, "post", this, null);

                String buyViewByCashJson = new GsonBuilder().disableHtmlEscaping().create().toJson(buyViewByCash);
                // 创建HttpRequest
                OkHttpClient okHttpClient = new OkHttpClient.Builder()
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .build();
                // The body is the JSON of the BuyViewByCash object, sent with a UTF-8 JSON media
                // type.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), buyViewByCashJson);
                Request request =
                        new Request.Builder()
                                .header("accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3")
                                .header("accept-encoding", "utf-8, deflate")
                                .header("cache-control", "no-cache")
                                .header("content-length", "0")
                                .header("x-requested-with", "com.inf.popular.you.up")
                                .header("content-type", "text/html; charset=utf-8")
                                .header("pragma", "no-cache")
                                .header("user-agent", "Mozilla/5.0 (Linux; Android 6.0.1; MI NOTE LTE Build/MMB29M; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/75.0.3770.101 Mobile Safari/537.36")
                                .url(generateUrl)
                                .post(body)
                                .build();
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                // The call runs asynchronously, so onCreate returns while the indicator is still
                // showing. PayPalOrderCallback ignores failures, so on a network error nothing is
                // loaded.
                okHttpClient.newCall(request).enqueue(new PayPalOrderCallback(this));
            } catch (IOException e) {
                // This fallback is the same direct load used when no order body was supplied.
                webView.loadUrl(url);
                SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // webView is set to null after destroy so PayPalOrderCallback, which checks for null,
        // skips a load that arrives late.
        webView.destroy();
        webView = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按下的如果是BACK
        if (webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            webView.goBack();
            return true;
        }
        // This repeats backClick's result choice, so the key and the on-screen back button report
        // the same outcome.
        if (!webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            if (!paymentSucceeded){
                setResult(1011);
            }else{
                if (buyCoins) {
                    Intent intent = new Intent();
                    intent.putExtra("offer_id", offerId);
                    setResult(1010, intent);
                }
                if (buyView) {
                    Intent intent = new Intent();
                    intent.putExtra("offer_id", offerId);
                    setResult(1017, intent);
                }
            }
            finish();
            // Returning false after finish() means the key is not treated as consumed, but the
            // activity is already finishing.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
