/*
 * Gson maps the backend's JSON keys straight onto these public fields. The nested offer and task
 * lists describe what the user can buy or earn. Nothing here is validated: a missing key leaves
 * its field null, false or 0.
 */
package com.lanravio.service.data.bean.reponse;

import com.lanravio.service.entity.CommonTaskEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The device's settings and account as the backend sends them. Field names are the JSON keys.
 * Serializable, with all it holds, because it travels in an Intent extra.
 */
public class AppSettings implements Serializable {
    /**
     * Every type held here has to stay Serializable. A non-null value of a type that is not makes
     * serialization throw NotSerializableException.
     */
    public User user;
    public AdsConfig adsConfig;
    public List<CommonTaskEntity> share_task;
    public NewUserTask new_user_task;
    public String inviteTip;
    public RewardTask invite_task;
    public boolean ifBindEmail;
    public List<String> tags;
    /**
     * A missing offer list stays null rather than becoming empty, so callers need to check it
     * before iterating.
     */
    public List<CoinOffer> coin_offers;
    public List<ViewOffer> view_offers;
    public List<ViewLikeOffer> view_like_offers;
    public List<SubscribeOffer> subscribe_offers;
    public CustomBanner customBanner;
    public List<CheckinReward> checkin_rewards;
    public UnitPrice price;
    public DownloadTask download_task;
    public TurnTableTask turntable_task;
    public RewardTask daily_check_task;
    public List<CustomAdTask> custom_ad_tasks;
    public RateTask rate_task;
    public FbTask fb_task;
    public String jsUrl;
    public boolean online;
    public boolean isUseToken;
    public boolean guide;
    public int level;
    public boolean ifDevelopedCountry;
    public OrderPageAd order_page_ad;

    /**
     * Ad placements for the start screen and for the other pages; either one can be null.
     */
    public static class AdsConfig implements Serializable {
        public Page common_page;
        public Page start_page;

        public Page getCommon_page() {
            return common_page;
        }

        public Page getStart_page() {
            return start_page;
        }
    }

    /**
     * One ad placement; clickAreaType is "b", "bt", "bti" or "all".
     */
    public static class Page implements Serializable {
        public String id;
        public String clickAreaType;

        public String getId() {
            return id;
        }

        public String getClickAreaType() {
            return clickAreaType;
        }
    }

    public static class NewUserTask implements Serializable {
        public int follow;
    }

    /**
     * Used for both invite_task and daily_check_task, and carries only a coin reward.
     */
    public static class RewardTask implements Serializable {
        public int reward;
    }

    public static class OrderPageAd implements Serializable {
        public String title;
        public String actionUrl;

        public String getTitle() {
            return title;
        }

        public String getActionUrl() {
            return actionUrl;
        }
    }
}
