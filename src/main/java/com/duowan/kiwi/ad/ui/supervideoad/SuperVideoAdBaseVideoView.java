/*
 * Video view that reports each visibility change to at most one listener before passing it on to
 * the base view's handling.
 */
package com.duowan.kiwi.ad.ui.supervideoad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.kiwi.hyvideoview.BaseVideoView;

public class SuperVideoAdBaseVideoView extends BaseVideoView {

    public static final String TAG = "SuperVideoAdBaseVideoView";
    /**
     * Single slot: setting a new listener replaces the old one, and setting null stops forwarding.
     */
    public VisibilityChangeListener mVideoViewVisibilityChangeListener;

    public SuperVideoAdBaseVideoView(@NonNull Context context) {
        super(context);
    }

    public SuperVideoAdBaseVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperVideoAdBaseVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Receives only the visibility value; changedView, which may be this view or an ancestor, is
     * not passed on.
     */
    public interface VisibilityChangeListener {
        void onVisibilityChanged(int visibility);
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        // The listener runs before super, so it sees the change before the base view reacts to it.
        if (mVideoViewVisibilityChangeListener != null) {
            mVideoViewVisibilityChangeListener.onVisibilityChanged(visibility);
        }
        super.onVisibilityChanged(changedView, visibility);
    }

    public void setVisibilityChangeListener(VisibilityChangeListener videoViewVisibilityChangeListener) {
        mVideoViewVisibilityChangeListener = videoViewVisibilityChangeListener;
    }
}
