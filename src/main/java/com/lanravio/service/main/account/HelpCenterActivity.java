/*
 * Shows a help screen. Eight question rows each open QAActivity with the row's visible title, a
 * matching answer from a string array and the row's 1-based number. Other rows open
 * FeedbackActivity, contact support through the com.whatsapp or Instagram apps, or toggle two
 * rows. Those taps reach onViewClicked through the @OnClick ids, while the title has its own
 * listener set in onCreate that feeds handleTitleTap. The activity registers with the default
 * EventBus in onStart, stays registered until onDestroy, and finishes itself on any
 * ChangePageEvent.
 */
package com.lanravio.service.main.account;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanravio.common.util.DeviceUtils;
import com.lanravio.common.util.ToastUtils;
import com.lanravio.common.util.UserLoginPrefs;
import com.lanravio.service.TFApplication;
import com.lanravio.service.base.activity.BaseActivity;
import com.lanravio.service.entity.ChangePageEvent;
import com.lanravio.service.util.UrlBrowserLauncher;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HelpCenterActivity extends BaseActivity {
    @BindView(2131362148)
    ImageView backIv;
    @BindView(2131362607)
    TextView mainTitle;
    @BindView(2131361959)
    ConstraintLayout titleLayout;
    @BindView(2131362051)
    FrameLayout q1Layout;
    @BindView(2131362052)
    FrameLayout q2Layout;
    @BindView(2131362053)
    FrameLayout q3Layout;
    @BindView(2131362054)
    FrameLayout q4Layout;
    @BindView(2131362055)
    FrameLayout q5Layout;
    @BindView(2131362056)
    FrameLayout q6Layout;
    @BindView(2131362057)
    FrameLayout q7Layout;
    @BindView(2131362230)
    LinearLayout moreLayout;
    @BindView(2131362231)
    LinearLayout llSendFeedback;
    @BindView(2131362225)
    LinearLayout llContactWhatsapp;
    @BindView(2131362224)
    LinearLayout llContactInstagram;
    @BindView(2131361881)
    ImageView arrow;

    @BindView(2131362589)
    TextView question1;
    @BindView(2131362590)
    TextView question2;
    @BindView(2131362591)
    TextView question3;
    @BindView(2131362592)
    TextView question4;
    @BindView(2131362593)
    TextView question5;
    @BindView(2131362594)
    TextView question6;
    @BindView(2131362595)
    TextView question7;
    @BindView(2131362596)
    TextView question8;

    /**
     * Records whether the toggle row last showed q6Layout and q7Layout; because it starts false,
     * the first tap shows them.
     */
    private boolean expanded = false;
    /**
     * Holds the answer texts read in onCreate; the question cases index it 0 through 7, so the
     * array needs at least eight entries.
     */
    private String[] itemTexts;
    /**
     * Counts the taps in the current run; it is also the index of the next free slot in
     * clickTimes.
     */
    private int clickCount = 0;
    /**
     * Holds the timestamps of the current tap run; it is created lazily and set to null after a
     * completed run, so the next tap starts over.
     */
    private long[] clickTimes = null;

    // Ten quick taps on the title copy the device id and turn on debug mode.
    private void handleTitleTap() {
        // Trace: the first tap finds slot 0 empty, stores its time and drops to the end, setting
        // the count to 1. Each later tap within 500 ms of the previous one fills the next slot, so
        // taps 2 to 10 raise the count to 10 and trigger the copy.
        if (this.clickTimes == null) {
            this.clickTimes = new long[10];
        }
        Long now = System.currentTimeMillis();
        if (this.clickTimes[0] == 0) {
            this.clickTimes[0] = now;
        } else {
            // The index is in range: any array whose slot 0 is set was given a count of 1 at the
            // same time, so clickCount is at least 1 here.
            if (now - this.clickTimes[this.clickCount - 1] <= 500) {
                this.clickTimes[this.clickCount] = now;
                this.clickCount++;
                if (this.clickCount == 10) {
                    ToastUtils.showShortToast("success");
                    clickTimes = null;
                    // Copies the id from DeviceUtils.getOrCreateDeviceUuid as plain text labelled
                    // "deviceId", then stores SP_IS_DEBUG as true in UserLoginPrefs.
                    ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("deviceId", DeviceUtils.getOrCreateDeviceUuid(this)));
                    UserLoginPrefs.putValue(this,"SP_IS_DEBUG",true);
                }
                return;
            } else {
                // A gap of more than 500 ms starts a new run with this tap counted as its first,
                // rather than discarding it.
                this.clickTimes = new long[10];
                this.clickTimes[0] = now;
                this.clickCount = 1;
                return;
            }
        }

        this.clickCount = 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558433);
        ButterKnife.bind(this);
        // Loaded before any click can reach onViewClicked, which indexes into it.
        itemTexts = getResources().getStringArray(2130903040);
        // The title is not in the @OnClick list, so its taps arrive only through this listener.
        mainTitle.setOnClickListener(nv -> {
            handleTitleTap();
            SensorsDataAutoTrackHelper.trackViewOnClick(nv);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here rather than in onStop keeps the activity receiving events while it is
        // in the background.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the activity returns to the foreground; the check prevents a
        // second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe
    public void handlePageChange(ChangePageEvent event) {
        // Any non-null event closes the screen; its content is not examined.
        if (event != null) {
            finish();
        }
    }


    @OnClick({2131362148, 2131362051, 2131362052, 2131362053, 2131362054, 2131362055, 2131362056, 2131362057, 2131362058, 2131362230, 2131362231, 2131362225, 2131362224})
    public void onViewClicked(View view) {
        // Every id in the @OnClick list has a case here.
        switch (view.getId()) {
            case 2131362231:
                this.openActivity(FeedbackActivity.class);
                break;
            case 2131362225:
                if (!BaseActivity.isPackageInstalled(this, "com.whatsapp")) {
                    ToastUtils.showShortToast(this.getString(2131821076));
                } else {
                    // The string's "xxxxxx" placeholder is replaced by the stored inviting code,
                    // or removed when none is stored. For example, "Use xxxxxx" with code AB12
                    // becomes "Use AB12", placed after the support phone number.
                    String url = "https://wa.me/" + TFApplication.supportPhone + "?text=" + getString(2131821077).replace("xxxxxx", UserLoginPrefs.getStringValue(this, "SP_INVITING_CODE", ""));
                    // getPackageInfo throws when the package is absent, and startActivity throws
                    // when nothing handles the intent. Either failure is only printed, so the tap
                    // then has no visible effect.
                    try {
                        this.getPackageManager().getPackageInfo("com.whatsapp", 0);
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.setPackage("com.whatsapp");
                        this.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
            case 2131362224:
                String url = "http://instagram.com/_u/" + TFApplication.supportAccount;
                String h5Url = "https://instagram.com/" + TFApplication.supportAccount;
                // Presence is probed with getPackageInfo; the exception it throws for a missing
                // package clears the flag.
                boolean hasIgClient = true;
                Intent intent;
                try {
                    this.getPackageManager().getPackageInfo("com.instagram.android", 0);
                } catch (Exception e) {
                    hasIgClient = false;
                }

                // When the app is present, the profile link is pinned to its package; otherwise
                // UrlBrowserLauncher opens the web profile URL.
                if (hasIgClient) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.setPackage("com.instagram.android");
                } else {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(h5Url));
                }

                if (hasIgClient) {
                    try {
                        this.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    UrlBrowserLauncher.openUrl(this, h5Url);
                }

                break;
            case 2131362051:
                // Every question case follows this pattern. "title" is the trimmed visible
                // question text, "content" is itemTexts at the row number minus one, and "num" is
                // the row number as a string; for example, the third row sends itemTexts[2] and
                // "3".
                Bundle bundle0 = new Bundle();
                bundle0.putString("title", question1.getText().toString().trim());
                bundle0.putString("content", itemTexts[0]);
                bundle0.putString("num", "1");
                this.openActivityWithExtras(QAActivity.class,bundle0);
                break;
            case 2131362052:
                Bundle bundle1 = new Bundle();
                bundle1.putString("title", question2.getText().toString().trim());
                bundle1.putString("content", itemTexts[1]);
                bundle1.putString("num", "2");
                this.openActivityWithExtras(QAActivity.class, bundle1);
                break;
            case 2131362053:
                Bundle bundle2 = new Bundle();
                bundle2.putString("title", question3.getText().toString().trim());
                bundle2.putString("content", itemTexts[2]);
                bundle2.putString("num", "3");
                this.openActivityWithExtras(QAActivity.class, bundle2);
                break;
            case 2131362054:
                Bundle bundle3 = new Bundle();
                bundle3.putString("title", question4.getText().toString().trim());
                bundle3.putString("content", itemTexts[3]);
                bundle3.putString("num", "4");
                this.openActivityWithExtras(QAActivity.class, bundle3);
                break;
            case 2131362055:
                Bundle bundle4 = new Bundle();
                bundle4.putString("title", question5.getText().toString().trim());
                bundle4.putString("content", itemTexts[4]);
                bundle4.putString("num", "5");
                this.openActivityWithExtras(QAActivity.class, bundle4);
                break;
            case 2131362056:
                Bundle bundle5 = new Bundle();
                bundle5.putString("title", question6.getText().toString().trim());
                bundle5.putString("content", itemTexts[5]);
                bundle5.putString("num", "6");
                this.openActivityWithExtras(QAActivity.class, bundle5);
                break;
            case 2131362057:
                Bundle bundle6 = new Bundle();
                bundle6.putString("title", question7.getText().toString().trim());
                bundle6.putString("content", itemTexts[6]);
                bundle6.putString("num", "7");
                this.openActivityWithExtras(QAActivity.class, bundle6);
                break;
            // This row's id is bound only as a click target; its title comes from question8.
            case 2131362058:
                Bundle bundle7 = new Bundle();
                bundle7.putString("title", question8.getText().toString().trim());
                bundle7.putString("content", itemTexts[7]);
                bundle7.putString("num", "8");
                this.openActivityWithExtras(QAActivity.class,bundle7);
                break;
            case 2131362230:
                // Flips expanded and swaps the arrow icon together, so the icon matches the state
                // this branch sets.
                if (expanded) {
                    q6Layout.setVisibility(View.GONE);
                    q7Layout.setVisibility(View.GONE);
                    expanded = false;
                    arrow.setImageResource(2131689588);
                } else {
                    q6Layout.setVisibility(View.VISIBLE);
                    q7Layout.setVisibility(View.VISIBLE);
                    expanded = true;
                    arrow.setImageResource(2131689590);
                }
                break;
            case 2131362148:
                finish();
                break;
        }
    }
}
