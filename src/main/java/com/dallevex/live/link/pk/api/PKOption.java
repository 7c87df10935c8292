/*
 * Carries the host layouts the PK code attaches to, held only through weak references, so this
 * object does not keep those views alive. Each setter replaces one reference and returns this for
 * chaining.
 */
package com.dallevex.live.link.pk.api;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;

public class PKOption {
    /**
     * Starting with an empty WeakReference rather than null means get() returns null for an unset
     * view, so readers check get() instead of the field.
     */
    public WeakReference<RelativeLayout> mRlPkInfoParent = new WeakReference<>(null); // Tab 根布局
    public WeakReference<RelativeLayout> mRlPkTopParent = new WeakReference<>(null); // PK 的顶部根布局
    public WeakReference<LinearLayout> mLlFloatingButton = new WeakReference<>(null); // 悬浮按钮根布局

    public PKOption setLlFloatingButton(LinearLayout llFloatingButton) {
        this.mLlFloatingButton = new WeakReference<>(llFloatingButton);
        return this;
    }

    public PKOption setRlPkInfoParent(RelativeLayout rlPkInfoParent) {
        this.mRlPkInfoParent = new WeakReference<>(rlPkInfoParent);
        return this;
    }

    public PKOption setRlPkTopParent(RelativeLayout rlPkTopParent) {
        this.mRlPkTopParent = new WeakReference<>(rlPkTopParent);
        return this;
    }

}
