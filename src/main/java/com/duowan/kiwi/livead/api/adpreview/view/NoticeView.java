/*
 * Base Fresco image view for ad notice banners. It starts hidden and reports visibility changes
 * through setVisibility to at most one OnVisibleListener. Subclasses get empty hooks for adding
 * themselves to a root and for showing game or mobile images. The lifecycle hooks only log, and
 * only in debuggable builds.
 */
package com.duowan.kiwi.livead.api.adpreview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.facebook.drawee.view.SimpleDraweeView;

public class NoticeView extends SimpleDraweeView implements INoticeView {

    public static final String TAG = "NoticeView";
    /**
     * Height-to-width ratio for banners. GameLiveNoticeView multiplies its width by it, so a width
     * of 750 gives a height of 140.
     */
    public static final float ASPECT_RATIO = 0.18666667F;
    /**
     * A single listener: setting a new one replaces the old one, and null stops notifications.
     */
    public OnVisibleListener mVisibleListener;

    public interface OnVisibleListener {
        void onVisibleChanged(boolean isVisible);
    }

    public NoticeView(Context context) {
        super(context);
        initViews();
    }

    public NoticeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // A new view starts VISIBLE, so this call switches it to GONE. No listener can be set yet,
        // so nobody is notified.
        setViewVisible(false);
    }

    @Override
    public boolean isViewVisible() {
        // INVISIBLE counts as not visible, the same as GONE.
        return getVisibility() == View.VISIBLE;
    }

    /**
     * Empty default. Subclasses decide how to size themselves and add themselves to viewRoot.
     */
    public void addToViewRoot(@NonNull ViewGroup viewRoot, int marginTop){
    }

    @Override
    public void onAttachToView() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "%s#onAttachToView", getClass().getSimpleName());
        }
    }

    @Override
    public void onDetachFromView() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "%s#onDetachFromView", getClass().getSimpleName());
        }
    }

    @Override
    public void onViewPause() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "%s#onViewPause", getClass().getSimpleName());
        }
    }

    @Override
    public void onViewResume() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "%s#onViewResume", getClass().getSimpleName());
        }
    }

    @Override
    public void setOnVisibleListener(OnVisibleListener onVisibleListener) {
        mVisibleListener = onVisibleListener;
    }

    @Override
    public void setViewVisible(boolean isVisible) {
        // Hidden means GONE, so the banner takes no layout space. setVisibility is skipped when
        // the state already matches, so through this path the listener only hears real changes.
        int visible = isVisible ? View.VISIBLE : View.GONE;
        if (getVisibility() != visible) {
            setVisibility(visible);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Every direct call notifies the listener, even one that changes nothing. INVISIBLE is
        // reported as not visible.
        super.setVisibility(visibility);
        if (mVisibleListener != null) {
            mVisibleListener.onVisibleChanged(visibility == View.VISIBLE);
        }
    }

    @Override
    public void showImageOnGameLive(String url) {
    }

    @Override
    public void showImageOnMobile(String url) {
    }
}
