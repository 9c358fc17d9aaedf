/*
 * Logs a user in by profile handle and scrapes that profile's public data. loginNew, loginNewV2
 * and getUserInfo fetch the profile page with OkHttp, sending the device WebView's user-agent, and
 * read the page's embedded __NEXT_DATA__ JSON. They map that JSON through getUserInfoV2, whose key
 * paths come from TFApplication.tikTokPropertyInfo. A successful login stores the profile in the
 * session, posts EventBus strings and queues MyBackJobService work. Video covers are scraped
 * separately by loading the profile in an off-screen WebView and polling its DOM through
 * tryGetVideoInfo, storing up to six entries in AppSettingsStore. Retry budgets live in the
 * instance fields retryCount and getVideoLikeRetry, and the progress dialog is one shared field,
 * so overlapping calls on one instance share that state.
 */
package com.lanravio.service.tiktok;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.app.JobIntentService;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.request.ImageRequest;
import com.lanravio.common.http.HttpClientFactory;
import com.lanravio.common.net.Rx2Helper;
import com.lanravio.common.util.AppContextHolder;
import com.lanravio.common.util.ScreenUtils;
import com.lanravio.service.AppSettingsStore;
import com.lanravio.service.TFApplication;
import com.lanravio.service.data.bean.reponse.FeedTask;
import com.lanravio.service.entity.HtmlEvent;
import com.lanravio.service.service.MyBackJobService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.umeng.analytics.MobclickAgent;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class TikTokAppNew {
    public static final String SIGNATURE_URL="http://203.0.113.10/api/sign";
    public static final String SIGNATURE_JSON="https://m.tiktok.com/api/user/detail/?uniqueId=";

    /**
     * Same text as the literal key under which the login methods put the serialized profile into
     * the Bundle sent to MyBackJobService.
     */
    public static final String TIKTOK = "TIKTOK";
    private static final String TAG = "TikTokMediaUtils";
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Created from the constructor's Activity and shared by every request on this instance. It is
     * not cancelable, so only closeProgress takes it off screen.
     */
    private ProgressDialog mProgress;
    /**
     * Holds the stored profile. The login methods write to it, and getUserInfo reads the saved
     * handle from it and writes the refreshed profile back.
     */
    private TikTokSessionNew session;

    /**
     * Evaluated inside the WebView, it returns the rendered document as one HTML string.
     * evaluateJavascript hands results back JSON-encoded, which is why tryGetVideoInfo unescapes
     * the text before parsing it.
     */
    private String script="(function() { return ('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>'); })();";

    /**
     * Latches the first progress report above 80 so polling starts once per page load.
     * getUserVideo and getUserVideoV2 reset it before each load.
     */
    private boolean isPageFinished=false;
    private boolean isTaskFinished=false;
    /**
     * Start time in ms, reset right after each loadUrl. It is read only to log how long the page
     * took to pass 80% progress.
     */
    long begin;
      /**
       * Retry count for the public getVideoLikeCount, kept apart from retryCount. It is reset when
       * a call arrives with isTry false, or after the third failed attempt.
       */
      private int getVideoLikeRetry=0;

    /**
     * The Activity backs both the progress dialog and the session, so it should still be alive
     * when requests finish and the dialog is shown or closed.
     */
    public TikTokAppNew(Activity activity){
        begin=System.currentTimeMillis();
        mProgress = new ProgressDialog(activity);
        session = new TikTokSessionNew(activity);
        mProgress.setCancelable(false);
    }

    /**
     * Does nothing when the dialog is already showing. The cast assumes the dialog's context is a
     * ContextWrapper, which the unwrapping below relies on.
     */
    private void showProgress() {
        if (null != mProgress && !mProgress.isShowing()) {
            // The dialog's context wraps the Activity in a themed context, so the Activity is
            // found one level down as the base context.
            Context baseContext = ((ContextWrapper) mProgress.getContext()).getBaseContext();
            if (baseContext != null && baseContext instanceof Activity) {
                Activity activity = (Activity) baseContext;
                // Showing a dialog on a window whose Activity is finishing or destroyed fails, so
                // the call returns instead.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
            }
            mProgress.show();
        }
    }

    public boolean isLogin() {
        return session.isLogin();
    }

    /**
     * Mirrors showProgress. When the owning Activity is finishing or destroyed, the dialog is left
     * alone rather than dismissed.
     */
    private void closeProgress() {
        if (null != mProgress && mProgress.isShowing()) {
            Context baseContext = ((ContextWrapper) mProgress.getContext()).getBaseContext();
            if (baseContext != null && baseContext instanceof Activity) {
                Activity activity = (Activity) baseContext;
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
            }
            mProgress.dismiss();
        }
    }

    /**
     * Result callback for loginNew and getUserInfo. It runs from inside the request body, on
     * whatever thread executes the Observable.
     */
    public interface OnLoginCallBackNew {
        void onSuccess(TikTokUserInfoNew.UserInfo userInfo);

        void onFail(String msg);
    }

    /**
     * Result callback for loginNewV2. onSuccess also receives the configured WebView built during
     * login, so the caller can reuse it, for example with getUserVideoV2.
     */
    public interface OnLoginCallV2 {
        void onSuccess(TikTokUserInfoNew.UserInfo userInfo,WebView webView);

        void onFail(String msg);
    }



    /**
     * Result callback for the public getVideoLikeCount. success receives only a count string made
     * entirely of digits, and onFail comes after the third failed attempt.
     */
    public interface GetLikeCountBack {
        public void success(String likeCount);

        public void onFail();
    }

    /**
     * Builds a UserInfo from the page JSON, reading each field through its own configured key
     * path. A field whose path is unset, or not found in the JSON, keeps its default of "", false
     * or 0. An exception while parsing, such as a non-numeric count, skips every later step, so
     * the returned object then has no user or stats set. Callers test for exactly that.
     */
    private TikTokUserInfoNew.UserInfo getUserInfoV2(JSONObject pageData){
        TikTokUserInfoNew.UserInfo userInfo = new TikTokUserInfoNew.UserInfo();
        try{
            String tk_user_id = TFApplication.tikTokPropertyInfo.id;
            String tk_user_name = TFApplication.tikTokPropertyInfo.uniqueId;
            String tk_user_nick = TFApplication.tikTokPropertyInfo.nickname;
            String tk_user_portrait = TFApplication.tikTokPropertyInfo.avatarMedium;
            String tk_user_secret=TFApplication.tikTokPropertyInfo.secret;
            String tk_user_openFavorite = TFApplication.tikTokPropertyInfo.openFavorite;
            String tk_user_followingCount = TFApplication.tikTokPropertyInfo.followingCount;
            String tk_user_followerCount = TFApplication.tikTokPropertyInfo.followerCount;
            String tk_user_diggCount = TFApplication.tikTokPropertyInfo.userInfoDiggCount;
            String tk_user_heartCount = TFApplication.tikTokPropertyInfo.heartCount;
            String tk_user_videoCount = TFApplication.tikTokPropertyInfo.videoCount;
            // Empty-string defaults mean a missing id, handle, nickname or portrait reaches the
            // session as "" rather than null.
            String user_id ="";
            if(tk_user_id!=null && !TextUtils.isEmpty(tk_user_id)){
                user_id = getValueByPath(tk_user_id,pageData);
                if(user_id==null||TextUtils.isEmpty(user_id)){
                    user_id="";
                }
            }
            String user_name = "";
            if(tk_user_name!=null && !TextUtils.isEmpty(tk_user_name)){
                user_name = getValueByPath(tk_user_name,pageData);
                if(tk_user_name==null||TextUtils.isEmpty(tk_user_name)){
                    user_name="";
                }
            }

            String user_nick_name ="";
            if(tk_user_nick!=null && !TextUtils.isEmpty(tk_user_nick)){
                user_nick_name = getValueByPath(tk_user_nick,pageData);
                if(user_nick_name==null||TextUtils.isEmpty(user_nick_name)){
                    user_nick_name="";
                }
            }
            String user_portrait = "";
            if(tk_user_portrait!=null && !TextUtils.isEmpty(tk_user_portrait)){
                user_portrait = getValueByPath(tk_user_portrait,pageData);
                if(user_portrait==null||TextUtils.isEmpty(user_portrait)){
                    user_portrait="";
                }
            }
            boolean secret = false;
            if(tk_user_secret!=null && !TextUtils.isEmpty(tk_user_secret)){
                String str_secret = getValueByPath(tk_user_secret,pageData);
                if(str_secret!=null&&!TextUtils.isEmpty(str_secret)){
                    // Boolean.valueOf is true only for "true", ignoring case. Any other text, for
                    // example "1" or "yes", gives false.
                    secret = Boolean.valueOf(str_secret);
                }
            }
            boolean openFavorite = false;
            if(tk_user_openFavorite != null && !TextUtils.isEmpty(tk_user_openFavorite)){
                String str_openFavorite = getValueByPath(tk_user_openFavorite,pageData);
                if(str_openFavorite!=null&&!TextUtils.isEmpty(str_openFavorite)){
                    // Same rule as secret: only the text "true", in any case, turns this flag on.
                    openFavorite = Boolean.valueOf(str_openFavorite);
                }
            }
            int following_count = 0;
            if(tk_user_followingCount != null && !TextUtils.isEmpty(tk_user_followingCount)){
                String str_followingCount = getValueByPath(tk_user_followingCount,pageData);
                if(str_followingCount!=null&&!TextUtils.isEmpty(str_followingCount)){
                    // Integer.valueOf throws on text such as "12.5", "1.2K" or a value above
                    // 2147483647. The catch below then returns the object without user and stats.
                    following_count = Integer.valueOf(str_followingCount);
                }
            }

            int follower_count = 0;
            if(tk_user_followerCount != null && !TextUtils.isEmpty(tk_user_followerCount)){
                String str_followerCount = getValueByPath(tk_user_followerCount,pageData);
                if(str_followerCount!=null&&!TextUtils.isEmpty(str_followerCount)){
                    follower_count = Integer.valueOf(str_followerCount);
                }
            }

            int userInfo_digg_count = 0;
            if(tk_user_diggCount != null && !TextUtils.isEmpty(tk_user_diggCount)){
                String str_userInfo_digg_count = getValueByPath(tk_user_diggCount,pageData);
                if(str_userInfo_digg_count!=null&&!TextUtils.isEmpty(str_userInfo_digg_count)){
                    userInfo_digg_count = Integer.valueOf(str_userInfo_digg_count);
                }
            }

            int heart_count = 0;
            if(tk_user_heartCount != null && !TextUtils.isEmpty(tk_user_heartCount)){
                String str_heart_count = getValueByPath(tk_user_heartCount,pageData);
                if(str_heart_count!=null&&!TextUtils.isEmpty(str_heart_count)){
                    heart_count = Integer.valueOf(str_heart_count);
                }
            }

            int video_count = 0;
            if(tk_user_videoCount != null && !TextUtils.isEmpty(tk_user_videoCount)){
                String str_video_count = getValueByPath(tk_user_videoCount,pageData);
                if(str_video_count!=null&&!TextUtils.isEmpty(str_video_count)){
                    video_count = Integer.valueOf(str_video_count);
                }
            }

            // User and Status are built and attached only after every field has parsed, so a
            // failure at any earlier step leaves both unset on the returned object.
            TikTokUserInfoNew.UserInfo.User   user = new TikTokUserInfoNew.UserInfo.User();
            user.setId(user_id);
            user.setUniqueId(user_name);
            user.setNickname(user_nick_name);
            user.setAvatarMedium(user_portrait);
            user.setSecret(secret);
            user.setOpenFavorite(openFavorite);
            TikTokUserInfoNew.UserInfo.Status status = new TikTokUserInfoNew.UserInfo.Status();
            status.setFollowingCount(following_count);
            status.setFollowerCount(follower_count);
            status.setDiggCount(userInfo_digg_count);
            status.setHeartCount(heart_count);
            status.setVideoCount(video_count);
            userInfo.setUser(user);
            userInfo.setStats(status);
        }catch (Exception e){
            e.printStackTrace();

        }
        return userInfo;
    }

    // Walks a "/"-separated key path through the JSON object and returns the last key's string value, or "".
    private String getValueByPath(String keyPath,JSONObject root){
        if(keyPath!=null && !TextUtils.isEmpty(keyPath)){
            String[] keys = keyPath.split("/");
            // A path with no "/" returns "". At least one object step has to come before the final
            // key.
            if(keys.length>=2){
                JSONObject jsonObject = null;
                // Walks every key except the last, which must name a value in the final object.
                for(int i = 0;i<keys.length-1;i++){
                    try{
                        // Only the first key is looked up on root. If it is missing, jsonObject
                        // stays null, and the has() call at step 1 throws. The catch below then
                        // returns "". A missing key at a later step keeps the current object and
                        // moves on, so "a/x/b" resolves to a.b when a has no x.
                        if(i==0 && root.has(keys[0])){
                            jsonObject = root.getJSONObject(keys[0]);
                        }else{
                            if(i!=0 && jsonObject.has(keys[i])){
                                jsonObject = jsonObject.getJSONObject(keys[i]);
                            }
                        }
                    }catch (Exception e){
                        // Also reached when a step's value is not an object, which throws
                        // JSONException, or when jsonObject is still null, which throws
                        // NullPointerException. Either way the path yields "".
                        e.printStackTrace();
                        return "";
                    }
                }
                // Example: with the path "props/pageProps/user/id", the loop ends on the object at
                // props.pageProps.user, and "id" is read from it here.
                if(jsonObject!=null && jsonObject.has(keys[keys.length-1])){
                    try{
                        // getString turns numbers and booleans into their text, so a count comes
                        // back as, for example, "42", and a flag as "true".
                        String temp = jsonObject.getString(keys[keys.length-1]);
                        if(temp!=null && !TextUtils.isEmpty(temp)){
                            return temp;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }
        return "";
    }

    /**
     * Fetches the profile page for userName and turns its JSON into the stored profile. A failure
     * other than a 404 server code retries with the same arguments 1 s later, up to two times,
     * counted in the shared retryCount. Must be called on a thread with a Looper, normally the
     * main thread, because it creates a WebView and the retries use new Handler().
     */
    public void loginNew(Context context,String userName, OnLoginCallBackNew callBackNew,boolean showProgress) {

        if (showProgress) {
            showProgress();
        }

        // With retryCount above 2 the call returns at once, with neither callback run.
        if(retryCount>2){
            retryCount =0;
            return;
        }
        // Uses plain http and the handle exactly as given; loginNewV2 uses https and lowercases
        // it.
        final String profileUrl = "http://www.tiktok.com/@"+userName;
        String headerAgent = "Mozilla/5.0 (Linux; Android 6.0.1; MI NOTE LTE Build/MMB29M; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/75.0.3770.101 Mobile Safari/537.36";
        OkHttpClient client = HttpClientFactory.getInstance().getClientBuilder().build();
        // A throwaway WebView, created only to read the device's default user-agent and then
        // destroyed. Its clear calls also wipe the WebView cache and history state.
        WebView webView = new WebView(context.getApplicationContext());
        webView.clearCache(true);
        webView.clearFormData();
        webView.clearHistory();
        webView.clearMatches();
        webView.clearSslPreferences();
        // The CookieManager is shared by the whole app, so this removes every WebView cookie, and
        // flush writes the empty store to disk.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
        try{
            // If reading fails, the hard-coded mobile user-agent above is sent instead.
            headerAgent = webView.getSettings().getUserAgentString();
        }catch (Exception e){
            e.printStackTrace();
        }
        webView.destroy();

        Request request = new Request.Builder()
                .url(profileUrl)
                .header("accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.9")
                .header("user-agent",headerAgent)
                .build();

        // Analytics event. A matching success or failure event is sent further down for every path
        // except giving up at the retryCount guard.
        MobclickAgent.onEvent(context,"TIKTOK_LOGIN_START");
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws IOException, JSONException {
                // Blocking request. An IOException thrown here reaches the Throwable consumer and
                // is retried like any other failure.
                Response response = client.newCall(request).execute();
                TikTokUserInfoNew.UserInfo userInfo = null;
                if (response.isSuccessful() && response.body() != null) {

                    Document document = Jsoup.parse(response.body().string());
                    // __NEXT_DATA__ is the script element that holds the page's JSON state. data()
                    // returns its raw script text, which is parsed as one JSON object.
                    Element nextData = document.getElementById("__NEXT_DATA__");
                    if (nextData != null) {
                        JSONObject jsonObject = new JSONObject(nextData.data());
                        String tk_server_code = TFApplication.tikTokPropertyInfo.serverCode;
                        String serverCode = getValueByPath(tk_server_code,jsonObject);
                        // A "404" server code ends the login at once, with no retry and no
                        // callback. Listeners learn of it only through the "no_this_user" event.
                        if("404".equals(serverCode)){
                            retryCount =0;
                            closeProgress();
                            MobclickAgent.onEvent(context,"TIKTOK_LOGIN_FAIL_404");
                            EventBus.getDefault().post("no_this_user");
                            return;
                        }
                        userInfo = getUserInfoV2(jsonObject);

                        // getUserInfoV2 never returns null. Missing user or stats means one of its
                        // field parses failed.
                        if (userInfo != null &&userInfo.getUser()!=null &&userInfo.getStats()!=null) {
                            closeProgress();
                            // Stored before the callback and the event, so handlers that read the
                            // session already see the new profile.
                            session.putTikTokUserInfo(userInfo, true,true);
                            callBackNew.onSuccess(userInfo);
                            EventBus.getDefault().post("UserLoginSuccess");
                            // The last-user setting is written only when showProgress is true.
                            if (showProgress) {
                                AppSettingsStore.Companion.getInstance().setLastTiktokUser(userInfo.getUser().getId());
                            }
                            // Video scraping starts only after the profile is stored, and it runs
                            // in its own off-screen WebView (see getUserVideo), which is created on
                            // the main thread since this body runs on a worker thread.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    getUserVideo(context,userName);
                                }
                            });
                            MobclickAgent.onEvent(context,"TIKTOK_LOGIN_SUCCESS");
                            // The profile goes to MyBackJobService as a Serializable extra under
                            // "TIKTOK", enqueued with job id 1.
                            Intent intent = new Intent(context, MyBackJobService.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("TIKTOK", userInfo);
                            intent.putExtras(bundle);
                            MyBackJobService.enqueueWork(context, MyBackJobService.class, 1, intent);
                            // The body never calls onNext or onComplete, so on success neither
                            // consumer below runs.
                            return;
                        }else{
                            emitter.onError(new Throwable("The returned user information is empty"));
                            return;
                        }
                    } else {
                        emitter.onError(new Throwable("The returned user information is empty"));
                        return;
                    }
                }
                // Reached for non-2xx replies or a missing body. Closing releases the connection
                // before the error is raised.
                response.close();
                emitter.onError(new Throwable("request userInfo failed"));
            }
        }).compose(Rx2Helper.<String>applySchedulers()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String error) {
                MobclickAgent.onEvent(context,"TIKTOK_LOGIN_FAIL_OTHER");
                // retryCount moves 0 to 1 to 2 across failures. That allows one first attempt plus
                // two retries, three requests in all, before onFail runs and the count returns to
                // 0.
                if(retryCount<2){
                    retryCount++;
                    // new Handler() binds to the Looper of the thread delivering this callback, so
                    // the retry runs on that thread 1 s later.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loginNew(context,userName,callBackNew,showProgress);
                        }
                    },1000);
                }else{
                    retryCount =0;
                    closeProgress();
                    callBackNew.onFail(error);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // Same retry scheme as the String consumer. The message given to onFail is the
                // Throwable's text, for example "request userInfo failed".
                MobclickAgent.onEvent(context,"TIKTOK_LOGIN_FAIL_OTHER");
                if(retryCount<2){
                    retryCount++;
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loginNew(context,userName,callBackNew,showProgress);
                        }
                    },1000);
                }else{
                    retryCount =0;
                    closeProgress();
                    callBackNew.onFail(throwable.getMessage());
                }
            }
        });
    }

    /**
     * Same flow as loginNew with four differences. It uses https and a lowercased handle. The
     * WebView it builds is kept alive and passed to onSuccess. An HTTP 404 or a "404" server code
     * also calls onFail("no_this_user"). Every failure kind posts an HtmlEvent holding the start
     * of the page body.
     */
    public void loginNewV2(Context context,String userName, OnLoginCallV2 callBackNew,boolean showProgress){

        if (showProgress) {
            showProgress();
        }

        if(retryCount>2){
            retryCount =0;
            return;
        }
        Log.e("loginNewV2","loginNewV2");

        // Lowercasing means "Some_User" and "some_user" fetch the same URL.
        final String profileUrl = "https://www.tiktok.com/@"+userName.toLowerCase();
        String headerAgent = "Mozilla/5.0 (Linux; Android 6.0.1; MI NOTE LTE Build/MMB29M; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/75.0.3770.101 Mobile Safari/537.36";
        OkHttpClient client = HttpClientFactory.getInstance().getClientBuilder().build();
        WebView webView = new WebView(context.getApplicationContext());
        // These settings match getUserVideo's, so the WebView returned on success can go straight
        // into getUserVideoV2.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        // Laid out at screen size though never attached to a window, which gives the page a
        // screen-sized viewport when it is loaded later.
        webView.layout(0,0, ScreenUtils.getScreenWidth(context),ScreenUtils.getScreenHeight(context));
        //android 5以上才能加载http资源
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }else {
            CookieManager.getInstance().setAcceptCookie(true);
        }
        webView.clearCache(true);
        webView.clearFormData();
        webView.clearHistory();
        webView.clearMatches();
        webView.clearSslPreferences();
        // Cookies are cleared app-wide after the WebView is configured, so the profile request and
        // any later load through this WebView start without earlier cookies.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
        try{
            headerAgent = webView.getSettings().getUserAgentString();
        }catch (Exception e){
            e.printStackTrace();
        }

        Request request = new Request.Builder()
                .url(profileUrl)
                .header("accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.9")
                .header("user-agent",headerAgent)
                .build();

        MobclickAgent.onEvent(context,"TIKTOK_LOGIN_START");
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws IOException, JSONException {
                Response response = client.newCall(request).execute();

                // The body is read and parsed before any status check, which requires a non-null
                // body. The parsed text is also what the HtmlEvent reports carry.
                Document document = Jsoup.parse(response.body().string());

                Elements bodyElements = document.select("body");
                // bodyHtml is the outer HTML of the body element. Each report sends at most its
                // first 1000 characters: a 250-character body goes whole, a 5000-character one is
                // cut at 1000.
                String bodyHtml = bodyElements.toString();
                // HTTP 404 is the unknown-account case. No retry runs, onFail gets "no_this_user",
                // and both the "no_this_user" and "user404" events are posted, plus an HtmlEvent.
                if (response!=null&&response.code()==404) {
                    retryCount =0;
                    closeProgress();
                    MobclickAgent.onEvent(context,"TIKTOK_LOGIN_FAIL_404");
                    EventBus.getDefault().post("no_this_user");
                    EventBus.getDefault().post("user404");
                    callBackNew.onFail("no_this_user");
                    EventBus.getDefault().post(new HtmlEvent("login_fail","no_this_user",bodyHtml.substring(0,Math.min(1000,bodyHtml.length())),userName));
                    return;
                }

                TikTokUserInfoNew.UserInfo userInfo = null;
                if (response.isSuccessful() && response.body() != null) {

                    Element nextData = document.getElementById("__NEXT_DATA__");
                    if (nextData != null) {
                        JSONObject jsonObject = new JSONObject(nextData.data());
                        String tk_server_code = TFApplication.tikTokPropertyInfo.serverCode;
                        String serverCode = getValueByPath(tk_server_code,jsonObject);
                        // A "404" code inside the page JSON ends the login the same way as HTTP
                        // 404, but without an HtmlEvent.
                        if("404".equals(serverCode)){
                            retryCount =0;
                            closeProgress();
                            MobclickAgent.onEvent(context,"TIKTOK_LOGIN_FAIL_404");
                            EventBus.getDefault().post("no_this_user");
                            EventBus.getDefault().post("user404");
                            callBackNew.onFail("no_this_user");
                            return;
                        }
                        userInfo = getUserInfoV2(jsonObject);

                        if (userInfo != null &&userInfo.getUser()!=null &&userInfo.getStats()!=null) {
                            session.putTikTokUserInfo(userInfo, true,true);
                            // A private account still counts as logged in. The extra "private_tip"
                            // event is the only difference.
                            if(userInfo.getUser().isSecret()){
                                EventBus.getDefault().post("private_tip");
                            }
                            closeProgress();
                            // The WebView passes to the caller here. This method neither loads a
                            // page in it nor destroys it.
                            callBackNew.onSuccess(userInfo,webView);
                            EventBus.getDefault().post("UserLoginSuccess");
                            if (showProgress) {
                                AppSettingsStore.Companion.getInstance().setLastTiktokUser(userInfo.getUser().getId());
                            }
                            MobclickAgent.onEvent(context,"TIKTOK_LOGIN_SUCCESS");
                            Intent intent = new Intent(context, MyBackJobService.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("TIKTOK", userInfo);
                            intent.putExtras(bundle);
                            MyBackJobService.enqueueWork(context, MyBackJobService.class, 1, intent);
                            return;
                        }else{
                            // Page parsed but a field failed to convert, so user or stats is
                            // missing. This is reported and retried.
                            Log.e("result_error","user_info_empty");
                            EventBus.getDefault().post(new HtmlEvent("login_fail","user_info_empty",bodyHtml.substring(0,Math.min(1000,bodyHtml.length())),userName));
                            emitter.onError(new Throwable("user_info_empty"));
                            return;
                        }
                    } else {
                        Log.e("result_error","element_empty");
                        // No __NEXT_DATA__ element in the page. This is reported and retried.
                        EventBus.getDefault().post(new HtmlEvent("login_fail","element_empty",bodyHtml.substring(0,Math.min(1000,bodyHtml.length())),userName));
                        emitter.onError(new Throwable("element_empty"));
                        return;
                    }
                }

                // Non-2xx status other than 404. Reported as request_fail and retried.
                Log.e("result_error","request_fail");
                EventBus.getDefault().post(new HtmlEvent("login_fail","request_fail",bodyHtml.substring(0,Math.min(1000,bodyHtml.length())),userName));
                emitter.onError(new Throwable("request_fail"));
            }
        }).compose(Rx2Helper.<String>applySchedulers()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String error) {
                MobclickAgent.onEvent(context,"TIKTOK_LOGIN_FAIL_OTHER");
                if(retryCount<2){
                    retryCount++;
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loginNewV2(context,userName,callBackNew,showProgress);
                        }
                    },1000);
                }else{
                    retryCount =0;
                    closeProgress();
                    callBackNew.onFail(error);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // Retries rerun the whole method, so each retry builds a fresh WebView and clears
                // cookies again, after 1 s.
                MobclickAgent.onEvent(context,"TIKTOK_LOGIN_FAIL_OTHER");
                if(retryCount<2){
                    retryCount++;
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loginNewV2(context,userName,callBackNew,showProgress);
                        }
                    },1000);
                }else{
                    retryCount =0;
                    closeProgress();
                    callBackNew.onFail(throwable.getMessage());
                }
            }
        });

    }


    /**
     * Clears everything the session holds, then posts "TikTokLogOut" so listeners can drop their
     * copy of the profile.
     */
    public void logout() {
        session.clearAll();
        EventBus.getDefault().post("TikTokLogOut");
    }

    /**
     * Set by getUserVideo and cleared by tryGetVideoInfo when polling stores results or reaches
     * its cap. It is public so callers can check whether a scrape is running.
     */
    public boolean isGettingVideo=false;

    /**
     * Counts tryGetVideoInfo calls for the current load. Every poll adds one, including the
     * immediate re-poll that has no delay.
     */
    int videoRetry=0;

    /**
     * Time in ms when polling began for the current load.
     */
    long startGetInfo=0;

    /**
     * Polls the loaded page's HTML until links to the user's videos show up. It stops after 200
     * calls (videoRetry is reset to 0 when a load starts). Retries after an empty result wait 40
     * ms each, so the waits alone add up to about 8 s. The WebView is destroyed when it stops.
     */
    private void tryGetVideoInfo(WebView webView,String userName,Context context,int videoPart){
        Log.e("tryGetVideoInfo","tryGetVideoInfo");

        videoRetry++;

        if(videoRetry>200){
            isGettingVideo=false;
            webView.destroy();
            return;
        }
        // The ValueCallback runs on the main thread, so the Handlers created below bind to the
        // main Looper.
        webView.evaluateJavascript(script, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String html) {
                // Empty text, or the literal "null", means the script produced no document yet.
                // The page is polled again after 40 ms.
                if(html.isEmpty()||"null".equals(html)){
                    Handler delayHandler = new Handler();
                    delayHandler.postDelayed(new Runnable() {
                        public void run() {
                            Log.e("getVideoRetry1","getVideoRetry1");
                            tryGetVideoInfo(webView,userName,context,videoPart);
                        }
                    }, 40L);
                }else{
                    html= StringEscapeUtils.unescapeJava(html);
                    // The base URI lets absUrl resolve relative links. For example,
                    // "/@name/video/1" becomes the full video URL on the same host.
                    Document document = Jsoup.parse(html,"https://www.tiktok.com/");
                    Elements aTags = document.select("a[href]");
                    Elements aTagsResult = new Elements();

                    if ((aTags != null && !aTags.isEmpty() && aTags.size() != 0)) {

                        for(int i = 0;i < aTags.size();i++){
                            String hrefValue = aTags.get(i).attr("href");
                            // A case-sensitive substring test, so any link whose href contains the
                            // handle matches, not only video links.
                            if(hrefValue.contains(userName)){
                                Log.e("aTags", aTags.get(i).attr("href") + " ~ " +aTags.get(i).attr("style"));
                                aTagsResult.add(aTags.get(i));
                            }
                        }

                        if ((aTagsResult != null && !aTagsResult.isEmpty() && aTagsResult.size() != 0)){

                            String firstStyle= aTagsResult.get(0).attr("style");

                            // The first matched link decides the layout: either each cover sits in
                            // the link's own style, or it sits in a descendant's style, handled in
                            // the else branch.
                            if(firstStyle!=null&&firstStyle.contains("image: url")){
                                final ArrayList<FeedTask.Media> media = new ArrayList<>();

                                int maxChild = aTagsResult.size();
                                // At most six links are used. With four matches all four are
                                // processed, and with ten only the first six.
                                if(maxChild>6){
                                    maxChild=6;
                                }

                                ImagePipeline imageCache = Fresco.getImagePipeline();

                                for (int i=0;i<maxChild;i++){
                                    String url_a = aTagsResult.get(i).absUrl("href");
                                    String styleValue = aTagsResult.get(i).attr("style");
                                    // The cover URL is the text after the first url(" in the
                                    // style, with the trailing "); removed. A style of
                                    // background-image: url("X"); yields X.
                                    String cover_a=styleValue.split("url\\(\"")[1].replace("\");","");
                                    Log.e("cover_a", cover_a);
                                    FeedTask.Media mediaInfo = new FeedTask.Media();
                                    mediaInfo.setId(url_a);
                                    mediaInfo.setPicture(cover_a);
                                    mediaInfo.setUser_name(userName);
                                    mediaInfo.setLikeCount("0");

                                    // Each video is stored by its absolute link with a like count
                                    // of "0", and its cover is prefetched into Fresco's disk
                                    // cache.
                                    AppSettingsStore.Companion.getInstance().addVideoInfo(mediaInfo);
                                    imageCache.prefetchToDiskCache(ImageRequest.fromUri(cover_a), context);
                                }

                                AppSettingsStore.Companion.getInstance().addVideoListInfo(media);
                                // Clearing the flag and destroying the WebView ends the scrape.
                                // The WebView must not be used after this.
                                isGettingVideo=false;
                                webView.destroy();
                                return;
                            }else{
                                final ArrayList<FeedTask.Media> media = new ArrayList<>();
                                int maxChild = aTagsResult.size();
                                if(maxChild>6){
                                    maxChild=6;
                                }
                                ImagePipeline imageCache = Fresco.getImagePipeline();

                                // Links with no styled descendant get no entry, so fewer than six
                                // videos can be stored even when six links matched.
                                for (int i=0;i<maxChild;i++){

                                    Element child = aTagsResult.get(i);
                                    String url_div = child.absUrl("href");

                                    Elements aChilds = child.getAllElements();

                                    String cover_div="";

                                    // the cover sits in the style of one of the link's descendants
                                    for(int k=0;k<aChilds.size();k++){
                                        String styleValue = aChilds.get(k).attr("style");
                                        if(styleValue!=null&&styleValue.contains("image: url")){
                                            // Later descendants overwrite earlier ones, so the
                                            // last styled descendant's cover is the one kept.
                                            cover_div=styleValue.split("url\\(\"")[1].replace("\");","");
                                        }
                                    }
                                    Log.e("cover_div", cover_div);


                                    // An empty cover skips this link entirely; nothing is stored
                                    // or prefetched for it.
                                    if(cover_div!=null&&!TextUtils.isEmpty(cover_div)){
                                        FeedTask.Media mediaInfo = new FeedTask.Media();
                                        mediaInfo.setId(url_div);
                                        mediaInfo.setPicture(cover_div);
                                        mediaInfo.setUser_name(userName);
                                        mediaInfo.setLikeCount("0");
                                        AppSettingsStore.Companion.getInstance().addVideoInfo(mediaInfo);
                                        imageCache.prefetchToDiskCache(ImageRequest.fromUri(cover_div), context);
                                    }
                                }

                                AppSettingsStore.Companion.getInstance().addVideoListInfo(media);
                                isGettingVideo=false;
                                webView.destroy();
                                return;
                            }

                        }else{
                            // Links exist but none contain the handle yet, so the page is polled
                            // again after 40 ms.
                            Handler delayHandler = new Handler();
                            delayHandler.postDelayed(new Runnable() {
                                public void run() {
                                    tryGetVideoInfo(webView,userName,context,videoPart);
                                }
                            }, 40L);
                            return;
                        }
                    }else{
                        // No links at all. The page is polled again at once without a delay, which
                        // still counts toward the 200-call cap.
                        tryGetVideoInfo(webView,userName,context,videoPart);
                        return;
                    }
                }
            }
        });
    }

    /**
     * Starts a cover scrape for userName in a new off-screen WebView built from the application
     * context. It loads the profile, and the progress callback starts the polling. Must run on the
     * main thread because it creates a WebView; loginNew posts it there.
     */
    public void getUserVideo(Context context, String userName){
        isPageFinished =false;
        isTaskFinished =false;
        isGettingVideo=true;
        WebView webView = new WebView(context.getApplicationContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        webView.layout(0,0, ScreenUtils.getScreenWidth(context),ScreenUtils.getScreenHeight(context));
        //android 5以上才能加载http资源
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }else {
            CookieManager.getInstance().setAcceptCookie(true);
        }

        // Progress above 80%, rather than onPageFinished, starts the poll, so scraping can begin
        // before every resource has loaded. The latch makes it fire only once, though progress
        // keeps being reported.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(final WebView view, int newProgress) {
                if (newProgress>80 && !isPageFinished) {
                    Log.e("loadingTime:",""+(System.currentTimeMillis()-begin));
                    isPageFinished=true;
                    startGetInfo=System.currentTimeMillis();
                    videoRetry=0;
                    tryGetVideoInfo(webView,userName,context,0);
                }
            }
        });

        // Setting a WebViewClient keeps redirects and navigations inside this WebView rather than
        // handing them to an external app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        // Unlike loginNewV2, the handle is not lowercased here.
        String url="https://www.tiktok.com/@"+userName;
        webView.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        // Reset after loadUrl, so the logged load time runs from the start of loading to 80%
        // progress.
        begin= System.currentTimeMillis();
    }


    /**
     * Same flow as getUserVideo, but it reuses a caller-supplied WebView (such as the one from
     * loginNewV2) and leaves its settings and isGettingVideo unchanged. The scrape destroys the
     * WebView when it ends.
     */
    public void getUserVideoV2(final WebView webView,Context context, String userName){
        Log.e("getUserVideoV2","getUserVideoV2");
        isPageFinished =false;
        isTaskFinished =false;
        // Replaces any chrome and view clients already set on the passed WebView, including the
        // ones a previous getUserVideoV2 call installed.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(final WebView view, int newProgress) {
                if (newProgress>80 && !isPageFinished) {
                    Log.e("loadingTime:",""+(System.currentTimeMillis()-begin));
                    isPageFinished=true;
                    startGetInfo=System.currentTimeMillis();
                    videoRetry=0;
                    tryGetVideoInfo(webView,userName,context,0);
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        // The handle is used as given, so a caller coming from loginNewV2 may load a differently
        // cased URL than login fetched.
        String url="https://www.tiktok.com/@"+userName;
        webView.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);

        begin= System.currentTimeMillis();
    }

    /**
     * Fetches a single video page and reads props.pageProps.videoData.itemInfos.diggCount through
     * fixed keys rather than the configured paths. On success it records the cover for that video
     * URL through addVideoCover. Failures retry after 500 ms, up to two times, using the
     * retryCount shared with the login methods.
     */
    private void getVideoLikeCount(WebView webView, String url, Context context, String cover, String userName, String userId) {
        OkHttpClient client = HttpClientFactory.getInstance().getClientBuilder().build();
        String headerAgent = "Mozilla/5.0 (Linux; Android 6.0.1; MI NOTE LTE Build/MMB29M; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/75.0.3770.101 Mobile Safari/537.36";
        try{
            // Reads the user-agent from the passed WebView, so this must run on that WebView's
            // thread.
            headerAgent = webView.getSettings().getUserAgentString();
        }catch (Exception e){
            e.printStackTrace();
        }
        Request request = new Request.Builder()
                .url(url)
                .header("accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.9")
                .header("user-agent",headerAgent)
                .build();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws IOException, JSONException {
                Response response = client.newCall(request).execute();
                if (response.isSuccessful() && response.body() != null) {
                    // A page without __NEXT_DATA__, or without props or pageProps, throws here.
                    // The exception reaches the Throwable consumer and is retried.
                    Element nextData = Jsoup.parse(response.body().string()).getElementById("__NEXT_DATA__");
                    JSONObject pageProps = new JSONObject(nextData.data()).getJSONObject("props").getJSONObject("pageProps");
                    if (pageProps.has("videoData")) {
                        JSONObject itemInfos = pageProps.getJSONObject("videoData").getJSONObject("itemInfos");
                        if (itemInfos.has("diggCount")) {
                            String likeCount = itemInfos.getString("diggCount");
                            FeedTask.Media mediaInfo = new FeedTask.Media();
                            mediaInfo.setId(url);
                            mediaInfo.setPicture(cover);
                            mediaInfo.setUser_id(userId);
                            mediaInfo.setUser_name(userName);
                            mediaInfo.setLikeCount(likeCount);
                            AppSettingsStore.Companion.getInstance().addVideoCover(url, cover);
                            return;
                        }
                    }
                    // The page has no videoData or no diggCount; this counts as a failure and is
                    // retried.
                    emitter.onError(new Throwable("The returned data information is empty"));
                    return;
                }
                response.close();
                emitter.onError(new Throwable("request data failed"));
            }
        }).compose(Rx2Helper.<String>applySchedulers()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String error) {
                if(retryCount<2){
                    retryCount++;
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getVideoLikeCount(webView,url,context,cover,userName,userId);
                        }
                    },500);
                }else{
                    // After the third failed attempt it stops without reporting anything and
                    // resets the shared count.
                    retryCount = 0;
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                if(retryCount<2){
                    retryCount++;
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getVideoLikeCount(webView,url,context,cover,userName,userId);
                        }
                    },500);
                }else{
                    retryCount = 0;
                }
            }
        });
    }

    /**
     * Fetches a video page and passes its like count, read through the configured
     * itemInfoDiggCount path, to getLikeCountBack.success. isTry false starts a fresh retry
     * budget. Retries pass true so getVideoLikeRetry keeps counting, which allows two retries 100
     * ms apart and then onFail. Creates a WebView, so it must run on a thread with a Looper.
     */
    public void getVideoLikeCount(Context context, String url, GetLikeCountBack getLikeCountBack,boolean isTry,boolean showLoading) {
        if(!isTry){
            getVideoLikeRetry = 0;
        }
        if(showLoading){
            showProgress();
        }
        String headerAgent = "Mozilla/5.0 (Linux; Android 6.0.1; MI NOTE LTE Build/MMB29M; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/75.0.3770.101 Mobile Safari/537.36";
        OkHttpClient client = HttpClientFactory.getInstance().getClientBuilder().build();
        // A throwaway WebView used only for its user-agent. Creating it here also clears every
        // app-wide WebView cookie on each attempt.
        WebView webView = new WebView(context.getApplicationContext());
        webView.clearCache(true);
        webView.clearFormData();
        webView.clearHistory();
        webView.clearMatches();
        webView.clearSslPreferences();
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
        try{
            headerAgent = webView.getSettings().getUserAgentString();
        }catch (Exception e){
            e.printStackTrace();
        }
        webView.destroy();
        Request request = new Request.Builder()
                .url(url)
                .header("accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.9")
                .header("user-agent",headerAgent)
                .build();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws IOException, JSONException {
                Response response = client.newCall(request).execute();
                if (response.isSuccessful() && response.body() != null) {
                    Document document = Jsoup.parse(response.body().string());
                    Element nextData = document.getElementById("__NEXT_DATA__");
                    if (nextData != null) {
                        JSONObject jsonObject = new JSONObject(nextData.data());
                        // With no configured path the count is never read, and every attempt ends
                        // in an error until onFail.
                        String tk_item_info_digg_count = TFApplication.tikTokPropertyInfo.itemInfoDiggCount;
                        String likeCount = "0";
                        if(tk_item_info_digg_count!=null&& !TextUtils.isEmpty(tk_item_info_digg_count)){
                            likeCount = getValueByPath(tk_item_info_digg_count,jsonObject);
                            if(!TextUtils.isEmpty(likeCount)){
                                // isNumeric accepts only digits, so "1200" passes while "1.2K",
                                // "-5" or "1,200" are treated as a failure and retried.
                                if(!StringUtils.isNumeric(likeCount)) {
                                    emitter.onError(new Throwable("The returned data information is empty"));
                                    return;
                                }
                                // With a null callback the attempt counts as a failure. After the
                                // retries, nothing is reported, because onFail is also guarded by
                                // the null check.
                                if(getLikeCountBack!=null){
                                    closeProgress();
                                    getLikeCountBack.success(likeCount);
                                    return;
                                }
                                emitter.onError(new Throwable("The returned data information is empty"));
                                return;
                            }else{
                                emitter.onError(new Throwable("The returned data information is empty"));
                                return;
                            }
                        }else{
                            emitter.onError(new Throwable("The returned data information is empty"));
                            return;
                        }
                    }else{
                        emitter.onError(new Throwable("The returned data information is empty"));
                        return;
                    }
                }else{
                    // Non-2xx or missing body: the connection is released and the attempt is
                    // retried.
                    response.close();
                    emitter.onError(new Throwable("request data failed"));
                    return;
                }
            }
        }).compose(Rx2Helper.<String>applySchedulers()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String error) {
                // getVideoLikeRetry goes 0 to 1 to 2, so there are three attempts in all. On the
                // third failure the dialog closes, onFail runs, and the count resets.
                if(getVideoLikeRetry<2){
                    getVideoLikeRetry++;
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getVideoLikeCount(context,url,getLikeCountBack,true,showLoading);
                        }
                    },100);
                }else{
                    closeProgress();
                    if(getLikeCountBack!=null){
                        getLikeCountBack.onFail();
                    }
                    getVideoLikeRetry = 0;
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // Same scheme as the String consumer. showLoading is passed on, so each retry
                // calls showProgress again, which does nothing while the dialog is already
                // showing.
                if(getVideoLikeRetry<2){
                    getVideoLikeRetry++;
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getVideoLikeCount(context,url,getLikeCountBack,true,showLoading);
                        }
                    },100);
                }else{
                    closeProgress();
                    if(getLikeCountBack!=null){
                        getLikeCountBack.onFail();
                    }
                    getVideoLikeRetry = 0;
                }
            }
        });

    }

    /**
     * Retry budget shared by loginNew, loginNewV2, getUserInfo and the private getVideoLikeCount.
     * Each resets it to 0 when it gives up after its last retry.
     */
    private int retryCount=0;

    /**
     * Refreshes the stored profile by fetching the page for the handle already saved in the
     * session. It does nothing when no handle is saved. On success it stores the profile with both
     * flags false and calls onSuccess, and it posts no login events and queues no background work.
     * Failures retry 1 s apart, up to two times, through retryCount.
     */
    public void getUserInfo(final OnLoginCallBackNew callBackNew,final boolean showProgress){
        if (showProgress) {
            showProgress();
        }
        if(retryCount>2){
            retryCount =0;
            return;
        }
        // When no session exists, one is built from the application-wide context held by
        // AppContextHolder.
        if(session==null){
            session = new TikTokSessionNew(AppContextHolder.INSTANCE.getContext());
        }
        if (session!=null &&session.getUserInfo()!=null && session.getUserInfo().getUser()!=null &&!TextUtils.isEmpty(session.getUserInfo().getUser().getUniqueId())){
            String userName = session.getUserInfo().getUser().getUniqueId();
            final String profileUrl = "https://www.tiktok.com/@"+userName;
            OkHttpClient client = HttpClientFactory.getInstance().getClientBuilder().build();
            // Created only to read the default user-agent, then destroyed. Unlike the login
            // methods, there is no fallback string if reading it fails, and cookies are left
            // untouched.
            WebView webView = new WebView(AppContextHolder.INSTANCE.getContext());
            String headerAgent = webView.getSettings().getUserAgentString();
            webView.destroy();

            Request request = new Request.Builder()
                    .url(profileUrl)
                    .header("accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.9")
                    .header("user-agent",headerAgent)
                    .build();

            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws IOException, JSONException {
                    Response response = client.newCall(request).execute();
                    TikTokUserInfoNew.UserInfo userInfo = null;
                    if (response.isSuccessful() && response.body() != null) {

                        Document document = Jsoup.parse(response.body().string());
                        Element nextData = document.getElementById("__NEXT_DATA__");
                        if (nextData != null) {
                            JSONObject jsonObject = new JSONObject(nextData.data());
                            userInfo = getUserInfoV2(jsonObject);

                            // Success needs user and stats, as at login, and a handle, which the
                            // next refresh looks the account up by. No "404" server code is checked
                            // on this path.
                            if (userInfo != null &&userInfo.getUser()!=null &&userInfo.getStats()!=null &&!TextUtils.isEmpty(userInfo.getUser().getUniqueId())) {
                                closeProgress();
                                // Flags false,false, where login passes true,true. The success
                                // path writes through the same session call as login.
                                session.putTikTokUserInfo(userInfo,false,false);
                                callBackNew.onSuccess(userInfo);
                                return;
                            }else{
                                emitter.onError(new Throwable("The returned user information is empty"));
                                return;
                            }
                        } else {
                            emitter.onError(new Throwable("The returned user information is empty"));
                            return;
                        }
                    }
                    response.close();
                    emitter.onError(new Throwable("request userInfo failed"));
                }
            }).compose(Rx2Helper.<String>applySchedulers()).subscribe(new Consumer<String>() {
                @Override
                public void accept(String error) {
                    if(retryCount<2){
                        retryCount++;
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getUserInfo(callBackNew,showProgress);
                            }
                        },1000);
                    }else{
                        retryCount =0;
                        closeProgress();
                        // Gives up after the third failed attempt: the count resets, the dialog
                        // closes, and onFail gets the error text.
                        callBackNew.onFail(error);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    if(retryCount<2){
                        retryCount++;
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getUserInfo(callBackNew,showProgress);
                            }
                        },1000);
                    }else{
                        retryCount =0;
                        closeProgress();
                        callBackNew.onFail(throwable.getMessage());
                    }
                }
            });
        }
    }
}
