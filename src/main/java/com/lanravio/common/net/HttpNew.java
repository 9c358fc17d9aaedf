/*
 * Has no members and a private constructor, so it is never instantiated.
 */
package com.lanravio.common.net;

/**
 * The lock under which the backend client (PayPalHttp) is built once per process.
 */
public final class HttpNew {
    private HttpNew() {
    }
}
