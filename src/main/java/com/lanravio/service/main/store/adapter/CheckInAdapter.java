/*
 * Shows up to seven daily check-in rows from SignInEntity data in a RecyclerView, each with a day
 * label, a coin amount and a coin icon. setItems copies the given entries into the adapter's own
 * list and refreshes it, and onBindViewHolder then styles each row as checked or unchecked.
 */
package com.lanravio.service.main.store.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanravio.service.R;
import com.lanravio.service.entity.SignInEntity;

import java.util.ArrayList;
import java.util.List;

public class CheckInAdapter extends RecyclerView.Adapter<CheckInAdapter.CheckInViewHolder> {
    /**
     * Starts empty, so the adapter shows no rows until setItems brings entries.
     */
    private List<SignInEntity> items = new ArrayList<>();

    private Context context;

    public CheckInAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(CheckInViewHolder holder, int position) {
        if (items != null && items.size() > 0) {
            SignInEntity entity = items.get(position);
            if (entity != null) {
                // The day label is the entity's date string followed by a string resource taken
                // from the context.
                holder.dayNumTv.setText(entity.getDateStr() + context.getResources().getString(2131820634));
                holder.coinNumTv.setText(entity.getCoinNum());
                // Both branches set the background, both text colors and the icon, so a recycled
                // row never keeps the look of the other state.
                if (entity.isChecked()) {
                    holder.itemTop.setBackground(context.getDrawable(2131230877));
                    holder.dayNumTv.setTextColor(Color.parseColor("#0BD0D7"));
                    holder.coinNumTv.setTextColor(Color.parseColor("#FFF3F6"));
                    holder.coinIv.setImageDrawable(context.getResources().getDrawable(2131230890));
                } else {
                    holder.itemTop.setBackground(context.getDrawable(2131230878));
                    holder.dayNumTv.setTextColor(Color.parseColor("#CECECE"));
                    holder.coinNumTv.setTextColor(Color.parseColor("#666666"));
                    holder.coinIv.setImageDrawable(context.getDrawable(2131230915));
                }
            }
        }
    }

    /**
     * Null or empty input is ignored: the old entries stay and no refresh happens. Otherwise the
     * entries are copied into this adapter's list, so later changes to the caller's list do not
     * show here.
     */
    public void setItems(List<SignInEntity> items) {
        if (items != null && items.size() > 0) {
            if (this.items != null) {
                this.items.clear();
                this.items.addAll(items);
            } else if (this.items == null) {
                this.items = new ArrayList<>();
                this.items.addAll(items);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // At most seven rows, and never more than the list holds, since onBindViewHolder reads
        // items.get(position).
        return items == null ? 0 : Math.min(items.size(), 7);
    }

    @Override
    public CheckInViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is inflated with parent for its layout parameters but not attached, since
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558494, parent, false);
        return new CheckInViewHolder(view);
    }

    /**
     * Its four fields are filled in the constructor by ButterKnife.bind, which uses
     * CheckInAdapter$CheckInViewHolder_ViewBinding.
     */
    static class CheckInViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.day_num_tv)
        TextView dayNumTv;
        @BindView(R.id.coin_iv)
        ImageView coinIv;
        @BindView(R.id.coin_num_tv)
        TextView coinNumTv;
        @BindView(R.id.item_top)
        ConstraintLayout itemTop;

        public CheckInViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
