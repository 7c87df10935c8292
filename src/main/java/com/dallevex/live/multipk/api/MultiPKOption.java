/*
 * Holds the host layouts that the PK views are placed into: the info container, the top
 * progress-bar container, the floating button and the matching panel. Each one is kept only
 * through a WeakReference, so this option does not keep the views alive. Every field starts as a
 * reference to null, so a getter never returns null itself, but its get() may. Setters wrap the
 * view in a new reference and return this, so calls can be chained.
 */
package com.dallevex.live.multipk.api;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;

/**
 * PK View的配置
 */
public class MultiPKOption {

    /**
     * The fields are public as well as exposed through getters, so code that assigns them directly
     * gets the same result as the setters.
     */
    public WeakReference<RelativeLayout> mRlPkInfoParent = new WeakReference<>(null);
    public WeakReference<RelativeLayout> mRlPkTopParent = new WeakReference<>(null);
    public WeakReference<LinearLayout> mLlFloatingButton = new WeakReference<>(null);
    public WeakReference<RelativeLayout> mRlPkMatching = new WeakReference<>(null);

    /**
     * 浮窗按钮
     */
    public WeakReference<LinearLayout> getLlFloatingButton() {
        return mLlFloatingButton;
    }

    /**
     * PK消息的容器
     */
    public WeakReference<RelativeLayout> getRlPkInfoParent() {
        return mRlPkInfoParent;
    }

    /**
     * Container for the PK matching view; its get() is null until setRlPkMatching is called, and
     * again once the view has been collected.
     */
    public WeakReference<RelativeLayout> getRlPkMatching() {
        return mRlPkMatching;
    }

    /**
     * 放置PK进度条的容器
     */
    public WeakReference<RelativeLayout> getRlPkTopParent() {
        return mRlPkTopParent;
    }

    /**
     * 浮窗按钮
     */
    public MultiPKOption setLlFloatingButton(LinearLayout llFloatingButton) {
        // Each call makes a fresh reference and drops the old one; the earlier view is no longer
        // reachable through this option.
        this.mLlFloatingButton = new WeakReference<>(llFloatingButton);
        return this;
    }

    /**
     * PK消息的容器
     */
    public MultiPKOption setRlPkInfoParent(RelativeLayout rlPkInfoParent) {
        this.mRlPkInfoParent = new WeakReference<>(rlPkInfoParent);
        return this;
    }

    public MultiPKOption setRlPkMatching(RelativeLayout rlPkMatching) {
        this.mRlPkMatching = new WeakReference<>(rlPkMatching);
        return this;
    }

    /**
     * 放置PK进度条的容器
     */
    public MultiPKOption setRlPkTopParent(RelativeLayout rlPkTopParent) {
        this.mRlPkTopParent = new WeakReference<>(rlPkTopParent);
        return this;
    }
}
