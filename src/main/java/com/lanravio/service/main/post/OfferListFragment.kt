/*
 * Shows the offer list. onViewCreated turns the offers in AppSettingsStore's settings into
 * OrderItem rows, optionally headed by a free new-user row, and binds them to a RecyclerView
 * through FollowerHeartOrderAdapter. Prices for iap offers come from the settings or, failing
 * that, from offers cached in UserLoginPrefs. After that, String messages from EventBus scroll the
 * list, relay scroll requests as new messages, drop the free rows or refresh prices. The price and
 * free-row updates are skipped until onViewCreated has created the adapter.
 */
package com.lanravio.service.main.post

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanravio.common.util.AppContextHolder
import com.lanravio.common.util.DeviceUtils
import com.lanravio.common.util.LanguageUtils
import com.lanravio.common.util.UserLoginPrefs
import com.lanravio.service.R
import com.lanravio.service.AppSettingsStore
import com.lanravio.service.data.OrderItem
import com.lanravio.service.data.bean.reponse.ViewOffer
import com.lanravio.service.main.adapter.FollowerHeartOrderAdapter
import com.lanravio.service.ui.fragment.BaseBillingFragment
import com.lanravio.service.util.TaskExecutor
import com.lanravio.service.analytics.EventName
import com.lanravio.service.analytics.SensorLogHandler
import kotlinx.android.synthetic.main.fans_prd_list_layout.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONException
import org.json.JSONObject

/**
 * 套餐列表页
 */
