/*
 * Shows the watermark tags as a horizontal list of icons and routes each row's tap to a
 * TagItemClickListener, which either asks about VIP for locked tags or forwards the tag to
 * listener. The listed tags are whatever list was last passed in; HomeActivity swaps in a new list
 * through setTags on each resume. TagItem carries an icon resource, a label and a locked flag.
 */
package com.lanravio.service.watermark.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanravio.service.R;

import java.util.List;

public class WaterImageAdapter extends RecyclerView.Adapter<WaterImageAdapter.TagTypeHolder> {
    Context context;
    OnTagClickListener listener;
    public List<TagItem> tags;

    public WaterImageAdapter(Context context, List<TagItem> tags) {
        this.tags = tags;
        this.context = context;
    }

    @Override
    public TagTypeHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_watermark_tag, viewGroup, false);
        return new TagTypeHolder(view);
    }

    @Override
    public void onBindViewHolder(TagTypeHolder holder, int position) {
        TagItem tag = tags.get(position);
        holder.ivTag.setImageResource(tag.resId);
        // A new listener is made on every bind, since a recycled holder must point at its current
        // tag, not the one it showed before.
        holder.rlItemWrapper.setOnClickListener(new TagItemClickListener(this, tag));
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    public void setTags(List<TagItem> tags) {
        this.tags = tags;
        // Redraws all rows, because the new list may differ at any position.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }



    static class TagTypeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_tag)
        ImageView ivTag;
        @BindView(R.id.rl_item_wrapper)
        RelativeLayout rlItemWrapper;

        public TagTypeHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    static class TagItem {
        public int resId;
        public String name;
        public boolean locked;

        public TagItem(int resId, String name, boolean locked) {
            this.resId = resId;
            this.name = name;
            this.locked = locked;
        }
    }

    interface OnTagClickListener {
        void onTagClick(WaterImageAdapter.TagItem tag);
    }
}
