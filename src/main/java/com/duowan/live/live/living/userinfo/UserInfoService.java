/*
 * Shows the user info dialog and can tag it with a meeting stat mode. When mode is given, it is
 * merged under "meeting_stat_mode" into the fragment's existing arguments, or set as new arguments
 * if there are none. A failure is logged and the dialog is shown anyway.
 */
package com.duowan.live.live.living.userinfo;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.duowan.auk.util.L;
import com.dallevex.live.userinfo.api.IUserInfoService;

import app.core.ScreenLifecycle;
import app.core.UserClickEvent;

public class UserInfoService extends ScreenLifecycle implements IUserInfoService {

    @Override
    public void showUserInfoDialogFragment(FragmentManager fm, Integer mode, UserClickEvent event) {
        UserInfoDialogFragment fragment = UserInfoDialogFragment.getInstance(fm);
        if (mode != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("meeting_stat_mode", mode);
            // Fragment.setArguments throws IllegalStateException once the fragment's state is
            // saved; the catch keeps that from stopping the show call.
            try {
                Bundle argument = fragment.getArguments();
                if (argument != null) {
                    argument.putAll(bundle);
                } else {
                    fragment.setArguments(bundle);
                }
            } catch (Exception e) {
                L.error(this, e);
            }
        }
        fragment.show(fm, event);
    }
}
