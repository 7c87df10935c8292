/*
 * Callback contract through which a page reaches its host activity, also usable as a Bundle value
 * because it is Serializable, so every field an implementation holds must be serializable too.
 */
package com.duowan.kiwi.livecommonbiz.api.provider;

import android.app.Activity;
import android.content.Intent;

import com.duowan.auk.NoProguard;

import java.io.Serializable;

public interface IHostProvider extends Serializable, NoProguard {

    static final String BUNDLE_KEY = "IHostProvider";

    /**
     * 处理分享结果回调
     */
    void handleShareResultCallback(Activity activity, int requestCode, int resultCode, Intent data);

    boolean blowActivityIsVideoPage();

    void finishVideoPage();

}
