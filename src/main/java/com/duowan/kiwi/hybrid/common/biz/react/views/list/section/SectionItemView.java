/*
 * Frame that wraps one SectionCellView and owns the React app running in it. The create factories
 * turn dp sizes into pixel layout params and build the root. configureWithBridge starts the React
 * application on its first call and only swaps app properties afterwards. createReactRoot must run
 * before configureWithBridge or setOnGestureListener.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.list.section;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.duowan.ark.ArkUtils;
import com.facebook.react.ReactInstanceManager;

public class SectionItemView extends FrameLayout {

    public SectionCellView mRootView;
    /**
     * Set once the React application has started; later binds only update properties.
     */
    public boolean hasInit = false;

    public SectionItemView(Context context) {
        this(context, null);
    }

    public SectionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static SectionItemView create(Context context, int height) {
        SectionItemView sectionItemView = new SectionItemView(context);
        // Width fills the parent; height is dp times density, so 50 dp at density 3 gives 150 px.
        float dh = height * context.getResources().getDisplayMetrics().density;
        sectionItemView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, Math.round(dh)));
        sectionItemView.createReactRoot();
        return sectionItemView;
    }

    public static SectionItemView create(Context context, int width, int height) {
        SectionItemView sectionItemView = new SectionItemView(context);
        // Non-positive sizes mean fill the parent width or wrap the content height.
        int dw = width > 0 ? Math.round(width * context.getResources().getDisplayMetrics().density) : LayoutParams.MATCH_PARENT;
        int dh = height > 0 ? Math.round(height * context.getResources().getDisplayMetrics().density) : LayoutParams.WRAP_CONTENT;
        sectionItemView.setLayoutParams(new LayoutParams(dw, dh));
        sectionItemView.createReactRoot();
        return sectionItemView;
    }

    public void configureWithBridge(ReactInstanceManager manager, String componentName, Bundle data) {
        if (mRootView == null) {
            ArkUtils.crashIfDebug("LintAutoFix", new IllegalStateException("mRootView is null"));
            return;
        }
        if (data != null) {
            // Each bundle gets the elapsed-realtime stamp of this call under "timestamp".
            data.putLong("timestamp", SystemClock.elapsedRealtime());
        }
        // After the first start the component name is not used again, so a later call with a
        // different name keeps the first component.
        if (hasInit) {
            mRootView.setAppProperties(data);
        } else {
            mRootView.setTag(componentName);
            mRootView.startReactApplication(manager, componentName, data);
            hasInit = true;
        }
    }

    public void createReactRoot() {
        mRootView = new SectionCellView(getContext());
        addView(mRootView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnGestureListener(BaseSectionItemViewHolder.OnGestureListener onGestureListener) {
        mRootView.setOnGestureListener(onGestureListener);
    }
}
