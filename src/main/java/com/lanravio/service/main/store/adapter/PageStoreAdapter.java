/*
 * Lists store coin offers as RecyclerView rows, each showing the price from iap, the coin count
 * from effect and, when discounted, a percent-off badge. setItems stores the list and refreshes
 * it; each bind attaches a CoinOfferClickListener that sends the tapped offer to the listener set
 * through setOnCoinOfferClickListener.
 */
package com.lanravio.service.main.store.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanravio.service.R;
import com.lanravio.service.data.bean.reponse.CoinOffer;

import java.util.List;

public class PageStoreAdapter  extends RecyclerView.Adapter<PageStoreAdapter.StoreViewHolder> {

    /**
     * Left null until setItems; package-private, like clickListener, so CoinOfferClickListener can
     * read both.
     */
    List<CoinOffer> items;

    OnCoinOfferClickListener clickListener;

    @Override
    public void onBindViewHolder(StoreViewHolder holder, int position) {
        holder.coinCost.setText(items.get(position).iap);
        // Joining with an empty string turns the value into text before it is set.
        holder.coinNum.setText("" + items.get(position).effect);
        // A fresh listener on every bind keeps a recycled row reporting its current position.
        holder.itemCoinOffer.setOnClickListener(new CoinOfferClickListener(this,position));
        // The badge shows 100 minus discount: a discount of 80 reads "20% off", while 100 or more
        // hides it.
        if(100-items.get(position).discount > 0) {
            holder.buyOff.setVisibility(View.VISIBLE);
            holder.buyOff.setText(String.valueOf(100-items.get(position).discount)+"% off");
        } else  {
            holder.buyOff.setVisibility(View.GONE);
        }
    }

    public interface OnCoinOfferClickListener {
        void onCoinOfferClick(CoinOffer coinOffer);
    }

    public void setOnCoinOfferClickListener(OnCoinOfferClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setItems(List<CoinOffer> items) {
        // The caller's list is kept as is, not copied, so later edits to it show at the next bind.
        this.items = items;
        notifyDataSetChanged();
    }

    public PageStoreAdapter() {

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(2131558499,parent,false);
        return new StoreViewHolder(v);
    }


    static class StoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.coin_num)
        TextView coinNum;
        @BindView(R.id.coin_cost)
        TextView coinCost;
        @BindView(R.id.item_coin_offer)
        RelativeLayout itemCoinOffer;
        @BindView(R.id.buy_off)
        TextView buyOff;

        public StoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);


        }
    }
}
