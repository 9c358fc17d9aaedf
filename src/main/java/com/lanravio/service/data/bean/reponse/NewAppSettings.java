/*
 * Start-up switches and lookup data from the backend: payment choices, subscription items by key,
 * and where to find profile values in the video site's page data.
 */
package com.lanravio.service.data.bean.reponse;

import java.util.Map;

/**
 * Settings read once at start; tikTokPropertyInfo holds the key paths of the video site's page
 * data.
 */
public class NewAppSettings {
    public boolean showGP;
    public boolean usePaypal;
    public String walletPackageName;
    public boolean needShowSubscribe;
    /**
     * The keys are strings the backend chooses. IAP has no fields, so only the keys carry data
     * after parsing.
     */
    public Map<String, IAP> subMap;
    public String tikTokSignatureUrl;
    public TikTokPropertyInfo tikTokPropertyInfo;
    public String supportIns;
    public String supportWh;

    public static class IAP {
    }

    /**
     * Each field is a "/"-separated key path into the page's __NEXT_DATA__ JSON.
     */
    public static class TikTokPropertyInfo {
        /**
         * For example, a value such as "props/pageProps/userInfo/user/id" names nested keys that
         * are walked one at a time.
         */
        public String id;
        public String uniqueId;
        public String nickname;
        public String avatarMedium;
        public String secret;
        public String openFavorite;
        public String followingCount;
        public String followerCount;
        public String userInfoDiggCount;
        public String heartCount;
        public String videoCount;
        public String serverCode;
        public String itemInfoDiggCount;
    }
}
