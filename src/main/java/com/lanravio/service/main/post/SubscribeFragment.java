/*
 * Shows the subscription offers from the app settings in a RecyclerView and refreshes their prices
 * on request. onViewCreated builds one OrderItem per settings offer. For each price it takes the
 * live originalPrice first, then a cached originalPrice read from "SP_SUB_OFFERS", then the iap
 * value. It puts one extra item in front when any offer exists. The adapter built there is shared
 * with UpdatePrice, which on an "UpdateSubPrice" bus string rewrites the prices of matching rows
 * from the store. Views are looked up through a per-fragment cache that onDestroyView empties.
 */
package com.lanravio.service.main.post;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanravio.common.util.AppContextHolder;
import com.lanravio.common.util.UserLoginPrefs;
import com.lanravio.service.AppSettingsStore;
import com.lanravio.service.R;
import com.lanravio.service.ui.fragment.BaseBillingFragment;
import com.lanravio.service.data.OrderItem;
import com.lanravio.service.data.bean.reponse.AppSettings;
import com.lanravio.service.data.bean.reponse.SubscribeOffer;
import com.lanravio.service.main.adapter.OrderAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public final class SubscribeFragment extends BaseBillingFragment {
   public static final SubscribeFragment.Companion Companion = new SubscribeFragment.Companion(null);
   /**
    * Stays null until onViewCreated runs with a context, and UpdatePrice does nothing while it is
    * null.
    */
   private OrderAdapter adapter;
   /**
    * Maps each view id to the View found under getView(), and the map is created on the first
    * lookup.
    */
   private HashMap findViewCache;

   /**
    * Receives String bus events. Any string other than "UpdateSubPrice" is ignored, which matters
    * because prdRvToTop also receives every String.
    */
   @Subscribe
   public final void UpdatePrice(String event) {
      Intrinsics.checkParameterIsNotNull(event, "event");
      if (Intrinsics.areEqual("UpdateSubPrice", event)) {
         OrderAdapter currentAdapter = this.adapter;
         if (currentAdapter != null) {
            List<OrderItem> data = currentAdapter.getData();
            if (data != null) {
               List<SubscribeOffer> offers = AppSettingsStore.Companion.getInstance().getSubscribeOffers();
               // A null offer list from the store ends the handler with a NullPointerException via
               // throwNpe.
               if (offers == null) {
                  Intrinsics.throwNpe();
               }

               // The count comes from the first read, while each pass of the loop reads the list
               // from the store again.
               int offerCount = offers.size();
               for(int i = 0; i < offerCount; ++i) {
                  List<SubscribeOffer> currentOffers = AppSettingsStore.Companion.getInstance().getSubscribeOffers();
                  if (currentOffers == null) {
                     Intrinsics.throwNpe();
                  }

                  SubscribeOffer subscribeOffer = currentOffers.get(i);
                  // Null or empty prices are skipped here. A whitespace-only price such as " "
                  // gets past this check but is stopped by the isBlank test below.
                  if (!TextUtils.isEmpty(subscribeOffer.originalPrice)) {
                     int position = 0;

                     // Every row is scanned and each match is updated, not just the first.
                     // position is the adapter position, so for a list built by onViewCreated the
                     // leading item sits at 0 and the first offer at 1.
                     for(int itemCount = data.size(); position < itemCount; ++position) {
                        if (Intrinsics.areEqual(data.get(position).offerId, subscribeOffer.offer_id)) {
                           CharSequence originalPrice = subscribeOffer.originalPrice;
                           boolean blankPrice;
                           if (originalPrice != null && !StringsKt.isBlank(originalPrice)) {
                              blankPrice = false;
                           } else {
                              blankPrice = true;
                           }

                           if (!blankPrice) {
                              OrderAdapter priceAdapter = this.adapter;
                              if (priceAdapter != null) {
                                 String price = subscribeOffer.originalPrice;
                                 Intrinsics.checkExpressionValueIsNotNull(price, "subscribeOffer.originalPrice");
                                 priceAdapter.updateOriginalPrice(position, price);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

   }

   /**
    * Returns null without caching anything when the fragment has no view. A null result from
    * findViewById is stored, but get then returns null again, so that id is looked up anew on the
    * next call.
    */
   public View findCachedViewById(int viewId) {
      if (this.findViewCache == null) {
         this.findViewCache = new HashMap();
      }

      View cachedView = (View)this.findViewCache.get(viewId);
      if (cachedView == null) {
         View rootView = this.getView();
         if (rootView == null) {
            return null;
         }

         cachedView = rootView.findViewById(viewId);
         this.findViewCache.put(viewId, cachedView);
      }

      return cachedView;
   }

   public void clearFindViewByIdCache() {
      if (this.findViewCache != null) {
         this.findViewCache.clear();
      }

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      // attachToRoot is false because the fragment manager attaches the returned view to the
      // container itself.
      return inflater.inflate(2131558477, container, false);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Emptied once the view is destroyed, so a later view hierarchy is never handed views from
      // the old one.
      this.clearFindViewByIdCache();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Read once up front and used only as a price fallback, and it may be null or empty.
      List<SubscribeOffer> offerLocalPrice = UserLoginPrefs.getList(AppContextHolder.INSTANCE.getAppContext(), "SP_SUB_OFFERS", SubscribeOffer.class);
      List<OrderItem> offersData = new ArrayList<>();
      List<OrderItem> data = new ArrayList<>();
      AppSettings appSettings = AppSettingsStore.Companion.getInstance().getSettings();
      // With no settings, data stays empty, and the adapter below is still built, showing no rows.
      if (appSettings != null) {
         // A null subscribe_offers list throws an exception here rather than being treated as
         // empty.
         Intrinsics.checkExpressionValueIsNotNull(appSettings.subscribe_offers, "appSettings.subscribe_offers");
         int i = 0;

         for(int offerCount = appSettings.subscribe_offers.size(); i < offerCount; ++i) {
            SubscribeOffer subscribeOffer = appSettings.subscribe_offers.get(i);
            // Prices are chosen in this order: a non-blank originalPrice from settings, else a
            // non-blank cached originalPrice with the same offer_id, else iap. For example, iap
            // "4.99" with a blank live originalPrice and a cached "$4.99" for that offer_id gives
            // "$4.99", and with no cached match it stays "4.99".
            String price = subscribeOffer.iap;
            CharSequence originalPrice = subscribeOffer.originalPrice;
            boolean blankPrice;
            if (originalPrice != null && !StringsKt.isBlank(originalPrice)) {
               blankPrice = false;
            } else {
               blankPrice = true;
            }

            if (!blankPrice) {
               price = subscribeOffer.originalPrice;
            } else {
               // fall back to the price cached from an earlier lookup
               CharSequence currentPrice = subscribeOffer.originalPrice;
               if ((currentPrice == null || StringsKt.isBlank(currentPrice))
                     && offerLocalPrice != null && !offerLocalPrice.isEmpty()) {
                  // The loop does not stop at the first match, so if several cached entries share
                  // the offer_id, the last one with a non-blank price wins.
                  for (SubscribeOffer localOffer : offerLocalPrice) {
                     if (Intrinsics.areEqual(subscribeOffer.offer_id, localOffer.offer_id)) {
                        CharSequence localPrice = localOffer.originalPrice;
                        if (localPrice != null && !StringsKt.isBlank(localPrice)) {
                           price = localOffer.originalPrice;
                        }
                     }
                  }
               }
            }

            String orderId = subscribeOffer.offer_id;
            int followCount = subscribeOffer.followCount;
            int coinCount = subscribeOffer.coinCount;
            int discount = subscribeOffer.discount;
            // One row is made per settings offer, in settings order.
            offersData.add(new OrderItem(orderId, 1, 2, followCount, coinCount, price, discount));
         }

         // The leading item goes in only when at least one offer was built, so having no offers
         // means having no rows at all.
         if (offersData.size() > 0) {
            data.add(new OrderItem(0, 2));
            data.addAll(offersData);
         }
      }

      Context context = this.getContext();
      // Without a context, adapter stays null and the RecyclerView is left without a layout
      // manager or adapter.
      if (context != null) {
         Intrinsics.checkExpressionValueIsNotNull(context, "it");
         this.adapter = new OrderAdapter(context, data);
         OrderAdapter createdAdapter = this.adapter;
         if (createdAdapter != null) {
            // Row clicks leave this fragment only as "Subscribe" ItemClickEvents on the EventBus.
            createdAdapter.setListener(new SubscribeClickForwarder());
         }

         LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
         layoutManager.setSmoothScrollbarEnabled(true);
         // prd_rv is looked up three times, and only the first lookup reaches findViewById while
         // the others come from the cache. If the view is missing, each step is skipped.
         RecyclerView recyclerView = (RecyclerView)this.findCachedViewById(R.id.prd_rv);
         if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
         }

         recyclerView = (RecyclerView)this.findCachedViewById(R.id.prd_rv);
         if (recyclerView != null) {
            recyclerView.setHasFixedSize(true);
         }

         recyclerView = (RecyclerView)this.findCachedViewById(R.id.prd_rv);
         if (recyclerView != null) {
            recyclerView.setAdapter(this.adapter);
         }
      }

   }

   @Subscribe
   public final void prdRvToTop(String event) {
      Intrinsics.checkParameterIsNotNull(event, "event");
      Intrinsics.areEqual("prdRvToTop", event);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }

      /**
       * The argument Bundle is set but empty, and nothing in this class reads it.
       */
      public final SubscribeFragment newInstance() {
         Bundle bundle = new Bundle();
         SubscribeFragment fragment = new SubscribeFragment();
         fragment.setArguments(bundle);
         return fragment;
      }
   }
}