class OfferListFragment : BaseBillingFragment() {
    /**
     * Set only in onViewCreated, and only when a context exists. The message handlers check it for
     * null before using it.
     */
    private var adapter: FollowerHeartOrderAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fans_prd_list_layout, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e("fragmentDestroy", "fragmentDestroy")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Log.e("FFonSaveInstanceState", "FFonSaveInstanceState")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val prds: MutableList<OrderItem>
        // Offers saved earlier under SP_FOLLOWER_OFFERS; below they serve only as a price fallback
        // for iap offers.
        val realList = UserLoginPrefs.getList<ViewOffer>(AppContextHolder.getAppContext(), "SP_FOLLOWER_OFFERS", ViewOffer::class.java)
        val list: MutableList<OrderItem> = ArrayList()
        prds = ArrayList()
        val cfg = AppSettingsStore
                .getInstance().settings
        if (cfg != null) {
            // && binds tighter than ||, so a true SP_LOCAL_NOTIFY_STATE flag is enough on its own
            // to show the free row, even when the user is not new or has already seen the guide.
            if (cfg.user != null && cfg.user.is_new && !cfg.guide || UserLoginPrefs.getValue(context, "SP_LOCAL_NOTIFY_STATE", false) as Boolean) {
                val item = OrderItem("", 1, 0, "coin", cfg.new_user_task.follow, true)
                list.add(item)
                // Resetting the flag means a row shown because of it will not appear again on the
                // next view creation unless the flag is set once more.
                UserLoginPrefs.putValue(context, "SP_LOCAL_NOTIFY_STATE", false)
                try {
                    val params = JSONObject()
                    params.put("task_name", "free_package_show")
                    params.put("country_zip_code", LanguageUtils.getCountryCode(this.resources))
                    params.put("deviceId", DeviceUtils.getOrCreateDeviceUuid(context))
                    params.put("page_url", "followers")
                    params.put("page_url_parameter", "title=followers")
                    SensorLogHandler.getInstance().logEvent(EventName.FREE_PACKAGE_SHOW, params)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
            // Offers whose type is neither coin nor iap are skipped.
            if (cfg.view_offers.size > 0) {
                for (i in cfg.view_offers.indices) {
                    if ("coin" == cfg.view_offers[i].type) {

                        val item = OrderItem(
                                cfg.view_offers[i].offer_id, 1,
                                cfg.view_offers[i].follow, 0,
                                cfg.view_offers[i].type,
                                cfg.view_offers[i].coins,
                                cfg.view_offers[i].discount)

                        list.add(item)
                    } else if ("iap" == cfg.view_offers[i].type) {
                        // Prices are chosen in this order: the settings' originalPrice if it is
                        // not blank; otherwise a non-blank originalPrice from a cached offer with
                        // the same offer_id, where the last match wins; otherwise the iap field.
                        // For example, a blank settings price and a cached "4.99" for that id
                        // gives "4.99".
                        var price: String? = cfg.view_offers[i].iap
                        if (!cfg.view_offers[i].originalPrice.isNullOrBlank()) {
                            price = cfg.view_offers[i].originalPrice
                        } else if (cfg.view_offers[i].originalPrice.isNullOrBlank() && !realList.isNullOrEmpty()) {
                            // 本地缓存的套餐里取实际价格
                            for (viewOffer in realList) {
                                if (cfg.view_offers[i].offer_id == viewOffer.offer_id) {
                                    if (!viewOffer.originalPrice.isNullOrBlank()) {
                                        price = viewOffer.originalPrice
                                    }
                                }
                            }
                        }

                        val item = OrderItem(
                                cfg.view_offers[i].offer_id, 1,
                                cfg.view_offers[i].follow, 0,
                                cfg.view_offers[i].type,
                                price,
                                cfg.view_offers[i].discount)

                        list.add(item)
                    }
                }
            }
            // The header row OrderItem(0, 0) goes first, ahead of any free row, but only when at
            // least one offer exists. With no offers, or with null settings, the adapter gets an
            // empty list.
            if (list.size > 0) {
                prds.add(OrderItem(0, 0))
                prds.addAll(list)
            }
        }
        // Without a context no adapter is made, and the list stays unbound.
        if (context != null) {
            adapter = FollowerHeartOrderAdapter(context!!, prds)
            adapter!!.setListener(FollowersClickForwarder())

            val layoutManager = LinearLayoutManager(context)
            layoutManager.isSmoothScrollbarEnabled = true

            prd_rv?.layoutManager = layoutManager
            prd_rv?.setHasFixedSize(true)
            prd_rv?.adapter = adapter
            prd_rv?.addOnScrollListener(RecyclerScrollListener())
        }


    }

    /**
     * Both this method and switch receive every String post. So "prdRvToTop" both schedules the
     * scroll here on the UI thread and is relayed as "toTop" by switch.
     */
    @Subscribe
    fun prdRvToTop(event: String) {
        if ("prdRvToTop" == event) {
            TaskExecutor.runOnUiThread(ScrollToTopRunnable(this))
        }
    }

    /**
     * The messages posted here ("toTop", "toBottom") reach these String handlers again, but they
     * match none of their cases, so the relay does not loop.
     */
    @Subscribe
    fun switch(event: String) {
        if ("prdRvToTop" == event) {
            EventBus.getDefault().post("toTop")
        } else if ("prdRvToBottom" == event) {
            EventBus.getDefault().post("toBottom")

        }
        if ("toGuide" == event) {
            prd_rv?.scrollToPosition(0)
        }
        if ("freeViewsSuccess" == event) {
            if (adapter != null) {
                adapter!!.removeFreeItems()
            }
        }
    }

    /**
     * On "UpdateViewPrice", copies each non-empty originalPrice from AppSettingsStore's viewOffers
     * into every adapter row with the same offerId. For example, an offer "a" priced "4.99"
     * updates each row whose offerId is "a", and rows without a match keep their price.
     */
    @Subscribe
    fun updatePrice(event: String) {
        if ("UpdateViewPrice" == event) {
            if (adapter == null) {
                return
            }
            val dataList = adapter!!.data ?: return
            for (viewOffer in AppSettingsStore.getInstance().viewOffers!!) {
                if (!TextUtils.isEmpty(viewOffer.originalPrice)) {
                    for (i in dataList.indices) {
                        if (dataList[i].offerId == viewOffer.offer_id) {
                            if (!viewOffer.originalPrice.isNullOrBlank()) {
                                adapter!!.updateOriginalPrice(i, viewOffer.originalPrice)
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Builds the fragment with an empty arguments Bundle.
         */
        fun newInstance(): OfferListFragment {
            val bundle = Bundle()
            val fragment = OfferListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
