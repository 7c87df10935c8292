/*
 * Commands for the voice chat anchor info manager; setLiveTime takes a count of seconds, which the
 * manager formats before the view sees it.
 */
package com.duowan.live.live.living.anchorinfo.voicechat;

import com.duowan.live.live.living.anchorinfo.manager.IBaseAnchorInfoManager;

public interface IVoiceChatAnchorInfoManager extends IBaseAnchorInfoManager{

    void showRoomLock(boolean show);

    void setLiveTime(int seconds);

    void updateAnchorMicState(boolean isOnMic);

    void setMeetingStatMode(int mode);
}
