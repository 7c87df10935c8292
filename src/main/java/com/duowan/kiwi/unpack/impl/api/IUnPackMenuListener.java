/*
 * Callback reporting whether a menu has become visible or hidden.
 */
package com.duowan.kiwi.unpack.impl.api;

public interface IUnPackMenuListener {
    void onMenuVisibilityChanged(boolean isVisible);
}
