/*
 * Forwarding screen that shows a layout and builds an intent for SplashActivity. It copies the
 * push and invite markers from its own intent, logs MobclickAgent events, starts the splash
 * screen, posts "checkin" on the EventBus and finishes itself.
 */
package com.lanravio.service;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanravio.service.main.SplashActivity;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class FakeActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558429);

        Intent intent = new Intent(this, SplashActivity.class);
        // Only the presence of IS_PUSH is checked, and the splash intent always gets the int 1
        // whatever the value was.
        if (getIntent().hasExtra("IS_PUSH")) {
            intent.putExtra("IS_PUSH", 1);
            MobclickAgent.onEvent(FakeActivity.this, "push");
        }

        // The invite extra must be the string "1". Any other value, or none, skips the invite
        // event and extras.
        if (getIntent().hasExtra("IS_INVITE") && "1".equals(getIntent().getStringExtra("IS_INVITE"))) {
            MobclickAgent.onEvent(FakeActivity.this, "account_push_click");
            intent.putExtra("IS_INVITE", 1);
            intent.putExtra("INVITE_MESSAGE", getIntent().getStringExtra("INVITE_MESSAGE"));
        }

        MobclickAgent.onEvent(FakeActivity.this, "fakeactivity");
        startActivity(intent);
        EventBus.getDefault().post("checkin");
        finish();


    }
}
