/*
 * Receives the app-settings response from an Rx network call and copies its fields into static
 * fields on TFApplication, where the rest of the app reads them. A failure is only logged and
 * leaves the earlier static values in place, and a response with null data changes nothing. The
 * subscribe flag is also stored in UserLoginPrefs under SP_IS_SHOW_SUB_POP so it outlasts the
 * process.
 */
package com.lanravio.service;

import android.text.TextUtils;

import com.lanravio.common.net.BaseBean;
import com.lanravio.common.net.RxObserver;
import com.lanravio.common.util.LogUtils;
import com.lanravio.common.util.UserLoginPrefs;
import com.lanravio.service.data.bean.reponse.NewAppSettings;

import io.reactivex.disposables.Disposable;

class AppSettingsObserver extends RxObserver<BaseBean<NewAppSettings>> {

    final TFApplication application;

    AppSettingsObserver(TFApplication application) {
        this.application = application;
    }

    @Override
    public void OnCompleted() {}

    @Override
    public void OnDisposable(Disposable disposable) {}

    @Override
    public void OnFail(String errorMsg) {
        LogUtils.logError(errorMsg);
    }

    @Override
    public void OnSuccess(BaseBean<NewAppSettings> response) {

        if (response.getData() == null) return;

        TFApplication.showGP = response.getData().showGP;

        TFApplication.usePaypal = response.getData().usePaypal;

        TFApplication.walletPackageName = response.getData().walletPackageName;

        TFApplication.needShowSubscribe = response.getData().needShowSubscribe;

        TFApplication.iapMap = response.getData().subMap;

        TFApplication.tikTokSignatureUrl = response.getData().tikTokSignatureUrl;

        // Only a non-null tikTokPropertyInfo replaces the current one; the fields above are copied
        // as they arrive, null included.
        if (response.getData().tikTokPropertyInfo != null)
            TFApplication.tikTokPropertyInfo = response.getData().tikTokPropertyInfo;

        UserLoginPrefs.putValue(
                application,
                "SP_IS_SHOW_SUB_POP",
                response.getData().needShowSubscribe ? true : false);

        // 非空才存
        if (!TextUtils.isEmpty(response.getData().supportIns)) {
            TFApplication.supportAccount = response.getData().supportIns;
            // Keeps only the text after the last slash: "a/b/c" gives "c", "a/b/" gives "b"
            // because split drops trailing empty strings, and a value with no slash is kept whole.
            String[] instr = TFApplication.supportAccount.split("/");
            TFApplication.supportAccount = instr[instr.length - 1];
        }

        if (!TextUtils.isEmpty(response.getData().supportWh)) {
            TFApplication.supportPhone = response.getData().supportWh;
            // Drops the first character, so "+123" becomes "123"; a one-character value becomes
            // the empty string.
            TFApplication.supportPhone = TFApplication.supportPhone.substring(1);
        }
    }
}
