/*
 * A FrameLayout that hosts one Lizard node context built from a template URL and shows its root
 * view filling the item. loadContext disposes any previous context before building a new one, and
 * bindData builds the context from the stored URL when none is loaded, then pushes data and
 * optional global variables into it. Attaching to a window registers the view with ArkUtils and
 * fires onVisible; detaching unregisters it and fires onInVisible, with mIsVisible keeping the two
 * events paired. State reads, global variables and events all go through the context and fall back
 * to null, a default or a no-op when none is loaded.
 */
package com.duowan.kiwi.lizard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.dallevex.lizard.nodemanager.ILZNodeContextDelegate;
import com.dallevex.lizard.sdk.context.ILZNodeContext;
import com.dallevex.lizard.sdk.manager.LZNodeContextManager;
import com.dallevex.lizard.utils.LZSize;
import com.dallevex.mtp.utils.FP;

import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils;

/**
 * 可复用的单 item。外部不能直接使用 LZNodeContext 的情况下，使用单 item 显示动态 Lizard
 */

public class LZCommonItem extends FrameLayout implements ILizardCommonItem, ILZPageLifeCycleObserver {

    public static final String TAG = "LizardListItemView";
    public static final String TAG_COST = "LZCommonItemCost";

    /**
     * Null until loadContext succeeds and again after release; methods check it and return null, a
     * default or do nothing when it is null.
     */
    @Nullable
    public ILZNodeContext mLZContext;
    /**
     * Handed to the context only when loadContext builds it, so setDelegate after loading affects
     * only the next load.
     */
    @Nullable
    public ILZNodeContextDelegate mDelegate;
    /**
     * Kept after release so bindData can rebuild the context; empty means there is no template to
     * load.
     */
    public String mTemplateUrl = "";
    /**
     * True while onVisible was the last event fired without a matching onInVisible.
     */
    public boolean mIsVisible;

    public LZCommonItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LZCommonItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * The delegate is set right after init, so it is in place before any loadContext call.
     */
    public LZCommonItem(@NonNull Context context, ILZNodeContextDelegate delegate) {
        super(context);
        init(context);
        this.mDelegate = delegate;
    }

