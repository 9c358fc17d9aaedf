/*
 * Keeps one app-wide store of the last applied server settings, the values copied out of them,
 * polled follower and heart counts, and a list of the user's media. applySettings copies each
 * non-null part of AppSettings into its own property, so a part missing from a later response
 * keeps the earlier value. The media methods change the in-memory list and then write a full copy
 * of it to preferences under "SP_USER_VIDEOS". saveOffers and saveSubscribeOffers store whatever
 * the offer properties hold when they are called, so they reflect only settings applied before the
 * call.
 */
package com.lanravio.service

import com.lanravio.common.util.AppContextHolder
import com.lanravio.common.util.UserLoginPrefs
import com.lanravio.service.data.bean.reponse.AppSettings
import com.lanravio.service.data.bean.reponse.CheckInProgress
import com.lanravio.service.data.bean.reponse.CheckinReward
import com.lanravio.service.data.bean.reponse.CoinOffer
import com.lanravio.service.data.bean.reponse.CustomBanner
import com.lanravio.service.data.bean.reponse.DownloadTask
import com.lanravio.service.data.bean.reponse.FeedTask
import com.lanravio.service.data.bean.reponse.Iap
import com.lanravio.service.data.bean.reponse.SubscribeOffer
import com.lanravio.service.data.bean.reponse.UnitPrice
import com.lanravio.service.data.bean.reponse.User
import com.lanravio.service.data.bean.reponse.ViewLikeOffer
import com.lanravio.service.data.bean.reponse.ViewOffer
import com.lanravio.service.util.ListPreferences
import com.lanravio.service.util.ScreenUtils

class AppSettingsStore private constructor() {

    /**
     * Callers reach the one store as AppSettingsStore.getInstance()/get(), AppConfig, Companion
     * and accessor; all of them give the same instance.
     */
    companion object AppConfig {

        /**
         * Created the first time the companion is touched. Its property initializers read
         * ListPreferences and AppContextHolder.appContext at that moment.
         */
        @JvmField
        val instance = AppSettingsStore()
        /**
         * Returned by getIconKey. Nothing in this class assigns it again.
         */
        private var iconKey = "ICON"

        /**
         * Points at the companion object itself, not the store, so Java callers can reach
         * getInstance through it.
         */
        @JvmField
        val accessor = this

        @JvmField
        val Companion = this

        @JvmStatic
        fun getInstance(): AppSettingsStore {
            return instance
        }

        @JvmStatic
        fun get(): AppSettingsStore {
            return instance
        }

        @JvmStatic
        fun getIconKey(): String {
            return iconKey
        }
    }

    private var recentIds: ArrayList<Long>

    init {
        // Loaded once when the store is built. This class does not read or change it afterwards.
        recentIds = ListPreferences.instance.getList("SP_CURRENT_USERICON_AND_CHANNEL", Long::class.java) as ArrayList<Long>
    }

    // The polled follower count (see followerCount)
    var polledFollowerCount: Int = 0

    /**
     * Replaced only when an applied AppSettings carries a non-null user.
     */
    var user: User? = null
        private set

    // The polled heart count (see heartCount)
    var polledHeartCount: Int = 0

    private var paused: Boolean = false

    // Set when a poll found more followers or hearts; the store page then animates its counters
    var countsIncreased: Boolean = false

    /**
     * Shares its backing field with polledFollowerCount, so writing through either name changes
     * both.
     */
    var followerCount: Int
        get() = polledFollowerCount
        set(value) { polledFollowerCount = value }

    var heartCount: Int
        get() = polledHeartCount
        set(value) { polledHeartCount = value }

    fun saveFollowerCount(count: Int) { followerCount = count }

    fun saveHeartCount(count: Int) { heartCount = count }

    fun setTipShown(shown: Boolean) { countsIncreased = shown }

    var pendingTaskCheck: Int = 0


    // premium flag
    var premium: Boolean = false

    // setting bean
    var settings: AppSettings? = null
        private set

    var banner: CustomBanner? = null
        private set

    /**
     * Overwritten on every applySettings call, unlike the nullable parts, which keep old values
     * when missing.
     */
    var emailBound = false
        private set

    val isEmailBound get() = emailBound

    var checkinRewards: List<CheckinReward>? = null
        private set

    val checkInRewards get() = checkinRewards

    var unitPrice: UnitPrice? = null
        private set

    var viewOffers: List<ViewOffer>? = null
        private set

    var viewLikeOffers: List<ViewLikeOffer>? = null
        private set

    var coinOffers: List<CoinOffer>? = null
        private set

    var downloadTask: DownloadTask? = null
        private set

    var subscribeOffers: List<SubscribeOffer>? = null
        private set

    /**
     * Null until a media method or setMediaList runs. The media methods replace a null or empty
     * list with a new ArrayList.
     */
    private var mediaList: MutableList<FeedTask.Media>? = null

    var checkInProgress: CheckInProgress? = null

    var iap: Iap? = null
        private set

    /**
     * Updated only when the new iap has a price, so it can keep an old price after iap becomes
     * null.
     */
    private var iapPrice: String = ""

    //=======UI需要的字段========
    val displayWidth = ScreenUtils.getScreenWidth(AppContextHolder.appContext)

    val screenWidth = ScreenUtils.getScreenWidth(AppContextHolder.appContext)

