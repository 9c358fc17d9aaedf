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

    companion object Accessor {

        /**
         * Created eagerly when the class loads, so the saved id list is read at that moment.
         */
        private val instance = AppSettingsStore()
        private var iconKey = "ICON"

        fun getInstance(): AppSettingsStore {
            return instance
        }

        fun getIconKey(): String {
            return iconKey
        }
    }

    private var recentIds: ArrayList<Long>

    init {
        recentIds = ListPreferences.instance.getList("SP_CURRENT_USERICON_AND_CHANNEL", Long::class.java) as ArrayList<Long>
    }

    var selectedIndex: Int = 0

    var user: User? = null
        private set

    var retryCount: Int = 0

    private var paused: Boolean = false

    // checkin flag
    var checkInEnabled: Boolean = false

    var pageCount: Int = 0


    // premium flag
    var premium: Boolean = false

    // setting bean
    var settings: AppSettings? = null
        private set

    var banner: CustomBanner? = null
        private set

    var emailBound = false
        private set

    var checkinRewards: List<CheckinReward>? = null
        private set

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

    private var mediaList: MutableList<FeedTask.Media>? = null

    private var checkInProgress: CheckInProgress? = null

    var iap: Iap? = null
        private set

    private var iapPrice: String = ""

    //=======UI需要的字段========
    val coinCount = ScreenUtils.getScreenWidth(AppContextHolder.appContext)

    private val screenWidth = ScreenUtils.getScreenHeight(AppContextHolder.appContext)

    fun applySettings(settings: AppSettings) {
        this.settings = settings

        // Null fields in a new AppSettings leave the previously stored values in place.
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
        // Unlike the fields above, iap is always overwritten and becomes null when turntable_task
        // or its iap is absent. iapPrice keeps its previous value if price is null.
        this.iap = settings.turntable_task?.iap
        if(this.iap!=null){
            this.iap?.price?.also {
                this.iapPrice = it
            }
        }
    }

    fun getCheckInProgress(): CheckInProgress? {
        return checkInProgress
    }

    fun setCheckInProgress(progress: CheckInProgress) {
        this.checkInProgress = progress
    }

    fun upsertMedia(media: FeedTask.Media) {

        // An empty or missing list gets the new item here; the lookup below then finds it, so it
        // is not added twice.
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
            // A copy is persisted, so later edits to mediaList do not reach the saved list.
            UserLoginPrefs.putList(AppContextHolder.appContext, "SP_USER_VIDEOS", ArrayList(it))
        }
    }

    fun removeUserMedia(userId: String){

        if(mediaList.isNullOrEmpty()){
            this.mediaList = ArrayList()
        }

        if(!mediaList.isNullOrEmpty()){
            this.mediaList?.also {
                val mediasTobeRemovedList: ArrayList<FeedTask.Media> = ArrayList()
                for (media in it) {
                    // This keeps only media whose user_id equals userId and drops every other
                    // entry. The emptied list is still persisted.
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

    fun updateMediaPicture(mediaId: String, picUrl: String){

        // With no cached media there is nothing to update, so this returns without writing
        // preferences.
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

    fun setMediaList(medias: MutableList<FeedTask.Media>?){
        // This stores the caller's list itself, so later upserts and removals also change it.
        this.mediaList = medias
    }

    fun setPaused(paused: Boolean) {
        this.paused = paused
    }

    fun saveOffers(){
        // Null offer lists are passed through unchanged, as is a null originalPrice.
        UserLoginPrefs.putList(AppContextHolder.appContext, "SP_FOLLOWER_OFFERS", viewOffers)
        UserLoginPrefs.putList(AppContextHolder.appContext, "SP_LIKE_OFFERS", viewLikeOffers)
        UserLoginPrefs.putList(AppContextHolder.appContext, "SP_COIN_OFFERS", coinOffers)
        UserLoginPrefs.putValue(AppContextHolder.appContext, "SP_LOTTERY_OFFERS_PRICE", iap?.originalPrice)
    }

    fun saveSubscribeOffers(){
        UserLoginPrefs.putList(AppContextHolder.appContext, "SP_SUB_OFFERS", subscribeOffers)
    }
}
