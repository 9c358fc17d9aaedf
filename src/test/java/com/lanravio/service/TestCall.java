package com.lanravio.service;

import com.lanravio.common.net.RxObserver;
import com.lanravio.service.data.PayPalHttp;
import com.lanravio.service.data.PayPalNewApi;
import com.lanravio.service.data.RepositoryNewNew;

import org.robolectric.util.ReflectionHelpers;

import java.util.function.Consumer;

import io.reactivex.disposables.Disposable;

/** Repository calls from tests: one answer awaited, and a device of the test's own. */
public final class TestCall {

    public static class Result<T> extends RxObserver<T> {
        public T data;
        public String error;
        boolean done;

        public void OnSuccess(T t) { data = t; done = true; }
        public void OnFail(String e) { error = e; done = true; }
        public void OnDisposable(Disposable d) { }
        public void OnCompleted() { }
    }

    public static <T> Result<T> call(Consumer<Result<T>> call) {
        Result<T> r = new Result<>();
        call.accept(r);
        TestWait.until(() -> r.done);
        return r;
    }

    /** The client keeps the first app's context, whose device id would carry over: this test's app gets a fresh one. */
    public static RepositoryNewNew newDevice() {
        ReflectionHelpers.setStaticField(PayPalHttp.class, "retrofit", null);
        ReflectionHelpers.setStaticField(PayPalNewApi.class, "instance", null);
        ReflectionHelpers.setStaticField(RepositoryNewNew.class, "INSTANCE", null);
        return RepositoryNewNew.getInstacne();
    }
}
