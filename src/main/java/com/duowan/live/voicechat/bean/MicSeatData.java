/*
 * Serializable wrapper pairing one meeting seat with a speaking flag; both fields are public and
 * also reachable through getters and setters, and the flag starts false.
 */
package com.duowan.live.voicechat.bean;

import com.duowan.HUYA.MeetingSeat;

import java.io.Serializable;

public class MicSeatData implements Serializable {

    public MeetingSeat mMicSeat;
    public boolean isSpeaking;

    public MicSeatData(MeetingSeat mMicSeat){
        this.mMicSeat = mMicSeat;
    }
    public boolean isSpeaking() {
        return isSpeaking;
    }

    public void setSpeaking(boolean speaking) {
        isSpeaking = speaking;
    }

    public MeetingSeat getMicSeat() {
        return mMicSeat;
    }

    public void setMicSeat(MeetingSeat micSeat) {
        this.mMicSeat = micSeat;
    }
}
