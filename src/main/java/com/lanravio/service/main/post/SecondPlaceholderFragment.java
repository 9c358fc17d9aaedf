/*
 * Fragment that inflates a fixed layout and empties its view cache map when its view is destroyed.
 * It is built like PlaceholderFragment and created through Companion.newInstance with an empty
 * argument Bundle.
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

public final class SecondPlaceholderFragment extends BaseBillingFragment {

    private HashMap viewCache;
    /**
     * Companion mirrors a Kotlin companion object; the marker constructor only delegates to the
     * private one.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // Passing false for attachToRoot leaves it to the caller to add the returned view.
        return inflater.inflate(2131558466, container, false);
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is emptied after the base class's onDestroyView returns.
        clearViewCache();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final SecondPlaceholderFragment newInstance() {
            Bundle args = new Bundle();
            SecondPlaceholderFragment fragment = new SecondPlaceholderFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
