/*
 * Displays past orders in a RecyclerView, one row per Order. Each row shows the cost, a follower
 * or like count, a picture and a localized status, plus customer-service and rebuy buttons. Rows
 * are inflated in onCreateViewHolder, whose holder gets its views through ButterKnife, and filled
 * in onBindViewHolder. The caller supplies the list at construction or through setOrders. A
 * customer-service tap is forwarded, with the order and its position, to the listener set through
 * setOrderClickListener.
 */
package com.lanravio.service.main.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravio.common.util.UserLoginPrefs;
import com.lanravio.service.R;
import com.lanravio.service.data.bean.reponse.Order;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class OrderHistoryAdapter extends RecyclerView.Adapter<OrderHistoryAdapter.OrderHistoryHolder>{

    public interface OnOrderClickListener{
        void onOrderClick(Order order, int position);
    }

    /**
     * Kept as the caller passed it, not copied; null is allowed and counts as zero items.
     */
    private List<Order> orders;
    private OnOrderClickListener orderClickListener;
    /**
     * Used to read saved preferences and to load localized status strings.
     */
    private Context context;

    public OrderHistoryAdapter(Context context, List<Order> orders){
        this.orders = orders;
        this.context = context;
    }

    @Override
    public OrderHistoryHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new OrderHistoryHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_orderhistory,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(OrderHistoryHolder orderHistoryHolder, int i) {
        final Order order = orders.get(i);
        orderHistoryHolder.tvCost.setText(order.viewOffer.iap);
        // Counts are concatenated into strings; a bare int passed to setText would be read as a
        // string resource id.
        orderHistoryHolder.tvFollowerCount.setText(order.viewOffer.follow + "");
        orderHistoryHolder.tvLikeCount.setText(order.viewOffer.like + "");
        // Shows a saved local icon URI when one is present, otherwise a default image resource.
        if (!TextUtils.isEmpty(UserLoginPrefs.getStringValue(context, "SP_USER_LOCAL_ICON", ""))) {
            orderHistoryHolder.ivPostPicture.setImageURI(UserLoginPrefs.getStringValue(context, "SP_USER_LOCAL_ICON", ""));
        }
        else
            orderHistoryHolder.ivPostPicture.setImageResource(R.mipmap.driver_default_avata);

        // The order's media picture URI is then set on the same view.
        orderHistoryHolder.ivPostPicture.setImageURI(Uri.parse(order.media.getPicture()));
        // The raw status string stays on screen unless it matches one of the four values below,
        // which are replaced by localized text; for example, pending becomes the pending string
        // resource.
        orderHistoryHolder.tvState.setText(order.getOrderStatus());
        switch (order.getOrderStatus())
        {
            case "finished":
                orderHistoryHolder.tvState.setText(context.getString(R.string.finish));
                break;
            case "pending":
                orderHistoryHolder.tvState.setText(context.getString(R.string.pending));
                break;
            case "processing":
                orderHistoryHolder.tvState.setText(context.getString(R.string.processing));
                break;
            case "failure":
                orderHistoryHolder.tvState.setText(context.getString(R.string.failure));
                break;
        }

        RoundingParams roundingParams;
        // An offer id containing like marks a like order: the like row shows, the follower row
        // hides, and the picture is drawn as a circle. Any other id shows the follower row with a
        // square picture.
        if (order.viewOffer.offer_id.contains("like"))
        {
            orderHistoryHolder.like_layout.setVisibility(View.VISIBLE);
            orderHistoryHolder.follow_layout.setVisibility(View.GONE);

            roundingParams = new RoundingParams();
            roundingParams.setRoundAsCircle(true);
        }
        else
        {
            orderHistoryHolder.like_layout.setVisibility(View.GONE);
            orderHistoryHolder.follow_layout.setVisibility(View.VISIBLE);

            roundingParams = new RoundingParams();
            roundingParams.setRoundAsCircle(false);
        }

        // Set on every bind, because a recycled holder may still carry the other shape from a
        // previous row.
        orderHistoryHolder.ivPostPicture.getHierarchy().setRoundingParams(roundingParams);


        // A new listener is attached on each bind, so it captures this row's order and its
        // position as of this bind.
        orderHistoryHolder.customService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(orderClickListener != null)
                {
                    orderClickListener.onOrderClick(order, i);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The rebuy tap records the click with the analytics helper.
        orderHistoryHolder.reBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setOrderClickListener(OnOrderClickListener listener)
    {
        orderClickListener = listener;
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setOrders(List<Order> orders)
    {
        this.orders = orders;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if(orders == null)
            return 0;
        else
            return orders.size();
    }

    /**
     * The fields are package-private so that the ButterKnife binder in this package can assign
     * them.
     */
    static class OrderHistoryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_post_picture)
        SimpleDraweeView ivPostPicture;
        @BindView(R.id.tv_like_count)
        TextView tvLikeCount;
        @BindView(R.id.tv_follower_count)
        TextView tvFollowerCount;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_cost)
        TextView tvCost;
        @BindView(R.id.follow_layout)
        LinearLayout follow_layout;
        @BindView(R.id.like_layout)
        LinearLayout like_layout;
        @BindView(R.id.tv_custom_service)
        TextView customService;
        @BindView(R.id.tv_rebuy)
        TextView reBuy;

        public OrderHistoryHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView; this must run before any bind reads them.
            ButterKnife.bind(this, itemView);
        }

    }
}
