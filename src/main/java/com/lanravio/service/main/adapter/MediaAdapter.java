/*
 * Shows a list of media covers with one position marked as selected, and exposes that selection to
 * callers. Items enter through setData, which replaces the list, or addMedia, which appends to it;
 * both then refresh every row. A full bind draws the cover, picks the selected or unselected icon
 * and card background by comparing the row with selectedPosition, and attaches a
 * MediaClickListener. That listener moves the selection and requests rebinds with a payload, which
 * the payload overload of onBindViewHolder handles by restyling the row only. selectedPosition is
 * the state the adapter and its click listeners share.
 */
package com.lanravio.service.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravio.common.util.AppContextHolder;
import com.lanravio.service.data.bean.reponse.FeedTask;
import com.lanravio.service.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public final class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read through getClickListener by MediaClickListener at click time; when it is null a tap
     * still moves the selection but no one is told.
     */
    private MediaAdapter.OnMediaClickListener clickListener;

    private ArrayList<FeedTask.Media> mediaList = new ArrayList();

    /**
     * Defaults to 0, so the first item is drawn selected before any tap. Neither setData nor
     * addMedia changes it.
     */
    private int selectedPosition;

    /**
     * One third of the screen width after dpToPx(40) is taken off. For example, a screen width of
     * 1080 and a dpToPx(40) of 120 give (1080 - 120) / 3 = 320.
     */
    private int itemWidth = (ScreenUtils.getScreenWidth(AppContextHolder.INSTANCE.getAppContext()) - ScreenUtils.dpToPx(40.0F)) / 3;

    /**
     * Must stay declared after itemWidth, because field initializers run in order. With itemWidth
     * 320 this is 320 * 4 / 3 = 426 after integer division.
     */
    private int itemHeight = this.itemWidth * 4 / 3;


    /**
     * Only stores the index. The caller must also call notifyItemChanged for the old and new rows,
     * as MediaClickListener does, or the highlight on screen stays where it was.
     */
    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public final void addMedia(List<? extends FeedTask.Media> data) {
        if (data != null) {
            this.mediaList.addAll(data);
            this.notifyDataSetChanged();
        }

    }

    /**
     * Returns null for an empty list. Otherwise selectedPosition must be below the list size,
     * because ArrayList.get throws for an index out of range.
     */
    public final FeedTask.Media getSelectedMedia() {
        boolean empty;
        label17:
        {
            ArrayList list = this.mediaList;
            if (list == null || list.isEmpty()) {
                empty = true;
                break label17;
            }

            empty = false;
        }

        return empty ? null : this.mediaList.get(this.selectedPosition);
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    public final MediaAdapter.OnMediaClickListener getClickListener() {
        return this.clickListener;
    }


    @Override
    public int getItemCount() {
        boolean empty;
        label17:
        {
            ArrayList list = this.mediaList;
            if (list == null || list.isEmpty()) {
                empty = true;
                break label17;
            }

            empty = false;
        }

        return empty ? 0 : this.mediaList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        FeedTask.Media media;
        ArrayList list = this.mediaList;
        if (list != null) {
            Object item = list.get(position);
            media = (FeedTask.Media) item;
            MediaAdapter.MediaViewHolder viewHolder = (MediaAdapter.MediaViewHolder) holder;
            int backgroundRes;
            CardView cardView;
            // The selected row and all other rows use different icon and background resources.
            // Both branches set the same two views, so a recycled holder never keeps the other
            // row's state.
            if (this.selectedPosition == position) {
                viewHolder.getCheckedIcon().setImageResource(2131230880);
                cardView = viewHolder.getCardView();
                backgroundRes = 2131231119;
            } else {
                viewHolder.getCheckedIcon().setImageResource(2131689487);
                cardView = viewHolder.getCardView();
                backgroundRes = 2131231120;
            }

            cardView.setBackgroundResource(backgroundRes);
            viewHolder.getCoverImage().setImageURI(media.getPicture());
            View itemView = viewHolder.itemView;
            if (itemView != null) {
                itemView.setOnClickListener(new MediaClickListener(media, this, position, holder));
            }
        }

    }

    /**
     * Partial bind, used when RecyclerView delivers a payload such as the 1 that
     * MediaClickListener passes. Only the icon and background change, so the cover is not loaded
     * again. An empty payload list goes to the base class, which calls the two-argument
     * onBindViewHolder for a full bind.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {

            CardView cardView;
            int backgroundRes;
            MediaAdapter.MediaViewHolder viewHolder = (MediaAdapter.MediaViewHolder) holder;
            if (this.selectedPosition == position) {
                viewHolder.getCheckedIcon().setImageResource(2131230880);
                cardView = viewHolder.getCardView();
                backgroundRes = 2131231119;
            } else {
                viewHolder.getCheckedIcon().setImageResource(2131689487);
                cardView = viewHolder.getCardView();
                backgroundRes = 2131231120;
            }

            cardView.setBackgroundResource(backgroundRes);
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558504, parent, false);

        return new MediaAdapter.MediaViewHolder(view);
    }

    /**
     * A null list is ignored and the current items stay in place.
     */
    public final void setData(List<? extends FeedTask.Media> data) {
        if (data != null) {
            this.mediaList.clear();
            this.mediaList.addAll(data);
            this.notifyDataSetChanged();
        }

    }

    public interface OnMediaClickListener {
        void onMediaClick(FeedTask.Media media);
    }

    public static final class MediaViewHolder extends RecyclerView.ViewHolder {
        private ImageView checkedIcon;
        private SimpleDraweeView coverImage;
        private CardView cardView;

        public final CardView getCardView() {
            return this.cardView;
        }

        public final ImageView getCheckedIcon() {
            return this.checkedIcon;
        }

        public final SimpleDraweeView getCoverImage() {
            return this.coverImage;
        }

        public MediaViewHolder(View view) {
            super(view);
            View child = view.findViewById(2131362149);
            this.checkedIcon = (ImageView) child;
            child = view.findViewById(2131362630);
            this.coverImage = (SimpleDraweeView) child;
            child = view.findViewById(2131361990);
            this.cardView = (CardView) child;
        }
    }
}
