/*
 * An indeterminate ProgressBar with show and hide helpers. hide and stopLoading both set GONE, so
 * the spinner also gives up its layout space.
 */
package com.lanravio.service.widget.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** Loading spinner. */
public class AVLoadingIndicatorView extends ProgressBar {
    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    /** Every indicator name shows the same spinner. */
    public void setIndicator(String indicatorName) {
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void stopLoading() {
        hide();
    }
}
