/*
 * Fragment that inflates a fixed layout and empties its view cache map when its view is destroyed.
 * It is built like PlaceholderFragment and obtained through Companion.newInstance.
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

public final class ThirdPlaceholderFragment extends BaseBillingFragment {

    private HashMap viewCache;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public void clearViewCache() {
        // clear runs only when the map exists; a null map is left as it is.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null inflater throws here, before any layout is inflated.
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(2131558466, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Each call builds a new fragment with its own empty Bundle, so no argument Bundle is
         * shared between instances.
         */
        public final ThirdPlaceholderFragment newInstance() {
            Bundle args = new Bundle();
            ThirdPlaceholderFragment fragment = new ThirdPlaceholderFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
