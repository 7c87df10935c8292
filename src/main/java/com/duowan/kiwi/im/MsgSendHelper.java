/*
 * Sends outgoing instant messages to one peer user. Each public send entry builds a local message
 * item, then the private sendMsg updates or creates the conversation session, inserts the item
 * into the message table and starts a server request. The server call goes through one of two
 * request classes, chosen by isAiMsg. Its success or error callback rewrites that same item,
 * stores its new status, refreshes the session and reports progress to the OnMsgSendStatusListener
 * given at construction. Database results come back through DBCallback objects rather than return
 * values, and nothing here waits for the session update or the insert before the request is sent.
 * The static ...Of methods forward to the instance methods of the helper passed in.
 */
package com.duowan.kiwi.im;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.MsgCommType;
import com.duowan.HUYA.MsgItem;
import com.duowan.HUYA.MsgSendReq;
import com.duowan.HUYA.MsgSendRsp;
import com.duowan.HUYA.MsgShareType;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.util.KLog;
import com.duowan.biz.wup.WupHelper;
import com.duowan.biz.wup.huyauserui.KiwiUserUiWupFunction;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.im.api.IImModel;
import com.duowan.kiwi.im.db.table.DBCallback;
import com.duowan.kiwi.im.db.table.MsgItemDao;
import com.duowan.kiwi.im.db.table.MsgSessionDao;
import com.duowan.kiwi.im.wupfunction.WupFunction;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;

import app.core.AppUtils3;
import app.core.MsgItemConverter;
import app.core.ServiceCenter2;
import app.core.UpdateMsgSessionEvent;
import app.core.WakeUpDismissDialogEvent;

public class MsgSendHelper {

    /**
     * Log tag used by every log call in this class; it is taken from ImComponent, so these logs
     * appear under that class name.
     */
    public static final String tag = ImComponent.class.getSimpleName();
    /**
     * Receives every status change for sent items and failure tips; it is dereferenced without a
     * null check from the send path and from callbacks, so a null listener would throw there.
     */
    public final OnMsgSendStatusListener listener;

    public MsgSendHelper(OnMsgSendStatusListener listener) {
        this.listener = listener;
    }

    /**
     * Plain text send without the AI flag and without a caller callback.
     */
    public void sendMsg(@NonNull String sBody, long userId, @NonNull String aliasName, @NonNull String icon, int userRelation, byte[] nobleArray, byte[] medalBadge, byte[] accompanyData) {
        sendMsg(sBody, userId, aliasName, icon, userRelation, nobleArray, medalBadge, accompanyData, false, null);
    }

    /**
     * Wraps sBody in a text item of type 0 sent as the logged-in user; callBack may be null, and
     * isAiMsg selects the AI request and gives the session type 16.
     */
    public void sendMsg(@NonNull String sBody, long userId, @NonNull String aliasName,
                        @NonNull String icon, int userRelation, byte[] nobleArray,
                        byte[] medalBadge, byte[] accompanyData, boolean isAiMsg, IImModel.MsgCallBack callBack) {
        final IImModel.MsgItem msgItem = buildMsgItem(sBody, userId);
        sendMsg(msgItem, userId, aliasName, icon, userRelation, getLoginUid(), nobleArray, medalBadge, accompanyData, isAiMsg, callBack);
    }

    /**
     * Share card send: an empty title or body is replaced with string resources in
     * buildShareMsgItem, and a newly created session gets no noble, badge or companion data.
     */
    public void sendShareMsg(String sTitle, String sBody, String sPicUrl, String sJumpUrl, long userId, @NonNull String aliasName, @NonNull String icon, int userRelation) {
        final long curUid = getLoginUid();
        final IImModel.MsgItem msgItem = buildShareMsgItem(sTitle, sBody, sPicUrl, sJumpUrl, userId);
        sendMsg(msgItem, userId, aliasName, icon, userRelation, curUid, null, null, null, false, null);
    }

    /**
     * Sends any prebuilt JceStruct payload with the caller's msgType; the struct is serialized
     * once here and those bytes become the item's data.
     */
    public void sendMsg(@NonNull JceStruct struct, int msgType, long userId, @NonNull String aliasName, @NonNull String icon, int userRelation, byte[] nobleArray, byte[] medalBadge,
                        byte[] accompanyData, IImModel.MsgCallBack callBack) {
        long curUid = getLoginUid();
        final IImModel.MsgItem msgItem = buildMsgItem(struct, msgType, curUid, userId);
        sendMsg(msgItem, userId, aliasName, icon, userRelation, curUid, nobleArray, medalBadge, accompanyData, false, callBack);
    }

