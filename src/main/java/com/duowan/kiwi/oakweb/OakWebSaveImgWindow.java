/*
 * Shows a small popup with the save-image layout at a given spot over a parent view. Tapping its
 * content passes the click to a weakly held listener and then closes the popup, so the listener
 * must be set before the tap to be notified.
 */
package com.duowan.kiwi.oakweb;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.lang.ref.WeakReference;

public class OakWebSaveImgWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Weak, so the popup does not keep the listener alive. It is null until setOnClickListener is
     * called.
     */
    public WeakReference<View.OnClickListener> mListenerRef;

    public OakWebSaveImgWindow(Context context) {
        super(context);
        initView(context);
    }

    public final void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_oak_web_save_img_window, null);
        setContentView(contentView);
        setTouchable(true);
        setFocusable(true);
        setOutsideTouchable(true);
        // Fully transparent background, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0));

        contentView.setOnClickListener(this);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        // The listener may never have been set or may already have been collected; either way the
        // tap is dropped.
        if (mListenerRef != null) {
            View.OnClickListener listener = mListenerRef.get();
            if (listener != null) {
                listener.onClick(v);
            }
        }
        // Dismisses on every tap, whether or not a listener was reached.
        dismiss();
    }

    public void setOnClickListener(View.OnClickListener listener) {
        mListenerRef = new WeakReference<>(listener);
    }

    public void showAt(View parent, int x, int y) {
        showAtLocation(parent, Gravity.NO_GRAVITY, x, y);
    }
}
