/*
 * Callback that receives a fragment's new visibility as one boolean.
 */
package com.dallevex.oak.miniapp.container.internal;

public interface FragmentVisibilityListener {
    void onVisibilityChanged(boolean visible);
}