    /**
     * Shared path for every public send. The same msgItem object goes to all three steps, and the
     * server callbacks later mutate it, so the session and database steps see whatever state it
     * has when they actually run.
     */
    private void sendMsg(final IImModel.MsgItem msgItem, long userId, @NonNull String aliasName, @NonNull String icon,
                         int userRelation, long curUid, byte[] nobleArray, byte[] medalBadge, byte[] accompanyData, boolean isAiMsg, IImModel.MsgCallBack callBack) {
        //first obtain and update message session
        obtainAndUpdateMsgSession(curUid, userId, aliasName, icon, msgItem, userRelation, nobleArray, medalBadge, accompanyData, isAiMsg);

        // save every sent message to db
        MsgItemDao.getsInstance().insertSendMsgItem(msgItem, new DBCallback<IImModel.MsgItem>() {
            // The insert result is not checked, so a failed insert is not reported to the
            // listener.
            @Override
            public void callBack(int code, IImModel.MsgItem data) {

            }
        });

        //send message to server
        sendMsgToServer(msgItem, userId, isAiMsg, callBack);
    }

    /**
     * Builds an item for a prebuilt payload. localMsgId is the current time in milliseconds and is
     * later sent as lClientMsgId and appended to the request cache key; the session id is the peer
     * uid, which gives one session per peer.
     */
    @NonNull
    private IImModel.MsgItem buildMsgItem(@NonNull JceStruct struct, int msgType, long curUid, long userId) {
        IImModel.MsgItem item = new IImModel.MsgItem();
        item.setLoginUid(curUid);
        item.setSndrUid(curUid);
        item.setRcvrUid(userId);
        item.setMsgType(msgType);
        // The bubble skin is read when the item is built, so a skin change made afterwards does
        // not affect this item.
        item.setBubbleId(BubbleSkinManager.getInstance().getCurrentUserBubbleId());
        item.setLocalMsgId(System.currentTimeMillis());
        item.setTime(System.currentTimeMillis());
        item.setSessionId(userId);
        // sendMsgToServer replaces this status with SENDING before issuing the request.
        item.setMsgStatus(IImModel.MsgItem.Status.SENDING_SUCCESS.ordinal());
        item.setDatas(struct.toByteArray());

        return item;
    }

    /**
     * Looks up the session keyed by curUid and userId. A hit (code 200 with data) only gets the
     * new latest-message fields; a miss first builds a fresh session from the caller's display
     * data. In both cases the draft is cleared, the sent flag is set to 1 and the session is
     * written back, and then an UpdateMsgSessionEvent is posted whatever the write result.
     */
    private void obtainAndUpdateMsgSession(final long curUid, final long userId, @NonNull final String aliasName, @NonNull final String icon, final IImModel.MsgItem msgItem,
                                           final int userRelation, final byte[] nobleArray, final byte[] medalBadge, final byte[] accompanyData, final boolean isAiMsg) {
        MsgSessionDao.getsInstance().findSessionBySessionId(curUid, userId, new DBCallback<IImModel.MsgSession>() {
            @Override
            public void callBack(int code, IImModel.MsgSession data) {
                IImModel.MsgSession session;
                if (code == 200 && data != null) {
                    session = applyLatestMessage(msgItem, data);
                } else {
                    // create session
                    session = createMsgSession(curUid, userId, aliasName, icon, userRelation, nobleArray, medalBadge, accompanyData);
                    session = applyLatestMessage(msgItem, session);
                }
                // Sending clears any saved draft text for this conversation.
                session.setMsgDraft("");
                session.setMsgSent(1);
                if (isAiMsg) {
                    // AI sends mark the session with type 16, which overrides the 0 set by
                    // createMsgSession.
                    session.setSessionType(16);
                }
                MsgSessionDao.getsInstance().insertOrUpdateMsgSession(session, userId, curUid, new DBCallback<Boolean>() {
                    @Override
                    public void callBack(int code, Boolean data) {
                        ArkUtils.send(new UpdateMsgSessionEvent());
                    }
                });
            }
        });
    }

