/*
 * Wraps a numeric code and a string in a StatusInfo, serializes it with Gson and sends it to
 * Unity's GlobalComponent OnVoidCall method. Errors thrown during the send are swallowed, while
 * exceptions propagate to the caller.
 */
package com.dallevex.unity.plugin;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Type;

import app.core.StatusInfo;

public class Unity3DCall {
    public static void sendMessage(int type, String msg) {
        try {
            StatusInfo statusInfo = new StatusInfo();
            statusInfo.setStatusCode(type);
            statusInfo.setStatusMessage(msg);
            Type reslt = new TypeToken<StatusInfo>() {
            }.getType();
            UnityPlayer.UnitySendMessage("GlobalComponent", "OnVoidCall", new Gson().toJson(statusInfo, reslt));
        } catch (Error e) {
        }
    }
}
