/*
 * Runs the earn-coins screen: the user's profile counters, the coin balance, a task list, a daily
 * check-in dialog with a native ad, and simple and email dialogs. Lifecycle callbacks, EventBus
 * subscribers and helper objects built with this fragment drive the view. The shared state lives
 * in the AppConfig singleton (user, polled counts, check-in rewards and progress) and in two
 * activity-scoped ViewModels. Helpers reach the private fields through companion accessors. They
 * set pendingAction and fbTaskReward before the user leaves the app, and onResume consumes them.
 * initViews must run before updateUserInfo, and the EventBus registration lasts from the first
 * onStart to onDestroy.
 */
package com.lanravio.service.main.store

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.facebook.drawee.view.SimpleDraweeView
import com.lanravio.common.util.AppContextHolder
import com.lanravio.common.util.DeviceUtils
import com.lanravio.common.util.LanguageUtils
import com.lanravio.common.util.ScreenUtils
import com.lanravio.common.util.UserLoginPrefs
import com.lanravio.service.R
import com.lanravio.service.ui.fragment.BaseBillingFragment
import com.lanravio.service.analytics.EventName
import com.lanravio.service.analytics.SensorLogHandler
import com.lanravio.service.util.FacebookAdManager
import com.lanravio.service.util.TaskExecutor
import com.lanravio.service.data.bean.reponse.CheckInProgress
import com.lanravio.service.data.bean.reponse.CheckinReward
import com.lanravio.service.data.bean.reponse.DownloadTask
import com.lanravio.service.data.viewmodel.AppSettingViewModel
import com.lanravio.service.AppSettingsStore.AppConfig
import com.lanravio.service.entity.ChangeCoinEvent
import com.lanravio.service.entity.ChangePageEvent
import com.lanravio.service.entity.CommonTaskEntity
import com.lanravio.service.entity.SignInEntity
import com.lanravio.service.main.adapter.TaskAdapter
import com.lanravio.service.main.store.adapter.CheckInAdapter
import com.lanravio.service.main.store.viewmodel.CheckInViewModel
import com.lanravio.service.tiktok.TikTokSessionNew
import com.lanravio.service.tiktok.TikTokUserInfoNew
import com.lanravio.service.widget.NumberAnimTextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import kotlin.jvm.internal.Ref

class EarnCoinsFragment : BaseBillingFragment() {
    // ViewModel 实例
    var settingViewModel: AppSettingViewModel? = null
    /**
     * Activity-scoped and assigned in initViews. onResume dereferences it with !!, so a
     * pendingAction must not be consumed before initViews has run with an activity.
     */
    private var storeViewModel: CheckInViewModel? = null

    // 当前任务实体
    private var currentTask: CommonTaskEntity? = null

    // 任务列表适配器
    private var taskAdapter: TaskAdapter? = null

    // TikTok 会话管理
    private var tikTokSession: TikTokSessionNew? = null

    // 签到对话框
    var checkInDialog: Dialog? = null

    // fb 任务标记，大于 0 时在 onResume 中领取奖励
    private var fbTaskReward = 0

    /**
     * Only the companion accessors read or write this field; the dialog itself is built by
     * ShowBottomSheetTask.
     */
    private var bottomSheet: BottomSheetDialog? = null

    // 任务列表
    private val tasks = ArrayList<CommonTaskEntity>()

    /**
     * 显示底部弹出式任务对话框
     */
    private fun showBottomSheet() {
        // The work is handed to TaskExecutor.runOnUiThread rather than done inline, so this can be
        // called from the helper objects whatever thread they run on.
        TaskExecutor.runOnUiThread(ShowBottomSheetTask(this))
    }

    /**
     * Marks which outside task the user left for. onResume acts on "rate_task", "download_task"
     * and "to_fb" and clears each before requesting the reward, so one return triggers at most one
     * request. Any other value is left untouched.
     */
    private var pendingAction: String = ""

    /**
     * Set through setRewardSource before a reward arrives. coinChanged sends it as get_way in the
     * GET_COIN_SUCCESS event and then blanks it; while it is blank, no event is sent.
     */
    var rewardSource: String = ""

    /**
     * Rebuilt from AppConfig rewards and progress each time showCheckInDialog finds both present,
     * then handed to the dialog's CheckInAdapter.
     */
    val signInList: MutableList<SignInEntity> = mutableListOf<SignInEntity>()