    /**
     * Builds a text item. The body goes into a MsgCommType with iFlag 1, an empty action list and
     * iExpandType 0, and its serialized bytes are the item data; getMsgBody parses the same type
     * to read the body back.
     */
    @NonNull
    private IImModel.MsgItem buildMsgItem(@NonNull String sBody, long userId) {
        IImModel.MsgItem item = new IImModel.MsgItem();
        item.setLoginUid(getLoginUid());
        item.setSndrUid(getLoginUid());
        item.setRcvrUid(userId);
        item.setMsgType(0);
        item.setBubbleId(BubbleSkinManager.getInstance().getCurrentUserBubbleId());
        item.setLocalMsgId(System.currentTimeMillis());
        item.setTime(System.currentTimeMillis());
        item.setSessionId(userId);
        item.setMsgStatus(IImModel.MsgItem.Status.SENDING_SUCCESS.ordinal());

        MsgCommType msgCommType = new MsgCommType();
        msgCommType.sTitle = null;
        msgCommType.sBody = sBody;
        msgCommType.sPic = null;
        msgCommType.sJumpUrl = null;
        msgCommType.iFlag = 1;
        msgCommType.vAction = new ArrayList<>();
        msgCommType.iExpandType = 0;
        item.setDatas(msgCommType.toByteArray());
        return item;
    }

    /**
     * Builds a share card item of type 3 addressed to subScribeId, which also serves as the
     * session id.
     */
    @NonNull
    private IImModel.MsgItem buildShareMsgItem(String sTitle, String sBody, @Nullable String sPicUrl, @NonNull String sJumpUrl, long subScribeId) {
        IImModel.MsgItem item = new IImModel.MsgItem();
        item.setLoginUid(getLoginUid());
        item.setSndrUid(getLoginUid());
        item.setRcvrUid(subScribeId);
        item.setBubbleId(BubbleSkinManager.getInstance().getCurrentUserBubbleId());
        item.setMsgType(3);
        item.setLocalMsgId(System.currentTimeMillis());
        item.setTime(System.currentTimeMillis());
        item.setSessionId(subScribeId);
        item.setMsgStatus(IImModel.MsgItem.Status.SENDING_SUCCESS.ordinal());

        // FP.empty decides that the title is missing, and a string resource fills it in; the body
        // has its own default resource.
        if (FP.empty(sTitle)) {
            sTitle = BaseApp.gContext.getString(R.string.d_msg_share_title_text);
        }
        if (FP.empty(sBody)) {
            sBody = BaseApp.gContext.getString(R.string.d_msg_share_default_text);
        }
        MsgShareType msgCommType = new MsgShareType();
        msgCommType.sTitle = sTitle;
        msgCommType.sBody = sBody;
        msgCommType.sPic = sPicUrl;
        msgCommType.sJumpUrl = sJumpUrl;
        item.setDatas(msgCommType.toByteArray());
        return item;
    }

    /**
     * Maps the item's msgType to the session's latest-message type, with 1001 as the default. For
     * example, a type 0 text item gives 1001 while it is still sending, but 1003 once onError has
     * marked it SENDING_FAIL. Types 9, 8, 12 and 13 are tested before the failure check, so a
     * failed item of those types keeps its own mapping. The item's local id, time and raw payload
     * are then copied onto the session, which is changed in place and returned.
     */
    public final IImModel.MsgSession applyLatestMessage(IImModel.MsgItem msgItem, IImModel.MsgSession session) {
        int latestMsgType = 1001;
        if (msgItem.getMsgType() == 9) {
            latestMsgType = 1006;
        } else if (msgItem.getMsgType() == 8) {
            latestMsgType = 1007;
        } else if (msgItem.getMsgType() == 12) {
            if (ArkValue.debuggable()) {
                KLog.debug("bindIMConversation", "MsgSenderHelper - updateMsgSession()-> setLatestMsgType -IM_MSG_TYPE_HEART");
            }
            latestMsgType = 1008;
        } else if (msgItem.getMsgType() == 13) {
            latestMsgType = 1009;
        } else if (msgItem.getMsgType() == -9999 || msgItem.getMsgStatus() == IImModel.MsgItem.Status.SENDING_FAIL.ordinal()) {
            latestMsgType = 1003;
        }
        session.setLatestMsgType(latestMsgType);
        session.setLatestMsgId(msgItem.getLocalMsgId());
        session.setRecentMsgTime(msgItem.getTime());
        // The latest description holds the serialized payload bytes, not decoded text.
        session.setLatestMsgDes(msgItem.getDatas());
        session.setUserRelation(session.getUserRelation());
        return session;
    }

