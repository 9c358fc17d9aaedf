/*
 * LiveData observer that rebuilds the check-in reward list and updates the check-in button from
 * each CheckInProgress. The adapter and button arrive in Kotlin Ref.ObjectRef holders and are cast
 * where used. A null progress changes nothing.
 */
package com.lanravio.service.main.store;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.lanravio.service.AppSettingsStore;
import com.lanravio.service.data.bean.reponse.CheckInProgress;
import com.lanravio.service.data.bean.reponse.CheckinReward;
import com.lanravio.service.entity.SignInEntity;
import com.lanravio.service.main.store.adapter.CheckInAdapter;

import kotlin.jvm.internal.Ref;

import java.util.List;

final class CheckInProgressObserver implements Observer<CheckInProgress> {
    final Ref.ObjectRef adapterHolder;
    final Ref.ObjectRef buttonHolder;
    final EarnCoinsFragment host;

    CheckInProgressObserver(
                            Ref.ObjectRef adapterHolder,
                            Ref.ObjectRef buttonHolder,
                            EarnCoinsFragment earnCoinsFragment) {
        this.adapterHolder = adapterHolder;
        this.buttonHolder = buttonHolder;
        this.host = earnCoinsFragment;
    }

    @Override
    public final void onChanged(CheckInProgress checkInProgress) {
        if (checkInProgress != null) {
            List<CheckinReward> checkInConfig = AppSettingsStore.AppConfig.getInstance().getCheckinRewards();
            if (checkInConfig != null) {
                // The host's shared list is cleared first, so each update replaces the entries
                // instead of appending to them. A null reward config skips both the rebuild and
                // the adapter update.
                this.host.getSignInList().clear();
                int index = 0;
                int size = checkInConfig.size();
                while (index < size) {
                    // Adds one SignInEntity per configured reward, in config order. An entry is
                    // marked done when its index is below progress.days. Example: three rewards
                    // and days = 2 give done, done, not done.
                    this.host.getSignInList().add(new SignInEntity(String.valueOf(checkInConfig.get(index).checkin_days),
                            String.valueOf(checkInConfig.get(index).reward),
                            (checkInConfig != null) && (index < checkInProgress.days)));
                    index = index + 1;
                }

                ((CheckInAdapter) this.adapterHolder.element).setItems(this.host.getSignInList());
            }

            // Any countdown other than the string "0" makes the button unclickable, swaps its
            // background and shows the countdown followed by "  Left". A "0" countdown leaves the
            // button untouched; this observer never re-enables it.
            if (!"0".equals(checkInProgress.getCountdownTime())) {
                TextView checkInButtonView = (TextView) this.buttonHolder.element;
                checkInButtonView.setClickable(false);
                ((TextView) this.buttonHolder.element).setBackgroundResource(2131230927);
                checkInButtonView.setText(checkInProgress.getCountdownTime() + "  Left");
            }
        }
    }
}
