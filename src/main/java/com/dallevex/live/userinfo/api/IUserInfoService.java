/*
 * Declares one service call that shows the user info dialog fragment for a uid through the given
 * FragmentManager, along with the originating click event.
 */
package com.dallevex.live.userinfo.api;

import androidx.fragment.app.FragmentManager;

import app.core.UserClickEvent;

public interface IUserInfoService {

    void showUserInfoDialogFragment(FragmentManager fragmentManager, Integer uid, UserClickEvent userClickEvent);
}
