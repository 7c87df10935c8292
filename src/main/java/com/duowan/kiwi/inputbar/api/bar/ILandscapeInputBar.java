/*
 * Contract for the landscape input bar. It is added to an activity's root view group with a button
 * listener, follows the host's create and destroy view calls, container visibility and size, and
 * exposes a hot-word window that callers can query and dismiss.
 */
package com.duowan.kiwi.inputbar.api.bar;

import android.app.Activity;
import android.view.ViewGroup;

import com.duowan.kiwi.inputbar.api.listener.IBanInputBarClickListener;
import com.duowan.kiwi.inputbar.api.listener.IInputBarButtonClickListener;

public interface ILandscapeInputBar {
    CharSequence getHintToEdit();
    void addLandscapeInputBar(Activity activity, ViewGroup gLiveRootView, IInputBarButtonClickListener listener);
    void setOnBanInputClickListener(IBanInputBarClickListener listener);
    void onContainerVisible(boolean visible);
    void onContainerSizeChanged(int x);
    void onCreateView();
    void onDestroyView();
    void resetInputBar();
    boolean hotWordWindowIsShowing();

    void dismissHotWordWindow();
}
