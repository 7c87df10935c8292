/*
 * Callbacks that BaseLiveRoomActivity implements and hands to each fragment it shows through
 * setLiveRoomListener; two of them return ArrayMap results.
 */
package com.duowan.liveroom.api;

import android.util.ArrayMap;
import android.view.ViewGroup;

public interface ILiveRoomListener {
    void onJoinChannel(String channelName, long subId);

    ViewGroup getRnContainer();

    void onChangeChangeCamera(boolean open);

    ArrayMap<String, Object> onChangeScreenOrientations();

    ArrayMap<String, Object> onChangeChannelTypes(boolean sdk, boolean threeMix);
}
