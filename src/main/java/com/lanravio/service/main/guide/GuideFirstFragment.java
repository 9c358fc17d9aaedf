/*
 * Fragment for the first guide page: it inflates a fixed layout and sizes two pictures to share
 * the screen width at a fixed aspect ratio. Views are looked up through a per-fragment map that
 * caches findViewById results by id. The map is emptied when the view hierarchy is destroyed, so a
 * recreated view never returns references to the old one. Instances come from the static factory,
 * which attaches an empty argument bundle.
 */
package com.lanravio.service.main.guide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanravio.service.R;
import com.lanravio.service.ui.fragment.BaseBillingFragment;
import com.lanravio.service.util.ScreenUtils;

import java.util.HashMap;

public final class GuideFirstFragment extends BaseBillingFragment {

    /**
     * Shared factory object; its private constructor means this field is the only instance.
     */
    public static final GuideFirstFragmentFactory factory = new GuideFirstFragmentFactory();
    /**
     * Created lazily on the first lookup and keyed by the boxed view id.
     */
    private HashMap viewCache;

    /**
     * Returns the cached view for the id, or finds it under getView() and caches it; before
     * onCreateView or after onDestroyView getView() is null, so this returns null without caching
     * anything.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(id);
        // A missing id stores null, and because a null hit is treated as a miss it is searched
        // again on the next call.
        this.viewCache.put(id, findViewById);
        return findViewById;
    }

    public void clearCachedViews() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131558481, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the view is destroyed so the next onViewCreated looks up views in the
        // newly inflated layout.
        clearCachedViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Two pictures side by side, each half of the width left after 50dp, at a 465:711 ratio
        int px = (ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dpToPx(50.0F)) / 2;
        // Height keeps the 465:711 ratio with integer division; e.g. a 1080 px screen where
        // dpToPx(50) returns 150 gives px = (1080 - 150) / 2 = 465 and py = 465 * 711 / 465 = 711.
        int py = (px * 711) / 465;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(px, py);

        ImageView pic1 = (ImageView) findCachedView(R.id.pic1);
        if (pic1 != null) {
            pic1.setLayoutParams(lp);
        }

        // A separate params object is built so the start margin below applies only to the second
        // picture.
        lp = new LinearLayout.LayoutParams(px, py);
        lp.setMarginStart(ScreenUtils.dpToPx(10.0F));
        ImageView pic2 = (ImageView) findCachedView(R.id.pic2);
        if (pic2 != null) {
            pic2.setLayoutParams(lp);
        }
    }

    public static final class GuideFirstFragmentFactory {
        private GuideFirstFragmentFactory() {
        }

        public final GuideFirstFragment newInstance() {
            Bundle args = new Bundle();
            GuideFirstFragment fragment = new GuideFirstFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
