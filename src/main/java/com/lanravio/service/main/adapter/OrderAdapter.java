/*
 * Binds a list of OrderItem rows into a RecyclerView using one inflated layout for every row,
 * where an item's type picks between a heading row (type 0) and a purchasable offer row (type 1).
 * onBindViewHolder sets which sections of the shared OrderViewHolder are visible and fills them
 * from the item's buyType, offerType, price and discount fields. Clicks on offer rows go through
 * OrderItemClickListener, which reads the listener stored here at click time via getListener.
 * updateOriginalPrice edits an item in place and triggers a rebind, so a price that arrives later
 * replaces the fallback price text.
 */
package com.lanravio.service.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;

import com.lanravio.common.util.UserLoginPrefs;
import com.lanravio.service.data.OrderItem;

import java.util.List;

import kotlin.text.StringsKt;

public final class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    /**
     * Held by reference, not copied, so getData exposes the same list the adapter renders; a null
     * list makes the adapter report zero rows and skip binding.
     */
    private final List<OrderItem> items;
    private final Context context;
    
    /**
     * Optional, and looked up on each click rather than captured at bind time, so setting it after
     * rows are bound still takes effect.
     */
    private OnOrderItemClickListener listener;

    public OrderAdapter(Context mContext, List<? extends OrderItem> items) {
        this.context = mContext;
        // The wildcard list is cast to a concrete element type; the adapter only reads elements
        // and writes their fields, and never adds to the list.
        this.items = (List<OrderItem>) items;
    }
    
    /**
     * Position must be within the list. Storing a non-blank price here makes iap offer rows and
     * weekly rows show it instead of item.iap once notifyItemChanged rebinds that row; a blank or
     * null value brings back the iap fallback.
     */
    public final void updateOriginalPrice(int position, String originalPrice) {
        List<OrderItem> list = this.items;
        if (list != null) {
            list.get(position).originalPrice = originalPrice;
            notifyItemChanged(position);
        }
    }

    public final void setListener(OnOrderItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the live list, so a caller that changes it must also call a notify method for the
     * view to catch up.
     */
    public final List<OrderItem> getData() {
        return this.items;
    }

    @Override
    public int getItemCount() {
        List<OrderItem> list = this.items;
        return list != null ? list.size() : 0;
    }

    /**
     * Maps item type 0 to view type 0 and every other type, and also an empty or null list, to 1.
     * Both view types use the same layout, so the split only keeps heading rows and offer rows in
     * separate recycling pools.
     */
    @Override
    public int getItemViewType(int position) {
        List<OrderItem> list = this.items;
        if (list != null && list.size() > 0) {
            int type = this.items.get(position).type;
            if (type == 0) {
                return 0;
            } else if (type == 1) {
                return 1;
            }
        }
        return 1;
    }

    /**
     * Because every row shares one holder layout, each bind must set the visibility of the heading
     * and offer sections itself, since a recycled holder keeps whatever state its previous item
     * left. Items whose type is neither 0 nor 1 leave the holder untouched.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final List<OrderItem> list = this.items;
        if (list != null) {
            final OrderItem item = list.get(position);
            final OrderViewHolder viewHolder = (OrderViewHolder) holder;
            switch (item.type) {
                case 0:
                    viewHolder.getTitleLayout().setVisibility(View.VISIBLE);
                    viewHolder.getCommonLayout().setVisibility(View.GONE);
                    // Each of buyType 0, 1 and 2 picks its own pair of title and label strings;
                    // any other value leaves the texts from the holder's previous use.
                    switch (item.buyType) {
                        case 0:
                            viewHolder.getTitleView().setText(context.getResources().getString(2131820929));
                            viewHolder.getLabel().setText(context.getResources().getString(2131820932));
                            break;
                        case 1:
                            viewHolder.getTitleView().setText(context.getResources().getString(2131820930));
                            viewHolder.getLabel().setText(context.getResources().getString(2131820933));
                            break;
                        case 2:
                            viewHolder.getTitleView().setText(context.getResources().getString(2131820931));
                            viewHolder.getLabel().setText(context.getResources().getString(2131820934));
                            break;
                        default:
                            break;
                    }
                    break;
                case 1:
                    if (viewHolder.itemView != null) {
                        // A new listener is made on every bind, capturing this item and its
                        // bind-time position; the adapter reference lets it read the current outer
                        // listener when tapped.
                        viewHolder.itemView.setOnClickListener(new OrderItemClickListener(item, list, this, position, holder));
                    }
                    // Only the last row hides its divider: with 5 items the row at position 4 has
                    // none, while positions 0 to 3 show one.
                    if (position == list.size() - 1) {
                        viewHolder.getDivider().setVisibility(View.GONE);
                    } else {
                        viewHolder.getDivider().setVisibility(View.VISIBLE);
                    }
                    viewHolder.getTitleLayout().setVisibility(View.GONE);
                    viewHolder.getCommonLayout().setVisibility(View.VISIBLE);
                    // The badge shows the remaining share, 100 minus discount: a discount of 70
                    // gives "30% " followed by a localized word. A discount of 0, or of 100 or
                    // more, hides the badge.
                    if (item.discount != 0 && 100 - item.discount > 0) {
                        viewHolder.getBuyOffView().setVisibility(View.VISIBLE);
                        viewHolder.getBuyOffView().setText(String.valueOf(100 - item.discount) + "% " + context.getString(2131820816));

                        // Some languages show only the percentage, Russian hides the discount label
                        String language = UserLoginPrefs.getStringValue(context, "language", "en");
                        if (language != null) {
                            if (language.equals("pt")
                                    || language.equals("es")
                                    || language.equals("de")
                                    || language.equals("fr")) {

                                viewHolder.getBuyOffView().setText(String.valueOf(100 - item.discount) + "%");
                            }
                            if (language.equals("ru")) {
                                viewHolder.getBuyOffView().setVisibility(View.GONE);
                            }
                        }
                    } else {
                        viewHolder.getBuyOffView().setVisibility(View.GONE);
                    }
                    // buyType picks which of the three detail sections is visible, then each case
                    // fills the shared price area (coinCountView, coinIcon, coinWrapper) and
                    // returns at once, ending the bind.
                    switch (item.buyType) {
                        case 0:
                            viewHolder.getLayout1().setVisibility(View.VISIBLE);
                            viewHolder.getLayout2().setVisibility(View.GONE);
                            viewHolder.getLayout3().setVisibility(View.GONE);
                            viewHolder.getX1Text().setText("x " + context.getString(2131820951));
                            // With no offerType, only the section visibility and the multiplier
                            // text are set; the count and price views keep their prior values.
                            if (item.offerType == null) {
                                return;
                            }
                            // The hashCode switch narrows the choice and the equals check on the
                            // literal confirms it, so only an exact "iap" or "coin" fills the row;
                            // any other string returns with nothing more set.
                            switch (item.offerType.hashCode()) {
                                case 104024:
                                    if (String.valueOf(item.offerType).equals("iap")) {
                                        viewHolder.getFollowerCountView().setText(String.valueOf(item.effect));
                                        // Price text prefers originalPrice when it holds
                                        // non-whitespace text, and otherwise falls back to
                                        // item.iap.
                                        if (item.originalPrice == null || StringsKt.isBlank(item.originalPrice)) {
                                            viewHolder.getCoinCountView().setText(item.iap);
                                        } else {
                                            viewHolder.getCoinCountView().setText(item.originalPrice);
                                        }
                                        // iap offers always use the red text color, a hidden coin
                                        // icon and the same background as paid coin offers.
                                        viewHolder.getCoinCountView().setTextColor(Color.parseColor("#FF315D"));
                                        viewHolder.getCoinIcon().setVisibility(View.GONE);
                                        viewHolder.getCoinWrapper().setBackground(context.getResources().getDrawable(2131231171));
                                        return;
                                    } else {
                                        return;
                                    }
                                case 3059345:
                                    if (String.valueOf(item.offerType).equals("coin")) {
                                        viewHolder.getFollowerCountView().setText(String.valueOf(item.effect));
                                        // Free coin offers show a fixed string in white on a
                                        // different background with the coin icon hidden; paid
                                        // ones show the coin cost in red with the icon visible.
                                        if (item.isFree) {
                                            viewHolder.getCoinCountView().setText(context.getString(2131820689));
                                            viewHolder.getCoinCountView().setTextColor(Color.parseColor("#FFFFFF"));
                                            viewHolder.getCoinIcon().setVisibility(View.GONE);
                                            viewHolder.getCoinWrapper().setBackground(context.getResources().getDrawable(2131230726));
                                        } else {
                                            viewHolder.getCoinCountView().setText(String.valueOf(item.coins));
                                            viewHolder.getCoinCountView().setTextColor(Color.parseColor("#FF315D"));
                                            viewHolder.getCoinIcon().setVisibility(View.VISIBLE);
                                            viewHolder.getCoinWrapper().setBackground(context.getResources().getDrawable(2131231171));
                                        }
                                        return;
                                    } else {
                                        return;
                                    }
                                default:
                                    return;
                            }
                        // Same as buyType 0 but with the second section, its multiplier text, and
                        // the heart count view in place of the follower count.
                        case 1:
                            viewHolder.getLayout1().setVisibility(View.GONE);
                            viewHolder.getLayout2().setVisibility(View.VISIBLE);
                            viewHolder.getLayout3().setVisibility(View.GONE);
                            viewHolder.getX2Text().setText("x " + context.getString(2131820952));
                            if (item.offerType == null) {
                                return;
                            }
                            switch (item.offerType.hashCode()) {
                                case 104024:
                                    if (String.valueOf(item.offerType).equals("iap")) {
                                        viewHolder.getHeartCountView().setText(String.valueOf(item.effect));
                                        if (item.originalPrice == null || StringsKt.isBlank(item.originalPrice)) {
                                            viewHolder.getCoinCountView().setText(item.iap);
                                        } else {
                                            viewHolder.getCoinCountView().setText(item.originalPrice);
                                        }
                                        viewHolder.getCoinCountView().setTextColor(Color.parseColor("#FF315D"));
                                        viewHolder.getCoinIcon().setVisibility(View.GONE);
                                        viewHolder.getCoinWrapper().setBackground(context.getResources().getDrawable(2131231171));
                                        return;
                                    } else {
                                        return;
                                    }
                                case 3059345:
                                    if (String.valueOf(item.offerType).equals("coin")) {
                                        viewHolder.getHeartCountView().setText(String.valueOf(item.effect));
                                        if (item.isFree) {
                                            viewHolder.getCoinCountView().setText(context.getString(2131820689));
                                            viewHolder.getCoinCountView().setTextColor(Color.parseColor("#FFFFFF"));
                                            viewHolder.getCoinIcon().setVisibility(View.GONE);
                                            viewHolder.getCoinWrapper().setBackground(context.getResources().getDrawable(2131230726));
                                        } else {
                                            viewHolder.getCoinCountView().setText(String.valueOf(item.coins));
                                            viewHolder.getCoinCountView().setTextColor(Color.parseColor("#FF315D"));
                                            viewHolder.getCoinIcon().setVisibility(View.VISIBLE);
                                            viewHolder.getCoinWrapper().setBackground(context.getResources().getDrawable(2131231171));
                                        }
                                        return;
                                    } else {
                                        return;
                                    }
                                default:
                                    return;
                            }
                        // The third section shows the day1 and day2 values and always uses the
                        // price fallback, whatever the offerType.
                        case 2:
                            viewHolder.getLayout1().setVisibility(View.GONE);
                            viewHolder.getLayout2().setVisibility(View.GONE);
                            viewHolder.getLayout3().setVisibility(View.VISIBLE);
                            viewHolder.getWeekFollowerView().setText(String.valueOf(item.day1));
                            viewHolder.getWeekCoinView().setText(String.valueOf(item.day2));
                            if (item.originalPrice == null || StringsKt.isBlank(item.originalPrice)) {
                                viewHolder.getCoinCountView().setText(item.iap);
                            } else {
                                viewHolder.getCoinCountView().setText(item.originalPrice);
                            }
                            viewHolder.getCoinCountView().setTextColor(Color.parseColor("#FF315D"));
                            viewHolder.getCoinIcon().setVisibility(View.GONE);
                            viewHolder.getCoinWrapper().setBackground(context.getResources().getDrawable(2131231171));
                            return;
                        default:
                            return;
                    }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: every row inflates the same layout and holder, and onBindViewHolder
        // decides what is visible.
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558490, parent, false);
        return new OrderViewHolder(view);
    }


    /**
     * Receives the bound item and the position it had when last bound.
     */
    public interface OnOrderItemClickListener {
        void onItemClick(OrderItem orderItem, int position);
    }
    public static final Companion Companion = new Companion();

    /**
     * Looks up every child view once when created, so binding only reads cached references instead
     * of searching the view tree each time.
     */
    public static final class OrderViewHolder extends RecyclerView.ViewHolder {

        private final View divider;
        private final ConstraintLayout commonLayout;
        private final TextView label;
        private final LinearLayout coinWrapper;
        private final ImageView coinIcon;
        private final ConstraintLayout layout1;
        private final ConstraintLayout layout2;
        private final ConstraintLayout layout3;
        private final TextView titleView;
        private final ConstraintLayout titleLayout;
        private final TextView followerCountView;
        private final TextView heartCountView;
        private final TextView buyOffView;
        private final TextView coinCountView;
        private final TextView weekCoinView;
        private final TextView weekFollowerView;
        private final TextView x1Text;
        private final TextView x2Text;

        public OrderViewHolder(View itemView) {
            super(itemView);
            View view = itemView.findViewById(R.id.title_layout);
            this.titleLayout = (ConstraintLayout) view;
            view = itemView.findViewById(R.id.title);
            this.titleView = (TextView) view;
            view = itemView.findViewById(R.id.label);
            this.label = (TextView) view;
            view = itemView.findViewById(R.id.common_layout);
            this.commonLayout = (ConstraintLayout) view;
            view = itemView.findViewById(R.id.tv_buy_off);
            this.buyOffView = (TextView) view;
            view = itemView.findViewById(R.id.ll_coin_wrapper);
            this.coinWrapper = (LinearLayout) view;
            view = itemView.findViewById(R.id.iv_coin);
            this.coinIcon = (ImageView) view;
            view = itemView.findViewById(R.id.tv_coin_count);
            this.coinCountView = (TextView) view;
            view = itemView.findViewById(R.id.lay1);
            this.layout1 = (ConstraintLayout) view;
            view = itemView.findViewById(R.id.tvFollowerCount);
            this.followerCountView = (TextView) view;
            view = itemView.findViewById(R.id.x1_str);
            this.x1Text = (TextView) view;
            view = itemView.findViewById(R.id.lay2);
            this.layout2 = (ConstraintLayout) view;
            view = itemView.findViewById(R.id.tvHeartCount);
            this.heartCountView = (TextView) view;
            view = itemView.findViewById(R.id.x2_str);
            this.x2Text = (TextView) view;
            view = itemView.findViewById(R.id.lay3);
            this.layout3 = (ConstraintLayout) view;
            view = itemView.findViewById(R.id.weekFollowerNum);
            this.weekFollowerView = (TextView) view;
            view = itemView.findViewById(R.id.weekCoinNum);
            this.weekCoinView = (TextView) view;
            // The divider is kept as a plain View since only its visibility changes.
            view = itemView.findViewById(R.id.common_divide);
            this.divider = view;
        }

        public final View getDivider() {
            return this.divider;
        }

        public final ConstraintLayout getCommonLayout() {
            return this.commonLayout;
        }

        public final ImageView getCoinIcon() {
            return this.coinIcon;
        }

        public final TextView getLabel() {
            return this.label;
        }

        public final ConstraintLayout getLayout1() {
            return this.layout1;
        }

        public final ConstraintLayout getLayout2() {
            return this.layout2;
        }

        public final ConstraintLayout getLayout3() {
            return this.layout3;
        }

        public final LinearLayout getCoinWrapper() {
            return this.coinWrapper;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }

        public final ConstraintLayout getTitleLayout() {
            return this.titleLayout;
        }

        public final TextView getFollowerCountView() {
            return this.followerCountView;
        }

        public final TextView getHeartCountView() {
            return this.heartCountView;
        }

        public final TextView getBuyOffView() {
            return this.buyOffView;
        }

        public final TextView getCoinCountView() {
            return this.coinCountView;
        }

        public final TextView getWeekCoinView() {
            return this.weekCoinView;
        }

        public final TextView getWeekFollowerView() {
            return this.weekFollowerView;
        }

        public final TextView getX1Text() {
            return this.x1Text;
        }

        public final TextView getX2Text() {
            return this.x2Text;
        }
    }
    
    public static final class Companion {
        private Companion() {
        }
    }
    
    /**
     * Static accessor that lets OrderItemClickListener, a separate class in this package, read the
     * private listener; it returns null when none was set.
     */
    public static final OnOrderItemClickListener getListener(OrderAdapter adapter) {
        return adapter.listener;
    }
}
