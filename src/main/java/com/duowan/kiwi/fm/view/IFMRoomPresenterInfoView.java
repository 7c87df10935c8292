/*
 * Setters a presenter uses to fill the FM room host info panel, covering the meeting snapshot,
 * host identity and level, room secrecy, announcement, room id and top three VIPs.
 * FMRoomPresenterInfoView implements it.
 */
package com.duowan.kiwi.fm.view;

import com.duowan.HUYA.MeetingStat;
import com.duowan.HUYA.PresenterLevelProgressRsp;
import com.duowan.HUYA.VipBarItem;

import java.util.ArrayList;

public interface IFMRoomPresenterInfoView extends IFMRoomView {

    void bindData(MeetingStat meetingStat);

    void setNobleLevel(int level, int expLevel);

    void setPresenterLevelInfo(PresenterLevelProgressRsp presenterLevelInfo);

    void setIsRoomSecret(boolean isSecretRoom);

    void setPresenterAnnouncement(String announcement);

    void setRoomId(long roomId);

    void setPresenterPopularity(long count);

    void setPresenterNickname(String nickname);

    void setPresenterAvatar(String avatarUrl);

    void setVipTopThree(ArrayList<VipBarItem> topThree);

    void setIsSpeaking(boolean isSpeaking);
    void setPresenterTitle(String title);
}