    /**
     * Nothing in this class reads it; it is only reached through getShouldRefresh and
     * setShouldRefresh.
     */
    private var shouldRefresh = true

    /**
     * EventBus delivers every posted String to both String subscribers here, each keeping only its
     * own values. The strings posted by sendPageEvents also arrive but match neither.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSuccess(event: String) {
        if ("UserLoginSuccess" == event) {
            TaskExecutor.runOnUiThread(StoreRefreshRunnable(this))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: String) {
        if ("tiktokLoginSuccess" == event || "tiktokLogOut" == event) {
            // Both TikTok login and logout take the same path, so the refresh must itself handle
            // both states.
            TaskExecutor.runOnUiThread(HostRefreshRunnable(this))
        }
        if ("ifNeedChange" == event) {
            // With no view (the subscription outlives it until onDestroy) the flag stays set for
            // the next "ifNeedChange".
            if (AppConfig.getInstance().countsIncreased && view != null) {
                // The flag is cleared before animating, so a repeated "ifNeedChange" event does
                // nothing until countsIncreased is set again.
                AppConfig.getInstance().countsIncreased = false
                // The counter's text is read back as the start value, so it must hold a plain
                // integer, as updateUserInfo writes it.
                val currentFollower: AppCompatTextView =
                    requireView().findViewById(R.id.followers_num)
                val currentFollowerNum = currentFollower.text.toString().toInt()
                if (AppConfig.getInstance().polledFollowerCount > currentFollowerNum) {
                    val selectedIndex = AppConfig.getInstance().polledFollowerCount
                    // The target comes from polledFollowerCount. With the counter at 100, a polled
                    // count of 140 (gap 40) animates over 500 ms, and 200 (gap 100) over 800 ms. A
                    // polled count at or below the shown one animates nothing, so the counter
                    // never counts down here.
                    if (selectedIndex - currentFollowerNum <= 50) {
                        requireView().findViewById<NumberAnimTextView>(R.id.followers_num).setDuration(500)
                    } else {
                        requireView().findViewById<NumberAnimTextView>(R.id.followers_num).setDuration(800)
                    }
                    requireView().findViewById<NumberAnimTextView>(R.id.followers_num).setEnableAnim(true)
                    requireView().findViewById<NumberAnimTextView>(R.id.followers_num)
                        .startNumberAnim(currentFollowerNum, selectedIndex)
                }

                val currentLike: AppCompatTextView = requireView().findViewById(R.id.hearts_num)
                val currentLikeNum = currentLike.text.toString().toInt()
                // The hearts counter follows the same rules, using polledHeartCount as its target.
                if (AppConfig.getInstance().polledHeartCount > currentLikeNum) {
                    if (AppConfig.getInstance().polledHeartCount - currentLikeNum <= 50) {
                        requireView().findViewById<NumberAnimTextView>(R.id.hearts_num).setDuration(500)
                    } else {
                        requireView().findViewById<NumberAnimTextView>(R.id.hearts_num).setDuration(800)
                    }
                    requireView().findViewById<NumberAnimTextView>(R.id.hearts_num).setEnableAnim(true)
                    requireView().findViewById<NumberAnimTextView>(R.id.hearts_num)
                        .startNumberAnim(currentLikeNum, AppConfig.getInstance().polledHeartCount)
                }
            }
        }
    }

    /**
     * No thread mode is given, so this runs on the posting thread. The animation is still started
     * through TaskExecutor.runOnUiThread.
     */
    @Subscribe
    fun coinChanged(event: ChangeCoinEvent) {
        if ("coinChanged" == event.event) {
            // Returns when the fragment has no view or the layout lacks the coin counter, so the
            // requireView calls below cannot fail.
            if (view?.findViewById<NumberAnimTextView>(R.id.tv_coin_num) == null) return

            requireView().findViewById<NumberAnimTextView>(R.id.tv_coin_num).setDuration(1500)
            // An empty counter counts as 0 coins, so the first balance after the view is created
            // is treated as a gain.
            val originalCoins = if (TextUtils.isEmpty(
                    requireView().findViewById<AppCompatTextView>(R.id.tv_coin_num).text.toString()
                )
            ) 0
            else requireView().findViewById<AppCompatTextView>(R.id.tv_coin_num).text.toString().toInt()

            // An event without appSettings keeps the shown value, which lands in the else branch
            // and rewrites the same number.
            val newCoins = if (event.appSettings != null) event.appSettings.user.coins else originalCoins

            // With 120 coins shown and 150 in the event, 30 is logged as coin_count.
            // CoinAnimationRunnable then gets 150 as the total and 30 as the gain. A lower or
            // equal balance is written straight into the counter with no animation and no event.
            if (newCoins > originalCoins) {
                if (rewardSource.isNotBlank()) {
                    try {
                        val getCoins = JSONObject()
                        getCoins.put("page_url_parameter", "title=get_coin")
                        getCoins.put("page_url", "account")
                        getCoins.put("get_way", rewardSource)
                        getCoins.put("coin_count", newCoins - originalCoins)
                        getCoins.put("country_zip_code", LanguageUtils.getCountryCode(resources))
                        getCoins.put("deviceId", DeviceUtils.getOrCreateDeviceUuid(AppContextHolder.getAppContext()))
                        getCoins.put("result", "GET_COIN_SUCCESS")
                        SensorLogHandler.getInstance().trackEvent(EventName.GET_COIN_SUCCESS, getCoins)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // Blanked after one event, so a later increase is not credited to this source
                    // unless a new one is set.
                    rewardSource = ""
                }

                TaskExecutor.runOnUiThread(CoinAnimationRunnable(this, newCoins, newCoins - originalCoins))
            } else requireView().findViewById<NumberAnimTextView>(R.id.tv_coin_num).text = "$newCoins"
        }
    }

    /**
     * The ViewModels come from the activity's store, so other fragments of that activity share
     * them. With no activity, the session, ViewModels and adapter all stay null and the task list
     * gets no adapter.
     */
    private fun initViews() {
        val activity = activity
        if (activity != null) {
            tikTokSession = TikTokSessionNew(context)
            storeViewModel = ViewModelProviders.of(activity).get(CheckInViewModel::class.java)
            settingViewModel = ViewModelProviders.of(activity).get(AppSettingViewModel::class.java)
            taskAdapter = TaskAdapter()
            // The observer is bound to the fragment, not to its view, so it can fire while the
            // view is gone.
            settingViewModel?.getAppSettings()?.observe(this, StoreSettingsObserver(this))
        }
        // The click listener is installed only when the adapter was created above.
        if (taskAdapter != null) taskAdapter!!.setOnTaskClickListener(TaskClickListener(this))
        val rvTasks = requireView().findViewById<RecyclerView>(R.id.rv_tasks)
        if (rvTasks != null) {
            rvTasks.setAdapter(taskAdapter)
            rvTasks.setLayoutManager(LinearLayoutManager(context, RecyclerView.VERTICAL, false))
            rvTasks.setHasFixedSize(true)
        }

        // 点击用户图标
        val userIcon = requireView().findViewById<SimpleDraweeView>(R.id.user_icon)
        userIcon?.setOnClickListener(LoginOrLogoutClickListener(this))
    }

    /**
     * When logged in, the view is filled only if the session returns user info with both stats and
     * user and the fragment is attached; otherwise the view is left as it was. tikTokSession is
     * dereferenced with !!, so it relies on initViews having created it.
     */
    private fun updateUserInfo() {
        // A login or logout event can arrive while the view is gone; onViewCreated shows it then.
        if (view == null) return
        if (tikTokApp.isLogin()) {
            val userInfo: TikTokUserInfoNew.UserInfo? = tikTokSession!!.getUserInfo()
            if (userInfo != null && userInfo.getStats() != null && userInfo.getUser() != null && activity != null && isAdded) {
                val user = userInfo.getUser()
                if (user != null) {
                    val userName = user.getUniqueId()
                    requireView().findViewById<LinearLayout>(R.id.name_layout).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.user_name).visibility = View.VISIBLE
                    // A single "@" is added when missing: "alice" shows as "@alice", and "@alice"
                    // stays as it is.
                    requireView().findViewById<TextView>(R.id.user_name).setText(
                        if (!userName.startsWith("@")) "@$userName" else userName
                    )
                    val avatar = user.getAvatarMedium()
                    if (avatar != null) requireView().findViewById<SimpleDraweeView>(R.id.user_icon)
                        .setImageURI(avatar)
                }
                requireView().findViewById<TextView>(R.id.vip_level).visibility = View.VISIBLE
                // A fixed label; onResume overwrites it with "VIP" plus the level from AppConfig's
                // user when that level is above 0.
                requireView().findViewById<TextView>(R.id.vip_level).setText("VIP1")
                val stats = userInfo.getStats()
                if (stats != null) {
                    requireView().findViewById<NumberAnimTextView>(R.id.video_num)
                        .setText(stats.getVideoCount().toString())
                    requireView().findViewById<NumberAnimTextView>(R.id.followers_num)
                        .setText(stats.getFollowerCount().toString())
                    requireView().findViewById<NumberAnimTextView>(R.id.hearts_num)
                        .setText(stats.getHeartCount().toString())
                }
            }
        } else {
            // Logged out, the placeholders are restored and all three counters are reset to "0".
            // Those zeros are the start values that "ifNeedChange" later animates from.
            requireView().findViewById<SimpleDraweeView>(R.id.user_icon)
                .setActualImageResource(2131689594)
            requireView().findViewById<LinearLayout>(R.id.name_layout).visibility = View.INVISIBLE
            requireView().findViewById<TextView>(R.id.user_name).visibility = View.INVISIBLE
            requireView().findViewById<TextView>(R.id.vip_level).visibility = View.INVISIBLE
            requireView().findViewById<NumberAnimTextView>(R.id.video_num).setText("0")
            requireView().findViewById<NumberAnimTextView>(R.id.followers_num).setText("0")
            requireView().findViewById<NumberAnimTextView>(R.id.hearts_num).setText("0")
        }
    }

