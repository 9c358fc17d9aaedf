/*
 * Feeds a RecyclerView with card images from a list of card codes, repeated without end. The
 * constructor sizes every item once from the screen size, resolveTigerRes maps each code to a
 * drawable resource, and onBindViewHolder wraps the position onto the list and applies the image
 * and the fixed size.
 */
package com.lanravio.service.main.store.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravio.common.util.ScreenUtils;
import com.lanravio.service.R;

import java.util.ArrayList;
import java.util.List;

public class TigerAdapter extends RecyclerView.Adapter<TigerAdapter.TigerViewHolder> {

    private List<String> cards = new ArrayList<>();
    /**
     * Pixel sizes fixed at construction, so they do not follow later screen changes.
     */
    private int itemWidth, itemHeight;

    public TigerAdapter(Context context) {
        // Integer division: if the screen is 1080 px wide and 100 dp come to 280 px, each item is
        // (1080 - 280) / 5 = 160 px wide; the height splits the screen height less 95 dp into
        // three.
        itemHeight = (ScreenUtils.getScreenHeight(context) - ScreenUtils.dpToPx(95.0f)) / 3;
        itemWidth = (ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPx(100.0f)) / 5;
    }

    private int resolveTigerRes(String card) {
        // Codes are matched exactly and case-sensitively; any other code gives -1.
        switch (card) {
            case "9":
                return 2131689579;
            case "10":
                return 2131689581;
            case "J":
                return 2131689583;
            case "Q":
                return 2131689582;
            case "K":
                return 2131689580;
            case "W":
                return 2131689585;
            case "F":
                return 2131689584;
            default:
                return -1;
        }
    }

    @Override
    public void onBindViewHolder(TigerViewHolder holder, int position) {

        // the list is endless, so positions wrap around the cards
        position = position % cards.size();
        // cards is not empty here, since getItemCount is 0 without cards.
        holder.tigerPic.setImageResource(resolveTigerRes(cards.get(position)));
        // With seven cards, position 15 becomes 15 % 7 = 1, so the second card is shown.
        holder.tigerPic.setImageResource(resolveTigerRes(cards.get(position)));
        // Width and height are overwritten on each bind so every item takes the precomputed size.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.tigerPic.getLayoutParams();
        layoutParams.height = itemHeight;
        layoutParams.width = itemWidth;
        holder.tigerPic.setLayoutParams(layoutParams);
    }

    public void setCards(List<String> cards) {
        // Stores the caller's list itself, so an empty list brings the item count back to zero.
        this.cards = cards;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A huge count lets the strip scroll without end; real positions are taken modulo the card
        // count, so there are no rows until setCards brings cards.
        return cards.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public TigerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(2131558503, parent, false);
        return new TigerViewHolder(v);
    }


    static class TigerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tiger_pic)
        SimpleDraweeView tigerPic;

        public TigerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
