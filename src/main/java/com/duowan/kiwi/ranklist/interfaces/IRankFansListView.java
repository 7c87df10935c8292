/*
 * Operations a fans list screen offers to code that switches between its normal and super fans
 * fragments: fragment and manager access, tags chosen by a flag, button text, showing and hiding,
 * and lifecycle checks.
 */
package com.duowan.kiwi.ranklist.interfaces;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public interface IRankFansListView {
    FragmentManager supportFragmentManager();

    boolean isAdded();

    void setFansBtnText(String text);

    String getFansListTag(boolean isSuper);

    Fragment getNormalFansListFragment();

    Fragment getSuperFansListFragment();

    void showFragment(Fragment needShowFragment, String tag, FragmentTransaction ft, boolean addBackStack);

    boolean isSelectedFansButton();

    boolean activityIsFinishing();

    void hideOtherFragment();
}