    /**
     * Creates a session with type 0, zero unread messages and the default latest type 1001; it is
     * not saved here, and the caller writes it.
     */
    public final IImModel.MsgSession createMsgSession(long curUid, long userId, String aliasName, String icon, int userRelation,
                                                      byte[] nobleArray, byte[] medalBadge, byte[] accompanyData) {
        IImModel.MsgSession session = new IImModel.MsgSession();
        session.setLoginUid(curUid);
        session.setSessionType(0);
        session.setMsgSessionId(userId);

        session.setMsgIcon(icon);
        session.setNewMsgCount(0);
        session.setMsgTitle(aliasName);
        session.setLatestMsgType(1001);

        session.setUserRelation(userRelation);
        session.setMsgNobleInfo(nobleArray);
        session.setMsgBadgeInfo(medalBadge);
        session.setMsgAccompanyData(accompanyData);
        return session;
    }

    /**
     * Copies type, local id, receiver and payload into the request, moves the item to SENDING and
     * notifies the listener before the request is issued. Both request classes use NetOnly with no
     * retries and no custom cache, and their callbacks mutate the captured msgItem. On success the
     * server's id, time and data replace the local values; on error the item becomes SENDING_FAIL
     * with the current time.
     */
    public void sendMsgToServer(final IImModel.MsgItem msgItem, final long userId, boolean isAiMsg, final IImModel.MsgCallBack callBack) {
        MsgSendReq req = new MsgSendReq();
        req.iDataType = msgItem.getMsgType();
        req.lClientMsgId = msgItem.getLocalMsgId();
        req.lRcvrUid = msgItem.getRcvrUid();
        req.vData = msgItem.getDatas();
        // getMsgBody parses the payload as MsgCommType for this log, whatever the item's type.
        KLog.info(tag, "sending msg id:%s,{%s} to server", msgItem.getLocalMsgId(), getMsgBody(msgItem));
        msgItem.setMsgStatus(IImModel.MsgItem.Status.SENDING.ordinal());
        listener.onSendStatusChanged(getLoginUid(), userId, msgItem, MsgSendStatus.SENDING);

        if (isAiMsg) {
            // AI branch.
            new WupFunction.WupUIFunction.SendAIMsg(req) {

                @Override
                public void onResponse(MsgSendRsp response, boolean fromCache) {
                    super.onResponse(response, fromCache);
                    // The caller callback runs first, with code 200 and the raw response, before
                    // the item is updated or saved.
                    if (null != callBack) {
                        callBack.callbackInner(200, response);
                    }
                    // Server values overwrite the local ones, so the stored item carries the
                    // server's message id, time and payload.
                    MsgItem resp = response.tMsgItem;
                    msgItem.setMsgId(resp.lMsgId);
                    msgItem.setTime(resp.lTime);
                    msgItem.setDatas(resp.vData);
                    msgItem.setMsgStatus(IImModel.MsgItem.Status.SENDING_SUCCESS.ordinal());
                    KLog.info(tag, "send msg success ,id:%s,{%s}", msgItem.getLocalMsgId(), getMsgBodyOf(MsgSendHelper.this, msgItem));

                    // update db
                    MsgItemDao.getsInstance().updateSendMsgItemStatus(msgItem, new DBCallback<IImModel.MsgItem>() {
                        @Override
                        public void callBack(int code, IImModel.MsgItem data) {
                            if (code == 200) {
                                listener.onSendStatusChanged(getCurrentUid(), userId, data, MsgSendStatus.SENT_SUCCESS);
                            } else {
                                KLog.error(tag, "DB error occur in #sendMsgToServer#updateSendMsgItemStatus");
                            }
                        }
                    });
                    // Refreshes the session from the updated item; true keeps the session at type
                    // 16.
                    updateExistingSessionOf(MsgSendHelper.this, getCurrentUid(), userId, msgItem, true);
                }

                @Override
                public String getCacheKey() {
                    // Appends the client message id to the parent key, so each send's key includes
                    // its local id.
                    return super.getCacheKey() + ", local msg id:" + getRequest().lClientMsgId;
                }

                @Override
                public void onError(DataException error, boolean isFromCache) {
                    super.onError(error, isFromCache);
                    // In this branch the callback always gets -1 and null, even when the error
                    // carries a server response.
                    if (null != callBack) {
                        callBack.callbackInner(-1, null);
                    }
                    WupError wupError = AppUtils3.getWupError(error);
                    // Code 927 posts WakeUpDismissDialogEvent with true; the non-AI success path
                    // posts it with false when iOptStatus is 1.
                    if (null != wupError && wupError.mCode == 927) {
                        //特殊错误码，dismiss
                        ArkUtils.send(new WakeUpDismissDialogEvent(true));
                    }
                    // The failure time replaces the build time, so the session's recent time moves
                    // to the moment of failure.
                    msgItem.setMsgStatus(IImModel.MsgItem.Status.SENDING_FAIL.ordinal());
                    msgItem.setTime(System.currentTimeMillis());//更新时间
                    KLog.info(tag, "send msg fail ,id:%s,{%s}", msgItem.getLocalMsgId(), getMsgBodyOf(MsgSendHelper.this, msgItem));

                    // save send status to db
                    MsgItemDao.getsInstance().updateSendMsgItemStatus(msgItem, new DBCallback<IImModel.MsgItem>() {
                        @Override
                        public void callBack(int code, IImModel.MsgItem data) {
                            KLog.info(tag, "send msg fail :" + msgItem.getLocalMsgId() + ",update status done");
                            listener.onSendStatusChanged(getCurrentUid(), userId, data, MsgSendStatus.SENT_FAIL);
                            handleSendFailureOf(MsgSendHelper.this, error, userId, msgItem, true);
                        }
                    });
                }

                @Override
                public int getMaxRetryTimes() {
                    // With zero retries a single failed attempt goes straight to onError and marks
                    // the item failed.
                    return 0;
                }

                @Override
                public boolean shouldUseCustomCache() {
                    return false;
                }
            }.execute(CacheType.NetOnly);
        } else {
            // Regular branch. It follows the AI flow, but it also handles iOptStatus and passes an
            // error response on to the caller.
            new KiwiUserUiWupFunction.sendIMMsg(req) {

                @Override
                public void onResponse(MsgSendRsp response, boolean fromCache) {
                    super.onResponse(response, fromCache);
                    // An iOptStatus of 1 posts WakeUpDismissDialogEvent with false.
                    if (response.iOptStatus == 1) {
                        ArkUtils.send(new WakeUpDismissDialogEvent(false));
                    }
                    if (null != callBack) {
                        callBack.callbackInner(200, response);
                    }
                    MsgItem resp = response.tMsgItem;
                    msgItem.setMsgId(resp.lMsgId);
                    msgItem.setTime(resp.lTime);
                    msgItem.setDatas(resp.vData);
                    msgItem.setMsgStatus(IImModel.MsgItem.Status.SENDING_SUCCESS.ordinal());
                    KLog.info(tag, "send msg success ,id:%s,{%s}", msgItem.getLocalMsgId(), getMsgBodyOf(MsgSendHelper.this, msgItem));

                    // update db
                    MsgItemDao.getsInstance().updateSendMsgItemStatus(msgItem, new DBCallback<IImModel.MsgItem>() {
                        @Override
                        public void callBack(int code, IImModel.MsgItem data) {
                            if (code == 200) {
                                listener.onSendStatusChanged(getCurrentUid(), userId, data, MsgSendStatus.SENT_SUCCESS);
                            } else {
                                KLog.error(tag, "DB error occur in #sendMsgToServer#updateSendMsgItemStatus");
                            }
                        }
                    });
                    updateExistingSessionOf(MsgSendHelper.this, getCurrentUid(), userId, msgItem, false);
                }

                @Override
                public String getCacheKey() {
                    return super.getCacheKey() + ", local msg id:" + getRequest().lClientMsgId;
                }

                @Override
                public void onError(DataException error, boolean isFromCache) {
                    super.onError(error, isFromCache);
                    WupError wupError = AppUtils3.getWupError(error);
                    if (null != callBack) {
                        // When the error carries a MsgSendRsp, the caller receives it with -1, so
                        // it can read server fields such as sErrMsg.
                        if (wupError != null && wupError.mResponse instanceof MsgSendRsp) {
                            callBack.callbackInner(-1, (MsgSendRsp) wupError.mResponse);
                        } else {
                            callBack.callbackInner(-1, null);
                        }
                    }
                    if (null != wupError && wupError.mCode == 927) {
                        //特殊错误码，dismiss
                        ArkUtils.send(new WakeUpDismissDialogEvent(true));
                    }
                    msgItem.setMsgStatus(IImModel.MsgItem.Status.SENDING_FAIL.ordinal());
                    msgItem.setTime(System.currentTimeMillis());//更新时间
                    KLog.info(tag, "send msg fail ,id:%s,{%s}", msgItem.getLocalMsgId(), getMsgBodyOf(MsgSendHelper.this, msgItem));

                    // save send status to db
                    MsgItemDao.getsInstance().updateSendMsgItemStatus(msgItem, new DBCallback<IImModel.MsgItem>() {
                        @Override
                        public void callBack(int code, IImModel.MsgItem data) {
                            KLog.info(tag, "send msg fail :" + msgItem.getLocalMsgId() + ",update status done");
                            listener.onSendStatusChanged(getCurrentUid(), userId, data, MsgSendStatus.SENT_FAIL);
                            // false leaves the session type alone during the failure refresh.
                            handleSendFailureOf(MsgSendHelper.this, error, userId, msgItem, false);
                        }
                    });
                }

                @Override
                public int getMaxRetryTimes() {
                    return 0;
                }

                @Override
                public boolean shouldUseCustomCache() {
                    return false;
                }
            }.execute(CacheType.NetOnly);
        }
    }

