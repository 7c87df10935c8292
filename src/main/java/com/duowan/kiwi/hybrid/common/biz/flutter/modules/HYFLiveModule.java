/*
 * Lets Flutter start a live room: it builds a GameLiveInfo from the channel, subchannel, uid and
 * source type and hands it to the springboard service along with the current fragment's activity.
 */
package com.duowan.kiwi.hybrid.common.biz.flutter.modules;

import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.GameLiveInfo;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.dallevex.hybrid.flutter.core.BaseFlutterNativeModule;
import com.dallevex.hybrid.flutter.core.FlutterMethod;
import com.dallevex.hybrid.flutter.core.FlutterResult;

import app.core.ServiceCenter2;

public class HYFLiveModule extends BaseFlutterNativeModule {

    @Override
    public String getName() {
        return "Live";
    }

    @FlutterMethod
    public void joinLive(
            long lChannelId,
            long lSubchannel,
            long lUid,
            int iSourceType,
            FlutterResult result) {
        // Any missing link in the controller, fragment and activity chain ends the call with error
        // -1 before anything starts.
        if (getViewController() == null
                || getViewController().getCurrentFragment() == null
                || getViewController().getCurrentFragment().getActivity() == null) {
            result.error(-1, "activity is null");
            return;
        }

        FragmentActivity activity = getViewController().getCurrentFragment().getActivity();
        GameLiveInfo info = new GameLiveInfo();
        info.lChannelId = lChannelId;
        info.lSubchannel = lSubchannel;
        info.lUid = lUid;
        info.iSourceType = iSourceType;
        // The game id is fixed at 0, and the entry source is tagged liveList for every call.
        info.iGameId = 0;
        ServiceCenter2.getService(ISpringBoard.class)
                .iStart(
                        activity,
                        ServiceCenter2.getService(ISpringBoard.class)
                                .parseGameLiveInfo(info, "liveList"));
        // Success is sent right after iStart returns, without waiting for the room to open.
        result.success();
    }
}
