/*
 * Renders a list of task rows, each with an icon, a title, an optional right-hand arrow and an
 * optional coin reward, all chosen by the task's kind string. Tasks enter through addTasks, which
 * only appends. onBindViewHolder looks up the icon in kindIcons; a switch on kind then decides
 * arrow and coin visibility and may load a remote cover with Glide. Each bind attaches a
 * TaskClickListener, which reaches the private listener through the static getTaskClickListener
 * accessor and forwards the tapped entity. Holders are recycled, so the switch sets arrow and coin
 * visibility again on every bind.
 */
package com.lanravio.service.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;

import com.bumptech.glide.Glide;
import com.lanravio.common.util.AppContextHolder;
import com.lanravio.common.util.UserLoginPrefs;
import com.lanravio.service.AppConfig;
import com.lanravio.service.data.bean.reponse.AppSettings;
import com.lanravio.service.entity.CommonTaskEntity;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class TaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Only grows: addTasks appends and nothing here removes items, so repeated calls add up to
     * more rows.
     */
    private ArrayList<CommonTaskEntity> tasks = new ArrayList<>();

    /**
     * Read when a row is tapped, not when it is bound, so a listener set after binding still
     * receives clicks. When it is null, taps reach only the analytics call.
     */
    private TaskAdapter.OnTaskClickListener taskClickListener;

    /**
     * Icon for each task kind. A kind missing from this map, or a null kind, gets the same icon as
     * item_order through the fallback in onBindViewHolder.
     */
    private final Map<String, Integer> kindIcons = MapsKt.mapOf(
            new Pair<>("item_order", 2131230981),
            new Pair<>("item_buy_coins", 2131230953),
            new Pair<>("item_tiktok", 2131230988),
            new Pair<>("item_email", 2131230962),
            new Pair<>("item_daily_check_in", 2131230959),
            new Pair<>("item_lucky_coins", 2131230977),
            new Pair<>("item_follow", 2131230963),
            new Pair<>("item_like", 2131230970),
            new Pair<>("item_rate_us", 2131230983),
            new Pair<>("item_download", 2131230960),
            new Pair<>("item_custom_ad_tasks", 2131230968),
            new Pair<>("item_to_fb", 2131230901)
    );

    public final void setOnTaskClickListener(TaskAdapter.OnTaskClickListener onTaskClick) {
        this.taskClickListener = onTaskClick;
    }

    /**
     * Null and empty lists are ignored without a refresh. Otherwise the new tasks go after the
     * existing ones and every row is rebound, which also brings back the divider on the row that
     * used to be last.
     */
    public final void addTasks(List<? extends CommonTaskEntity> tasks) {
        if (tasks != null && (tasks == null || !tasks.isEmpty())) {
            this.tasks.addAll(tasks);
            this.notifyDataSetChanged();
        }

    }


    /**
     * tasks is never reassigned, so this is simply its size.
     */
    @Override
    public int getItemCount() {
        ArrayList local = this.tasks;
        return local != null ? local.size() : 0;
    }

    /**
     * Full bind, in this order: icon, title and divider first; then the switch on kind, which sets
     * the arrow, the coins and possibly the cover; then the click listener.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommonTaskEntity entity;
        ArrayList local = this.tasks;
        if (local != null) {
            Object item = local.get(position);
            // A null entry skips the whole bind, so the holder keeps the content and click
            // listener of the row it showed before.
            if ((entity = (CommonTaskEntity) item) != null) {
                TaskAdapter.TaskViewHolder viewHolder = (TaskAdapter.TaskViewHolder) holder;
                // Read again on every bind, and passed only to showCoinWrapper.
                String language = UserLoginPrefs.getStringValue(viewHolder.itemView.getContext(), "language", "en");
                Integer iconRes = kindIcons.get(entity.kind);
                // A cover still loading for the row this holder showed before must not land here.
                Glide.with(AppContextHolder.INSTANCE.getAppContext()).clear(viewHolder.getIcon());
                // An unknown or null kind falls back to the same drawable that item_order maps to.
                viewHolder.getIcon().setImageResource(iconRes != null ? iconRes : 2131230981);
                viewHolder.getLabel().setText(entity.title);
                // The last row hides its divider; with five tasks, only position 4 does. INVISIBLE
                // keeps the line's space, so the row's layout does not shift.
                if (position == this.tasks.size() - 1) {
                    viewHolder.getDivideLine().setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.getDivideLine().setVisibility(View.VISIBLE);
                }

                // Each case sets the arrow and coin views itself because holders are reused. A
                // kind outside these cases, or a null kind, leaves them as the previous binding
                // set them.
                String kind = entity.kind;
                if (kind != null) {
                    switch (kind) {
                        case "item_tiktok":
                            viewHolder.getRightIcon().setVisibility(View.GONE);
                            // Coin counts are not written in the hiding branches, so the hidden
                            // text can still hold an earlier row's reward.
                            hideCoinWrappers(viewHolder.getCoinWrapper(), viewHolder.getCoinWrapper1(), viewHolder.getCoinWrapper(), viewHolder.getCoinWrapper3());
                            break;
                        case "item_download":
                            viewHolder.getRightIcon().setVisibility(View.GONE);
                            showCoinWrapper(language, viewHolder.getCoinWrapper(), viewHolder.getCoinWrapper1(), viewHolder.getCoinWrapper2(), viewHolder.getCoinWrapper3());
                            // The reward goes into all four count views, although showCoinWrapper
                            // makes only the first wrapper visible. A reward of 0 still shows as 0
                            // for this kind.
                            viewHolder.getCoinCount().setText(String.valueOf(entity.reward));
                            viewHolder.getCoinCount1().setText(String.valueOf(entity.reward));
                            viewHolder.getCoinCount2().setText(String.valueOf(entity.reward));
                            viewHolder.getCoinCount3().setText(String.valueOf(entity.reward));
                            break;
                        case "item_buy_coins":
                            viewHolder.getRightIcon().setVisibility(View.GONE);
                            hideCoinWrappers(viewHolder.getCoinWrapper(), viewHolder.getCoinWrapper1(), viewHolder.getCoinWrapper(), viewHolder.getCoinWrapper3());
                            break;
                        case "item_follow":
                            viewHolder.getRightIcon().setVisibility(View.GONE);
                            // Like item_download, this kind shows the coin wrapper whatever the
                            // reward is.
                            showCoinWrapper(language, viewHolder.getCoinWrapper(), viewHolder.getCoinWrapper1(), viewHolder.getCoinWrapper2(), viewHolder.getCoinWrapper3());
                            viewHolder.getCoinCount().setText(String.valueOf(entity.reward));
                            viewHolder.getCoinCount1().setText(String.valueOf(entity.reward));
                            viewHolder.getCoinCount2().setText(String.valueOf(entity.reward));
                            viewHolder.getCoinCount3().setText(String.valueOf(entity.reward));
                            break;

                        case "item_to_fb":
                            viewHolder.getRightIcon().setVisibility(View.GONE);
                            // Unlike item_download, this kind shows coins only for a reward above
                            // zero; a reward of 0 or below hides them.
                            if (entity.reward > 0) {
                                showCoinWrapper(language, viewHolder.getCoinWrapper(), viewHolder.getCoinWrapper1(), viewHolder.getCoinWrapper2(), viewHolder.getCoinWrapper3());
                                viewHolder.getCoinCount().setText(String.valueOf(entity.reward));
                                viewHolder.getCoinCount1().setText(String.valueOf(entity.reward));
                                viewHolder.getCoinCount2().setText(String.valueOf(entity.reward));
                                viewHolder.getCoinCount3().setText(String.valueOf(entity.reward));
                            } else {
                                hideCoinWrappers(viewHolder.getCoinWrapper(), viewHolder.getCoinWrapper1(), viewHolder.getCoinWrapper(), viewHolder.getCoinWrapper3());
                            }
                            break;
                        case "item_email":
                            viewHolder.getRightIcon().setVisibility(View.GONE);
                            hideCoinWrappers(viewHolder.getCoinWrapper(), viewHolder.getCoinWrapper1(), viewHolder.getCoinWrapper(), viewHolder.getCoinWrapper3());
                            break;
                        case "item_like":
                            viewHolder.getRightIcon().setVisibility(View.GONE);
                            // Shows coins unconditionally, as item_follow does.
                            showCoinWrapper(language, viewHolder.getCoinWrapper(), viewHolder.getCoinWrapper1(), viewHolder.getCoinWrapper2(), viewHolder.getCoinWrapper3());
                            viewHolder.getCoinCount().setText(String.valueOf(entity.reward));
                            viewHolder.getCoinCount1().setText(String.valueOf(entity.reward));
                            viewHolder.getCoinCount2().setText(String.valueOf(entity.reward));
                            viewHolder.getCoinCount3().setText(String.valueOf(entity.reward));
                            break;
                        case "item_lucky_coins":
                            viewHolder.getRightIcon().setVisibility(View.GONE);
                            showCoinWrapper(language, viewHolder.getCoinWrapper(), viewHolder.getCoinWrapper1(), viewHolder.getCoinWrapper2(), viewHolder.getCoinWrapper3());
                            viewHolder.getCoinCount().setText(String.valueOf(entity.reward));
                            viewHolder.getCoinCount1().setText(String.valueOf(entity.reward));
                            viewHolder.getCoinCount2().setText(String.valueOf(entity.reward));
                            viewHolder.getCoinCount3().setText(String.valueOf(entity.reward));
                            break;
                        case "item_rate_us":
                            viewHolder.getRightIcon().setVisibility(View.GONE);
                            // Same rule as item_to_fb: coins appear only when the reward is above
                            // zero.
                            if (entity.reward > 0) {
                                showCoinWrapper(language, viewHolder.getCoinWrapper(), viewHolder.getCoinWrapper1(), viewHolder.getCoinWrapper2(), viewHolder.getCoinWrapper3());
                                viewHolder.getCoinCount().setText(String.valueOf(entity.reward));
                                viewHolder.getCoinCount1().setText(String.valueOf(entity.reward));
                                viewHolder.getCoinCount2().setText(String.valueOf(entity.reward));
                                viewHolder.getCoinCount3().setText(String.valueOf(entity.reward));
                            } else {
                                hideCoinWrappers(viewHolder.getCoinWrapper(), viewHolder.getCoinWrapper1(), viewHolder.getCoinWrapper(), viewHolder.getCoinWrapper3());
                            }
                            break;
                        case "item_order":
                            // The arrow image is set before the visibility is decided, so it is in
                            // place whichever branch follows.
                            viewHolder.getRightIcon().setImageResource(2131230975);

                            // The arrow is hidden for a logged-in user whose level is above zero
                            if (AppConfig.getInstance().getUser() != null) {
                                AppSettings settings = AppConfig.getInstance().getSettings();
                                // Null settings count as level 0, so the arrow stays visible. The
                                // break here leaves the switch and skips the visible branch below.
                                if ((settings != null ? settings.level : 0) > 0) {
                                    viewHolder.getRightIcon().setVisibility(View.GONE);
                                    hideCoinWrappers(viewHolder.getCoinWrapper(), viewHolder.getCoinWrapper1(), viewHolder.getCoinWrapper(), viewHolder.getCoinWrapper3());
                                    break;
                                }
                            }
                            // Reached when no user is set, or when the level is 0 or below.
                            viewHolder.getRightIcon().setVisibility(View.VISIBLE);
                            hideCoinWrappers(viewHolder.getCoinWrapper(), viewHolder.getCoinWrapper1(), viewHolder.getCoinWrapper(), viewHolder.getCoinWrapper3());
                            break;
                        case "item_daily_check_in":
                            viewHolder.getRightIcon().setVisibility(View.GONE);
                            // Daily check-in also shows its reward even when it is 0.
                            showCoinWrapper(language, viewHolder.getCoinWrapper(), viewHolder.getCoinWrapper1(), viewHolder.getCoinWrapper2(), viewHolder.getCoinWrapper3());
                            viewHolder.getCoinCount().setText(String.valueOf(entity.reward));
                            viewHolder.getCoinCount1().setText(String.valueOf(entity.reward));
                            viewHolder.getCoinCount2().setText(String.valueOf(entity.reward));
                            viewHolder.getCoinCount3().setText(String.valueOf(entity.reward));
                            break;

                        case "item_custom_ad_tasks":
                            // Once loaded, the remote cover replaces the icon set above; a null or
                            // blank cover keeps that icon. Loading with the application context
                            // ties the request to the app's lifecycle rather than to a screen.
                            if (entity.cover != null && !StringsKt.isBlank(entity.cover)) {
                                Glide.with(AppContextHolder.INSTANCE.getAppContext()).load(entity.cover).into(viewHolder.getIcon());
                            }
                            viewHolder.getRightIcon().setVisibility(View.GONE);
                            hideCoinWrappers(viewHolder.getCoinWrapper(), viewHolder.getCoinWrapper1(), viewHolder.getCoinWrapper(), viewHolder.getCoinWrapper3());
                            break;
                    }
                }

                ViewGroup itemLayout = viewHolder.getItemLayout();
                if (itemLayout != null) {
                    // A new listener on each bind carries this row's entity, so a recycled holder
                    // never reports the task it showed before.
                    itemLayout.setOnClickListener(new TaskClickListener(viewHolder, entity, this, position, holder));
                }
            }
        }

    }

    /**
     * Static accessor that lets TaskClickListener, a separate class, read the private listener
     * field each time a row is tapped.
     */
    public static final TaskAdapter.OnTaskClickListener getTaskClickListener(TaskAdapter adapter) {
        return adapter.taskClickListener;
    }

    /**
     * Sets GONE on exactly the four views passed in; the caller decides which wrappers those are.
     */
    private final void hideCoinWrappers(LinearLayout coinWrapper, LinearLayout coinWrapper1, LinearLayout coinWrapper2, LinearLayout coinWrapper3) {
        coinWrapper.setVisibility(View.GONE);
        coinWrapper1.setVisibility(View.GONE);
        coinWrapper2.setVisibility(View.GONE);
        coinWrapper3.setVisibility(View.GONE);
    }

    // Only the first wrapper is shown; the language argument is unused.
    private final void showCoinWrapper(String curLanguage, LinearLayout coinWrapper, LinearLayout coinWrapper1, LinearLayout coinWrapper2, LinearLayout coinWrapper3) {
        coinWrapper.setVisibility(View.VISIBLE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself; parent only supplies
        // the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558500, parent, false);
        return new TaskAdapter.TaskViewHolder(view);
    }

    /**
     * Receives the entity captured when the tapped row was bound.
     */
    public interface OnTaskClickListener {
        void onTaskClick(CommonTaskEntity task);
    }

    /**
     * Holds every view a task row may change, looked up once per holder so that binds avoid
     * findViewById. The unsuffixed wrapper and count come first, followed by the pairs suffixed 1
     * to 3.
     */
    public static final class TaskViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout itemLayout;
        private ImageView icon;
        private TextView label;
        private LinearLayout coinWrapper;
        private LinearLayout coinWrapper1;
        private LinearLayout coinWrapper2;
        private LinearLayout coinWrapper3;
        private ImageView rightIcon;
        private View divideLine;

        private TextView coinCount;
        private TextView coinCount1;
        private TextView coinCount2;
        private TextView coinCount3;

        public final ConstraintLayout getItemLayout() {
            return itemLayout;
        }

        public final ImageView getIcon() {
            return icon;
        }

        public final TextView getLabel() {
            return label;
        }

        public final LinearLayout getCoinWrapper() {
            return coinWrapper;
        }

        public final LinearLayout getCoinWrapper1() {
            return coinWrapper1;
        }

        public final LinearLayout getCoinWrapper2() {
            return coinWrapper2;
        }

        public final LinearLayout getCoinWrapper3() {
            return coinWrapper3;
        }

        public final ImageView getRightIcon() {
            return rightIcon;
        }

        public final View getDivideLine() {
            return divideLine;
        }


        public final TextView getCoinCount() {
            return coinCount;
        }

        public final TextView getCoinCount1() {
            return coinCount1;
        }

        public final TextView getCoinCount2() {
            return coinCount2;
        }


        public final TextView getCoinCount3() {
            return coinCount3;
        }


        public TaskViewHolder(View view) {
            super(view);
            // Each cast fails at construction if the inflated layout has a different view type at
            // that id.
            View child = view.findViewById(2131362138);
            this.itemLayout = (ConstraintLayout) child;
            child = view.findViewById(R.id.icon);
            this.icon = (ImageView) child;
            child = view.findViewById(2131362182);
            this.label = (TextView) child;

            child = view.findViewById(R.id.right_icon);
            this.rightIcon = (ImageView) child;
            child = view.findViewById(2131362009);
            // Kept as a plain View because only its visibility is ever changed.
            this.divideLine = child;

            child = view.findViewById(2131362220);
            // Each wrapper is paired with the count view that is looked up right after it, and
            // bind code fills both by the same suffix.
            this.coinWrapper = (LinearLayout) child;

            child = view.findViewById(2131362560);
            this.coinCount = (TextView) child;


            child = view.findViewById(2131362221);
            this.coinWrapper1 = (LinearLayout) child;

            child = view.findViewById(2131362561);
            this.coinCount1 = (TextView) child;


            child = view.findViewById(2131362222);
            this.coinWrapper2 = (LinearLayout) child;

            child = view.findViewById(2131362562);
            this.coinCount2 = (TextView) child;


            child = view.findViewById(2131362223);
            this.coinWrapper3 = (LinearLayout) child;

            child = view.findViewById(2131362563);
            this.coinCount3 = (TextView) child;


        }
    }
}