    /**
     * If view_offers is null in a second call, viewOffers keeps the first call's list. iap, by
     * contrast, is set unconditionally, so a response without turntable_task clears it.
     */
    fun applySettings(settings: AppSettings) {
        this.settings = settings

        settings.customBanner?.also {
            this.banner = it
        }

        this.emailBound = settings.ifBindEmail

        settings.checkin_rewards?.also {
            this.checkinRewards = it
        }

        settings.price?.also {
            this.unitPrice = it
        }

        settings.view_offers?.also {
            this.viewOffers = it
        }

        settings.coin_offers?.also {
            this.coinOffers = it
        }

        settings.view_like_offers?. also {
            this.viewLikeOffers = it
        }
        settings.subscribe_offers?.let {
            this.subscribeOffers = it
        }
        settings.download_task?.also {
            this.downloadTask = it
        }
        settings.user?.also {
            this.user = it
        }
        this.iap = settings.turntable_task?.iap
        if(this.iap!=null){
            this.iap?.price?.also {
                this.iapPrice = it
            }
        }
    }

    fun setAppSettings(settings: AppSettings) = applySettings(settings)

    /**
     * Matches entries by id and updates only the likeCount of an existing entry. For [A(id=1,
     * likes=3)], upserting id=1 with likes=5 changes A to 5 and keeps the size at 1, while
     * upserting id=2 appends the new entry.
     */
    fun upsertMedia(media: FeedTask.Media) {

        // The media added here is then found by the id lookup below, so it is not added a second
        // time.
        if(mediaList.isNullOrEmpty()){
            this.mediaList = ArrayList()
            this.mediaList!!.add(media)
        }

        var mediaFound = false
        this.mediaList?.let {
            it.firstOrNull { it.id == media.id }?.also {
                if(it.likeCount != media.likeCount){
                    it.likeCount = media.likeCount
                }
                mediaFound = true
            }
        }

        if(!mediaFound){
            this.mediaList?.add(media)
        }

        this.mediaList?.also {
            // Saves a copy, so the stored list does not share the live list.
            UserLoginPrefs.putList(AppContextHolder.appContext, "SP_USER_VIDEOS", ArrayList(it))
        }
    }

    fun addVideoInfo(media: FeedTask.Media) = upsertMedia(media)

    // Adds each entry; an empty list leaves the stored videos as they are.
    fun addVideoListInfo(medias: List<FeedTask.Media>) = medias.forEach { upsertMedia(it) }

    /**
     * The first argument is compared with media ids, not with picture urls.
     */
    fun addVideoCover(url: String, cover: String) = updateMediaPicture(url, cover)

    // A newly logged-in account starts without the previous account's videos.
    fun setLastTiktokUser(userId: String) = removeUserMedia(userId)

    /**
     * Keeps only the media whose user_id equals userId. With entries from "u1" and "u2", calling
     * with "u1" leaves just the "u1" entries. Even an empty result is saved.
     */
    fun removeUserMedia(userId: String){

        if(mediaList.isNullOrEmpty()){
            this.mediaList = ArrayList()
        }

        if(!mediaList.isNullOrEmpty()){
            this.mediaList?.also {
                // Matches are collected first and removed afterwards, because removing from the
                // list while iterating over it would throw ConcurrentModificationException.
                val mediasTobeRemovedList: ArrayList<FeedTask.Media> = ArrayList()
                for (media in it) {
                    if (media.user_id != userId) {
                        mediasTobeRemovedList.add(media)
                    }
                }
                it.removeAll(mediasTobeRemovedList)
            }
        }
        this.mediaList?.also {
            UserLoginPrefs.putList(AppContextHolder.appContext, "SP_USER_VIDEOS", ArrayList(it))
        }
    }

    /**
     * An unknown id leaves the list unchanged but still saves it. A null or empty list becomes a
     * new empty list and returns before anything is saved.
     */
    fun updateMediaPicture(mediaId: String, picUrl: String){

        if(mediaList.isNullOrEmpty()){
            this.mediaList = ArrayList()
            return
        }

        this.mediaList?.also {
            it.firstOrNull { it.id == mediaId }?.also {
                it.picture = picUrl
            }
        }
        this.mediaList?.also {
            UserLoginPrefs.putList(AppContextHolder.appContext, "SP_USER_VIDEOS", ArrayList(it))
        }
    }

    /**
     * Keeps the caller's list object itself and does not save it, so later media methods mutate
     * the caller's list.
     */
    fun setMediaList(medias: MutableList<FeedTask.Media>?){
        this.mediaList = medias
    }

    fun setPaused(paused: Boolean) {
        this.paused = paused
    }

    fun saveOffers(){
        UserLoginPrefs.putList(AppContextHolder.appContext, "SP_FOLLOWER_OFFERS", viewOffers)
        UserLoginPrefs.putList(AppContextHolder.appContext, "SP_LIKE_OFFERS", viewLikeOffers)
        UserLoginPrefs.putList(AppContextHolder.appContext, "SP_COIN_OFFERS", coinOffers)
        // Stores null when no iap has been applied.
        UserLoginPrefs.putValue(AppContextHolder.appContext, "SP_LOTTERY_OFFERS_PRICE", iap?.originalPrice)
    }

    fun saveSubscribeOffers(){
        UserLoginPrefs.putList(AppContextHolder.appContext, "SP_SUB_OFFERS", subscribeOffers)
    }
}

/**
 * Another name of AppSettingsStore used by some callers; it hands out the same store.
 */
class AppConfig private constructor() {
    companion object {
        @JvmStatic
        fun getInstance(): AppSettingsStore = AppSettingsStore.getInstance()
    }
}
