/*
 * Entry points to show a user-info improvement dialog and obtain a city picker dialog builder.
 */
package com.duowan.kiwi.userinfo.base.api.userinfo.api;

import androidx.fragment.app.FragmentActivity;

public interface IUserInfoUIModule {
    void showUserInfoImproveDialog(FragmentActivity act, boolean autoShowPhoneBindDialog);

    ICityPickerDialogBuilder getCityPickDialogBuilder(FragmentActivity activity);
}
