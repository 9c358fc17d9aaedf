/*
 * Adapts RxJava's Observer to four abstract callbacks and turns an envelope refusal into a failure
 * before any subclass sees it.
 */
package com.lanravio.common.net;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one backend call. A refused BaseBean goes to OnFail with the server's msg, so
 * OnSuccess only sees accepted calls; OnCompleted still follows a refusal, as it follows a success.
 */
public abstract class RxObserver<T> implements Observer<T> {

    public abstract void OnSuccess(T t);

    public abstract void OnFail(String error);

    public abstract void OnDisposable(Disposable d);

    public abstract void OnCompleted();

    @Override
    public void onSubscribe(Disposable d) {
        // Subclasses receive the Disposable here and need to keep it if they want to cancel the
        // call later.
        OnDisposable(d);
    }

    @Override
    public void onNext(T t) {
        // A value that is not a BaseBean always goes to OnSuccess. A BaseBean with code 3, for
        // example, becomes OnFail(msg).
        if (t instanceof BaseBean && !((BaseBean<?>) t).isSuccess()) {
            OnFail(((BaseBean<?>) t).msg);
        } else {
            OnSuccess(t);
        }
    }

    // A network error or an HTTP error status, e.g. "HTTP 429 ...".
    @Override
    public void onError(Throwable e) {
        // getMessage can be null, so OnFail may receive null. Under the Rx contract onComplete
        // does not follow onError, so OnCompleted is skipped after a network error.
        OnFail(e.getMessage());
    }

    @Override
    public void onComplete() {
        OnCompleted();
    }
}
