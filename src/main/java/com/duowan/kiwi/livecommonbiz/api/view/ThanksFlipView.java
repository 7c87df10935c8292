/*
 * Overlay that shows one centred text label and removes itself from its parent when tapped or five
 * seconds after it is attached to a window. showThanksFlip waits until the current thread's
 * message queue is idle, then creates the overlay and adds it over the whole container. The timer
 * runs through a per-view ThanksHandler on the main looper that holds the view only weakly.
 * Detaching clears that handler's pending messages.
 */
package com.duowan.kiwi.livecommonbiz.api.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.kiwi.livecommonbiz.api.R;

import java.lang.ref.WeakReference;

import app.core.ColorUtils3;

public class ThanksFlipView extends FrameLayout {

    public static final String KEY_LIVE_RECOMMEND = "liverecommend";
    public ThanksHandler mHandler;

    public ThanksFlipView(@NonNull Context context) {
        super(context);
        initView();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach schedules a fresh 5000 ms dismiss, so detaching and re-attaching restarts
        // the full five seconds.
        mHandler.sendEmptyMessageDelayed(0,5000);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A null token removes every pending message and callback on this handler, which belongs
        // to this view alone.
        mHandler.removeCallbacksAndMessages(null);
    }

    public ThanksFlipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void dismiss() {
        // removeView exists only on ViewGroup. With no parent nothing happens, so a second
        // dismiss, from a tap and then the timer, is harmless.
        if (getParent() instanceof ViewGroup){
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    private void initView() {
        removeAllViews();
        TextView childView = new TextView(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        childView.setText(R.string.living_recommend_get_prop);
        childView.setLayoutParams(layoutParams);
        childView.setTextColor(ColorUtils3.getColor(R.color.live_main_recommend_text));
        childView.setTextSize(13);
        childView.setBackgroundResource(R.drawable.live_common_bg_living_recommend_dialog);
        addView(childView);
        // The listener sits on this overlay, not the label, so a tap anywhere in it dismisses.
        setOnClickListener(v -> dismiss());
        mHandler = new ThanksHandler(this);
    }

    public static void showThanksFlip(ViewGroup view) {
        // Returning false unregisters the idle handler, so it runs once. A null container is
        // skipped, and the handler still unregisters.
        Looper.myQueue().addIdleHandler(() -> {
            if (view != null) {
                ThanksFlipView flipView = new ThanksFlipView(view.getContext());
                LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                view.addView(flipView, layoutParams);
            }
            return false;
        });
    }

    public static class ThanksHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // The message's what value is ignored, so any message dismisses the view if it is
            // still reachable.
            if (mView.get() != null) {
                mView.get().dismiss();
            }
        }

        public WeakReference<ThanksFlipView> mView;

        private ThanksHandler(ThanksFlipView view) {
            // Bound to the main looper whatever thread builds the view, so dismiss runs on the UI
            // thread.
            super(Looper.getMainLooper());
            mView = new WeakReference<>(view);
        }
    }
}