    /**
     * Asks the DAO to mark the logged-in user's items still in the sending state as failed; the
     * callback only logs the code and affected count in debuggable builds.
     */
    public void failSendingMessages() {
        MsgItemDao.getsInstance().updateSendingMsgToFail(getLoginUid(), new DBCallback<Integer>() {
            @Override
            public void callBack(int code, Integer data) {
                if (ArkValue.debuggable()) {
                    KLog.debug(MsgSendHelper.getTag(), "fastFailSendingMsg code:" + code + ",effect num:" + data);
                }
            }
        });
    }

    /**
     * Unlike obtainAndUpdateMsgSession, this never creates a session. On a miss nothing is written
     * and no UpdateMsgSessionEvent is posted, and the draft is left as it was.
     */
    public final void updateExistingSession(final long curUid, final long userId, final IImModel.MsgItem msgItem, final boolean isAiMsg) {
        MsgSessionDao.getsInstance().findSessionBySessionId(curUid, userId, new DBCallback<IImModel.MsgSession>() {
            @Override
            public void callBack(int code, IImModel.MsgSession data) {
                if (code == 200 && data != null) {
                    data = applyLatestMessage(msgItem, data);
                    data.setMsgSent(1);
                    if (isAiMsg) {
                        data.setSessionType(16);
                    }
                    //still update session
                    MsgSessionDao.getsInstance().insertOrUpdateMsgSession(data, userId, curUid, new DBCallback<Boolean>() {
                        @Override
                        public void callBack(int code, Boolean dbWorkSuccess) {
                            ArkUtils.send(new UpdateMsgSessionEvent());
                        }
                    });
                }
            }
        });
    }

