/*
 * Shows a web page in a WebView, taking the URL, title and a type tag from intent extras.
 * ButterKnife binds the views, then the page loads with JavaScript enabled and caching off. A
 * spinner stays visible until the view client reports the page finished. For type "rate_task", the
 * view client sets the static commentsLoaded flag when one particular request is seen, and the
 * back key steps through page history before leaving.
 */
package com.lanravio.service.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanravio.common.util.ScreenUtils;
import com.lanravio.service.base.activity.BaseActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tikfollowers.follower.like.tiktok.tik.tok.fans.likes.app.R;

public class WebActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.webTitle)
    TextView webTitle;

    @BindView(R.id.titleLayout)
    RelativeLayout titleLayout;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    private String url, title;

    private WebViewClient webViewClient = new WebActivityViewClient(this);


    private WebChromeClient webChromeClient = new WebActivityChromeClient(this);

    @OnClick({R.id.back})
    public void backClick() {
        finish();
    }

    /**
     * The flag is static, so it is shared across instances and stays readable after this activity
     * closes; each onCreate resets it to false.
     */
    public static boolean commentsLoaded;
    /**
     * The view client compares this with "rate_task"; because equals is called on the literal, a
     * null extra is tolerated.
     */
    String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        // Top padding equal to the status bar height keeps the title bar clear of it.
        titleLayout.setPadding(0, ScreenUtils.getStatusBarHeight(getApplicationContext()), 0, 0);
        progressBar.setVisibility(View.VISIBLE);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        // An empty or missing title keeps the layout's default text.
        if (!TextUtils.isEmpty(title))
            webTitle.setText(title);
        commentsLoaded = false;
        // Exposes this activity to page scripts under the name "android". Only methods annotated
        // for JavaScript become callable.
        webView.addJavascriptInterface(this, "android");
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE fetches every resource from the network, so each visit sees fresh content.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportZoom(true); //支持缩放
        webSettings.setBuiltInZoomControls(true); //启用内置缩放装置
        webSettings.setDisplayZoomControls(false); //去除放大缩小按钮
        webView.loadUrl(url);
        // Tells Sensors Data auto-tracking about the loaded URL.
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroying the WebView releases its resources, and the field is then cleared so the
        // activity keeps no reference to it.
        webView.destroy();
        webView = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When there is page history, back goes one page back and consumes the key. Without
        // history the activity handles the key, which finishes it.
        if (webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
