/*
 * Handles the app-settings response for MainActivity. Non-null data is cached in
 * AppSettingsStore.AppConfig, copied into UserLoginPrefs, passed to the activity's view model,
 * used to build the fragments and posted on EventBus. A missing payload or a failed request leaves
 * the activity's load view showing a failure state instead.
 */
package com.lanravio.service.main;

import android.view.View;

import com.lanravio.common.net.BaseBean;
import com.lanravio.common.net.RxObserver;
import com.lanravio.common.util.NetworkUtils;
import com.lanravio.common.util.UserLoginPrefs;
import com.lanravio.service.AppSettingsStore;
import com.lanravio.service.data.bean.reponse.AppSettings;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

class AppSettingsObserver
  extends RxObserver<BaseBean<AppSettings>>
{
  final MainActivity activity;
  
  AppSettingsObserver(MainActivity paramMainActivity)
  {
    super();
    this.activity = paramMainActivity;
  }
  
  @Override
  public void OnCompleted() {}
  
  @Override
  public void OnDisposable(Disposable disposable) {}
  
  @Override
  public void OnFail(String paramString)
  {
    // The load view is made visible in both branches, and only its status differs. The message
    // argument is never read, so OnSuccess can pass null.
    this.activity.mLoadView.setVisibility(View.VISIBLE);
    // With a connection present, the generic FAIL status is shown. Without one, a network-error
    // image and text are set before switching to ERROR_NET.
    if (NetworkUtils.isNetworkAvailable(this.activity.getApplicationContext()))
    {
      this.activity.mLoadView.setCurrentStatus(com.gyf.loadview.LoadStatus.FAIL);
      return;
    }
    this.activity.mLoadView.setErrorNetRes(2131230980);
    this.activity.mLoadView.setErrorNetText(this.activity.getResources().getString(2131820806));
    this.activity.mLoadView.setCurrentStatus(com.gyf.loadview.LoadStatus.ERROR_NET);
  }
  
  @Override
  public void OnSuccess(BaseBean<AppSettings> paramBaseBean)
  {
    if ((paramBaseBean != null) && (paramBaseBean.getData() != null)) {
      AppSettingsStore.AppConfig.get().setAppSettings(paramBaseBean.getData());
    } else {
      // Without data nothing below can be stored, so the failure state and its retry are shown.
      OnFail(null);
      return;
    }
    // From here on the data is non-null. The nested user, invite_task and adsConfig objects are
    // read without checks, so the response must include each of them.
    this.activity.mLoadView.setVisibility(View.GONE);
    UserLoginPrefs.putList(this.activity, "SP_SHARE_TASKS", paramBaseBean.getData().share_task);
    UserLoginPrefs.putValue(this.activity, "SP_INVITING_CODE", paramBaseBean.getData().user.invitingCode);
    UserLoginPrefs.putValue(this.activity, "SP_INVITED_CODE", paramBaseBean.getData().user.invitedCode);
    UserLoginPrefs.putValue(this.activity, "SP_NEWER_TASK", paramBaseBean.getData().new_user_task);
    UserLoginPrefs.putValue(this.activity, "SP_INVITE_TIP", paramBaseBean.getData().inviteTip);
    UserLoginPrefs.putValue(this.activity, "SP_INVITE_REWARD", String.valueOf(paramBaseBean.getData().invite_task.reward));
    UserLoginPrefs.putValue(this.activity, "SP_USER_LOCAL_NAME", String.valueOf(paramBaseBean.getData().user.username));
    UserLoginPrefs.putValue(this.activity, "SP_USER_LOCAL_GENDER", String.valueOf(paramBaseBean.getData().user.gender));
    UserLoginPrefs.putValue(this.activity, "SP_USER_LOCAL_BIRTHDAY", String.valueOf(paramBaseBean.getData().user.birthday));
    UserLoginPrefs.putValue(this.activity, "SP_IF_BIND_EMAIL", paramBaseBean.getData().ifBindEmail);
    UserLoginPrefs.putValue(this.activity, "SP_COMMON_AD_AREA", paramBaseBean.getData().adsConfig.getCommon_page().getClickAreaType());
    UserLoginPrefs.putValue(this.activity, "SP_START_AD_AREA", paramBaseBean.getData().adsConfig.getStart_page().getClickAreaType());
    this.activity.appSettingViewModel.setAppSettingsMutableLiveData(paramBaseBean.getData());
    // The tags list is written only when the stored list is empty, so a list already saved there
    // survives later responses. The allTags list is replaced on every success.
    if (UserLoginPrefs.getList(this.activity.getApplicationContext(), "tags", String.class).size() == 0) {
      UserLoginPrefs.putList(this.activity.getApplicationContext(), "tags", paramBaseBean.getData().tags);
    }
    UserLoginPrefs.putList(this.activity.getApplicationContext(), "allTags", paramBaseBean.getData().tags);
    // Fragments are initialised only after the cache, prefs and view model hold this response, so
    // code run from initFragments sees the new values.
    this.activity.initFragments();
    EventBus.getDefault().post(paramBaseBean.getData());
  }
}
