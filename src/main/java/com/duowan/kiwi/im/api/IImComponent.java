/*
 * Declares the central messaging service contract: session lookup and paging, message history,
 * read marking, drafts, user and push settings, stranger sessions, tags and sending. Almost every
 * operation returns void and delivers its outcome later through an IImModel.MsgCallBack, so a
 * result does not exist yet when the call returns. Only a few methods, such as getOutputMsg,
 * getMessageHasShown and the tag list getters, answer directly. It extends IMMessageDelegate and
 * re-declares three of its send methods with nullability annotations. It also hands out UI,
 * message, session and setting sub-modules through getters.
 */
package com.duowan.kiwi.im.api;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.GetSendMsgHintRsp;
import com.duowan.HUYA.MarkReadItem;
import com.duowan.HUYA.MsgSendRsp;
import com.duowan.HUYA.MsgSession;
import com.duowan.HUYA.SettingSetupRsp;
import com.duowan.kiwi.im.intereptor.IMMessageDelegate;
import com.duowan.taf.jce.JceStruct;
import com.hy.component.im.api.ImResponse.MsgNumDes;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("unused")
public interface IImComponent extends IMMessageDelegate {
    /**
     * Fixed uids for the like, comment and mention notification sessions; the third exceeds the
     * int range, which is why it alone needs the L suffix while the first two are widened from int
     * literals.
     */
    public static final long MOM_NOTIFY_LIKE_UID = 1860749853;//点赞
    public static final long MOM_NOTIFY_COMMENT_UID = 1860462485;//评论
    public static final long MOM_NOTIFY_AT_UID = 1099531740257L;//@您

    public static final String IM_SETTING_ON = "on";
    public static final String IM_SETTING_OFF = "off";

    /**
     * Notification scope codes as ints; IImSettingModule declares string forms "1" and "2" under
     * the same names, so compare against the constant whose type matches the stored value.
     */
    int IM_SETTING_ALL = 1;
    int IM_SETTING_SUB_TO = 2;
    @Deprecated
    int IM_SETTING_SUB_BOTH = 3;

    int RESPONSE_OK = 200;
    int RESPONSE_ERROR = -1;

    /**
     * Answers synchronously with a CharSequence keyed by session id, the same key and value types
     * that updateOutputMsgMap accepts.
     */
    CharSequence getOutputMsg(long sessionId);

    void updateOutputMsgMap(long sessionId, CharSequence msg);

    void clearAllOutputMsg();

    void adjustSyncKey();

    void updateMsgSessionBySessionID(long sessionId, final long ts, final int type, @Nullable final IImModel.MsgCallBack<Boolean> onCallback);

    void debugReceiveMsg(List<MsgSession> session);

    void getImConversationById(long sessionId, IImModel.MsgCallBack<IImModel.MsgSession> onCallback);

    void obtainImConversationById(long sessionId, String name, String icon, int type, int flag, IImModel.MsgCallBack<IImModel.MsgSession> onCallback);

    void getImConversationList(long sessionId, int sessionType, @NonNull IImModel.MsgCallBack<Pair<Boolean, List<IImModel.MsgSession>>> onCallback);

    /**
     * Pages by a String cursor, lastFlag, rather than a page number;
     * IMessageModule.getImMsgItemByPage instead takes an int page and a sort string.
     */
    void getImMsgItemByPage(long sessionId, int size, String lastFlag, IImModel.MsgCallBack<Pair<Boolean, List<IImModel.MsgItem>>> onCallback);

    void getImMsgItemDetailList(boolean up, long sessionId, long ts, IImModel.MsgCallBack<Pair<Boolean, List<IImModel.MsgItem>>> onCallback);

    void getImMsgItemDetailList(boolean up, long sessionId, long ts, int size, IImModel.MsgCallBack<Pair<Boolean, List<IImModel.MsgItem>>> onCallback);

    void markMsgSessionRead(long sessionId, long ts, @Nullable IImModel.MsgCallBack<String> onCallback);

    void markAIMsgSessionRead(long sessionId, long ts, IImModel.MsgCallBack<String> onCallback);

    void markAllMsgRead(ArrayList<MarkReadItem> pItemList);

    void getSettingFlags();

    void setSettingFlags(int Flags, int mask);

    void getAntiViolence();

    void setAntiViolence(boolean enable);

    void getPhonePushConf();

    void updatePhonePushConf(ArrayList<Integer> subType);


    void fastFailSendingMsg();

    void getUserSetting(String content, IImModel.MsgCallBack<String> onCallback);

