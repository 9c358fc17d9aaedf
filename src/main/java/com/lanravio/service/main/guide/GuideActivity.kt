/*
 * Runs the new-user guide screen: a two-page pager with an indicator, and a user-name field whose
 * submission starts a login. onResume wires the click, editor and page listeners, rebuilds the
 * fragment list and the adapter, and logs a page view. The listener classes reach the private
 * login and failure-report methods through the companion's static entry points. EventBus is
 * registered in onStart and unregistered in onDestroy; between those calls, login-failure events
 * are logged and String messages are turned into UI-thread work. Back presses are swallowed, so
 * the guide cannot be left that way.
 */
package com.lanravio.service.main.guide

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.lanravio.common.util.AppContextHolder
import com.lanravio.common.util.DeviceUtils
import com.lanravio.common.util.LanguageUtils
import com.lanravio.common.util.ToastUtils
import com.lanravio.service.R
import com.lanravio.service.base.activity.BaseActivity
import com.lanravio.service.entity.HtmlEvent
import com.lanravio.service.util.TaskExecutor
import com.lanravio.service.analytics.EventName
import com.lanravio.service.analytics.LogKeys
import com.lanravio.service.analytics.SensorLogHandler
import com.rd.animation.type.AnimationType
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.fans_guide_layout.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONException
import org.json.JSONObject

/**
 * 新用户引导登录
 */
class GuideActivity : BaseActivity() {

    /**
     * Kotlin would name this getter getMFragments; the annotation makes Java callers see
     * getFragments instead. The list is emptied and refilled with the two guide pages on each
     * onResume.
     */
    @get:JvmName("getFragments")
    val mFragments = java.util.ArrayList<Fragment>()
    /**
     * Holds the cleaned login name from the last submitLogin. Outside code can read it, but only
     * this class assigns it, and both failure reports log it.
     */
    var userName: String = ""
        private set

