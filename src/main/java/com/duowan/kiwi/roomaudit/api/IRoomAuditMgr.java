/*
 * Contract for a UI manager that shows a React Native page in a fragment and handles back presses.
 */
package com.duowan.kiwi.roomaudit.api;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

public interface IRoomAuditMgr {

    void showRnFragment(FragmentManager fm, String url, Bundle bundle, boolean hideBottomBar,boolean isLandscape);

    boolean onBackPressed(FragmentManager fragmentManager);
}