    void setUserSetting(String content, String keyValue, IImModel.MsgCallBack<SettingSetupRsp> onCallback);

    void markStrangerMsgSessionsRead(List<IImModel.MsgSession> sessions, IImModel.MsgCallBack<String> onCallback);

    void getRecentlyMsgSessionList(final int cacheType, final IImModel.MsgCallBack<Pair<Boolean, List<IImModel.MsgSession>>> onCallback);

    /* 获取本地粉丝团陌生人session */
    void getFansStrangerMsgSessionList(final int cacheType, final IImModel.MsgCallBack<Pair<Boolean, List<IImModel.MsgSession>>> onCallback);

    /* 获取本地贵族陌生人会话session */
    void getNobleStrangerMsgSessionList(final int cacheType, final IImModel.MsgCallBack<Pair<Boolean, List<IImModel.MsgSession>>> onCallback);

    /* 获取本地所有陌生人会话session */
    void getAllStrangerMsgSessionList(final int cacheType, final IImModel.MsgCallBack<Pair<Boolean, List<IImModel.MsgSession>>> onCallback);

    void getMsgNotifySetting(long uid, IImModel.MsgCallBack<Map<Long, Integer>> onCallback);

    void quickAsk(long sessionId, long quickAskId);

    void count(long uid, IImModel.MsgCallBack<Integer> onCallback);

    void settingMsgSessionNotify(int status, long sessionId, IImModel.MsgCallBack<Integer> onCallback);

    /**
     * The two updateDraftMsgSession overloads take the same types in swapped order and resolve by
     * position; a call that passes bare null literals for both draft and session matches both
     * overloads and does not compile.
     */
    void updateDraftMsgSession(@Nullable String draft, IImModel.MsgSession session, IImModel.MsgCallBack<Boolean> onCallback);

    void updateDraftMsgSession(IImModel.MsgSession session, @Nullable String draft, IImModel.MsgCallBack<Boolean> onCallback);

    void deleteAllStrangerSession(IImModel.MsgCallBack<Integer> onCallback);

    void deleteAllStrangerSession(List<IImModel.MsgSession> sessions, IImModel.MsgCallBack<Integer> onCallback);

    void getNewMsgItemCount(IImModel.MsgCallBack<Integer> onCallback);

    void setMessageHasShown(long pMsgStamp);

    boolean getMessageHasShown(long pMsgStamp);

    void clearMessageReportMap();

    MsgNumDes[] getImConversionInteractionNewMsgCount();

    void clearSessionTagMap();

    ArrayList<String> getSessionTagList(long sessionId);

    ArrayList<String> getSessionTagListNullable(long sessionId);

    void setSessionTagList(long sessionId, ArrayList<String> categoryList);

    /* 发送分享网页链接消息，私聊消息别人点击将跳转到指定的页面 */
    void sendShareMsg(long targetUid, String title, String desc, int action, String content, String thumbUrl, String pcUrl, String webAppUrl);

    void deleteConversationById(long sessionId, long lUid3Kind, boolean deleteRemote, IImModel.MsgCallBack<Integer> onCallback);

    void setUserMotorcadeSetting(int setting);

    void getUserMotorcadeSetting();

    void openPushSwitch(boolean bOn);

    void getPushSwitchStatus();

    boolean isNotifyUsed();

    void useNotify(boolean bOn, boolean notify);

    boolean supportPersonalMsg();

    void getSendMsgHint(long sessionId, IImModel.MsgCallBack<GetSendMsgHintRsp> callBack);

    IImUiModule getUiModule();

    /**
     * Re-declared from IMMessageDelegate to add nullability: text and session must be non-null,
     * while the callback may be null when the caller needs no MsgSendRsp.
     */
    @Override
    void sendMsg(@NotNull String text, @NotNull IImModel.MsgSession session, @Nullable IImModel.MsgCallBack<MsgSendRsp> callback);

    @Override
    void sendMsg(@NonNull JceStruct emotionText, int aiType, @NotNull IImModel.MsgSession session, @Nullable IImModel.MsgCallBack<MsgSendRsp> callback);

    @Override
    void resendMsg(@NonNull IImModel.MsgItem msg, @NonNull IImModel.MsgSession session, @Nullable IImModel.MsgCallBack<MsgSendRsp> callback);

    /**
     * These sub-module getters split the service into message, session and setting parts, whose
     * methods report through DataCallback rather than MsgCallBack.
     */
    IMessageModule getMessageModule();

    ISessionModule getSessionModule();

    IImSettingModule getSettingModule();
}
