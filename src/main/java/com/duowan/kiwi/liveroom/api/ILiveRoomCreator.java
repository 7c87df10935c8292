/*
 * Contract for the object that builds the room fragment or view for a LiveRoomType and reports the
 * current type; ILiveRoomModule.registerLiveRoomCreator accepts one.
 */
package com.duowan.kiwi.liveroom.api;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.duowan.kiwi.liveinfo.api.LiveRoomType;

public interface ILiveRoomCreator {

    Fragment create(LiveRoomType type);

    View inflateLiveRoomView(LiveRoomType type);

    Fragment createLiveRoomFragment(LiveRoomType type);

    LiveRoomType getCurrentLiveRoomType();

    boolean isNeedSwitch(Activity activity, LiveRoomType newType, String scene);

    void startLivingRoomModule();
}
