/*
 * Serializable, Gson-mapped settings for AI barrage masking: a master switch, id lists for
 * presenters, rooms and games, a maximum missed-mask count and a mini-buffer value, all reached
 * through plain getters and setters.
 */
package com.duowan.kiwi.liveinfo.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Keep
public class AiBarrageMaskBean implements Serializable {

    @SerializedName("switchOn")
    public boolean switchOn;

    @SerializedName("enable_pids")
    public List<Long> pidList;

    @SerializedName("enable_roomids")
    public List<Long> roomIdList;

    /**
     * Game ids are held as Long here, so searching this list with an Integer key finds nothing,
     * because an Integer never equals a Long.
     */
    @SerializedName("enable_gameids")
    public List<Long> gameIdList;

    @SerializedName("mask_miss_max_count")
    public int missMaskCount;

    @SerializedName("minibuffer")
    public int miniBuffer;

    public List<Long> getGameIdList() {
        return gameIdList;
    }

    public int getMiniBuffer() {
        return miniBuffer;
    }

    public int getMissMaskCount() {
        return missMaskCount;
    }

    public List<Long> getPidList() {
        return pidList;
    }

    public List<Long> getRoomIdList() {
        return roomIdList;
    }

    public boolean isSwitchOn() {
        return switchOn;
    }

    public void setGameIdList(List<Long> gameIdList) {
        this.gameIdList = gameIdList;
    }

    public void setMiniBuffer(int miniBuffer) {
        this.miniBuffer = miniBuffer;
    }

    public void setMissMaskCount(int missMaskCount) {
        this.missMaskCount = missMaskCount;
    }

    public void setPidList(List<Long> pidList) {
        this.pidList = pidList;
    }

    public void setRoomIdList(List<Long> roomIdList) {
        this.roomIdList = roomIdList;
    }

    public void setSwitchOn(boolean switchOn) {
        this.switchOn = switchOn;
    }
}
