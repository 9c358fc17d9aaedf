/*
 * Runs when the user confirms the VIP dialog for a locked tag, starting TagVIPActivity from the
 * adapter's context, which is the HomeActivity passed to the adapter.
 */
package com.lanravio.service.watermark.home;

import android.content.Intent;

import com.lanravio.service.watermark.vip.TagVIPActivity;

class VipUnlockCallback implements com.lanravio.service.util.DialogHelper.DialogClickCallback {
    final TagItemClickListener clickListener;

    VipUnlockCallback(TagItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick() {
        Intent intent = new Intent(clickListener.adapter.context, TagVIPActivity.class);
        clickListener.adapter.context.startActivity(intent);
    }
}
