/*
 * Callback told when content shows, and handed each created hybrid Fragment together with its
 * container id and type.
 */
package com.dallevex.kiwi.hyext.delegate.api;

import androidx.fragment.app.Fragment;

public interface ICreateHybridFragmentCallback {

    void onContentShow();

    void onCreatedHybridFragment(int containerId, int type, Fragment fragment);
}
