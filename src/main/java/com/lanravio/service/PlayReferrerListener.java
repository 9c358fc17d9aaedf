/*
 * Receives the install referrer connection that TFApplication starts. When setup answers OK, it
 * reads the referrer through the application's referrerClient and stores it under SP_GP_REFER only
 * if nothing is stored yet. It then ends the connection on both the success path and the
 * RemoteException path.
 */
package com.lanravio.service;

import android.os.RemoteException;
import android.text.TextUtils;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.lanravio.common.util.UserLoginPrefs;

class PlayReferrerListener implements InstallReferrerStateListener {
    final TFApplication application;

    @Override
    public void onInstallReferrerServiceDisconnected() {
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        // Other response codes, and disconnection, are ignored with no retry.
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                ReferrerDetails referrerDetails = application.referrerClient.getInstallReferrer();
                String storedReferrer = UserLoginPrefs.getStringValue(application, "SP_GP_REFER", "");
                // First value wins: once a referrer is saved, later reads leave it unchanged.
                if (TextUtils.isEmpty(storedReferrer)) {
                    UserLoginPrefs.putValue(application, "SP_GP_REFER", referrerDetails.getInstallReferrer());
                }

                referrerDetails.getReferrerClickTimestampSeconds();
                referrerDetails.getInstallBeginTimestampSeconds();
                // Ending the connection frees the service binding, and a failed read ends it in
                // the catch instead.
                application.referrerClient.endConnection();
            } catch (RemoteException e) {
                e.printStackTrace();
                application.referrerClient.endConnection();
            }
        }
    }

    PlayReferrerListener(TFApplication app) {
        super();
        application = app;
    }
}
