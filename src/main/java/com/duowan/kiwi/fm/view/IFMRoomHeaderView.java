/*
 * Contract for the FM room header, which takes the meeting snapshot and single host fields, plus
 * noble level, weekly rank entries, VIP count and avatar decoration id.
 */
package com.duowan.kiwi.fm.view;

import com.duowan.HUYA.MeetingStat;
import com.duowan.HUYA.WeekRankItem;

import java.util.List;

public interface IFMRoomHeaderView extends IFMRoomView {

    void bindData(MeetingStat meetingStat);

    void setNobleLevel(int level, int expLevel);

    void setWeekRankList(List<WeekRankItem> weekRankItems);

    void setPresenterNickname(String nickname);

    void setPresenterAvatar(String avatarUrl);

    void setPresenterPopularity(long count);

    void setIsSpeaking(boolean isSpeaking);

    void setVipCount(int count);

    void setAvatarDecoId(long avatarDecoId);
}
