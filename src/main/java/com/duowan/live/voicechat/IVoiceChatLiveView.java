/*
 * Declares what a voice chat live view must implement on top of the base living view: mic seat
 * list updates, room background, room transfer results, meeting stats, start-live success and
 * failure, the more-menu red dot, and creating a media manager.
 */
package com.duowan.live.voicechat;

import com.duowan.HUYA.MeetingStat;
import com.duowan.live.voicechat.bean.MicSeatData;
import com.dallevex.live.liveroom.baselive.IBaseLivingView;

import java.util.ArrayList;

import app.core.ContextHolderPresenter;

public interface IVoiceChatLiveView extends IBaseLivingView {
    void showVoiceChatMoreSetting();

    void updateMicSeatList(ArrayList<MicSeatData> micSeatList);

    /**
     * 更新房间背景
     */
    void setRoomBackground(String url);

    void showTransferRoomResult(String roomId, int type);

    void updateMeetingStat(MeetingStat meetingStat);

    void handlerStartLiveSuccess();

    ContextHolderPresenter createMediaManager();

    void updateMoreRedPoint(boolean isShow);

    void showMeetingBeginFail();
}