    /**
     * Forces wrap_content on both axes, creating params if none exist or editing the existing
     * ones, so the item sizes itself to the Lizard content.
     */
    public void init(Context context) {
        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        if (layoutParams == null) {
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    /**
     * 外部直接使用的 View
     */
    public View asView() {
        return this;
    }

    public boolean isContextLoaded() {
        return mLZContext != null;
    }

    /**
     * Returns null in every case; the real size comes from getContentSize.
     */
    public LZSize calculateSize() {
        return null;
    }

    /**
     * 返回LZNodeContext的大小
     */
    public LZSize getContentSize() {
        return (mLZContext != null) ? mLZContext.getContentSize() : null;
    }

    /**
     * Fires eventName on the context's root node; with no context loaded nothing is sent, so the
     * visibility events also do nothing then.
     */
    public void performActionWithEvent(String eventName) {
        if (null != mLZContext) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "[LizardCommonItem][performActionWithEvent] event: %s", eventName);
            }
            mLZContext.triggerEventOnRootNode(eventName);
        }
    }

    @Nullable
    public Object getGlobalVariable(String globalKey) {
        if (null != mLZContext) {
            return mLZContext.globalVariable(globalKey);
        }

        return null;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Nullable
    public Object getState(String key) {
        if (mLZContext != null) {
            Map<String, Object> map = mLZContext.state();
            if (!FP.empty(map)) {
                return MapUtils.get(map, key, null);
            }
        }
        return null;
    }

    public void setDelegate(ILZNodeContextDelegate delegate) {
        mDelegate = delegate;
    }

    public ILZNodeContext getLZNodeContext() {
        return mLZContext;
    }

    /**
     * Any existing context is released first, which disposes it and removes its views, so at most
     * one root view is added at a time. An empty URL returns after that release, leaving the item
     * blank and mTemplateUrl unchanged.
     */
    public void loadContext(@NonNull String templateUrl, boolean autoBind) {
        if (mLZContext != null) {
            release();
        }
        if (FP.empty(templateUrl)) return;
        this.mTemplateUrl = templateUrl;
        long costStart = System.currentTimeMillis();
        // Built synchronously on the calling thread; the elapsed milliseconds are logged only in
        // debuggable builds.
        mLZContext = LZNodeContextManager.instance().nodeContextWithURL(getContext(), templateUrl, mDelegate);
        long costEnd = System.currentTimeMillis();
        if (ArkValue.debuggable()) {
            KLog.debug(TAG_COST, "[loadContext] cost: %s", (costEnd - costStart));
        }
        if (null != mLZContext) {
            // The root view fills this FrameLayout, while the FrameLayout itself wraps its
            // content.
            addView(mLZContext.rootView(), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            KLog.info(TAG, "[bindData] loadContext succeeded, url: %s", templateUrl);
        } else {
            KLog.info(TAG, "[bindData] createNodeContext failed, url: %s", templateUrl);
        }
    }

    public void bindData(Object data) {
        bindData(data, null);
    }

    /**
     * If release cleared the context but a URL is stored, the context is rebuilt first, so
     * bindData after release reloads the same template; with neither a context nor a URL the call
     * does nothing.
     */
    public void bindData(Object data, Map<String, Object> globalVars) {
        if (mLZContext == null && !FP.empty(mTemplateUrl)) {
            loadContext(mTemplateUrl, false);
        }
        if (null != mLZContext) {
            long costStart = System.currentTimeMillis();
            mLZContext.bindData(data, globalVars);
            long costEnd = System.currentTimeMillis();
            if (ArkValue.debuggable()) {
                KLog.debug(TAG_COST, "[bindData] cost: %s", (costEnd - costStart));
            }
        }
    }

    /**
     * Empty maps are skipped, so the context never receives an empty state update.
     */
    public void setState(Map<String, Object> state) {
        if (!FP.empty(state) && null != mLZContext) {
            mLZContext.setState(state);
        }
    }

    /**
     * Wraps one pair in a single-entry map and sends it through the map overload.
     */
    public void setState(String key, Object value) {
        Map<String, Object> map = new HashMap<>(1);
        MapUtils.put(map, key, value);
        setState(map);
    }

    /**
     * Disposes and nulls the context, then removes child views even when no context was loaded, so
     * the item is empty afterwards; mTemplateUrl is kept for a later bindData.
     */
    public void release() {
        if (null != mLZContext) {
            mLZContext.dispose();
            mLZContext = null;
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "[removeLizardContent] %s", hashCode());
            }
        }
        removeAllViews();
    }

    public void triggerVisibleEvent() {
        performActionWithEvent("onVisible");
        mIsVisible = true;
    }

    public void triggerInVisibleEvent() {
        // Unlike the visible path, this logs the time the onInVisible event took on every call.
        long startAt = System.currentTimeMillis();
        performActionWithEvent("onInVisible");
        mIsVisible = false;
        KLog.info(TAG, "triggerInVisibleEvent cost time:%s", (System.currentTimeMillis() - startAt));
    }

    /**
     * Skips onVisible when it was already fired and not yet undone, so a repeated attach does not
     * fire it twice.
     */
    public void tryTriggerVisibleEventOnAttached() {
        if (!mIsVisible) {
            triggerVisibleEvent();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration here is paired with the unregister in onDetachedFromWindow.
        ArkUtils.register(this);
        tryTriggerVisibleEventOnAttached();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ArkUtils.unregister(this);
        // Fires onInVisible only when onVisible was the last event, keeping the two events paired.
        if (mIsVisible) {
            triggerInVisibleEvent();
        }
    }

    /**
     * Disposes the context without clearing mLZContext or removing views, unlike release.
     */
    @Override
    public void onDestroy() {
        if (mLZContext != null) {
            mLZContext.dispose();
        }
    }

    public String getTemplateUrl() {
        return mTemplateUrl;
    }

    /**
     * Only numeric values count: intValue truncates, so 1 or 1.9 give true and any other number
     * gives false; non-numbers or no context give def.
     */
    public boolean getBoolGlobalVar(String key, boolean def) {
        if (mLZContext != null) {
            Object value = mLZContext.globalVariable(key);
            if (value instanceof Number) {
                return ((Number) value).intValue() == 1;
            }
        }
        return def;
    }

    /**
     * Returns the value only when it is a String; any other type, a missing value or no context
     * gives def.
     */
    public String getStrGlobalVar(String key, String def) {
        if (mLZContext != null) {
            Object value = mLZContext.globalVariable(key);
            if (value instanceof String) {
                return (String) value;
            }
        }
        return def;
    }

    /**
     * Any Number is widened to double, e.g. an Integer 3 gives 3.0; other types or no context give
     * def.
     */
    public double getDoubleGlobalVar(String key, double def) {
        if (mLZContext != null) {
            Object value = mLZContext.globalVariable(key);
            if (value instanceof Number) {
                return ((Number) value).doubleValue();
            }
        }
        return def;
    }
}
