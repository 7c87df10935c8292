/*
 * Shows a DynamicItem through a node context. The first initWithData call builds the context from
 * the item's template URL and adds its root view as a child. Each call then converts the item's
 * data to Java objects and binds it into that context. The context is kept for later calls and
 * disposed in onDestroy. Two main-thread event handlers fire the inherited visibility triggers,
 * each only when the inherited visible flag is in the opposite state.
 */
package com.duowan.kiwi.common.lizard;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.DynamicItem;
import com.duowan.kiwi.lizard.ILZPageLifeCycleObserver;
import com.duowan.kiwi.lizard.LZCommonItem;
import com.dallevex.lizard.nodemanager.ILZNodeContextDelegate;
import com.dallevex.lizard.sdk.context.ILZNodeContext;
import com.dallevex.lizard.sdk.manager.LZNodeContextManager;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.DynamicValueConverter;
import app.core.NobleEmptyMarker;
import core.VisibleToUserMarker;

public class LZGeneralListItem extends LZCommonItem implements ILZPageLifeCycleObserver {

    public ILZNodeContext mLZContext;
    /**
     * The template URL is static, so every instance writes the same field and the most recent
     * initWithData call sets its value.
     */
    public static String mTPL_NAME = "";

    public LZGeneralListItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LZGeneralListItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        super.init(context);
    }

    public void initWithData(Object itemData, ILZNodeContextDelegate delegate) {
        if (itemData instanceof DynamicItem) {
            DynamicItem di = (DynamicItem) itemData;
            mTPL_NAME = ((DynamicItem) itemData).sTemplateUrl;
            // The context is built only once per view. Later calls with a different template URL
            // bind their data into the existing context and keep its first template.
            if (mLZContext == null) {
                mLZContext = LZNodeContextManager
                        .instance()
                        .nodeContextWithURL(getContext(), mTPL_NAME, delegate);
                // If the manager returns null, no view is added and no data is bound, and the next
                // call tries to build the context again.
                if (mLZContext != null) {
                    addView(mLZContext.rootView());
                }
            }
            if (mLZContext != null) {
                Object data = DynamicValueConverter.toJavaObject(di.tData);
                mLZContext.bindData(data);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (mLZContext != null) {
            mLZContext.dispose();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onInVisibleToUser(NobleEmptyMarker marker) {
        // The flag check keeps a repeated marker event from firing the invisible trigger twice in
        // a row.
        if (mIsVisible) {
            triggerInVisibleEvent();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onVisibleToUser(VisibleToUserMarker marker) {
        if (!mIsVisible) {
            triggerVisibleEvent();
        }
    }
}
