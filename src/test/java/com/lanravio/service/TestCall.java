/*
 * Gives the other tests three helpers. call runs a repository call synchronously: it hands the
 * call a Result observer, then drives the main looper through TestWait until OnSuccess or OnFail
 * sets done. newDevice clears the cached client singletons so that the next getInstance builds
 * them again. logIn waits for the boot settings, then stores a site user in the session, so tests
 * should call it after newDevice.
 */
package com.lanravio.service;

import android.app.Application;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.lanravio.common.net.RxObserver;
import com.lanravio.service.data.PayPalHttp;
import com.lanravio.service.data.PayPalNewApi;
import com.lanravio.service.data.RepositoryNewNew;
import com.lanravio.service.tiktok.TikTokSessionNew;
import com.lanravio.service.tiktok.TikTokUserInfoNew;

import org.robolectric.util.ReflectionHelpers;

import java.util.function.Consumer;

import io.reactivex.disposables.Disposable;

/** Set-up shared by the tests: repository calls with their answer awaited, a device of the test's own, a logged-in user. */
public final class TestCall {

    public static class Result<T> extends RxObserver<T> {
        public T data;
        public String error;
        /**
         * Set by either OnSuccess or OnFail, so call returns after a failure as well as a success.
         * Callers tell the two apart by whether error is non-null.
         */
        boolean done;

        public void OnSuccess(T t) { data = t; done = true; }
        public void OnFail(String e) { error = e; done = true; }
        public void OnDisposable(Disposable d) { }
        public void OnCompleted() { }
    }

    public static <T> Result<T> call(Consumer<Result<T>> call) {
        Result<T> r = new Result<>();
        call.accept(r);
        // If neither callback fires within TestWait's 15 seconds, the test fails with an
        // AssertionError instead of hanging.
        TestWait.until(() -> r.done);
        return r;
    }

    /** The client keeps the first app's context, whose device id would carry over: this test's app gets a fresh one. */
    public static RepositoryNewNew newDevice() {
        // All three cached objects are cleared. Clearing only INSTANCE would let the new
        // repository reuse the earlier retrofit client and API instance, which were built with the
        // first app's context.
        ReflectionHelpers.setStaticField(PayPalHttp.class, "retrofit", null);
        ReflectionHelpers.setStaticField(PayPalNewApi.class, "instance", null);
        ReflectionHelpers.setStaticField(RepositoryNewNew.class, "INSTANCE", null);
        return RepositoryNewNew.getInstance();
    }

    /** Once the start has fetched its settings, the session holds this site user (id may be null). */
    public static void logIn(Application app, String uniqueId, String id) {
        // WorkManager.initialize throws IllegalStateException once WorkManager is already
        // initialized in the process. That exception is swallowed, so logIn can run before every
        // test.
        try {
            WorkManager.initialize(app, new Configuration.Builder().build()); // the manifest's startup provider does not run here
        } catch (IllegalStateException alreadyDone) {
        }
        TestWait.until(() -> TFApplication.tikTokPropertyInfo != null);
        TikTokUserInfoNew.UserInfo me = new TikTokUserInfoNew.UserInfo();
        me.setUser(new TikTokUserInfoNew.UserInfo.User());
        me.getUser().setUniqueId(uniqueId);
        me.getUser().setId(id);
        // User and stats are both filled in, so putTikTokUserInfo receives a complete UserInfo in
        // which only the unique id and id carry test data.
        me.setStats(new TikTokUserInfoNew.UserInfo.Status());
        new TikTokSessionNew(app).putTikTokUserInfo(me, true, true);
    }
}