    /**
     * Left empty so the default back handling, which would finish the activity, never runs.
     */
    override fun onBackPressed() {
        // 引导页不允许返回
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.fans_guide_layout)
    }

    /**
     * Looks the view up with findViewById on every call; nothing is stored.
     */
    fun findCachedView(id: Int): View? = findViewById(id)

    override fun onStart() {
        super.onStart()
        // The guard stops a repeated onStart from registering a second time, because registration
        // lasts until onDestroy and onStart can run more than once before then.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * A first back press (repeatCount 0) is consumed here. Held-key repeats, and calls with a null
     * event, fall through to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event != null) {
                val count = event.repeatCount
                if (count == 0) {
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Listeners are reattached on every resume. Each one receives this activity so it can
        // reach its fields and companion methods.
        action_tv?.setOnClickListener(GuideFirstPageNextListener(this@GuideActivity))
        enter_later?.setOnClickListener(ShowGuidePageListener(this@GuideActivity))
        get_start?.setOnClickListener(LoginClickListener(this@GuideActivity))
        et_user_name.setOnEditorActionListener(UserNameEditorActionListener(this@GuideActivity))
        // Clearing first keeps the list at exactly two pages, however many times the activity
        // resumes.
        mFragments.clear()
        mFragments.add(GuideFirstFragment.factory.newInstance())
        mFragments.add(GuideSecondFragment.factory.newInstance())

        page_indicator?.setAnimationType(AnimationType.THIN_WORM)
        // A fresh adapter is built on every resume. The behavior flag asks for only the visible
        // page to be resumed.
        guide_vp?.adapter = GuidePagerAdapter(this, supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        // Clearing first keeps one page listener when onResume runs again.
        guide_vp?.clearOnPageChangeListeners()
        guide_vp?.addOnPageChangeListener(GuidePageChangeListener(this))
        try {
            val params = JSONObject()
            params.put("country_zip_code", LanguageUtils.getCountryCode(this.resources))
            params.put("deviceId", DeviceUtils.getOrCreateDeviceUuid(AppContextHolder.getAppContext()))
            params.put("page_url", "login_page")
            params.put("page_url_parameter", "title=guide")
            SensorLogHandler.getInstance().logPageView(params)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * Receives HtmlEvent posts and sends a LOGIN_FAIL analytics event carrying the event's
     * username, fail reason and source HTML. If a JSONException occurs it is only printed, and
     * nothing is sent.
     */
    @Subscribe
    fun loginFailReason(html: HtmlEvent) {
        Log.e("LOGIN_FAIL", userName)
        try {
            val params = JSONObject()
            // The country code is added only when an app context exists; every other key is always
            // put.
            if (AppContextHolder.getAppContext() != null) {
                params.put("country_zip_code", LanguageUtils.getCountryCode(resources))
            }
            params.put("page_url_parameter", "title=guide_page")
            params.put("page_url", "guide_page")
            params.put("deviceId", DeviceUtils.getOrCreateDeviceUuid(AppContextHolder.getAppContext()))
            params.put("username", html.username)
            params.put("result", "LOGIN_FAIL")
            params.put("task_name", "login_event")
            params.put("fail_reason", html.failReason)
            params.put("src_html", html.srcHtml)
            SensorLogHandler.getInstance().logEvent(EventName.LOGIN_FAIL, params)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * Receives every String posted on the bus, but only the two listed messages act. Each one
     * hands a runnable to the UI thread, because the post may arrive on another thread.
     */
    @Subscribe
    fun showNoThisUserTip(msg: String) {
        if ("private_tip" == msg) {
            TaskExecutor.runOnUiThread(ShowMessageRunnable(this))
        }
        if ("no_this_user" == msg) {
            TaskExecutor.runOnUiThread(ClearUserNameRunnable(this))
        }
    }

    /**
     * Sends a LOGIN_FAIL event unless errorCode is one of the five listed codes. For example,
     * "request_fail" logs nothing, while any other code is sent as fail_reason, with the userName
     * field as username.
     */
    private fun reportLoginFail(userName: String, errorCode: String) {
        Log.e("LOGIN_FAIL", this.userName)
        if ("user_info_empty" != errorCode && "object_empty" != errorCode
                && "element_empty" != errorCode && "request_fail" != errorCode
                && "no_this_user" != errorCode) {
            try {
                val params = JSONObject()
                if (AppContextHolder.getAppContext() != null) {
                    params.put("country_zip_code", LanguageUtils.getCountryCode(this.resources))
                }

                params.put("page_url_parameter", "title=guide_page")
                params.put("page_url", "guide_page")
                params.put("deviceId", DeviceUtils.getOrCreateDeviceUuid(AppContextHolder.getAppContext()))
                params.put("result", "LOGIN_FAIL")
                params.put("username", this.userName)
                params.put("fail_reason", errorCode)
                SensorLogHandler.getInstance().logEvent(EventName.LOGIN_FAIL, params)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * The click is logged before the name is validated, so taps with an empty name are counted
     * too.
     */
    private fun submitLogin() {
        try {
            val params = JSONObject()
            params.put(LogKeys.clickElementKey, "BUTTON")
            params.put(LogKeys.clickNameKey, "LOGIN_TIKTOK")
            params.put(LogKeys.clickActionKey, "LOGIN")
            params.put("country_zip_code", LanguageUtils.getCountryCode(this.resources))
            params.put("deviceId", DeviceUtils.getOrCreateDeviceUuid(AppContextHolder.getAppContext()))
            params.put("page_url", "guide_page")
            params.put("page_url_parameter", "title=guide_page")
            SensorLogHandler.getInstance().logClick(params)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val checkuserName = et_user_name?.text.toString()
        // Input that is only whitespace counts as empty: a toast asks for a name and no login
        // starts.
        if (TextUtils.isEmpty(checkuserName.trim())) {
            ToastUtils.showLongToast(getString(R.string.please_enter_login_name))
            return
        }
        // Records the raw, untrimmed text, unlike the cleaned userName below.
        MobclickAgent.onEvent(this, "LOGIN", et_user_name.text.toString())
        userName = et_user_name?.text.toString()
        userName = userName.trim()
        // Every @ is removed, not just a leading one, so " @a@b " becomes "ab" after trimming and
        // replacing.
        if (userName.contains("@")) {
            userName = userName.replace("@", "")
        }
        tikTokApp.loginNewV2(applicationContext, userName, GuideLoginCallback(this), true)
    }

    companion object {

        /**
         * These static wrappers let other classes, including Java code, call the private
         * submitLogin and reportLoginFail on a given activity.
         */
        @JvmStatic
        fun submitLoginFromActivity(activity: GuideActivity) {
            activity.submitLogin()
        }

        @JvmStatic
        fun reportLoginFailFromActivity(activity: GuideActivity, userName: String, errorCode: String) {
            activity.reportLoginFail(userName, errorCode)
        }
    }
}
