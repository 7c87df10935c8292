/*
 * Declares one abstract method taking a UserRecItem, so a lambda can implement it.
 */
package com.duowan.kiwi.immersepage.api.view;

import com.duowan.HUYA.UserRecItem;

public interface SwitchFragmentCallback {

    void switchFragment(UserRecItem userRecItem);
}
