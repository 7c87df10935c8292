/*
 * Mutable record for one connected phone in the multi-live device list. A fresh instance with
 * default fields also serves as the list's trailing placeholder entry.
 */
package com.dallevex.live.multilive.data;

import com.duowan.HUYA.EncodeParam;

public class MultiLiveItem {

    public int screenType = 1; //1竖屏，0横屏
    public long uid;
    public String guid;
    public String deviceName;
    public String streamName;
    public String id;
    public long lastHeartbeatTime;
    public EncodeParam encodeParam;
    public String liveType;

    /**
     * True only when screenType is 0. The default value 1 gives false.
     */
    public boolean isIsLandScape() {
        return screenType == 0;
    }

    public boolean isMoreItem() {
        // A placeholder entry is a new instance whose uid and guid still hold their default
        // values.
        return uid == 0 && guid == null;
    }

}
