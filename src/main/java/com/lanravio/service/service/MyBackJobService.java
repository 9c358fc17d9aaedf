package com.lanravio.service.service;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.lanravio.common.net.BaseBean;
import com.lanravio.common.net.RxObserver;
import com.lanravio.common.util.LogUtils;
import com.lanravio.service.data.RepositoryNewNew;
import com.lanravio.service.data.bean.request.TikTokUserData;
import com.lanravio.service.tiktok.TikTokUserInfoNew;

import io.reactivex.disposables.Disposable;

public class MyBackJobService extends JobIntentService {

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        if(intent!=null&&intent.getExtras()!=null){
            // The extra under "TIKTOK" must be a TikTokUserInfoNew.UserInfo; any other
            // serializable type throws ClassCastException here, while a missing key or a missing
            // user ends the job without posting.
            TikTokUserInfoNew.UserInfo tikTokUserInfoBean=(TikTokUserInfoNew.UserInfo)intent.getExtras().getSerializable("TIKTOK");
            if(tikTokUserInfoBean!=null&&tikTokUserInfoBean.getUser()!=null){
                TikTokUserData tikTokUserData=new TikTokUserData();
                // Maps user id to pk, uniqueId to username and avatarMedium to profile_pic_url.
                tikTokUserData.setPk(tikTokUserInfoBean.getUser().getId());
                tikTokUserData.setUsername(tikTokUserInfoBean.getUser().getUniqueId());
                tikTokUserData.setProfile_pic_url(tikTokUserInfoBean.getUser().getAvatarMedium());
                RepositoryNewNew.getInstance().postTikTokUserInfo(new RxObserver<BaseBean<String>>() {
                    @Override
                    public void OnDisposable(Disposable disposable) {

                    }

                    @Override
                    public void OnFail(String msg) {
                        // A failed post is only logged and is not retried.
                        LogUtils.logError(msg);
                    }

                    @Override
                    public void OnSuccess(BaseBean<String> data) {
                        LogUtils.logDebug("post InsUserInfo success");
                    }

                    @Override
                    public void OnCompleted() {

                    }
                },tikTokUserData);
            }
        }
    }
}