    /**
     * 在给定布局中展示原生广告，可点击区域由 getCommonAdArea() 决定
     */
    private fun showNativeAd(ad: NativeAd?, layout: NativeAdLayout) {
        // A null argument falls back to the ad cached in FacebookAdManager; if both are null,
        // nothing is shown and the layout's visibility is unchanged.
        var nativeAd = ad
        if (nativeAd == null) {
            nativeAd = FacebookAdManager.getInstance().nativeAd
        }
        if (nativeAd != null) {
            // The ad is unregistered from any views it was bound to before, so it can be
            // registered again with the views inflated here.
            nativeAd.unregisterView()
            layout.visibility = View.VISIBLE
            val adView = LayoutInflater.from(context).inflate(2131558467, layout, false)
            layout.addView(adView)
            val adChoicesContainer = adView.findViewById<LinearLayout>(2131361867)
            // The AdChoices container is cleared before the AdOptionsView is put at index 0, so it
            // holds only this ad's options view.
            adChoicesContainer.removeAllViews()
            adChoicesContainer.addView(AdOptionsView(context, nativeAd, layout), 0)
            val nativeAdIcon: MediaView = adView.findViewById(R.id.native_ad_icon)
            val nativeAdTitle = adView.findViewById<TextView>(2131362294)
            val nativeAdMedia: MediaView = adView.findViewById(R.id.native_ad_media)
            val nativeAdSocialContext = adView.findViewById<TextView>(2131362292)
            val nativeAdBody = adView.findViewById<TextView>(2131362287)
            val sponsoredLabel = adView.findViewById<TextView>(2131362293)
            val nativeAdCallToAction = adView.findViewById<Button>(2131362288)
            nativeAdTitle.text = nativeAd.advertiserName
            nativeAdBody.text = nativeAd.adBodyText
            nativeAdSocialContext.text = nativeAd.adSocialContext
            // The call-to-action button is hidden, not removed, when the ad has none. In the "b"
            // and larger modes it still joins clickableViews.
            nativeAdCallToAction.visibility = if (nativeAd.hasCallToAction()) View.VISIBLE else View.GONE
            nativeAdCallToAction.text = nativeAd.adCallToAction
            sponsoredLabel.text = nativeAd.sponsoredTranslation
            // 根据配置决定哪些视图可点击
            val clickableViews = ArrayList<View>()
            // Each mode adds the views of the previous one: "b" adds only the button, "bt" adds
            // the title, "bti" adds the icon, and "all" adds every text and media view. Any other
            // value leaves the list empty.
            when (getCommonAdArea()) {
                "b" -> {
                    clickableViews.add(nativeAdCallToAction)
                }

                "bt" -> {
                    clickableViews.add(nativeAdCallToAction)
                    clickableViews.add(nativeAdTitle)
                }

                "bti" -> {
                    clickableViews.add(nativeAdCallToAction)
                    clickableViews.add(nativeAdTitle)
                    clickableViews.add(nativeAdIcon)
                }

                "all" -> {
                    clickableViews.add(nativeAdCallToAction)
                    clickableViews.add(nativeAdTitle)
                    clickableViews.add(nativeAdIcon)
                    clickableViews.add(nativeAdMedia)
                    clickableViews.add(nativeAdBody)
                    clickableViews.add(sponsoredLabel)
                    clickableViews.add(nativeAdSocialContext)
                }
            }
            // The whole layout is registered as the ad view, with the media and the icon MediaViews.
            nativeAd.registerViewForInteraction(layout, nativeAdMedia, nativeAdIcon, clickableViews)
        }
    }

