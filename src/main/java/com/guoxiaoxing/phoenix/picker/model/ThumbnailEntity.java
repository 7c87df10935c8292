/*
 * Records where a view sits on screen, together with a thumbnail URL, both taken from a small
 * builder. The constructor reads the view through the builder's weak reference; if there is no
 * reference or the view has been collected, the frame stays all zeros. The top edge is measured
 * from below the status bar. The builder has no setter for thumbUrl, so it remains its default
 * unless the public field is assigned directly.
 */
package com.guoxiaoxing.phoenix.picker.model;

import android.view.View;

import java.io.Serializable;
import java.lang.ref.WeakReference;

import app.core.ArrayUtils2;
import app.core.DensityUtil2;

/**
 * 缩略图
 */
public class ThumbnailEntity implements Serializable {

    // view frame
    public int mViewLeft;
    public int mViewTop;
    public int mViewWidth;
    public int mViewHeight;

    public String mThumbUrl;


    public String getThumbUrl() {
        return mThumbUrl;
    }

    public int getViewHeight() {
        return mViewHeight;
    }

    public int getViewLeft() {
        return mViewLeft;
    }

    public int getViewTop() {
        return mViewTop;
    }

    public int getViewWidth() {
        return mViewWidth;
    }

    public ThumbnailEntity(ThumbnailBuilder builder) {
        mViewLeft = 0;
        mViewTop = 0;
        mViewWidth = 0;
        mViewHeight = 0;
        mThumbUrl = "";


        // The weak reference lets the view be collected while the builder is held; in that case
        // the frame fields keep the zeros set above.
        WeakReference<View> viewRef = ThumbnailBuilder.getViewRef(builder);
        if (viewRef != null) {
            View view = viewRef.get();
            if (view != null) {
                int[] location = new int[2];
                view.getLocationInWindow(location);

                mViewLeft = ArrayUtils2.getInt(location, 0, 0);
                // Converts the window coordinate to one below the status bar: a window y of 300
                // with a 75-pixel bar gives 225.
                mViewTop = ArrayUtils2.getInt(location, 1, 0) - DensityUtil2.getStatusBarHeight();
                mViewWidth = view.getWidth();
                mViewHeight = view.getHeight();
            }
        }

        // The URL is copied whether or not a view was found, and it is null if the builder's field
        // was set to null.
        mThumbUrl = ThumbnailBuilder.getThumbUrl2(builder);
    }


    public static class ThumbnailBuilder {
        public WeakReference<View> viewRef;
        public String thumbUrl = "";

        public static WeakReference<View> getViewRef(ThumbnailBuilder builder) {
            return builder.viewRef;
        }

        public static String getThumbUrl2(ThumbnailBuilder builder) {
            return builder.thumbUrl;
        }

        public ThumbnailBuilder setViewRef(WeakReference<View> viewRef) {
            this.viewRef = viewRef;
            return this;
        }
    }
}
