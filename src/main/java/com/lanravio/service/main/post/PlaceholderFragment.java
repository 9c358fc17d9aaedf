/*
 * Fragment that inflates a fixed layout and keeps a view cache map that is emptied when its view
 * is destroyed. Instances come from Companion.newInstance, which attaches an empty argument
 * Bundle; SecondPlaceholderFragment and ThirdPlaceholderFragment follow the same pattern.
 */
package com.lanravio.service.main.post;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanravio.service.ui.fragment.BaseBillingFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * A placeholder fragment containing a simple view.
 */
public final class PlaceholderFragment extends BaseBillingFragment {

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private HashMap viewCache;

    public void clearViewCache() {
        // The map may be null, so clear runs only when it exists.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws if inflater is null, before any inflation is attempted.
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false, so the container only supplies layout parameters and the caller
        // adds the returned view.
        return inflater.inflate(2131558466, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    static public final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final PlaceholderFragment newInstance() {
            Bundle args = new Bundle();
            PlaceholderFragment fragment = new PlaceholderFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
