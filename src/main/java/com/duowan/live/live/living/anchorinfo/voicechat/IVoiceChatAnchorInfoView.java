/*
 * View side of the voice chat anchor info; it gets the live time as a string that is already
 * formatted.
 */
package com.duowan.live.live.living.anchorinfo.voicechat;

import com.duowan.live.live.living.anchorinfo.manager.IBaseAnchorInfoView;

public interface IVoiceChatAnchorInfoView extends IBaseAnchorInfoView {

    void showRoomLock(boolean show);

    void setLiveTime(String liveTime);

    void updateAnchorMicState(boolean isOnMic);
}
