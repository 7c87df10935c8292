package com.duowan.kiwi.live.model;

import app.core.MultiStreamInfo2;

/**
 * One set of stream infos the multi-line module receives for a live room, from the room list or
 * from a push.
 */
public class StreamInfoPack {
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
}
