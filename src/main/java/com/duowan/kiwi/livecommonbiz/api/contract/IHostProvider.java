/*
 * Host-side hooks that shared live code calls to check and close the video page and to forward
 * share results; it is Serializable so an instance can be stored in a bundle.
 */
package com.duowan.kiwi.livecommonbiz.api.contract;

import android.app.Activity;
import android.content.Intent;

import com.duowan.auk.NoProguard;

import java.io.Serializable;

public interface IHostProvider extends NoProguard, Serializable {
    String BUNDLE_KEY = "IHostProvider";

    boolean blowActivityIsVideoPage();

    void finishVideoPage();

    void handleShareResultCallback(Activity activity, int requestCode, int resultCode, Intent data);
}
