/*
 * Lets the user send a support message. The submit listener checks that the content and a
 * well-formed email are filled in, picks a service type from selectedType, and packs an optional
 * order id, the picker text and the content into one text payload. It hands that payload to
 * RepositoryNewNew.customService with a FeedbackSubmitObserver. onCreate must bind views with
 * ButterKnife before initView attaches listeners, and it then reads the optional "type" and
 * "orderId" intent extras that shape the payload. The back, picker and contact rows each delegate
 * to a separate listener class.
 */
package com.lanravio.service.main.account;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanravio.common.util.ToastUtils;
import com.lanravio.service.base.activity.BaseActivity;
import com.lanravio.service.data.RepositoryNewNew;
import com.lanravio.service.data.bean.request.CustomService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class FeedbackActivity extends BaseActivity {

    @BindView(2131362028)
    EditText etMail;
    @BindView(2131362027)
    EditText etContent;
    @BindView(2131361926)
    Button btnSubmit;
    @BindView(2131362458)
    TextView tvSpinner;

    String[] spinnerItems;

    PopupWindow popupWindow;
    @BindView(2131362148)
    ImageView ivBack;
    @BindView(2131362224)
    LinearLayout llContactIns;
    @BindView(2131362225)
    LinearLayout llContactWhatsapp;


    /**
     * Defaults to 0, which keeps serviceType at "tikfollowers_order" in the submit listener; only
     * 1 and 2 select the other values.
     */
    int selectedType = 0;
    private int type;
    /**
     * Stays 0 unless the intent carries "orderId"; only a positive value adds an orderId line to
     * the payload.
     */
    private int orderId = 0;

    /**
     * Does a linear scan of every installed package by exact name match; a null list counts as not
     * installed.
     */
    public static boolean isPackageInstalled(Context context, String targetPackage) {
        List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(0);
        if (installedPackages != null) {
            for (int i = 0; i < installedPackages.size(); i++) {
                if (installedPackages.get(i).packageName.equals(targetPackage)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Null yields false; otherwise the whole text must match Android's Patterns.EMAIL_ADDRESS, not
     * just part of it.
     */
    public static final boolean isValidEmail(CharSequence target) {
        if (target == null)
            return false;
        else
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    private void initView() {
        ivBack.setOnClickListener(new FeedbackFinishClickListener(this));
        tvSpinner.setOnClickListener(new FeedbackSpinnerClickListener(this));
        btnSubmit.setOnClickListener((View v) -> {
            // -1 means the form is valid. A failing check stores a positive string resource id
            // instead. Content is checked before email, so an empty form reports the content
            // message.
            int msg = -1;
            if (etContent.getText() == null || etContent.getText().toString().trim().length() == 0) {
                msg = 2131820672;
            } else if (etMail.getText() == null || etMail.getText().toString().trim().length() == 0) {
                msg = 2131820673;
            } else if (!isValidEmail(etMail.getText().toString())) {
                msg = 2131820673;
            }

            if (msg > -1) {
                ToastUtils.showCenterToast(getString(msg));
            } else {
                String serviceType = "tikfollowers_order";
                // Any value other than 1 or 2 keeps the default; case 1 is last, so it needs no
                // break.
                switch (this.selectedType) {
                    case 2:
                        serviceType = "tikfollowers_default";
                        break;
                    case 1:
                        serviceType = "feedback";
                }

                // Example: orderId 42, picker text "Order" and content " late " build
                // "orderId=42\ntype=Order\ncontent=late"; with orderId 0 the first line is left
                // out.
                StringBuilder sb = new StringBuilder();
                if (orderId > 0) {
                    sb.append("orderId=");
                    sb.append(orderId);
                    sb.append("\n");
                }
                sb.append("type=");
                var type = tvSpinner.getText().toString().trim() +"\n";
                sb.append(type);
                sb.append("content=");
                var content = etContent.getText().toString().trim();
                sb.append(content);
                RepositoryNewNew.getInstance().customService(new FeedbackSubmitObserver(this), new CustomService(serviceType, etMail.getText().toString().trim(), sb.toString().trim()));
                // Logs an analytics event named by the picker text, with the same payload as its
                // value.
                MobclickAgent.onEvent(this,tvSpinner.getText().toString(),sb.toString());

            }

            // Runs after both branches, so rejected submissions are tracked as clicks too.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        llContactWhatsapp.setOnClickListener(new WhatsAppClickListener(this));
        llContactIns.setOnClickListener(new InstagramClickListener(this));
    }

    final void showWhatsappNotInstalled() {
        ToastUtils.showShortToast(getString(2131821076));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558430);
        ButterKnife.bind(this);
        initView();
        spinnerItems = getResources().getStringArray(2130903042);
        // getIntExtra falls back to 0, so a missing or non-positive extra leaves type at 0. Only
        // 1008 preselects the first picker entry, which needs spinnerItems loaded on the line
        // above.
        if (getIntent().getIntExtra("type", 0) > 0) {
            type = getIntent().getIntExtra("type", 0);
            if (type == 1008) {
                tvSpinner.setText(spinnerItems[0]);
            }
        }
        if (getIntent().hasExtra("orderId")) {
            orderId = getIntent().getIntExtra("orderId", 0);
        }
    }

}
