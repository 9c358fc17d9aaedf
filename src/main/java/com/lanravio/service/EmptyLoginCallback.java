/*
 * Implements the login callback with empty handlers, so passing it discards both the failure
 * message and the user info.
 */
package com.lanravio.service;

import com.lanravio.service.tiktok.TikTokAppNew;
import com.lanravio.service.tiktok.TikTokUserInfoNew;

public final class EmptyLoginCallback implements TikTokAppNew.OnLoginCallBackNew {

    EmptyLoginCallback() {
    }

    @Override
    public void onFail(String message) {
    }

    @Override
    public void onSuccess(TikTokUserInfoNew.UserInfo userInfo) {
    }
}
