/*
 * Callback receiving a new visibility value as an int.
 */
package com.duowan.kiwi.miniapp.api;

public interface OnVisibilityChangeListener {
    void onVisibilityChanged(int visibility);
}
