/*
 * Shows a list of coin offers as cards in a RecyclerView and reports taps on a card's buy button
 * to a listener given at construction. The constructor sizes the buy button once from the screen
 * width. onCreateViewHolder inflates a CoinViewHolder. onBindViewHolder fills in its discount,
 * coin count and price text and attaches a CoinOfferViewClickListener, which reads the listener
 * back through the static accessor. Offers are only ever appended, through addOffers, and each
 * append redraws the whole list.
 */
package com.lanravio.service.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanravio.service.R;

import com.lanravio.common.util.AppContextHolder;
import com.lanravio.service.data.bean.reponse.CoinOffer;
import com.lanravio.common.util.UserLoginPrefs;
import com.lanravio.service.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public final class CoinOfferAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

   /**
    * Starts empty in the constructor and grows only through addOffers; the position passed to
    * onBindViewHolder indexes into it.
    */
   private ArrayList<CoinOffer> offers;
   private OnCoinOfferClickListener coinOfferClickListener;
   /**
    * Size in pixels given to every buy-now view; it is computed once in the constructor and not
    * recalculated afterwards.
    */
   private int itemWidth;
   private int itemHeight;


    /**
     * Static accessor that lets CoinOfferViewClickListener, a separate class, read the private
     * listener at click time; it returns null if the adapter was built with a null listener.
     */
    public static final OnCoinOfferClickListener getCoinOfferClickListener(CoinOfferAdapter adapter) {
        return adapter.coinOfferClickListener;
    }

    /**
     * Appends to the end and redraws every row; newData must not be null, because ArrayList.addAll
     * throws on a null collection.
     */
    public final void addOffers(List<? extends CoinOffer> newData) {
        this.offers.addAll(newData);
        this.notifyDataSetChanged();
    }

    public int getItemCount() {
        ArrayList offerList = this.offers;
        // After construction the null check always passes; an empty list gives 0, the same as
        // size() would.
        return offerList != null ? (offerList.isEmpty() ? 0 : this.offers.size()) : 0;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ArrayList offerList = this.offers;
        if (offerList != null) {
            Object item = offerList.get(position);
            final CoinOffer offer = (CoinOffer)item;
            // The cast holds because onCreateViewHolder only ever creates a CoinViewHolder. A null
            // offer entry leaves the recycled holder showing whatever it last displayed.
            final CoinViewHolder viewHolder = (CoinViewHolder)holder;
            if (offer != null) {
                // The shown percentage is 100 minus discount: a discount of 30 shows 70, while a
                // discount of 100 or more gives 0 or less and hides the label.
                int remainingPercent = 100 - offer.discount;
                boolean priceBlank = false;
                if (remainingPercent <= 0) {
                    viewHolder.getDiscountView().setVisibility(View.INVISIBLE);
                } else {
                    TextView discountView = viewHolder.getDiscountView();
                    viewHolder.getDiscountView().setVisibility(View.VISIBLE);
                    int percent = 100 - offer.discount;
                    View itemView = viewHolder.itemView;
                    // The default form is the number, a percent sign, and the localized off
                    // string.
                    discountView.setText(percent + "% " + itemView.getContext().getString(R.string.off));
                    View languageItemView = viewHolder.itemView;
                    Context context = languageItemView.getContext();
                    // The language comes from saved preferences and defaults to en. Portuguese,
                    // Spanish, German and French drop the off word and show only the number with a
                    // percent sign; Russian hides the label entirely.
                    String language = UserLoginPrefs.getStringValue(context, "language", "en");
                    if(language != null)
                    {
                        if(language.equals("pt")|| language.equals("es") ||language.equals("de") || language.equals("fr")) {
                            viewHolder.getDiscountView().setText(100 - offer.discount + "%");
                        }
                        if(language.equals("ru")) {
                            viewHolder.getDiscountView().setVisibility(View.INVISIBLE);
                        }
                    }
                }
                viewHolder.getCoinNumView().setText(String.valueOf(offer.effect));
                String originalPrice = offer.originalPrice;
                // A null or blank originalPrice, including one that is only whitespace, falls back
                // to the iap string.
                if (originalPrice == null || StringsKt.isBlank(originalPrice)) {
                    priceBlank = true;
                }
                if (!priceBlank) {
                    viewHolder.getPriceView().setText(offer.originalPrice);
                } else {
                    viewHolder.getPriceView().setText(offer.iap);
                }
                TextView buyNowView = viewHolder.getBuyNowView();
                // On every bind the buy button gets fresh LinearLayout params of the precomputed
                // size, with a 20 dp bottom margin converted to pixels.
                android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(itemWidth, itemHeight);
                params.bottomMargin = ScreenUtils.dpToPx(20.0F);
                buyNowView.setLayoutParams(params);
                if (buyNowView != null) {
                    // The listener captures this offer and position, so a click reports the offer
                    // that was bound at that time.
                    buyNowView.setOnClickListener(new CoinOfferViewClickListener(viewHolder, offer, this, position, holder));
                }
            }
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_coin_buy, parent, false);
        return new CoinViewHolder(view);
    }

    public CoinOfferAdapter(OnCoinOfferClickListener coinOfferClick) {
        super();
        this.coinOfferClickListener = coinOfferClick;
        this.offers = new ArrayList();
        // 35% of the screen width: on a screen 1080 px wide, itemWidth is 378, and the ratio below
        // then gives an itemHeight of 129.
        itemWidth = (int) (ScreenUtils.getScreenWidth(AppContextHolder.INSTANCE.getContext()) * 0.35);
        // Keeps the 378:129 width-to-height ratio of the item
        itemHeight = itemWidth * 129 / 378;
    }

    /**
     * Holds the views of one coin card, found by id in the inflated layout; getters expose only
     * the buy-now, coin count, discount and price views.
     */
    public static final class CoinViewHolder extends RecyclerView.ViewHolder {
        private TextView buyNowView;
        private TextView coinNumView;
        private TextView discountView;
        private LinearLayout contentLayout;
        private View line1;
        private View line2;
        private TextView priceView;
        private ImageView coinImage;

        public final TextView getBuyNowView() {
            return this.buyNowView;
        }

        public final TextView getCoinNumView() {
            return this.coinNumView;
        }

        public final TextView getDiscountView() {
            return this.discountView;
        }

        public final TextView getPriceView() {
            return this.priceView;
        }

        /**
         * Each lookup is cast to its view type; if an id is missing, the field is left null rather
         * than failing here.
         */
        public CoinViewHolder(View view) {
            super(view);
            View found = view.findViewById(R.id.content_layout);
            this.contentLayout = (LinearLayout)found;
            found = view.findViewById(R.id.discount);
            this.discountView = (TextView)found;
            found = view.findViewById(R.id.coin_img);
            this.coinImage = (ImageView)found;
            found = view.findViewById(R.id.coin_num);
            this.coinNumView = (TextView)found;
            found = view.findViewById(butterknife.R.id.line1);
            this.line1 = found;
            found = view.findViewById(R.id.price);
            this.priceView = (TextView)found;
            found = view.findViewById(R.id.line2);
            this.line2 = found;
            found = view.findViewById(R.id.buy_now);
            this.buyNowView = (TextView)found;
        }
    }

    /**
     * Callback that receives the offer whose buy button was tapped.
     */
    public interface OnCoinOfferClickListener {
        void onCoinOfferClick(CoinOffer offer);
    }
}
