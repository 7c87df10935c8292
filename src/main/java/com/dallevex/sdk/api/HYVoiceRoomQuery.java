/*
 * Exposes voice-room query and subscription calls whose bodies do nothing: setListener stores
 * nothing, and the other three return true without work.
 */
package com.dallevex.sdk.api;

import java.util.Vector;

public class HYVoiceRoomQuery {

    /**
     * This is a non-static inner class, so every instance needs an enclosing HYVoiceRoomQuery
     * instance.
     */
    public class IMSessionInfo {
        public int voiceStatus; //语音信息状态值
    }

    public static synchronized void setListener(IHYVoiceRoomQueryListener listener){

    }

    public static synchronized boolean getVoiceRoomInfo(String roomId ) {

        return true;
    }

    public static synchronized boolean subsVoiceRoomInfo(Vector<String> roomId ){

        return true;
    }

    public static synchronized boolean unSubsVoiceRoomInfo(Vector<String> roomId ) {

        return true;
    }
}
