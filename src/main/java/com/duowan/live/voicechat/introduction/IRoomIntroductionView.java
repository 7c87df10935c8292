/*
 * Callbacks through which a presenter hands a view the fetched or published introduction, or a
 * failure; only the publish failure carries a message.
 */
package com.duowan.live.voicechat.introduction;

import com.duowan.HUYA.GetMakeFriendsAnnouncementRsp;
import com.duowan.HUYA.SetMakeFriendsAnnouncementRsp;

public interface IRoomIntroductionView {
    void onGetRoomIntroduction(GetMakeFriendsAnnouncementRsp response);

    void onGetRoomIntroductionFail();

    void onRoomIntroductionReleaseSuccess(SetMakeFriendsAnnouncementRsp response);

    void onRoomIntroductionReleaseFail(String message);
}
