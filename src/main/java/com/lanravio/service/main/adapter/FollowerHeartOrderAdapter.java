/*
 * Binds a flat list of OrderItem rows to one shared layout: type 0 rows become section headers,
 * type 1 rows become offer rows, and buyType 0, 1 or 2 picks which section of the row shows. Each
 * bound offer row gets a fresh ItemClickListener built with the item, list, adapter, position and
 * holder, and that listener reaches the OnItemClickListener through getListener. removeFreeItems
 * and updateOriginalPrice change the list first and then notify RecyclerView so that rows rebind.
 * Offer text depends on offerType, isFree, originalPrice and the saved language, and all of these
 * are read again on every bind.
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

import com.lanravio.common.util.ScreenUtils;
import com.lanravio.common.util.UserLoginPrefs;
import com.lanravio.service.data.OrderItem;

import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

/**
 * Adapter for the order list. It holds the caller's list directly without copying it, so
 * removeFreeItems and updateOriginalPrice change the same list the caller sees and getData
 * returns.
 */
public final class FollowerHeartOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * One holder shape serves every row kind. Header rows and offer rows share the layout and only
   * toggle which sections are visible.
   */
  public static final class OrderViewHolder extends RecyclerView.ViewHolder {
    /**
     * Views are looked up once per holder so that rebinding a recycled row does no view searches.
     */
    public OrderViewHolder(View itemView) {
      super(itemView);
      // Each lookup is cast straight to its widget type, so a view of another type throws
      // ClassCastException when the holder is created, while a missing id leaves the field null.
      View view = itemView.findViewById(2131362525);
      this.titleLayout = (ConstraintLayout)view;
      view = itemView.findViewById(R.id.title);
      this.titleView = (TextView)view;
      view = itemView.findViewById(2131362182);
      this.label = (TextView)view;
      view = itemView.findViewById(2131361979);
      // commonLayout holds every offer part; onBindViewHolder shows it for offer rows and hides it
      // for headers, the reverse of titleLayout.
      this.commonLayout = (ConstraintLayout)view;
      view = itemView.findViewById(2131362555);
      this.buyOffView = (TextView)view;
      view = itemView.findViewById(2131362220);
      this.coinWrapper = (LinearLayout)view;
      view = itemView.findViewById(2131362151);
      this.coinIcon = (ImageView)view;
      view = itemView.findViewById(2131362560);
      this.coinCount = (TextView)view;
      view = itemView.findViewById(2131362189);
      // firstLayout, secondLayout and thirdLayout are the three buyType sections; an offer row
      // with buyType 0, 1 or 2 shows exactly one of them.
      this.firstLayout = (ConstraintLayout)view;
      view = itemView.findViewById(2131362545);
      this.followerCountView = (TextView)view;
      view = itemView.findViewById(2131362666);
      this.x1Str = (TextView)view;
      view = itemView.findViewById(2131362190);
      this.secondLayout = (ConstraintLayout)view;
      view = itemView.findViewById(2131362546);
      this.heartCountView = (TextView)view;
      view = itemView.findViewById(2131362667);
      this.x2Str = (TextView)view;
      view = itemView.findViewById(2131362191);
      this.thirdLayout = (ConstraintLayout)view;
      view = itemView.findViewById(2131362651);
      this.weekFollowerNum = (TextView)view;
      view = itemView.findViewById(2131362650);
      this.weekCoinNum = (TextView)view;
      view = itemView.findViewById(2131361978);
      this.divider = view;
    }

    /**
     * The getters only return the cached views; the private fields are assigned only in the
     * constructor, so one holder always points at the same widgets.
     */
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

    public final ConstraintLayout getFirstLayout() {
      return this.firstLayout;
    }

    public final ConstraintLayout getSecondLayout() {
      return this.secondLayout;
    }

    public final ConstraintLayout getThirdLayout() {
      return this.thirdLayout;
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

    public final TextView getCoinCount() {
      return this.coinCount;
    }

    public final TextView getWeekCoinNum() {
      return this.weekCoinNum;
    }

    public final TextView getWeekFollowerNum() {
      return this.weekFollowerNum;
    }

    public final TextView getX1Str() {
      return this.x1Str;
    }

    public final TextView getX2Str() {
      return this.x2Str;
    }

    private ConstraintLayout titleLayout;

    private TextView titleView;

    private TextView label;

    private ConstraintLayout commonLayout;

    private TextView buyOffView;

    /**
     * The background and width of coinWrapper depend on whether the offer is free: the free path
     * sets its own background and an 80 dp width, and the other offer paths restore the normal
     * pair at the end of binding.
     */
    private LinearLayout coinWrapper;

    private ImageView coinIcon;

    private TextView coinCount;

    private ConstraintLayout firstLayout;

    private TextView followerCountView;

    /**
     * x1Str and x2Str receive "x " plus a resource string in the first and second sections.
     */
    private TextView x1Str;

    private ConstraintLayout secondLayout;

    private TextView heartCountView;

    private TextView x2Str;

    private ConstraintLayout thirdLayout;

    private TextView weekFollowerNum;

    private TextView weekCoinNum;

    private View divider;
  }

  /**
   * Holds no state; the private constructor leaves the static Companion field as its only
   * instance.
   */
  public static final class Companion {
    private Companion() {}
  }

  /**
   * Callback for a tapped offer row; it is stored through setListener and read back through
   * getListener.
   */
  public interface OnItemClickListener {
    void onItemClick(OrderItem item, int position);
  }

  /**
   * context resolves strings, drawables and the language preference during binding; data may be
   * null, and every method that reads it checks for null first, except getData, which returns it
   * as it is.
   */
  public FollowerHeartOrderAdapter(Context context, List<OrderItem> data) {
    this.context = context;
    this.data = data;
  }

  /**
   * Static accessor that lets ItemClickListener read the private listener when the click happens.
   * A listener set after binding still receives clicks.
   */
  public static final OnItemClickListener getListener(FollowerHeartOrderAdapter adapter) {
    return adapter.listener;
  }

  /**
   * Updates one row and rebinds only that row. A null list makes this a no-op. A position outside
   * the list throws from List.get.
   */
  public final void updateOriginalPrice(int position, String originalPrice) {
    List list = this.data;
    if (list != null) {
      ((OrderItem)list.get(position)).originalPrice = originalPrice;
      // Only this row rebinds. The new text shows for buyType 2 rows and for iap offers in the
      // other sections, while a coin offer stores originalPrice but keeps showing its coins.
      notifyItemChanged(position);
    }
  }

  /**
   * Replaces any earlier listener; passing null clears it, and getListener then returns null.
   */
  public final void setListener(OnItemClickListener listener) {
    this.listener = listener;
  }

  /**
   * Removes free items in place through the iterator, which avoids a
   * ConcurrentModificationException. A full refresh follows because the removed rows can be
   * scattered.
   */
  public final void removeFreeItems() {
    List<OrderItem> list = this.data;
    if (list != null) {
      Iterator<OrderItem> iterator = list.iterator();
      while (iterator.hasNext()) {
        OrderItem orderItem = iterator.next();
        // Any row with isFree is removed, header or offer. Example: [header, free coin offer, paid
        // offer] becomes [header, paid offer].
        if (orderItem.isFree)
          iterator.remove();
      }
      notifyDataSetChanged();
    }
  }

  /**
   * Returns the live list, possibly null, so a change made through it reaches the screen only
   * after a notify call.
   */
  public final List<OrderItem> getData() {
    return this.data;
  }

  @Override
  public int getItemCount() {
    List list = this.data;
    // A null list counts as zero rows, so RecyclerView binds nothing.
    return (list != null) ? list.size() : 0;
  }

  /**
   * Only type 0 maps to view type 0. Every other type, and an empty or null list, maps to 1.
   */
  @Override
  public int getItemViewType(int position) {
    List list = this.data;
    if (list != null && list.size() > 0) {
      // Example: type 0 gives view type 0, while type 1 or 5 gives 1. Both view types inflate the
      // same layout, but RecyclerView recycles holders per view type, so headers and offers reuse
      // only their own kind.
      int type = ((OrderItem)this.data.get(position)).type;
      if (type != 0) {
        if (type != 1)
          return 1;
        return 1;
      }
      return 0;
    }
    return 1;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    List<OrderItem> list = this.data;
    if (list != null) {
      // position must lie inside the list, since get throws otherwise.
      OrderItem item = list.get(position);
      // This cast holds because onCreateViewHolder only ever creates OrderViewHolder.
      OrderViewHolder orderViewHolder = (OrderViewHolder)holder;
      int type = item.type;
      // Types other than 0 and 1 bind nothing.
      if (type != 0) {
        if (type == 1) {
          View view = orderViewHolder.itemView;
          // A new listener is set on every bind and replaces the one from the holder's previous
          // item, so a recycled row never reports an old item.
          if (view != null)
            view.setOnClickListener(new ItemClickListener(item, list, this, position, holder));
          // The divider is hidden on the last row only. Both states are set because holders are
          // recycled.
          if (position == list.size() - 1) {
            orderViewHolder.getDivider().setVisibility(View.GONE);
          } else {
            orderViewHolder.getDivider().setVisibility(View.VISIBLE);
          }
          // Offer rows reverse what a header bind sets: title hidden, common section shown.
          orderViewHolder.getTitleLayout().setVisibility(View.GONE);
          orderViewHolder.getCommonLayout().setVisibility(View.VISIBLE);
          // The badge shows the complement of discount. For example, discount 70 shows "30% " plus
          // the suffix string. It only shows for a discount between 1 and 99.
          if (item.discount != 0 && 100 - item.discount > 0) {
            orderViewHolder.getBuyOffView().setVisibility(View.VISIBLE);
            // The subtraction runs before the concatenation, because + groups left to right;
            // discount 25 gives "75% " followed by the suffix.
            orderViewHolder.getBuyOffView().setText(100 - item.discount + "% " + this.context.getString(2131820816));
            // The language preference defaults to "en". pt, es, de and fr show the bare
            // percentage, and ru hides the badge.
            String language = UserLoginPrefs.getStringValue(this.context, "language", "en");
            if (language != null) {
              // This overwrite drops the suffix set above; every other language, the default en
              // included, keeps it.
              if (language.equals("pt") || language.equals("es") || language.equals("de") || language.equals("fr"))
                orderViewHolder.getBuyOffView().setText(100 - item.discount + "%");
              if (language.equals("ru"))
                orderViewHolder.getBuyOffView().setVisibility(View.GONE);
            }
          } else {
            orderViewHolder.getBuyOffView().setVisibility(View.GONE);
          }
          // buyType picks one of three sections (0 first, 1 second, 2 third). Any other value
          // returns before a section is chosen.
          int buyType = item.buyType;
          if (buyType != 0) {
            if (buyType != 1) {
              if (buyType != 2)
                return;
              orderViewHolder.getFirstLayout().setVisibility(View.GONE);
              orderViewHolder.getSecondLayout().setVisibility(View.GONE);
              orderViewHolder.getThirdLayout().setVisibility(View.VISIBLE);
              // In the third section, day1 and day2 fill the two week labels as plain numbers.
              orderViewHolder.getWeekFollowerNum().setText(String.valueOf(item.day1));
              orderViewHolder.getWeekCoinNum().setText(String.valueOf(item.day2));
              // A non-blank originalPrice takes precedence over the iap price. The same rule
              // appears in each iap branch.
              if (item.originalPrice == null || StringsKt.isBlank(item.originalPrice)) {
                orderViewHolder.getCoinCount().setText(item.iap);
              } else {
                orderViewHolder.getCoinCount().setText(item.originalPrice);
              }
              // The third section never checks offerType: it always shows a price text in this
              // colour and hides the coin icon, then falls through to the background reset.
              orderViewHolder.getCoinCount().setTextColor(Color.parseColor("#155DFF"));
              orderViewHolder.getCoinIcon().setVisibility(View.GONE);
            } else {
              orderViewHolder.getFirstLayout().setVisibility(View.GONE);
              orderViewHolder.getSecondLayout().setVisibility(View.VISIBLE);
              orderViewHolder.getThirdLayout().setVisibility(View.GONE);
              // Set before the offerType check, so this label is updated even when the row returns
              // early below.
              orderViewHolder.getX2Str().setText("x " + this.context.getString(2131820952));
              String offerType = item.offerType;
              // Only "iap" and "coin" offer types are bound further. Any other value returns early
              // and skips the background reset below.
              if ("iap".equals(offerType)) {
                // effect fills the count for both iap and coin offers in this section.
                orderViewHolder.getHeartCountView().setText(String.valueOf(item.effect));
                if (item.originalPrice == null || StringsKt.isBlank(item.originalPrice)) {
                  orderViewHolder.getCoinCount().setText(item.iap);
                } else {
                  orderViewHolder.getCoinCount().setText(item.originalPrice);
                }
                orderViewHolder.getCoinCount().setTextColor(Color.parseColor("#FF315D"));
                orderViewHolder.getCoinIcon().setVisibility(View.GONE);
              } else if ("coin".equals(offerType)) {
                orderViewHolder.getHeartCountView().setText(String.valueOf(item.effect));
                // A free coin offer replaces the price with a label and returns early. It
                // therefore keeps this background instead of the one set at the end.
                if (item.isFree) {
                  // free item: white label on its own background, fixed width
                  orderViewHolder.getCoinCount().setText(this.context.getString(2131820689));
                  orderViewHolder.getCoinCount().setTextColor(Color.parseColor("#FFFFFF"));
                  orderViewHolder.getCoinIcon().setVisibility(View.GONE);
                  // The free background goes on before the width step, so it applies even when
                  // layoutParams comes back null.
                  orderViewHolder.getCoinWrapper().setBackground(this.context.getResources().getDrawable(2131230726));
                  LinearLayout coinWrapper = orderViewHolder.getCoinWrapper();
                  // The wrapper can be null if the layout lacks it. In that case the width step
                  // and the relayout are both skipped.
                  ViewGroup.LayoutParams layoutParams = (coinWrapper != null) ? coinWrapper.getLayoutParams() : null;
                  // An 80 dp fixed width replaces whatever width the recycled wrapper had; for
                  // non-free rows, the reset at the end of the method later restores WRAP_CONTENT.
                  if (layoutParams != null)
                    layoutParams.width = ScreenUtils.dp2px(80.0F);
                  coinWrapper = orderViewHolder.getCoinWrapper();
                  if (coinWrapper == null)
                    return;
                  // Assigning the params back requests a new layout. Changing the width field
                  // alone would not be applied on screen.
                  coinWrapper.setLayoutParams(layoutParams);
                  return;
                }
                // A paid coin offer shows its coins with the coin icon; originalPrice is not used
                // on this path.
                orderViewHolder.getCoinCount().setText(String.valueOf(item.coins));
                orderViewHolder.getCoinCount().setTextColor(Color.parseColor("#FF315D"));
                orderViewHolder.getCoinIcon().setVisibility(View.VISIBLE);
              } else {
                return;
              }
            }
          } else {
            orderViewHolder.getFirstLayout().setVisibility(View.VISIBLE);
            orderViewHolder.getSecondLayout().setVisibility(View.GONE);
            orderViewHolder.getThirdLayout().setVisibility(View.GONE);
            // Mirror of the second section: x1Str gets "x " plus its own resource string before
            // offerType is checked.
            orderViewHolder.getX1Str().setText("x " + this.context.getString(2131820951));
            String offerType = item.offerType;
            if ("iap".equals(offerType)) {
              orderViewHolder.getFollowerCountView().setText(String.valueOf(item.effect));
              if (item.originalPrice == null || StringsKt.isBlank(item.originalPrice)) {
                orderViewHolder.getCoinCount().setText(item.iap);
              } else {
                orderViewHolder.getCoinCount().setText(item.originalPrice);
              }
              // The first and second sections use the same price colour; only the third uses its
              // own.
              orderViewHolder.getCoinCount().setTextColor(Color.parseColor("#FF315D"));
              orderViewHolder.getCoinIcon().setVisibility(View.GONE);
            } else if ("coin".equals(offerType)) {
              orderViewHolder.getFollowerCountView().setText(String.valueOf(item.effect));
              if (item.isFree) {
                // free item: white label on its own background, fixed width
                orderViewHolder.getCoinCount().setText(this.context.getString(2131820689));
                orderViewHolder.getCoinCount().setTextColor(Color.parseColor("#FFFFFF"));
                orderViewHolder.getCoinIcon().setVisibility(View.GONE);
                // Same free-offer path as in the second section: label, white text, no icon, free
                // background and an 80 dp width, then an early return.
                orderViewHolder.getCoinWrapper().setBackground(this.context.getResources().getDrawable(2131230726));
                LinearLayout coinWrapper = orderViewHolder.getCoinWrapper();
                ViewGroup.LayoutParams layoutParams = (coinWrapper != null) ? coinWrapper.getLayoutParams() : null;
                if (layoutParams != null)
                  layoutParams.width = ScreenUtils.dp2px(80.0F);
                coinWrapper = orderViewHolder.getCoinWrapper();
                if (coinWrapper == null)
                  return;
                coinWrapper.setLayoutParams(layoutParams);
                return;
              }
              // Paid coin offer in the first section: coin count and visible icon, as in the
              // second section.
              orderViewHolder.getCoinCount().setText(String.valueOf(item.coins));
              orderViewHolder.getCoinCount().setTextColor(Color.parseColor("#FF315D"));
              orderViewHolder.getCoinIcon().setVisibility(View.VISIBLE);
            } else {
              return;
            }
          }
          // Restores the normal price background on every non-free offer row, since a recycled
          // holder may still carry the free-item background.
          orderViewHolder.getCoinWrapper().setBackground(this.context.getResources().getDrawable(2131231171));
          // It may also still carry the free item's fixed width.
          ViewGroup.LayoutParams wrapperParams = orderViewHolder.getCoinWrapper().getLayoutParams();
          // Example: a holder last bound to a free coin offer arrives 80 dp wide; after these
          // lines it sizes to its content again.
          wrapperParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
          orderViewHolder.getCoinWrapper().setLayoutParams(wrapperParams);
        }
      } else {
        // Header row: only the title section is visible. buyType selects the matching title and
        // label strings, and any other buyType leaves the text as recycled.
        orderViewHolder.getTitleLayout().setVisibility(View.VISIBLE);
        orderViewHolder.getCommonLayout().setVisibility(View.GONE);
        int buyType = item.buyType;
        if (buyType != 0) {
          if (buyType != 1) {
            if (buyType != 2)
              return;
            // Each buyType sets both the title and the label, so a recycled header never keeps
            // half of an old pair.
            orderViewHolder.getTitleView().setText(this.context.getResources().getString(2131820931));
            orderViewHolder.getLabel().setText(this.context.getResources().getString(2131820934));
          } else {
            orderViewHolder.getTitleView().setText(this.context.getResources().getString(2131820930));
            orderViewHolder.getLabel().setText(this.context.getResources().getString(2131820933));
          }
        } else {
          orderViewHolder.getTitleView().setText(this.context.getResources().getString(2131820929));
          orderViewHolder.getLabel().setText(this.context.getResources().getString(2131820932));
        }
      }
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Every row, header or offer, inflates the same layout whatever viewType is; attachToRoot is
    // false because RecyclerView attaches the view itself.
    View view = LayoutInflater.from(parent.getContext()).inflate(2131558492, parent, false);
    return new OrderViewHolder(view);
  }

  /**
   * The language preference is read through this context on every bind, so a changed language
   * shows after the next rebind without a new adapter.
   */
  private final Context context;

  /**
   * A final reference to a list that is still mutable; removeFreeItems and updateOriginalPrice
   * change it in place.
   */
  private final List<OrderItem> data;

  /**
   * Null until setListener is called; the constructor does not set it.
   */
  private OnItemClickListener listener;

  /**
   * Created when the class loads; it holds no state.
   */
  public static final Companion Companion = new Companion();
}