    /**
     * Parses the payload as MsgCommType and returns its body, or an empty string when parsing
     * returns null; in this class it only feeds log lines.
     */
    public final String getMsgBody(IImModel.MsgItem data) {
        MsgCommType msgCommType = WupHelper.parseJce(data.getDatas(), new MsgCommType());
        return msgCommType == null ? "" : msgCommType.sBody;
    }

    /**
     * Runs after the failed status has been written. It refreshes the session from the failed
     * item, then inserts a tip. Only a WupError cause with code 906 and a MsgSendRsp response
     * supplies the server's sErrMsg; any other error, or an empty server message, uses the
     * built-in fallback text.
     */
    public final void handleSendFailure(DataException error, long userId, IImModel.MsgItem msgItem, boolean isAiMsg) {
        //update session
        updateExistingSession(getLoginUid(), userId, msgItem, isAiMsg);
        // insert a tip message
        String tip = null;
        Throwable cause = error.getCause();
        if (cause instanceof WupError) {
            WupError wupError = (WupError) cause;
            if (wupError.mCode == 906) {
                if (wupError.mResponse instanceof MsgSendRsp) {
                    tip = ((MsgSendRsp) wupError.mResponse).sErrMsg;
                    KLog.info(tag, "send msg fail :" + msgItem.getLocalMsgId() + ",cause wup error");
                }
            }
        }
        insertSendFailTip(userId, FP.empty(tip) ? "消息发送失败" : tip, msgItem);
    }

