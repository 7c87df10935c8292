/*
 * Holds live-room details: game name, live count, room title, an int start time and an on-air
 * flag. Each is a public field with matching accessors.
 */
package com.dallevex.kiwi.hyext.data;

import com.duowan.auk.NoProguard;

public class ExtLiveInfoData implements NoProguard {
    public String gameName;

    public long liveCount;

    public String roomTitle;

    public int startTime;

    public boolean isOn;

    public String getGameName() {
        return gameName;
    }

    public long getLiveCount() {
        return liveCount;
    }

    public String getRoomTitle() {
        return roomTitle;
    }

    public int getStartTime() {
        return startTime;
    }

    /**
     * The field is named isOn, so its accessors are isOn and setOn, and bean-style tools see a
     * property called on, not isOn.
     */
    public boolean isOn() {
        return isOn;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setLiveCount(long liveCount) {
        this.liveCount = liveCount;
    }

    public void setOn(boolean on) {
        isOn = on;
    }

    public void setRoomTitle(String roomTitle) {
        this.roomTitle = roomTitle;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }
}
