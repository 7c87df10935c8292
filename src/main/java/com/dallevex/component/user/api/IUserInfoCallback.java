/*
 * Callback contract for showing a user-info dialog for a given user and for reporting that a
 * user's info was set.
 */
package com.dallevex.component.user.api;

import androidx.fragment.app.FragmentManager;

public interface IUserInfoCallback
{
    void showUserInfoDialog(FragmentManager fm, long uid, String nick, String portrait_url,int sex);    
    void onUserInfoSet(String uid);
    
}
