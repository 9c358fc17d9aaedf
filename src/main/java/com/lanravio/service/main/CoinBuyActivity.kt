/*
 * Lists coin offers in a two-column grid and opens a bottom popup for the offer the user taps,
 * with payment choices and a pay target. It also shows a confirm popup, an email dialog and an
 * info dialog, and turns billing results into a call to the repository's googlePayCallBack. Click
 * listeners and observers built here reach the activity's private state through the companion
 * accessors, so a listener can record the payment request, token and chosen offer. A purchase
 * result is acted on only if setPaymentRequest has already stored a non-null request; without one,
 * the result is dropped. Pressing back posts a ChangeCoinEvent before the activity finishes.
 */
package com.lanravio.service.main

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanravio.common.util.AppContextHolder
import com.lanravio.common.util.DeviceUtils
import com.lanravio.common.util.LanguageUtils
import com.lanravio.common.util.ScreenUtils
import com.lanravio.common.util.UserLoginPrefs
import com.lanravio.service.AppSettingsStore
import com.lanravio.service.R
import com.lanravio.service.TFApplication
import com.lanravio.service.analytics.SensorLogHandler
import com.lanravio.service.base.activity.BaseActivity
import com.lanravio.service.data.RepositoryNewNew
import com.lanravio.service.data.bean.reponse.CoinOffer
import com.lanravio.service.data.bean.request.PaymentRequest
import com.lanravio.service.data.viewmodel.AppSettingViewModel
import com.lanravio.service.entity.ChangeCoinEvent
import com.lanravio.service.main.adapter.CoinOfferAdapter
import com.lanravio.service.widget.NumberAnimTextView
import com.lanravio.service.widget.checkbox.SmoothCheckBox
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class CoinBuyActivity : BaseActivity() {
    private var coinAdapter: CoinOfferAdapter? = null
    private var settingViewModel: AppSettingViewModel? = null
    private var offers: List<CoinOffer>? = null
    /**
     * This request is set only through the companion's setPaymentRequest. The two result handlers
     * fill in its data and signature from the returned intent and then send it.
     */
    private var paymentRequest: PaymentRequest? = null
    private var pendingData: Any? = ""
    private var pendingToken = ""
    /**
     * Each call to showCoinPopup replaces this with a new PopupWindow. The old instance is not
     * dismissed at that point.
     */
    private var coinPopup: PopupWindow? = null
    /**
     * This popup is built lazily on the first showConfirmPopup call and reused after that.
     */
    private var confirmPopup: PopupWindow? = null
    /**
     * Holds the last non-null offer passed to showCoinPopup. The companion's getSelectedOffer
     * exposes it.
     */
    private var selectedOffer: CoinOffer? = null

    /**
     * Builds a new popup each time from the chosen offer. The popup spans the full screen width
     * and takes its height from preferences. The order_amount view is both the price label and the
     * pay button. A null offer returns before any state changes.
     */
    private fun showCoinPopup(coinOffer: CoinOffer?) {
        if (coinOffer == null) return
        selectedOffer = coinOffer
        val popView = LayoutInflater.from(this).inflate(R.layout.fantalks_coin_bottom_layout, null)
        val payPalCheckBox = popView.findViewById<SmoothCheckBox>(R.id.cb_group_paypal)
        val creditCardCheckBox = popView.findViewById<SmoothCheckBox>(R.id.cb_group_credit_card)
        val effectView = popView.findViewById<TextView>(R.id.effect)
        val orderAmountView = popView.findViewById<TextView>(R.id.order_amount)
        val stripeLayout = popView.findViewById<FrameLayout>(R.id.ll_stripe)
        val gpLayout = popView.findViewById<View>(R.id.gpLayout)
        gpLayout.visibility = View.VISIBLE
        // The Google Pay row is always visible. The PayPal row follows
        // TFApplication.usePaypal.
        if (TFApplication.usePaypal) {
            popView.findViewById<View>(R.id.paypalLayout).visibility = View.VISIBLE
        } else {
            popView.findViewById<View>(R.id.paypalLayout).visibility = View.GONE
        }
        val screenSize = ScreenUtils.getScreenSize(this)
        val width = screenSize.get(0)
        // The "SP_CONTENT_H" preference supplies the height, and the default is 0 when the key is
        // unset.
        val contentHeight = UserLoginPrefs.getValue(this, "SP_CONTENT_H", 0) as Int
        coinPopup = PopupWindow(
            popView,
            width,
            contentHeight,
            true
        )
        coinPopup!!.isOutsideTouchable = true
        // The popup resizes for the keyboard instead of being covered.
        coinPopup!!.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        coinPopup!!.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        // A non-null background drawable lets the outside-touch setting take effect on older
        // platform versions.
        coinPopup!!.setBackgroundDrawable(BitmapDrawable())
        // The effect label is a plus sign followed by the offer's effect value. For example, an
        // effect of 100 is shown as "+100".
        val sb = StringBuilder()
        sb.append("+")
        sb.append(coinOffer.effect.toString())
        effectView.setText(sb.toString())
        // The label is the strgooglepay string, then two spaces, then the price. It uses
        // originalPrice when that is non-empty and falls back to the iap field otherwise.
        orderAmountView.text = if (!TextUtils.isEmpty(coinOffer.originalPrice)) {
            val priceText = StringBuilder()
            priceText.append(getString(R.string.strgooglepay))
            priceText.append("  ")
            priceText.append(coinOffer.originalPrice)
            priceText.toString()
        } else {
            val priceText = StringBuilder()
            priceText.append(getString(R.string.strgooglepay))
            priceText.append("  ")
            priceText.append(coinOffer.iap)
            priceText.toString()
        }
        stripeLayout.setOnClickListener(HideLayoutClickListener(stripeLayout))
        stripeLayout.findViewById<View>(R.id.ll_googlepay).setOnClickListener(
            OpenStoreClickListener(
                this, stripeLayout
            )
        )
        stripeLayout.findViewById<View>(R.id.ll_paypal).setOnClickListener(
            DismissLayoutClickListener(stripeLayout)
        )
        payPalCheckBox.setOnClickListener(CheckBoxToggleListener(payPalCheckBox, creditCardCheckBox))
        creditCardCheckBox.setOnClickListener(CheckBoxSwitchListener(creditCardCheckBox, payPalCheckBox))
        popView.findViewById<View>(R.id.paypalLayout).setOnClickListener(
            CheckBoxSelectListener(
                payPalCheckBox, creditCardCheckBox
            )
        )
        popView.findViewById<View>(R.id.gpLayout).setOnClickListener(CheckBoxSelectOtherListener(payPalCheckBox, creditCardCheckBox))
        // The credit card box starts checked and the PayPal box starts unchecked, each time the
        // popup is built.
        payPalCheckBox.isChecked = false
        creditCardCheckBox.setChecked(true, true)
        popView.findViewById<View>(R.id.back).setOnClickListener(PopupDismissClickListener(this))
        // This listener gets both checkboxes and the offer, so it can read the payment method
        // chosen at click time.
        popView.findViewById<View>(R.id.order_amount).setOnClickListener(
            PayClickListener(this, payPalCheckBox, coinOffer, creditCardCheckBox)
        )
        // This prevents a second showAtLocation on a popup that is already visible.
        if (!coinPopup!!.isShowing) {
            coinPopup!!.showAtLocation(findViewById<View>(R.id.rv_coins), Gravity.CENTER, 0, 0)
        }
    }

    /**
     * The content view and the fl click listener are set up only when the popup is first created,
     * so that listener keeps the offer from the first call. The dismiss listener is set again on
     * every call.
     */
    private fun showConfirmPopup(coinOffer: CoinOffer) {
        if (confirmPopup == null) {
            val contentView = LayoutInflater.from(this).inflate(R.layout.fantalks_iap_bottom_layout, null)
            confirmPopup = PopupWindow(
                contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true
            )
            confirmPopup?.isOutsideTouchable = false
            confirmPopup?.isClippingEnabled = false
            contentView.background = null
            contentView.findViewById<View>(R.id.fl).setOnClickListener(OfferClickListener(this, coinOffer))
        }
        confirmPopup?.setOnDismissListener(PopupDismissListener(this))
        // Dimming happens only when the popup is actually about to be shown, so a repeat call
        // while it is visible does nothing.
        if (confirmPopup != null && confirmPopup?.isShowing == false) {
            dimWindow()
            confirmPopup!!.showAtLocation(findViewById<View>(R.id.progressBarLayout), Gravity.CENTER, 0, 0)
        }
    }

    /**
     * Needs setContentView to have run first, because it looks up views. The adapter is created
     * before the offers are added to it.
     */
    private fun initContent() {
        coinAdapter = CoinOfferAdapter(CoinOfferClickListener(this))
        settingViewModel = ViewModelProviders.of(this).get(AppSettingViewModel::class.java)
        val coinCountView = findViewById<NumberAnimTextView>(R.id.tv_coin_count)
        val user = AppSettingsStore.accessor.instance.user
        // The coin count is taken once from the stored user. After that, the observer on the app
        // settings LiveData receives updates.
        coinCountView.setText(user?.coins.toString())
        settingViewModel?.getAppSettings()?.observe(this, CoinCountObserver(this))

        var list = AppSettingsStore.accessor.instance.coinOffers
        if (list != null) {
            offers = list
            offers?.let { offerList ->
                val savedOffers = UserLoginPrefs.getList(
                    AppContextHolder.getAppContext(),
                    "SP_COIN_OFFERS",
                    CoinOffer::class.java
                )
                // Fill in missing original prices from the offers saved in preferences
                if (!savedOffers.isNullOrEmpty()) {
                    // Only offers with a blank originalPrice get a value filled in. For example,
                    // offer 5 with a blank price and a saved entry for offer 5 priced "$4.99" ends
                    // up with "$4.99". If several saved entries match, the last one with a
                    // non-blank price wins.
                    offerList.forEach { offer ->
                        if (offer.originalPrice.isNullOrBlank() && !savedOffers.isNullOrEmpty()) {
                            savedOffers.forEach { saved ->
                                if (offer.offer_id == saved.offer_id && !saved.originalPrice.isNullOrBlank()) {
                                    offer.originalPrice = saved.originalPrice
                                }
                            }
                        }
                    }
                }
                // Offers are added only when the store returns a non-null list. Otherwise the grid
                // stays empty.
                coinAdapter?.addOffers(offerList)
            }
        }

        val coinList = findViewById<RecyclerView>(R.id.rv_coins)
        coinList.adapter = coinAdapter
        // Sets a two-column grid.
        coinList.layoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.rv_coins).setHasFixedSize(true)
    }

    /**
     * The dialog cannot be cancelled, so the back key does not close it. The listeners inside it
     * are the only way out.
     */
    private fun showEmailDialog() {
        // Nothing is shown when isEmailBound() reports true.
        if (isEmailBound()) return
        val dialog = Dialog(this)
        val window = dialog.window
        // A transparent decor and MATCH_PARENT sizes let the inflated layout draw its own
        // full-screen backdrop.
        window!!.decorView.setBackgroundColor(Color.TRANSPARENT)
        val attributes = window.attributes
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = attributes
        val dialogView = LayoutInflater.from(this).inflate(R.layout.fantalks_email_verify_dialog, null)
        val editText = dialogView.findViewById<EditText>(R.id.et_input)
        val savedEmail = UserLoginPrefs.getStringValue(this, "SP_USER_EMAIL", "")
        // The saved email fills the field only when the store marks the email as bound and the
        // preference is non-empty. The cursor is then placed at the end of the text.
        if (AppSettingsStore.accessor.instance.emailBound && !TextUtils.isEmpty(savedEmail)) {
            editText.setText(savedEmail)
            editText.setSelection(editText.text.length, editText.text.length)
        }
        // The saved email is read once, when the dialog is built, and passed to the listener along
        // with the field and the dialog.
        dialogView.findViewById<View>(R.id.order_amount).setOnClickListener(
            EmailConfirmClickListener(
                this,
                editText,
                savedEmail,
                dialog
            )
        )
        dialog.setContentView(
            dialogView, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Uses the same full-screen, transparent, non-cancellable dialog setup as the email dialog.
     * Its order_amount view gets a listener built with the dialog.
     */
    private fun showInfoDialog() {
        val dialog = Dialog(this)
        val window = dialog.window
        window!!.decorView.setBackgroundColor(Color.TRANSPARENT)
        val attributes = window.attributes
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = attributes
        val dialogView = LayoutInflater.from(this).inflate(R.layout.fantalks_coin_info_laytout, null)
        dialogView.findViewById<View>(R.id.order_amount).setOnClickListener(DialogDismissListener(dialog))
        dialog.setContentView(
            dialogView, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * The PAY_SUCCESS event is logged and the coin popup is dismissed for every result type,
     * before any of the checks below.
     */
    override fun onPurchaseResult(type: Int, intent: Intent?) {
        super.onPurchaseResult(type, intent)
        MobclickAgent.onEvent(this, "PAY_SUCCESS")
        if (coinPopup != null && coinPopup!!.isShowing) {
            coinPopup!!.dismiss()
        }
        val request = paymentRequest
        // The result is sent only when the intent's offerType extra equals "OFFER_TYPE_COINS" and
        // a payment request is stored. It also needs both the originalJson and signature extras.
        if (intent != null && intent.hasExtra("offerType") && !TextUtils.isEmpty("offerType") && request != null && "OFFER_TYPE_COINS" == intent.getStringExtra(
                "offerType"
            )
        ) {
            if (intent.hasExtra("originalJson") && intent.hasExtra("signature")) {
                request.data = intent.getStringExtra("originalJson")
                request.signature = intent.getStringExtra("signature")
                val progressLayout = findViewById<FrameLayout>(R.id.progressBarLayout)
                // The progress overlay is shown before the server callback starts, and the
                // observer receives the outcome of that call.
                progressLayout.visibility = View.VISIBLE
                RepositoryNewNew.getInstance()
                    .googlePayCallBack(CashBuyTrackObserver(this), request)
            }
        }
    }

    /**
     * Request code 1009 with result 1010 opens the email dialog and refreshes the settings. Code
     * 1009 with result 1011 posts the string "PayPalBuyFail" on the EventBus. Code 1014 with
     * result 0 sends the purchase data like onPurchaseResult does, but with a different observer.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == 1009 && resultCode == 1010) {
            showEmailDialog()
            settingViewModel?.refreshAppSetting()
        }
        if (requestCode == 1009 && resultCode == 1011) {
            EventBus.getDefault().post("PayPalBuyFail")
        }
        if (requestCode == 1014 && resultCode == 0) {
            // This branch expects coinPopup to be non-null already, because it dereferences it
            // before any extras are checked.
            coinPopup!!.dismiss()
            if (intent != null && intent.hasExtra("originalJson") && intent.hasExtra("signature")) {
                val request = paymentRequest
                if (request != null) {
                    request.data = intent.getStringExtra("originalJson")
                    request.signature = intent.getStringExtra("signature")
                    val progressLayout = findViewById<FrameLayout>(R.id.progressBarLayout)
                    progressLayout.visibility = View.VISIBLE
                    RepositoryNewNew.getInstance()
                        .googlePayCallBack(CashBuyObserver(this), request)
                }
            }
        }
    }

    /**
     * The current settings value, which may be null, is posted to EventBus subscribers before the
     * activity closes. This lets them see the latest coin data.
     */
    override fun onBackPressed() {
        EventBus.getDefault().post(
            ChangeCoinEvent(
                "coinChanged",
                settingViewModel?.getAppSettings()?.value
            )
        )
        super.onBackPressed()
        finish()
    }

    /**
     * The layout must be set before initContent, because initContent looks up views by id.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_coin_buy)
        initContent()
    }

    /**
     * The back listener is set again on every resume. If building the page-view JSON or tracking
     * it throws, the exception is only printed, so resuming still completes.
     */
    override fun onResume() {
        super.onResume()
        val imageView = findViewById<ImageView>(R.id.back)
        imageView?.setOnClickListener(CoinBuyCloseListener(this))
        try {
            val jsonObject = JSONObject()
            jsonObject.put("country_zip_code", LanguageUtils.getCountryCode(resources))
            jsonObject.put("deviceId", DeviceUtils.getOrCreateDeviceUuid(AppContextHolder.getAppContext()))
            jsonObject.put("page_url", "Buy_Coins")
            SensorLogHandler.Tracker.getInstance().trackPageView(jsonObject)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Plain delegate to findViewById. Nothing is cached here.
     */
    fun findCachedView(id: Int): View? = findViewById(id)

    /**
     * Static accessors let external listener and observer classes read and write the activity's
     * private fields and call its private methods. JvmStatic makes them callable as static methods
     * from Java.
     */
    companion object {
        @JvmStatic fun getSettingViewModel(activity: CoinBuyActivity) = activity.settingViewModel
        @JvmStatic fun getPendingToken(activity: CoinBuyActivity) = activity.pendingToken
        @JvmStatic fun setPendingToken(activity: CoinBuyActivity, value: String) { activity.pendingToken = value }
        @JvmStatic fun setPendingData(activity: CoinBuyActivity, value: Any?) { activity.pendingData = value }
        @JvmStatic fun getSelectedOffer(activity: CoinBuyActivity) = activity.selectedOffer
        @JvmStatic fun getCoinPopup(activity: CoinBuyActivity) = activity.coinPopup
        @JvmStatic fun getConfirmPopup(activity: CoinBuyActivity) = activity.confirmPopup
        @JvmStatic fun setPaymentRequest(activity: CoinBuyActivity, value: PaymentRequest?) { activity.paymentRequest = value }
        @JvmStatic fun showCoinPopupFor(activity: CoinBuyActivity, offer: CoinOffer?) = activity.showCoinPopup(offer)
        @JvmStatic fun showEmailDialogFor(activity: CoinBuyActivity) = activity.showEmailDialog()
        @JvmStatic fun showInfoDialogFor(activity: CoinBuyActivity) = activity.showInfoDialog()
        // Passes the sku and offer type straight to startBilling.
        @JvmStatic fun forwardPair(activity: CoinBuyActivity, sku: String, offerType: String) = activity.startBilling(sku, offerType)
    }
}
