/*
 * IM service for the audience SDK that answers only the unread-message query. getNewMsgItemCount
 * reads the count and red-dot flag from the host's IIMApi and posts them to the caller through the
 * main handler. Personal messaging is reported as unsupported. Every other method either has an
 * empty body, so its callback never runs, or returns false or null.
 */
package com.dallevex.live.audiencesdk.im.impl;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.MsgShareType;
import com.duowan.ark.ArkValue;
import com.dallevex.live.audiencesdk.common.im.api.IIMApi;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.service.InitServiceType;
import com.hy.component.im.api.IIm;
import com.hy.component.im.api.IImModel;
import com.hy.component.im.api.IImSettingModule;
import com.duowan.kiwi.im.api.ISessionModule;
import com.hy.component.im.data.UnreadData;

import java.util.List;
import java.util.Map;

import app.core.ScreenLifecycle;

@InitServiceType(type = "ASYN")
public class AudienceSdkIMService extends ScreenLifecycle implements IIm {


    @Override
    public void sendMsg(@NonNull String content, long sessionId, @NonNull String msgTitle, @NonNull String msgIcon, int msgType) {

    }

    @Override
    public void sendMsg(@NonNull MsgShareType msgShareType, long sessionId, @NonNull String msgTitle, @NonNull String msgIcon, int msgType) {

    }

    @Override
    public void resendMsg(@NonNull IImModel.MsgItem msgItem, long localLoginUid) {

    }

    /**
     * Tells callers that personal messages are not supported here.
     */
    @Override
    public boolean supportPersonalMsg() {
        return false;
    }

    @Override
    public void useNotify(boolean hasUse) {

    }

    @Override
    public void getNewMsgItemCount(IImModel.MsgCallBack<UnreadData> crlResult) {
        // With no host registered, the callback still gets count 0 and red dot false, so callers
        // always receive an answer.
        IIMApi api = BaseApi.getApi(IIMApi.class);
        UnreadData data = new UnreadData();
        int count = 0;
        boolean isShowRead = false;
        if(api!=null){
           count = api.onGetNewMessageCount();
           isShowRead = api.onGetNewMessageRed();
        }
        data.setCount(count);
        data.setShowReadPoint(isShowRead);
        // The result code is 200 on both paths, including the one with no host.
        postCallBack(crlResult,200,data);
    }

    @Override
    public void getImConversationById(long sessionId, IImModel.MsgCallBack<IImModel.MsgSession> crlResult) {

    }

    @Override
    public void getMsgNotifySetting(long imNotifyKey, IImModel.MsgCallBack<Map<Long, Integer>> crlResult) {

    }

    @Override
    public void settingMsgSessionNotify(int newMsgNotify, long peerUid, IImModel.MsgCallBack<Integer> crlResult) {

    }

    @Override
    public void fastFailSendingMsg() {

    }

    @Override
    public void markMsgSessionRead(long sessionId, long msgItem, IImModel.MsgCallBack<String> crlResult) {

    }

    @Override
    public void obtainImConversationById(long myUid, String peerNick, String peerAvatar, int newMsgNotify, IImModel.MsgCallBack<IImModel.MsgSession> crlResult) {

    }

    @Override
    public void deleteConversationById(long sessionId, IImModel.MsgCallBack<Integer> crlResult) {

    }

    @Override
    public void updateDraftMsgSession(long sessionId, @Nullable String msgDraft, String nick, String icon, int sessionType, IImModel.MsgCallBack<Boolean> crlResult) {

    }

    @Override
    public void updateDraftMsgSession(IImModel.MsgSession aMsgSession, @Nullable String msgDraft, IImModel.MsgCallBack<Boolean> crlResult) {

    }

    @Override
    public void getImMsgItemByPage(long sessionId, int num, String nickName, IImModel.MsgCallBack <Pair<Boolean, List<IImModel.MsgItem>>> crlResult) {
    }

    @Override
    public void getImMsgItemDetailList(boolean forceRefresh, long peerUid, long fromTs, int imMsgDetailSize, IImModel.MsgCallBack<Pair<Boolean, List<IImModel.MsgItem>>> crlResult) {

    }

    @Override
    public void getImMsgItemDetailList(boolean forceRefresh, long peerUid, long fromTs , IImModel.MsgCallBack<Pair<Boolean, List<IImModel.MsgItem>>> crlResult) {

    }

    @Override
    public void getImConversationList(long startTime , int maxCount, IImModel.MsgCallBack<Pair<Boolean, List<IImModel.MsgSession>>> crlResult) {

    }

    @Override
    public void getImConversationListByShare(IImModel.MsgCallBack<Pair<Boolean, List<IImModel.MsgSession>>> crlResult) {

    }

    @Override
    public void deleteAllStrangerSession(IImModel.MsgCallBack<Integer> crlResult) {

    }

    @Override
    public void getStrangerMsgSessionList(int count, IImModel.MsgCallBack<Pair<Boolean, List<IImModel.MsgSession>>> crlResult) {
    }

    @Override
    public void reportImMsg(long peerUid, @NonNull String imageUrl,  IImModel.MsgCallBack<Boolean> crlResult) {
    }

    @Override
    public boolean isNotifyUsed() {
        return false;
    }

    @Override
    public String getUnReadCount(int count) {
        // Returns null for any count, so no formatted unread text is offered.
        return null;
    }

    @Override
    public IImSettingModule getSettingModule() {
        // Callers get null instead of a settings module and must handle that.
        return null;
    }

    @Override
    public ISessionModule getSessionModule() {
        return null;
    }
    /**
     * Skips a null callback; otherwise the callback runs later on gMainHandler, so the calling
     * method returns before the callback fires.
     */
    private <T> void postCallBack(IImModel.MsgCallBack<T> crlResult, int result, T t) {
        if (crlResult == null) return;

        ArkValue.gMainHandler.post(new Runnable() {
            @Override
            public void run() {
                crlResult.callBack(result, t);
            }
        });
    }
}
