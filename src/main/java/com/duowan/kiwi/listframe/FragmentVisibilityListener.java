/*
 * Callback receiving whether something became visible or hidden.
 */
package com.duowan.kiwi.listframe;

public interface FragmentVisibilityListener {
    void onVisibilityChanged(boolean isVisible);
}
