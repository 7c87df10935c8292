/*
 * Declares the casting operations the module calls: SDK binding, listener registration, device
 * search, connecting and starting playback. The test activity in this document binds in onCreate
 * and unbinds in onDestroy.
 */
package com.duowan.kiwi.tvscreen.impl.lebo;

import android.content.Context;

import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import app.core.DeviceBrowseListener;
import app.core.LelinkBrowseListener2;
import app.core.NewPlayListener;

public interface IleboSdkModule {

    void bindSdk(Context context);

    void unbindSdk();

    void setConnectListener(LelinkBrowseListener2 listener);

    void setNewPlayListener(NewPlayListener listener);

    void setBrowseResultListener(DeviceBrowseListener listener);

    void connect(LelinkServiceInfo info);

    void disconnect(LelinkServiceInfo info);

    void startPlayMedia(LelinkPlayerInfo info);

    void startBrowse();

    void stopBrowse();


}
