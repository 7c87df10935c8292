/*
 * Picks the props template from the room: mobile or FM rooms get MobileLive (1), all others
 * GameLive (2); get never returns BothLive (3).
 */
package com.duowan.kiwi.props.impl.impl;

import com.duowan.kiwi.liveinfo.api.ILiveInfo;

/**
 * Props template selected by the live room type
 */

public enum PropsTemplate {
    GameLive(2),
    MobileLive(1),
    BothLive(3);

    public int mType;
    PropsTemplate(int type) {
        mType = type;
    }

    public int type() {
        return mType;
    }

    public static PropsTemplate get(ILiveInfo liveInfo) {
        return get(liveInfo.isMobileLiveRoom() || liveInfo.isFMLiveRoom());
    }

    public static PropsTemplate get(boolean isMobileLive) {
        return isMobileLive ? MobileLive : GameLive;
    }
}
