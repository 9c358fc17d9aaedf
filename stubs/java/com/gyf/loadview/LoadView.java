package com.gyf.loadview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for the gyf LoadView library (not served): an overlay showing a spinner, or a failed /
 * no-network message; a tap on a failed state shows the spinner again and calls that state's listener.
 */
public class LoadView extends FrameLayout {
    private final ProgressBar progress;
    private final TextView message;
    private LoadStatus status;
    private int errorNetRes;
    private String errorNetText = "";
    private OnFailClickListener failListener;
    private OnErrorNetClickListener errorNetListener;

    public LoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progress = new ProgressBar(context);
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(message, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        showStatus(null);
        setOnClickListener(v -> {
            LoadStatus tapped = status;
            showStatus(null);
            if (tapped == LoadStatus.FAIL && failListener != null) failListener.onFailClick();
            if (tapped == LoadStatus.ERROR_NET && errorNetListener != null) errorNetListener.onErrorNetClick();
        });
    }

    public void setOnFailClickListener(OnFailClickListener listener) {
        failListener = listener;
    }

    public void setOnErrorNetClickListener(OnErrorNetClickListener listener) {
        errorNetListener = listener;
    }

    public void setErrorNetRes(int res) {
        errorNetRes = res;
    }

    public void setErrorNetText(String text) {
        errorNetText = text;
    }

    public void setCurrentStatus(LoadStatus status) {
        showStatus(status);
    }

    private void showStatus(LoadStatus status) {
        this.status = status;
        progress.setVisibility(status == null ? VISIBLE : GONE);
        message.setVisibility(status == null ? GONE : VISIBLE);
        message.setText(status == LoadStatus.ERROR_NET ? errorNetText : "Loading failed, tap to retry");
        message.setCompoundDrawablesWithIntrinsicBounds(0, status == LoadStatus.ERROR_NET ? errorNetRes : 0, 0, 0);
    }

    public interface OnFailClickListener {
        void onFailClick();
    }

    public interface OnErrorNetClickListener {
        void onErrorNetClick();
    }
}