    /**
     * 显示签到对话框
     */
    fun showCheckInDialog() {
        // A single Dialog is created once and reused across openings; each opening inflates and
        // sets a fresh content view.
        if (checkInDialog == null) {
            checkInDialog = Dialog(context!!)
        }
        val dialog = checkInDialog
        if (dialog != null) {
            val padding = ScreenUtils.dp2px(20f)
            // The dialog width is the screen width less 20 dp on each side. If dp2px(20f) is 60 on
            // a 1080-pixel screen, width is 960. The images below then get 960*212/975 = 208 and
            // 960*66/975 = 64 pixels of height, using integer division.
            val width = AppConfig.getInstance().screenWidth - padding * 2
            val window = dialog.getWindow()
            if (window != null) {
                window.getDecorView().setBackgroundColor(Color.TRANSPARENT)
                val layoutParams = window.getAttributes()
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                window.setAttributes(layoutParams)
                // The window spans the full width but has the same side padding, so the content
                // lines up with the computed width.
                window.getDecorView().setPadding(padding, 0, padding, 0)
            }
            val view = LayoutInflater.from(context).inflate(2131558582, null)
            val top = view.findViewById<ImageView>(2131361898)
            top.layoutParams = FrameLayout.LayoutParams(width, width * 212 / 975)
            val bottom = view.findViewById<ImageView>(2131361897)
            bottom.layoutParams = LinearLayout.LayoutParams(width, width * 66 / 975)
            val adLayout = view.findViewById<NativeAdLayout>(2131362295)
            val nativeAd = FacebookAdManager.getInstance().nativeAd
            // The ad is shown only when the manager has one cached; otherwise the ad layout keeps
            // its inflated visibility.
            if (nativeAd != null) {
                showNativeAd(nativeAd, adLayout)
            }
            val checkInButton = view.findViewById<TextView>(2131361951)
            LinearLayout.LayoutParams(
                width - ScreenUtils.dp2px(40f),
                (width - ScreenUtils.dp2px(40f)) * 189 / 780
            )
            val checkInAdapter = CheckInAdapter(context)
            // The button's click handler is set before the progress check, so a disabled button
            // still carries it, but with isClickable false it does not fire.
            checkInButton.setOnClickListener(CheckInClickListener(this))
            // The observer is tied to the fragment's lifecycle; the one of an earlier opening is
            // removed first, so only this dialog's days and button follow the progress.
            storeViewModel?.getCheckInProgress()?.also { it.removeObservers(this) }?.observe(this, CheckInProgressObserver(Ref.ObjectRef<Any>().also { it.element = checkInAdapter }, Ref.ObjectRef<Any>().also { it.element = checkInButton }, this))
            // If either the rewards or the progress are missing, the adapter stays empty and the
            // button keeps its inflated look and text.
            val rewards: List<CheckinReward>? = AppConfig.getInstance().checkInRewards
            if (rewards != null) {
                val progress: CheckInProgress? = AppConfig.getInstance().checkInProgress
                if (progress != null) {
                    signInList.clear()
                    for (i in 0 until rewards.size) {
                        // A day counts as checked when its index is below progress.days: with 7
                        // rewards and days = 3, indices 0 to 2 are checked.
                        val checked = progress != null && i < progress.days
                        signInList.add(
                            SignInEntity(
                                rewards[i].checkin_days.toString(),
                                rewards[i].reward.toString(),
                                checked
                            )
                        )
                    }
                    checkInAdapter.setItems(signInList)
                    // 尚在冷却中，按钮不可点击并显示剩余时间
                    if ("0" != progress.countdownTime) {
                        checkInButton.isClickable = false
                        checkInButton.setBackgroundResource(2131230927)
                        checkInButton.text = "${progress.countdownTime}  Left"
                    }
                }
            }
            val rvCheckIn = view.findViewById<RecyclerView>(2131361994)
            rvCheckIn.adapter = checkInAdapter
            // The check-in days are laid out in four columns, filling row by row.
            rvCheckIn.layoutManager = StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)
            view.findViewById<View>(R.id.iv_close).setOnClickListener(DialogDismissClickListener(dialog))
            // Back presses and outside touches do not close the dialog; the close icon does.
            dialog.setCancelable(false)
            dialog.setContentView(
                view, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            if (checkInAdapter != null) {
                dialog.show()
            }
        }
    }

