/*
 * Holds one React root per list cell and starts that cell's React application once. Later binds
 * only replace the app properties. Factory methods set the pixel size from dp values and create
 * the root. The hasSetHeight flag tells the view holders whether they still need to size the cell,
 * and holders set it with mark().
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.rapid;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.duowan.ark.ArkUtils;
import com.facebook.react.ReactInstanceManager;

public class RapidItemView extends FrameLayout {
    /**
     * False until the first configureWithBridge starts the application; after that,
     * configureWithBridge only updates properties.
     */
    public boolean hasInit = false;
    /**
     * True once the size is final. The view holders skip resizing when it is set.
     */
    public boolean hasSetHeight = false;
    public RapidCellView mRootView;

    public RapidItemView(Context context) {
        this(context, null);
    }

    public RapidItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Converts dp to pixels. For example, 60 at density 2.0 gives 120 px, matching the parent's
     * width. The height counts as final.
     */
    public static RapidItemView create(Context context, int height) {
        RapidItemView itemView = new RapidItemView(context);
        float viewHeight = height * context.getResources().getDisplayMetrics().density;

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, Math.round(viewHeight));
        itemView.setLayoutParams(params);
        itemView.createReactRoot();
        itemView.hasSetHeight = true;
        return itemView;
    }

    /**
     * A width or height of 0 or less stays -1, which is MATCH_PARENT. For example, (0, 50) at
     * density 3.0 gives a match-parent width and 150 px height.
     */
    public static RapidItemView create(Context context, int width, int height) {
        RapidItemView itemView = new RapidItemView(context);
        int viewWidth = -1;
        if(width > 0) {
            viewWidth = Math.round(width * context.getResources().getDisplayMetrics().density);
        }

        int viewHeight = -1;
        if(height > 0) {
            viewHeight = Math.round(height * context.getResources().getDisplayMetrics().density);
        }

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(viewWidth, viewHeight);
        itemView.setLayoutParams(params);
        itemView.createReactRoot();
        itemView.hasSetHeight = true;
        return itemView;
    }

    /**
     * Uses a default height from resources but leaves hasSetHeight false, so the first bind
     * replaces it with the computed height.
     */
    public static RapidItemView create(Context context) {
        RapidItemView itemView = new RapidItemView(context);
        int size = context.getResources().getDimensionPixelOffset(R.dimen.default_cell_height_of_react_native);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, size);
        itemView.setLayoutParams(params);
        itemView.createReactRoot();
        itemView.hasSetHeight = false;
        return itemView;
    }

    /**
     * Without a root (one of the plain constructors used without a factory), debug builds crash
     * and other builds skip silently.
     */
    public void configureWithBridge(ReactInstanceManager instanceManager,
                                    String bundleName,
                                    Bundle appProperties) {
        if(mRootView == null) {
            ArkUtils.crashIfDebug("LintAutoFix", new IllegalStateException("mRootView is null"));
            return;
        }
        if (appProperties != null) {
            // Each call puts a new elapsedRealtime value into the bundle, so repeated binds never
            // send identical properties. A null bundle is passed on unchanged.
            appProperties.putLong("timestamp", SystemClock.elapsedRealtime());
        }

        // After the first start, bundleName is ignored. A recycled cell keeps its first React
        // application and only gets new properties.
        if (hasInit) {
            mRootView.setAppProperties(appProperties);
        } else {
            // The tag records the bundle name the root was started with.
            mRootView.setTag(bundleName);
            mRootView.startReactApplication(instanceManager, bundleName, appProperties);
            hasInit = true;
        }

    }

    /**
     * Adds a full-size root each time it is called. Each factory calls it exactly once.
     */
    public void createReactRoot() {
        mRootView = new RapidCellView(getContext());
        addView(mRootView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public boolean hasSetHeight() {
        return hasSetHeight;
    }

    public void mark() {
        hasSetHeight = true;
    }
}
