/*
 * Wraps a nested User that Gson reads from the "user" key.
 */
package com.lanravio.service.data.bean.reponse;

public class InsUserInfo {
    private User user;

    public User getUser() {
        return user;
    }

    public static class User {
    }
}
