/*
 * Fragment counterpart of BaseActivity's billing: startBilling builds a BillingClient tied to this
 * fragment, BillingSetupListener and SkuDetailsListener lead to the purchase screen,
 * PurchaseUpdateListener feeds handlePurchase, and handlePurchase hands its result to a
 * ConsumeListener or AcknowledgeListener. The fragment is registered with EventBus from onStart to
 * onDestroy, disposes one Rx subscription when its view goes, reports lifecycle to Sensors
 * Analytics, and offers window, keyboard and navigation helpers. Most helpers need the fragment
 * attached, since they use getContext or getActivity.
 */
package com.lanravio.service.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.lanravio.common.util.DeviceUtils;
import com.lanravio.common.util.UserLoginPrefs;
import com.lanravio.service.tiktok.TikTokAppNew;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseBillingFragment extends Fragment {

    /**
     * Public and replaced by each startBilling; null before the first call, and handlePurchase
     * uses it without a check.
     */
    public BillingClient billingClient;

    private ConsumeResponseListener purchaseListener;

    private AcknowledgePurchaseResponseListener acknowledgeListener;

    public boolean hasInvitedCode;

    public TikTokAppNew tikTokApp;

    /**
     * Static and shared by all these fragments, separate from BaseActivity.channel; onViewCreated
     * sets it from UMENG_CHANNEL only and ignores SP_GP_REFER.
     */
    public static String channel = "Offline";

    public boolean hintShown = false;

    /**
     * One Rx subscription that subclasses may set; disposeDisposable ends it when the view is
     * destroyed.
     */
    protected Disposable disposable;

    /**
     * Read by BillingSetupListener to decide on reconnecting and cleared on ITEM_UNAVAILABLE;
     * startBilling here does not set it, so reconnects happen only while other code in this
     * package has stored a non-empty value.
     */
    String billingStatus = "";

    /**
     * Same rules as BaseActivity.handlePurchase: only purchased, not yet acknowledged purchases go
     * on; subscriptions are acknowledged and other offer types consumed.
     */
    void handlePurchase(
            Purchase purchase,
            String offerType) {

        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }

        // Both listeners are replaced even when the purchase is already acknowledged and nothing
        // is sent.
        purchaseListener = new ConsumeListener(
                this,
                purchase,
                offerType);

        acknowledgeListener = new AcknowledgeListener(
                this,
                purchase,
                offerType);

        // 已确认的购买不再处理
        if (purchase.isAcknowledged()) {
            return;
        }

        // 订阅用 acknowledgePurchase 确认，其余商品用 consumeAsync 消耗
        if ("OFFER_TYPE_SUB".equals(offerType)) {
            AcknowledgePurchaseParams.Builder params =
                    AcknowledgePurchaseParams.newBuilder();

            params.setPurchaseToken(purchase.getPurchaseToken());

            AcknowledgePurchaseParams acknowledgeParams = params.build();

            billingClient.acknowledgePurchase(
                    acknowledgeParams,
                    acknowledgeListener);
        } else {

            ConsumeParams.Builder params =
                    ConsumeParams.newBuilder();

            params.setPurchaseToken(purchase.getPurchaseToken());

            ConsumeParams consumeParams = params.build();

            billingClient.consumeAsync(
                    consumeParams,
                    purchaseListener);
        }
    }

    /**
     * Linear search over the installed packages with an exact name match.
     */
    public static boolean isPackageInstalled(
            Context context,
            String packageName) {

        final PackageManager pm = context.getPackageManager();

        List<PackageInfo> packages = pm.getInstalledPackages(0);

        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                String packageStr = packages.get(i).packageName;
                if (packageStr.equals(packageName)) {
                    return true;
                }
            }
        }

        return false;
    }

    public void dimWindow() {
        // Returns quietly when detached, since there is no window to dim; restoreWindow has the
        // same guard.
        if (!isAdded() || getActivity() == null) return;

        WindowManager.LayoutParams params =
                getActivity()
                        .getWindow()
                        .getAttributes();

        params.alpha = 0.6f;

        getActivity().getWindow().setAttributes(params);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Has no body here; subclasses override it to receive purchase results.
     */
    protected void onPurchaseResult(
            int resultCode,
            Intent data) {}

    public void openActivity(
            Class<?> _class) {

        Intent intent = new Intent(
                this.getContext(),
                _class);

        // Needs the fragment attached, because getContext() is dereferenced without a check.
        getContext().startActivity(intent);
    }

    public void openActivityWithExtras(
            Class<?> _class,
            Bundle extras) {

        Intent intent = new Intent(
                this.getContext(),
                _class);

        // No FLAG_ACTIVITY_NEW_TASK here, unlike BaseActivity.openActivityWithExtras.
        if(extras != null){
            intent.putExtras(extras);
        }
        getContext().startActivity(intent);
    }

    public void startBilling(
            String sku,
            String offerType) {

        // A detached fragment cannot build a client, so the request is dropped silently.
        if (getContext() == null) return;

        BillingClient.Builder params =
                BillingClient.newBuilder(getContext());

        // Enable pending purchases.
        params.enablePendingPurchases();

        // Here is the location to provide the PurchasesUpdatedListener.
        params.setListener(
                new PurchaseUpdateListener(
                        this,
                        offerType));

        this.billingClient = params.build();
        // 连接客户端
        this.billingClient.startConnection(
                new BillingSetupListener(
                        this,
                        sku,
                        offerType));
    }

    public String getCommonAdArea() {
        return UserLoginPrefs.getStringValue(getContext(), "SP_COMMON_AD_AREA", "all");
    }

    // 隐藏输入面板
    public void hideKeyboard() {
        // Requires the fragment attached; with no focused view there is no window token and
        // nothing is hidden.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            View focus = getActivity().getCurrentFocus();
            if (focus != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
    }

    public Boolean isEmailBound() {
        return (boolean) UserLoginPrefs.getValue(getContext(), "SP_IF_BIND_EMAIL", false);
    }

    /**
     * Returns false here; subclasses may override it.
     */
    public boolean isLoginRequired() {
        return false;
    }

    public void restoreWindow() {
        if (!isAdded() || getActivity() == null) return;

        WindowManager.LayoutParams params =
                getActivity()
                        .getWindow()
                        .getAttributes();

        params.alpha = 1f;

        getActivity().getWindow().setAttributes(params);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(String event) {

    }

    protected void disposeDisposable() {
        if (this.disposable != null && !this.disposable.isDisposed()) {
            this.disposable.dispose();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration lasts from onStart to onDestroy, so events still arrive while the fragment
        // is stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ties the Rx subscription to the view, which can be destroyed and recreated while the
        // fragment lives on.
        this.disposeDisposable();
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();

        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The check avoids EventBus's error on registering twice, since onStart runs on every
        // return to the foreground.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(
            View view,
            Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Runs on every view creation, and each time also makes a new TikTokAppNew from the host
        // activity.
        BaseBillingFragment.channel = DeviceUtils.getMetaData(
                this.getContext(),
                "UMENG_CHANNEL");

        hasInvitedCode = !TextUtils.isEmpty(
                UserLoginPrefs.getStringValue(
                        getActivity(),
                        "SP_INVITED_CODE",
                        ""));

        tikTokApp = new TikTokAppNew(
                this.getActivity());

        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
