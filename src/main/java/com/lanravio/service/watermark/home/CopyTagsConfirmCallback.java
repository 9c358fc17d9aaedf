package com.lanravio.service.watermark.home;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;

import com.lanravio.common.util.ToastUtils;
import com.lanravio.common.util.UserLoginPrefs;
import com.lanravio.service.watermark.store.TagStoreActivity;
import org.greenrobot.eventbus.EventBus;

/**
 * Runs when the user confirms the 10-coin export.
 */
class CopyTagsConfirmCallback implements com.lanravio.service.util.DialogHelper.DialogClickCallback {
    final CopyTagsClickListener clickListener;

    CopyTagsConfirmCallback(CopyTagsClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick() {
        int tags = (int) UserLoginPrefs.getValue(clickListener.activity, "tagCoin", 0);
        // Exactly 10 coins is enough: 10 becomes 0, and 25 becomes 15.
        if (tags >= 10) {
            // ivPhoto must hold a BitmapDrawable here, or this cast throws. Coins are taken only
            // once the file is written (savePhoto returns 2).
            if (clickListener.activity.savePhoto(((BitmapDrawable) clickListener.activity.ivPhoto.getDrawable()).getBitmap()) != 2) {
                return;
            }
            tags -= 10;
            // The new balance is stored and announced, so the displayed count updates through
            // HomeActivity.handleEvent.
            UserLoginPrefs.putValue(clickListener.activity, "tagCoin", tags);
            EventBus.getDefault().post("refreshTagCoins");
            ToastUtils.showShortToast("success!");
        } else {
            // With fewer than 10 coins, nothing is deducted and the store opens instead.
            Intent intent = new Intent(clickListener.activity, TagStoreActivity.class);
            clickListener.activity.startActivity(intent);
        }
    }
}