    /**
     * MsgItemConverter builds the tip from the text, the peer and the failed item. The tip is
     * stored as a sent item, and TIP_INSERT is reported only when the insert returns 200.
     */
    public final void insertSendFailTip(final long userId, String sErrMsg, final IImModel.MsgItem msgItem) {
        final IImModel.MsgItem tipMsgItem = MsgItemConverter.buildFailTipMsgItem(sErrMsg, userId, msgItem);
        MsgItemDao.getsInstance().insertSendMsgItem(tipMsgItem, new DBCallback<IImModel.MsgItem>() {
            @Override
            public void callBack(int code, IImModel.MsgItem data) {
                if (code == 200) {
                    KLog.info(tag, "send msg fail :" + msgItem.getLocalMsgId() + ",insert tip done");
                    //update ui
                    listener.onSendStatusChanged(getCurrentUid(), userId, tipMsgItem, MsgSendStatus.TIP_INSERT);
                }
            }
        });
    }

    public static String getTag() {
        return tag;
    }

    /**
     * Accessor for a helper's listener.
     */
    public static OnMsgSendStatusListener getStatusListener(MsgSendHelper helper) {
        return helper.listener;
    }

    /**
     * Static form of getMsgBody, called from the anonymous request classes.
     */
    public static String getMsgBodyOf(MsgSendHelper helper, IImModel.MsgItem msgItem) {
        return helper.getMsgBody(msgItem);
    }

    /**
     * Same value as getLoginUid. Both ask the login module on every call, so they return the
     * current uid at callback time rather than the one captured at send time.
     */
    public static long getCurrentUid() {
        return getLoginUid();
    }

    public static long getLoginUid() {
        return ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
    }

    /**
     * Static entry used from the error callbacks to reach handleSendFailure on the owning helper.
     */
    public static void handleSendFailureOf(MsgSendHelper helper, DataException error, long userId, IImModel.MsgItem msgItem, boolean isAiMsg) {
        helper.handleSendFailure(error, userId, msgItem, isAiMsg);
    }

    /**
     * Static entry used from the success callbacks to refresh an existing session.
     */
    public static void updateExistingSessionOf(MsgSendHelper helper, long curUid, long userId, IImModel.MsgItem msgItem, boolean isAiMsg) {
        helper.updateExistingSession(curUid, userId, msgItem, isAiMsg);
    }

    /**
     * Returns the session passed in, which applyLatestMessage has already changed in place.
     */
    public static IImModel.MsgSession applyLatestMessageOf(MsgSendHelper helper, IImModel.MsgItem msgItem, IImModel.MsgSession session) {
        helper.applyLatestMessage(msgItem, session);
        return session;
    }

    /**
     * Static form of createMsgSession; the new session is returned but not saved.
     */
    public static IImModel.MsgSession createMsgSessionOf(MsgSendHelper helper, long curUid, long userId, String aliasName, String icon,
                                                         int userRelation, byte[] nobleArray, byte[] medalBadge, byte[] accompanyData) {
        return helper.createMsgSession(curUid, userId, aliasName, icon, userRelation, nobleArray, medalBadge, accompanyData);
    }

    /**
     * Gets the current uid, the peer uid, the affected item (the message or its tip) and the
     * stage.
     */
    public interface OnMsgSendStatusListener {
        void onSendStatusChanged(long curUid, long userId, IImModel.MsgItem data, MsgSendStatus status);
    }

    /**
     * Stages given to the listener: SENDING before the request, SENT_SUCCESS or SENT_FAIL after
     * the database write, and TIP_INSERT after a failure tip is stored.
     */
    public enum MsgSendStatus {
        PRESEND,
        SENDING,
        SENT_SUCCESS,
        SENT_FAIL,
        TIP_INSERT,
        TIP_DELETE;

        MsgSendStatus() {
        }
    }
}
