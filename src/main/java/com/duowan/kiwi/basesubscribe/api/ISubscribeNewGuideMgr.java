/*
 * Shows the new-guide fragment for a context and handles back presses through a FragmentManager.
 */
package com.duowan.kiwi.basesubscribe.api;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

public interface ISubscribeNewGuideMgr {

    void showFragment(Context context);

    boolean onBackPressed(FragmentManager fm);
}
