/*
 * Badge UI entry points: showing the badge list, dialog and window, building the slide-up badge
 * fragment with all its settings in one call, supplying the user badge view, and release.
 */
package com.duowan.kiwi.badge;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.duowan.kiwi.ui.channelpage.fragment.BaseSlideUpFragment;

public interface IBadgeUI  {

    void showBadgeList(FragmentManager manager);

    IUserBadgeView getUserBadgeView();

    BaseSlideUpFragment createSlideUpFragment(int slideUpPosition, boolean showRemove, boolean lockCurrentChoice, int tabType, int beginUserRequestCount, int timeInterval, long timestamp);

    void showBadgeDialog(Context context);

    void showBadgeWindow(Activity activity, int height, int elementType);

    String getBadgeTitle();

    void release();
}
