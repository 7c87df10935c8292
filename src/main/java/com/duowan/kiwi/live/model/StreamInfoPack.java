package com.duowan.kiwi.live.model;

import com.dallevex.mtp.utils.FP;

import app.core.MultiStreamInfo2;

/**
 * One set of stream infos the multi-line module receives for a live room, from the room list or
 * from a push.
 */
public class StreamInfoPack implements Cloneable {
    public final long groupId;
    public final String keyName;
    public final int tag;
    public final MultiStreamInfo2 multiLiveInfo;
    public final boolean fromList;
    public final boolean fromPush;
    public boolean switchGod;
    public boolean append;

    public StreamInfoPack(long groupId, String keyName, int tag, MultiStreamInfo2 multiLiveInfo,
                          boolean fromList, boolean fromPush, boolean switchGod, boolean append) {
        this.groupId = groupId;
        this.keyName = keyName;
        this.tag = tag;
        this.multiLiveInfo = multiLiveInfo;
        this.fromList = fromList;
        this.fromPush = fromPush;
        this.switchGod = switchGod;
        this.append = append;
    }

    public boolean needSwitch;
    public boolean needSetLivingMultiStreamInfo;
    public boolean virtualRoomStream;

    public long getKey() {
        return groupId;
    }

    public String getKeyName() {
        return keyName;
    }

    public int getTag() {
        return tag;
    }

    public MultiStreamInfo2 getMultiLiveInfo() {
        return multiLiveInfo;
    }

    public boolean isFromList() {
        return fromList;
    }

    public boolean isFromPush() {
        return fromPush;
    }

    public boolean isSwitchGod() {
        return switchGod;
    }

    public void setIsSwitchGod(boolean switchGod) {
        this.switchGod = switchGod;
    }

    public boolean isAppend() {
        return append;
    }

    public void setAppend(boolean append) {
        this.append = append;
    }

    /**
     * Whether applying this pack has to switch the playing line.
     */
    public boolean needSwitch() {
        return needSwitch;
    }

    public void setNeedSwitch(boolean needSwitch) {
        this.needSwitch = needSwitch;
    }

    /**
     * Whether the pack comes with the living multi-stream info, applied without the bitrate check.
     */
    public boolean isNeedSetLivingMultiStreamInfo() {
        return needSetLivingMultiStreamInfo;
    }

    public void setNeedSetLivingMultiStreamInfo(boolean needSetLivingMultiStreamInfo) {
        this.needSetLivingMultiStreamInfo = needSetLivingMultiStreamInfo;
    }

    /**
     * Whether the streams are a virtual room's presenter view.
     */
    public boolean isVirtualRoomStream() {
        return virtualRoomStream;
    }

    public void setVirtualRoomStream(boolean virtualRoomStream) {
        this.virtualRoomStream = virtualRoomStream;
    }

    /**
     * A pack is valid when it holds at least one line.
     */
    public boolean hasValidStreamInfo() {
        return multiLiveInfo != null && !FP.empty(multiLiveInfo.getMultiLineList());
    }

    /**
     * A shallow copy: the stream info is shared.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
