/*
 * Gson fills this envelope from the JSON body. RxObserver calls isSuccess to send refusals to
 * OnFail instead of OnSuccess.
 */
package com.lanravio.common.net;

/**
 * Envelope of every backend answer: {"code":0,"msg":"...","data":...}. Code 0 is success; any
 * other code is a refusal, and msg is then a sentence shown to the user.
 */
public class BaseBean<T> {
    public int code;
    public String msg;
    public T data;

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
