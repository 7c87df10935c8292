/*
 * Shows or dismisses the unpack view in a given container and exposes the unpack Fragment.
 */
package com.duowan.kiwi.unpack.api;

import android.app.Fragment;
import android.view.ViewGroup;

public interface IUnPackUI {

    void showUnPackView(ViewGroup viewGroup, boolean hasHotFlag, boolean hasNewFlag);

    void dismissUnPackView();

    Fragment getFragment();

}
