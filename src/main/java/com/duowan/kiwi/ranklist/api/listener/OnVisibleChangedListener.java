/*
 * Callback interface reporting a visibility change as one boolean.
 */
package com.duowan.kiwi.ranklist.api.listener;

public interface OnVisibleChangedListener {
    void onVisibleChanged(boolean visible);
}
