package com.duowan.kiwi.userinfo.base.api.usererinfo;

import com.duowan.HUYA.GetUserCardRsp;
import com.duowan.HUYA.PersonPrivacy;
import com.dallevex.mtp.data.exception.DataException;

/**
 * 用户扩展信息服务：名片、隐私设置、个人主页与视频列表的查询和修改。
 */
public interface IUserExInfoModule {

    /**
     * 名片查询结果；传入回调时结果只走回调，不再发事件。
     */
    interface QueryUserExInfoCallback {
        void onSuccess(GetUserCardRsp rsp);

        void onError(DataException error);
    }

    /**
     * 查询名片，结果以 EventUserExInfo 事件发出
     */
    void queryUserExInfo(IUserExInfoModel.QueryUserExInfo queryInfo);

    void queryUserExInfo(IUserExInfoModel.QueryUserExInfo queryInfo, QueryUserExInfoCallback callback);

    void queryPrivacySetting(long lUid);

    void setPrivacy(PersonPrivacy tPrivacy);

    void queryPersonalPageData(long lUid);

    void getVideoList(long lPresenterUid, int iPageSize, int iCurPageNum, int iDisplayMethod);

    void modifyVideo(long lVideoId, String sVideoTitle, String sBriefIntroduction);

    void deleteVideo(long lVideoId, String requestTag);

    void getUserVideoList(int iPage);

    void getVideoPrivacyAndNum(long presenterUid);
}
