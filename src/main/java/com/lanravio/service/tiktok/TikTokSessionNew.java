/*
 * Stores the account as Gson JSON under user_info, next to the is_login and follow_count entries,
 * in the TIKTOK_SESSION preferences file; readers decode the JSON again on every call.
 */
package com.lanravio.service.tiktok;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

// The logged-in account, kept in SharedPreferences so that every instance sees the same session.
public class TikTokSessionNew {
    private final SharedPreferences prefs;

    public TikTokSessionNew(Context context) {
        // The application context keeps the preferences bound to no single activity.
        prefs = context.getApplicationContext().getSharedPreferences("TIKTOK_SESSION", Context.MODE_PRIVATE);
    }

    // login: marks the session logged in; resetFollowCount: takes the account's following count as the baseline.
    public void putTikTokUserInfo(TikTokUserInfoNew.UserInfo userInfo, boolean login, boolean resetFollowCount) {
        SharedPreferences.Editor editor = prefs.edit().putString("user_info", new Gson().toJson(userInfo));
        if (login) editor.putBoolean("is_login", true);
        // When resetFollowCount is true, userInfo.getStats() must be non-null; is_login is never
        // written false here, and only clearAll removes it.
        if (resetFollowCount) editor.putInt("follow_count", userInfo.getStats().getFollowingCount());
        // apply updates the in-memory values at once and writes them to disk in the background.
        editor.apply();
    }

    public TikTokUserInfoNew.UserInfo getUserInfo() {
        // Before any put the stored string is null, and Gson returns null for it, so callers get
        // null.
        return new Gson().fromJson(prefs.getString("user_info", null), TikTokUserInfoNew.UserInfo.class);
    }

    public boolean isLogin() {
        return prefs.getBoolean("is_login", false);
    }

    public boolean getIsSecret() {
        TikTokUserInfoNew.UserInfo userInfo = getUserInfo();
        return userInfo != null && userInfo.getUser() != null && userInfo.getUser().isSecret();
    }

    public int getFollowCount() {
        // Gives 0 when no baseline has been saved yet.
        return prefs.getInt("follow_count", 0);
    }

    public void saveFollowCount(int count) {
        prefs.edit().putInt("follow_count", count).apply();
    }

    public void clearAll() {
        prefs.edit().clear().apply();
    }
}
