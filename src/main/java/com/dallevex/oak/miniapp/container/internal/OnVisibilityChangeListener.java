/*
 * Callback that VisibilityAwareFrameLayout calls with each value passed to its setVisibility.
 */
package com.dallevex.oak.miniapp.container.internal;

public interface OnVisibilityChangeListener {
    public void onVisibilityChanged(int visibility);
}
