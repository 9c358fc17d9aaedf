/*
 * Provides one reusable transformer for compose, so every backend call gets the same threading
 * without repeating the scheduler calls.
 */
package com.lanravio.common.net;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class Rx2Helper {

    /**
     * Runs the call on the io pool and hands its answer to the main thread, where the observers
     * touch views.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        // subscribeOn sets where the work starts, and observeOn moves every later callback,
        // onError included, to the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
