/*
 * Contract that each social platform integration implements: init with a Context, login and logout
 * against an Activity, share with a listener, and onActivityResult for results that come back to
 * the host Activity.
 */
package com.dallevex.mtp.social.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.brisaria.social.login.listener.OnLoginListener;
import com.brisaria.social.share.ShareParams;
import com.brisaria.social.share.listener.OnShareListener;

public interface ISocialStrategy {
    boolean init(Context context);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void login(Activity activity, OnLoginListener loginListener);

    void logout(Activity activity);

    void share(final Activity activity, ShareParams shareParams, final OnShareListener shareListener);
}