    /**
     * 显示简单对话框
     * 用于显示基本的信息对话框
     */
    private fun showSimpleDialog() {
        // A new full-screen Dialog is built on each call and not kept. Since it cannot be
        // cancelled, only btn_start dismisses it.
        val dialog = Dialog(context!!)
        val window = dialog.getWindow()!!
        window.getDecorView()
            .setBackgroundColor(Color.TRANSPARENT) // 透明背景
        val layoutParams = window.getAttributes()
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT // 设置宽高
        window.setAttributes(layoutParams)

        // 加载布局并设置点击事件
        val view = LayoutInflater.from(context).inflate(2131558489, null)
        view.findViewById<View>(R.id.btn_start).setOnClickListener { v: View? -> dialog.dismiss() }

        dialog.setContentView(
            view, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        dialog.setCancelable(false)
        dialog.show()
    }



    private fun showEmailDialog() {
        // Built anew on each call like showSimpleDialog; only the confirm and close controls can
        // dismiss it.
        val dialog = Dialog(context!!)
        val window = dialog.getWindow()!!
        window.getDecorView()
            .setBackgroundColor(Color.TRANSPARENT) // 透明背景
        val layoutParams = window.getAttributes()
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT // 设置宽高
        window.setAttributes(layoutParams)

        // 加载布局并设置点击事件
        val view = LayoutInflater.from(context).inflate(2131558488, null)
        val editText = view.findViewById<EditText>(R.id.et_dialog_email)
        val email = UserLoginPrefs.getStringValue(context, "SP_USER_EMAIL", "")
        // The stored address is prefilled only when AppConfig marks the email as bound and the
        // stored value is non-empty; the cursor then goes to its end.
        if (AppConfig.getInstance().isEmailBound && !TextUtils.isEmpty(email)) {
            editText.setText(email)
            editText.setSelection(editText.text.length, editText.text.length)
        }
        view.findViewById<View>(R.id.btn_start)
            .setOnClickListener(EmailBindConfirmListener(this, editText, email, dialog))
        view.findViewById<View>(R.id.iv_close).setOnClickListener(DialogDismissClickListener(dialog))
        dialog.setContentView(
            view, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        dialog.setCancelable(false)
        dialog.show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(2131558478, container, false)
    }

    fun openLotteryActivity() {
        startActivity(Intent(activity, LotteryActivity::class.java))
    }

    /**
     * initViews must come first: it creates tikTokSession, which updateUserInfo dereferences when
     * the user is logged in.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        updateUserInfo()
        val coinWrapper = requireView().findViewById<LinearLayout?>(R.id.ll_coin_wrapper)
        coinWrapper?.setOnClickListener(CoinBuyClickListener(this))
    }

    override fun onResume() {
        super.onResume()
        // The VIP row is shown only for a user whose level is above 0, with the level in its
        // label; a missing user or level 0 hides it.
        if (AppConfig.getInstance().user != null && (AppConfig.getInstance().user?.level ?: 0) > 0) {
            // 显示会员标识
            val currentUser = AppConfig.getInstance().user
            if (currentUser != null) {
                requireView().findViewById<TextView>(R.id.vip_level)
                    .setText("VIP" + currentUser.level)
            }
            requireView().findViewById<LinearLayout>(R.id.vip_layout).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.vip_layout).visibility = View.GONE
        }
        // The user returns here from the outside task, so each branch clears the marker and then
        // asks the matching ViewModel call to grant the reward.
        if ("rate_task" == pendingAction) {
            pendingAction = ""
            storeViewModel!!.subscribeRateUs(RateTaskObserver(this))
        } else if ("download_task" == pendingAction) {
            pendingAction = ""
            val task: DownloadTask? = AppConfig.getInstance().downloadTask
            if (task != null) {
                val url: String = task.url
                // The package name is the text after "id=" up to the next "&":
                // "?id=com.example.app&hl=en" gives "com.example.app". The download reward is
                // requested only when that package is installed. The marker is already cleared, so
                // a later return does not check again.
                if (url.contains("id=")) {
                    val packageName = task.url.split("id=")[1].substringBefore("&")
                    if (isPackageInstalled(context, packageName)) {
                        storeViewModel!!.subscribeDownload(DownloadTaskObserver(this))
                    }
                }
            }
        } else if ("to_fb" == pendingAction) {
            // The marker is cleared even when fbTaskReward is 0, so that return requests nothing.
            pendingAction = ""
            // The Facebook reward is requested only when fbTaskReward is above 0.
            if (fbTaskReward > 0) {
                storeViewModel!!.subscribeFbGuide(FbTaskObserver(this))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, while the registration lasts until
        // onDestroy; the check avoids registering twice. Events can therefore arrive while the
        // fragment is stopped or has no view.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    fun onFollowClick() {
        sendPageEvents("followClick")
    }

    private fun sendPageEvents(event: String) {
        // A ChangePageEvent(0, 0) is posted first, then the raw string, so subscribers of both
        // types see the click in that order.
        EventBus.getDefault().post(ChangePageEvent(0, 0))
        EventBus.getDefault().post(event)
    }

    /**
     * Returns null when the fragment has no view instead of throwing as requireView would.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    fun findCachedViewById(id: Int): View? = findCachedView(id)

    // Accessors the Java helpers of this package call
    companion object {
        // Each accessor takes the fragment explicitly and is static for JVM callers, so helper
        // objects outside the class can reach private members. setPendingAction and
        // setFbTaskReward set up what onResume consumes.
        @JvmStatic fun getBottomSheet(f: EarnCoinsFragment) = f.bottomSheet
        @JvmStatic fun setBottomSheet(f: EarnCoinsFragment, d: BottomSheetDialog?) { f.bottomSheet = d }
        @JvmStatic fun runUpdateUserInfo(f: EarnCoinsFragment) = f.updateUserInfo()
        @JvmStatic fun runShowBottomSheet(f: EarnCoinsFragment) = f.showBottomSheet()
        @JvmStatic fun runShowSimpleDialog(f: EarnCoinsFragment) = f.showSimpleDialog()
        @JvmStatic fun runShowEmailDialog(f: EarnCoinsFragment) = f.showEmailDialog()
        @JvmStatic fun setRewardSource(f: EarnCoinsFragment, s: String) { f.rewardSource = s }
        @JvmStatic fun getSettingViewModel(f: EarnCoinsFragment) = f.settingViewModel
        @JvmStatic fun getShouldRefresh(f: EarnCoinsFragment) = f.shouldRefresh
        @JvmStatic fun setShouldRefresh(f: EarnCoinsFragment, b: Boolean) { f.shouldRefresh = b }
        @JvmStatic fun getTasks(f: EarnCoinsFragment) = f.tasks
        @JvmStatic fun getTaskAdapter(f: EarnCoinsFragment) = f.taskAdapter
        @JvmStatic fun setFbTaskReward(f: EarnCoinsFragment, n: Int) { f.fbTaskReward = n }
        @JvmStatic fun setPendingAction(f: EarnCoinsFragment, s: String) { f.pendingAction = s }
        @JvmStatic fun getCurrentTask(f: EarnCoinsFragment) = f.currentTask
        @JvmStatic fun setCurrentTask(f: EarnCoinsFragment, t: CommonTaskEntity?) { f.currentTask = t }
    }
}
