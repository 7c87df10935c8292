/*
 * Declares the share entry point: share sends ShareParams and reports to an OnShareListener,
 * onNewIntent and onActivityResult hand the host activity's callbacks to the implementation, and
 * canShare checks a channel and package.
 */
package com.dallevex.live.sdk.share;

import android.app.Activity;
import android.content.Intent;

import com.brisaria.social.share.ShareParams;
import com.brisaria.social.share.listener.OnShareListener;

public interface ILiveSdkShareApi {
    void share(Activity activity, ShareParams shareParams, OnShareListener shareListener);
    void onNewIntent(Intent intent);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
    boolean canShare(String channel,String packageName);

}
