/*
 * Lists the view_like_offers from the app settings in a RecyclerView and refreshes their prices on
 * request. onViewCreated turns each offer of type "coin" or "iap" into an OrderItem. Coin offers
 * carry their coins value. Iap offers carry a price taken from the live originalPrice, then a
 * cached originalPrice read from "SP_LIKE_OFFERS", then iap. One extra item is put in front when
 * any offer was kept. UpdatePrice, on the "UpdateViewLikePrice" bus string, rewrites the prices of
 * matching rows through the same adapter, and onDestroyView empties the view cache.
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
import com.lanravio.service.data.bean.reponse.ViewLikeOffer;
import com.lanravio.service.main.adapter.FollowerHeartOrderAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public final class ViewLikeFragment extends BaseBillingFragment {
   public static final ViewLikeFragment.Companion Companion = new ViewLikeFragment.Companion(null);
   /**
    * Stays null until onViewCreated runs with a context, and UpdatePrice returns without effect
    * while it is null.
    */
   private FollowerHeartOrderAdapter adapter;
   /**
    * Maps each view id to the View found under getView(), and the map is created lazily on the
    * first lookup.
    */
   private HashMap findViewCache;

   /**
    * Receives every String posted on the bus but acts only on "UpdateViewLikePrice", so other
    * strings such as "prdRvToTop" pass through untouched.
    */
   @Subscribe
   public final void UpdatePrice(String event) {
      Intrinsics.checkParameterIsNotNull(event, "event");
      if (Intrinsics.areEqual("UpdateViewLikePrice", event)) {
         FollowerHeartOrderAdapter currentAdapter = this.adapter;
         if (currentAdapter != null) {
            List<OrderItem> data = currentAdapter.getData();
            if (data != null) {
               List<ViewLikeOffer> offers = AppSettingsStore.Companion.getInstance().getViewLikeOffers();
               // If the store has no view-like offer list, throwNpe ends the handler with a
               // NullPointerException.
               if (offers == null) {
                  Intrinsics.throwNpe();
               }

               // The loop bound is taken from the first read, and each pass reads the list from
               // the store again before indexing it.
               int offerCount = offers.size();
               for(int i = 0; i < offerCount; ++i) {
                  List<ViewLikeOffer> currentOffers = AppSettingsStore.Companion.getInstance().getViewLikeOffers();
                  if (currentOffers == null) {
                     Intrinsics.throwNpe();
                  }

                  ViewLikeOffer viewLikeOffer = currentOffers.get(i);
                  // Offers with a null or empty originalPrice are skipped. A whitespace-only value
                  // passes this test but fails the isBlank check below, so such a row keeps its
                  // price.
                  if (!TextUtils.isEmpty(viewLikeOffer.originalPrice)) {
                     int position = 0;

                     // All rows are scanned and every row whose offerId matches is updated.
                     // Positions are adapter positions, so in a list built by onViewCreated the
                     // first offer is at 1, after the leading item.
                     for(int itemCount = data.size(); position < itemCount; ++position) {
                        if (Intrinsics.areEqual(data.get(position).offerId, viewLikeOffer.offer_id)) {
                           CharSequence originalPrice = viewLikeOffer.originalPrice;
                           boolean blankPrice;
                           if (originalPrice != null && !StringsKt.isBlank(originalPrice)) {
                              blankPrice = false;
                           } else {
                              blankPrice = true;
                           }

                           if (!blankPrice) {
                              FollowerHeartOrderAdapter priceAdapter = this.adapter;
                              if (priceAdapter != null) {
                                 String price = viewLikeOffer.originalPrice;
                                 Intrinsics.checkExpressionValueIsNotNull(price, "viewLikeOffer.originalPrice");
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
    * Returns null without touching the cache when there is no view. A stored null reads back as
    * null, so a missing id is searched again on every call.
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
      return inflater.inflate(2131558476, container, false);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Clearing here keeps views from the destroyed hierarchy from being returned once a new view
      // is created.
      this.clearFindViewByIdCache();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Read once and used only when an iap offer's live originalPrice is blank, and it may be
      // null or empty.
      List<ViewLikeOffer> oldPriceItems = UserLoginPrefs.getList(AppContextHolder.INSTANCE.getAppContext(), "SP_LIKE_OFFERS", ViewLikeOffer.class);
      List<OrderItem> newOffersData = new ArrayList<>();
      List<OrderItem> data = new ArrayList<>();
      AppSettings settings = AppSettingsStore.Companion.getInstance().getSettings();
      // When settings are null, data stays empty and the adapter below still gets built, with no
      // rows.
      if (settings != null) {
         // A null view_like_offers list throws an exception here rather than counting as empty.
         Intrinsics.checkExpressionValueIsNotNull(settings.view_like_offers, "it.view_like_offers");
         int i = 0;

         for(int offerCount = settings.view_like_offers.size(); i < offerCount; ++i) {
            OrderItem newItem;
            // Type matching is exact, so only "coin" takes this branch. Anything other than "coin"
            // or "iap", such as "Coin" or null, hits the continue below and yields no row.
            if (Intrinsics.areEqual(settings.view_like_offers.get(i).type, "coin")) {
               ViewLikeOffer coinOffer = settings.view_like_offers.get(i);
               // Coin offers skip the price lookup, and coins takes the place that price takes in
               // iap items.
               newItem = new OrderItem(coinOffer.offer_id, 1, coinOffer.like, 1, coinOffer.type, coinOffer.coins, coinOffer.discount);
            } else {
               if (!Intrinsics.areEqual(settings.view_like_offers.get(i).type, "iap")) {
                  continue;
               }

               ViewLikeOffer iapOffer = settings.view_like_offers.get(i);
               // Prices are chosen in this order: a non-blank live originalPrice, else a non-blank
               // cached originalPrice with the same offer_id, else iap. For example, a blank live
               // price and a cached "$1.99" for that offer_id gives "$1.99", and with no cached
               // match the iap value is kept.
               String price = iapOffer.iap;
               CharSequence originalPrice = iapOffer.originalPrice;
               boolean blankPrice;
               if (originalPrice != null && !StringsKt.isBlank(originalPrice)) {
                  blankPrice = false;
               } else {
                  blankPrice = true;
               }

               if (!blankPrice) {
                  price = iapOffer.originalPrice;
               } else {
                  // fall back to the price cached from an earlier lookup
                  CharSequence currentPrice = iapOffer.originalPrice;
                  if ((currentPrice == null || StringsKt.isBlank(currentPrice))
                        && oldPriceItems != null && !oldPriceItems.isEmpty()) {
                     // There is no break, so when several cached entries share the offer_id, the
                     // last one with a non-blank price decides.
                     for (ViewLikeOffer oldOffer : oldPriceItems) {
                        if (Intrinsics.areEqual(iapOffer.offer_id, oldOffer.offer_id)) {
                           CharSequence oldPrice = oldOffer.originalPrice;
                           if (oldPrice != null && !StringsKt.isBlank(oldPrice)) {
                              price = oldOffer.originalPrice;
                           }
                        }
                     }
                  }
               }

               newItem = new OrderItem(iapOffer.offer_id, 1, iapOffer.like, 1, iapOffer.type, price, iapOffer.discount);
            }

            newOffersData.add(newItem);
         }

         // The leading item is added only if at least one offer was kept. For example, settings
         // holding two offers of an unknown type give an empty list.
         if (newOffersData.size() > 0) {
            data.add(new OrderItem(0, 1));
            data.addAll(newOffersData);
         }
      }

      Context context = this.getContext();
      // With no context, adapter stays null and prd_rv gets neither a layout manager nor an
      // adapter.
      if (context != null) {
         Intrinsics.checkExpressionValueIsNotNull(context, "it");
         this.adapter = new FollowerHeartOrderAdapter(context, data);
         FollowerHeartOrderAdapter createdAdapter = this.adapter;
         if (createdAdapter != null) {
            // Row clicks leave this fragment only as "Hearts" ItemClickEvents on the EventBus.
            createdAdapter.setListener(new HeartsClickForwarder());
         }

         LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
         layoutManager.setSmoothScrollbarEnabled(true);
         // Only the first of the three prd_rv lookups reaches findViewById, and the rest are cache
         // hits. A missing view skips each step.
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
       * The argument Bundle is set but left empty, and nothing in this class reads it.
       */
      public final ViewLikeFragment newInstance() {
         Bundle bundle = new Bundle();
         ViewLikeFragment fragment = new ViewLikeFragment();
         fragment.setArguments(bundle);
         return fragment;
      }
   }
}
