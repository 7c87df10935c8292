/*
 * Declares access to mic-seat status as lists of string-keyed maps, an entry point for status
 * updates, a setter for one MicStatusCallback that receives such lists, and destroy.
 */
package com.dallevex.live.interact.game.api;

import java.util.ArrayList;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface IVoiceChatLiveReactApi {


    ArrayList<Map<String, Object>> getLinkMicStatus();

    //麦位状态回调
    void onMicStatus(@NotNull ArrayList<Map<String, Object>> mapList);

    void destroy();

    void setMicStatusCallback(MicStatusCallback callback);

    interface MicStatusCallback {

        //麦位状态回调
        void onLiveMeetingMicStatus(ArrayList<Map<String, Object>> map);

    }
}
