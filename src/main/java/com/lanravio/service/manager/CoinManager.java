/*
 * Reads and writes a coin total and prompt flags in UserLoginPrefs, using the common application
 * as context.
 */
package com.lanravio.service.manager;

import com.lanravio.common.TFCommonApplication;
import com.lanravio.common.util.UserLoginPrefs;

public class CoinManager {

    /* 币的管理类 */
    private static CoinManager instance;

    /**
     * Returns the stored instance when set, otherwise a new object; all state lives in prefs, so
     * any instance sees the same values.
     */
    public static CoinManager getInstance() {
        if (instance != null) {
            return instance;
        } else {
            return new CoinManager();
        }
    }

    /**
     * 在某行为获得币后，把币值相加并保存到本地，返回相加后的结果值，供提示文案传递使用
     *
     * @param amount
     */
    public int addCoins(int amount) {
        // Adds to the saved total and stores the sum: 40 saved plus 10 gives 50; a negative amount
        // subtracts, and int addition wraps past Integer.MAX_VALUE.
        int currentCoins = (int) UserLoginPrefs.getValue(TFCommonApplication.getInstance(), "EarnedCoinCount", 0);
        int totalCoins = currentCoins + amount;
        UserLoginPrefs.putValue(TFCommonApplication.getInstance(), "EarnedCoinCount", totalCoins);

        return totalCoins;
    }

    public void setGuideLoginSmallAccount(boolean value) {
        UserLoginPrefs.putValue(TFCommonApplication.getInstance(), "GuideLoginSmallAccount", value);
    }

    public boolean isGuideLoginSmallAccount() {
        return (boolean) UserLoginPrefs.getValue(TFCommonApplication.getInstance(), "GuideLoginSmallAccount", false);
    }

    public void setHasShowUnfollowLaterCoinPop(boolean value) {
        UserLoginPrefs.putValue(TFCommonApplication.getInstance(), "HasShowUnfollowLaterCoinPop", value);
    }
}
