/*
 * Shows one Q&A entry and routes the user onward from it. onCreate picks which answer block is
 * visible from the "num" extra. The page buttons post a ChangePageEvent on the default EventBus
 * and close this screen, while the email row and "other" link open the feedback form instead.
 * Views are injected by ButterKnife, so bind must run after setContentView and before any field is
 * used.
 */
package com.lanravio.service.main.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanravio.service.R;
import com.lanravio.service.base.activity.BaseActivity;
import com.lanravio.service.entity.ChangePageEvent;

import org.greenrobot.eventbus.EventBus;

public class QAActivity extends BaseActivity {


    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.title_layout)
    ConstraintLayout titleLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.ans1_layout)
    ConstraintLayout ans1Layout;
    @BindView(R.id.ans2_layout)
    ConstraintLayout ans2Layout;
    @BindView(R.id.email_layout)
    LinearLayout emailLayout;

    /**
     * Reads the "title", "num" and "content" extras. "num" chooses which answer block is shown, and only "4"
     * leaves the email row visible.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558436);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        title.setText(intent.getStringExtra("title"));
        Bundle extras = getIntent().getExtras();
        // Extras are dereferenced without a check, so callers must start this screen with extras.
        String numStr = extras.getString("num");
        num.setText(numStr);

        // The literal comes first in each comparison, so a null num falls through to the final
        // else.
        if ("1".equals(numStr)) {
            content.setVisibility(View.GONE);
            ans1Layout.setVisibility(View.VISIBLE);
            ans2Layout.setVisibility(View.GONE);
        } else if ("2".equals(numStr)) {
            content.setVisibility(View.GONE);
            ans1Layout.setVisibility(View.GONE);
            ans2Layout.setVisibility(View.VISIBLE);
        } else if ("4".equals(numStr)) {
            content.setVisibility(View.VISIBLE);
            content.setText(getString(2131820946));
            ans1Layout.setVisibility(View.GONE);
            ans2Layout.setVisibility(View.GONE);
            emailLayout.setVisibility(View.VISIBLE);
            return;
        } else if ("3".equals(numStr)) {
            content.setVisibility(View.VISIBLE);
            content.setText(getString(2131820945));
            ans1Layout.setVisibility(View.GONE);
            ans2Layout.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.VISIBLE);
            content.setText(extras.getString("content"));
            ans1Layout.setVisibility(View.GONE);
            ans2Layout.setVisibility(View.GONE);
        }

        // Set explicitly so the row is hidden for "1", "2", "3" and the default case, whatever the
        // layout's initial visibility.
        emailLayout.setVisibility(View.GONE);

    }

    @OnClick(R.id.back_iv)
    public void onViewClicked() {
        finish();
    }

    @OnClick({R.id.btn_in_app_chats, R.id.btn_feedback, R.id.btn_submit_order, R.id.email_layout,R.id.tv_other})
    public void onViewClicked(View view) {
        // Each page button first posts its page-change event and then finishes this screen.
        switch (view.getId()) {
            case R.id.btn_in_app_chats:
                // The first argument differs per button (1 chats, 0 feedback, 2 order) and the
                // second is always 0. The EventBus subscriber decides what they mean.
                EventBus.getDefault().post(new ChangePageEvent(1,0));
                finish();
                break;
            case R.id.btn_feedback:
                EventBus.getDefault().post(new ChangePageEvent(0,0));
                finish();
                break;
            case R.id.btn_submit_order:
                EventBus.getDefault().post(new ChangePageEvent(2,0));
                finish();
                break;
            // The email row and "other" lead to the feedback form, which takes the user's email.
            case R.id.email_layout:
            case R.id.tv_other:
                // No finish() here, so this screen stays under the feedback form and is still
                // there after going back.
                openActivity(FeedbackActivity.class);
                break;

        }

    }
}
