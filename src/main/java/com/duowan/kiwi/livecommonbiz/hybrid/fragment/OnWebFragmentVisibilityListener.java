/*
 * Callback that receives a web fragment's new visibility as one boolean.
 */
package com.duowan.kiwi.livecommonbiz.hybrid.fragment;

public interface OnWebFragmentVisibilityListener {
    void onVisibilityChanged(boolean value);
}
