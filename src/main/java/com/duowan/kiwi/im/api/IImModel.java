/*
 * Defines the data holders and callback base of the messaging model. MsgCallBack delivers results
 * on the main thread. DBBean gives stored rows a database id, and MsgSyncInfo keeps a per-user
 * pull cursor with its end flag. MsgSession describes one conversation row and MsgItem describes
 * one message; both keep payloads as encoded bytes or text and decode them on demand into cached
 * JCE structs, which their setters clear. Both are Parcelable, with a field order fixed between
 * writeToParcel and the Parcel constructor, and both implement DiffUtilItem: rows are matched by
 * login uid plus a session or message id, then compared on a narrower set of display fields.
 */
package com.duowan.kiwi.im.api;

import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.ACUserOnlineState;
import com.duowan.HUYA.AccompanyVipLevelBase;
import com.duowan.HUYA.BadgeInfo;
import com.duowan.HUYA.MFOnSeatInfo;
import com.duowan.HUYA.MasterLevelBase;
import com.duowan.HUYA.MsgAccompanyUserExtInfo;
import com.duowan.HUYA.NobleInfo;
import com.duowan.HUYA.OrderSource;
import com.duowan.auk.NoProguard;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceParser;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.pitaya.mvp.common.recycler.DiffUtilItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import app.core.Base64Util;

public interface IImModel extends NoProguard {

    /**
     * Callback whose callBack does nothing, for callers that must pass a MsgCallBack but do not
     * need the result.
     */
    class EmptyMsgCallback<T> extends MsgCallBack<T>{
        @Override
        public void callBack(int status, T data) {

        }
    }

    /**
     * Base for asynchronous results: implementers write callBack, while producers call
     * callbackInner so that callBack runs on the main looper's thread.
     */
    abstract class MsgCallBack<T> {
        public static final int RESPONSE_ERROR = -1;    // 请求失败
        public static final int RESPONSE_OK = 200; // 请求成功

        abstract public void callBack(int status, T data);

        /**
         * Runs callBack directly when already on the main looper, so the result arrives
         * synchronously in that case. From any other thread it posts a Runnable through
         * ThreadUtils.runOnMainThread, so this method returns before callBack runs. status and
         * data are final so the anonymous Runnable can capture them.
         */
        public void callbackInner(final int status, final T data) {
            //判断是否是在主线程的回调
            if (Looper.myLooper() == Looper.getMainLooper()) {
                callBack(status, data);
            } else {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        callBack(status, data);
                    }
                });
            }
        }
    }

    /**
     * Base for stored rows; dbId has no default, so it stays null until set, and subclasses
     * inherit it as is.
     */
    abstract class DBBean implements NoProguard {
        public String dbId; // 保存数据库记录的ID

        public String getDbId() {
            return dbId;
        }

        public void setDbId(String dbId) {
            this.dbId = dbId;
        }
    }

    /**
     * Pairs the pull cursor with its end flag for one user; all fields are plain with no checks,
     * so any key string, or null, is stored as given.
     */
    class MsgSyncInfo extends DBBean implements NoProguard {
        public long loginUid; // 用户id
        public String msgSyncKey; // 拉消息的同步key
        public boolean isOver; // 是否从服务器拉取消息结束

        public long getLoginUid() {
            return loginUid;
        }

        public String getMsgSyncKey() {
            return msgSyncKey;
        }

        public boolean isOver() {
            return isOver;
        }

        public void setLoginUid(long loginUid) {
            this.loginUid = loginUid;
        }

        public void setMsgSyncKey(String msgSyncKey) {
            this.msgSyncKey = msgSyncKey;
        }

        public void setOver(boolean over) {
            isOver = over;
        }
    }

    /**
     * One row of the conversation list. Identity is loginUid plus msgSessionId (equals, hashCode,
     * areItemsTheSame), while areContentsTheSame compares only the fields that change what a row
     * shows. Encoded side data (noble, badge, accompany, latest message) is kept as bytes or text
     * and decoded on demand into cached structs.
     */
    class MsgSession extends DBBean implements NoProguard, Parcelable, DiffUtilItem {

        /**
         * Types 0 to 4 are exact codes, while 0x0008, 0x0010 and 0x0020 are single bits. The
         * is...SessionType checks below switch to bit tests once the value is above 4, so a value
         * such as 0x0008 | 0x0001 = 9 counts as both public and official.
         */
        public static final int TYPE_NORMAL = 0x0000;              // 单聊
        public static final int TYPE_OFFICIAL = 0x0001;            // 官方消息
        public static final int TYPE_ANCHOR = 0x0002;              // 达人
        public static final int TYPE_MOM_NOTIFY = 0x0003;          // 新评论通知那一个条目
        public static final int TYPE_VIP_CUSTOM_SERVICE = 0x0004;  // vip客服
        public static final int TYPE_PUBLIC = 0x0008;              // 虎牙公共号
        public static final int TYPE_AI= 0x0010;                   // 虎牙AI
        public static final int TYPE_AGGREGATION_CUSTOM_SERVICE = 0x0020;  //虎牙聚合客服

        public static boolean isNormalSessionType(int sessionType) {
            return TYPE_NORMAL == sessionType;
        }

        /**
         * For values up to 4 only an exact match counts, so 3 (TYPE_MOM_NOTIFY) is not official
         * even though 3 & 1 is 1; above 4 the 0x0001 bit decides, e.g. 9 is official and 8 is not.
         */
        public static boolean isOfficialSessionType(int sessionType) {
            if (sessionType > TYPE_VIP_CUSTOM_SERVICE)
                return (sessionType&TYPE_OFFICIAL) == TYPE_OFFICIAL;
            else
                return TYPE_OFFICIAL == sessionType;
        }

        public static boolean isAnchorSessionType(int sessionType) {
            if (sessionType > TYPE_VIP_CUSTOM_SERVICE)
                return (sessionType&TYPE_ANCHOR) == TYPE_ANCHOR;
            else
                return TYPE_ANCHOR == sessionType;
        }

        /**
         * TYPE_MOM_NOTIFY is 3, so above 4 the bit test needs both 0x0001 and 0x0002 set: 11 (8 |
         * 3) matches, 9 (8 | 1) does not.
         */
        public static boolean isMomNotifySessionType(int sessionType) {
            if (sessionType > TYPE_VIP_CUSTOM_SERVICE)
                return (sessionType&TYPE_MOM_NOTIFY) == TYPE_MOM_NOTIFY;
            else
                return TYPE_MOM_NOTIFY == sessionType;
        }

        /**
         * Above 4 the 0x0004 bit decides, so both 36 (0x20 | 0x04) and 12 (0x08 | 0x04) count as
         * VIP service sessions; at or below 4 only the exact value 4 matches.
         */
        public static boolean isVipServiceSessionType(int sessionType) {
            if (sessionType > TYPE_VIP_CUSTOM_SERVICE)
                return (sessionType & TYPE_VIP_CUSTOM_SERVICE) == TYPE_VIP_CUSTOM_SERVICE;
            else
                return TYPE_VIP_CUSTOM_SERVICE == sessionType;
        }
        /**
         * Pure bit test with no exact branch: 8, 9 and 0x18 all count as public, while 0 to 7
         * never do.
         */
        public static boolean isPublicSessionType(int sessionType){
            return (sessionType & TYPE_PUBLIC) == TYPE_PUBLIC;
        }

        /**
         * Pure bit test on 0x0020, so both 0x20 and 0x24 match.
         */
        public static boolean isAggregationSessionType(int sessionType){
            return(sessionType&TYPE_AGGREGATION_CUSTOM_SERVICE) == TYPE_AGGREGATION_CUSTOM_SERVICE;
        }

        /**
         * The instance checks below apply the static rules to this session's own sessionType.
         */
        public boolean isNormalSessionType() {
            return isNormalSessionType(sessionType);
        }

        public boolean isOfficialSessionType() {
            return isOfficialSessionType(sessionType);
        }

        public boolean isAnchorSessionType() {
            return isAnchorSessionType(sessionType);
        }

        public boolean isMomNotifySessionType() {
            return isMomNotifySessionType(sessionType);
        }

        public boolean isVipServiceSessionType() {
            return isVipServiceSessionType(sessionType);
        }

        public boolean isPublicSessionType(){
            return isPublicSessionType(sessionType);
        }

        public boolean isAggregationSessionType(){
            return isAggregationSessionType(sessionType);
        }

        public static final int SHOW_NORMAL = 0;    // 显示正常
        public static final int SHOW_TOP = 2147483647;  // 显示置顶

        public static final int NOTIFY_SWITCH_ENABLE = 0; // 开关开启，会话消息会有通知
        public static final int NOTIFY_SWITCH_DISABLE = 1; // 开关关闭，会话消息不会有通知

        public long msgSessionId; // 消息私信id
        public long loginUid; // 用户id    真实登录用户id
        public int newMsgCount;  // 消息新数
        public int msgShow;  //是否在消息列表显示
        /**
         * Holds the list reference as given; the copy constructor shares it, and unparcelling
         * always builds a fresh non-null list.
         */
        public List<MsgItem> mNewMsgList; //新消息列表
        public int newNobleMsgCount = 0; //新贵族消息数
        public int newNobleAboveDukeCount = 0; //公爵及以上贵族消息数
        public String msgTitle;
        public String msgIcon;
        /**
         * Holds either an exact code from 0 to 4 or a combination of the bit values; the static
         * checks above interpret both forms.
         */
        public int sessionType;
        // 是否开启消息通知
        public int notifySwitch;
        // 与对方的关注关系
        public int userRelation;
        public String msgDraft;
        /**
         * isStranger treats the value 1 as ruling the session out as a stranger.
         */
        public int  msgSent;
        public boolean showRedDot;//是否显示小红点
        /**
         * Encoded text of the latest message description. It starts as an empty string rather than
         * null, and setLatestMsgDes and getLatestMsgDes convert it to and from raw bytes through
         * Base64Util.
         */
        public String encryptDatas = "";
        /**
         * Raw bytes and decoded struct form a pair: setMsgNobleInfo clears nobleInfo, so
         * getNobleInfo decodes the new bytes on its next call.
         */
        public byte[] msgNobleInfo = null;//用于贵族图标的显示
        public NobleInfo nobleInfo;//和上面msgNobleInfo对应
        /**
         * Same pairing as the noble fields: setMsgBadgeInfo drops badgeInfo, and getBadgeInfo
         * rebuilds it from these bytes.
         */
        public byte[] msgBadgeInfo = null;//用于徽章图标的显示
        public BadgeInfo badgeInfo;//和上面msgBadgeInfo对应
        /**
         * Starts at 301 whenever a session is built with the no-argument constructor; the Parcel
         * and copy constructors overwrite it with the source value.
         */
        @OrderSource
        public int srcType  = 301; //消息来源类型
        /**
         * Kept in step with mAccompanyUserInfo: setMsgAccompanyData clears the decoded copy,
         * setAccompanyUserInfo re-encodes it, and getAccompanyUserInfo decodes lazily from these
         * bytes.
         */
        public byte[] msgAccompanyData = null; //陪伴信息
        public MsgAccompanyUserExtInfo mAccompanyUserInfo; // 陪伴信息解码后

        public int userTop; // 用户置顶
        public String msgAction; // 协议跳转

        public long recentMsgTime;  //最近消息时间

        public int latestMsgType; // 消息类型 1001 我发 1002 他发 1003 我发送失败
        public long latestMsgId; // 最新消息id
        public int lovenoteNewCount;//搭讪情书的新消息数
        /**
         * transient keeps this out of Java serialization, and writeToParcel also leaves it out, so
         * it is lost on both paths and must be set again after a restore.
         */
        public transient ACUserOnlineState liveStatus;//开播、在线、下线等状态
        public int lovenoteReplyState;//情书是否回复
        /**
         * Also transient and never parcelled; the copy constructor keeps the same reference.
         */
        public transient MFOnSeatInfo liveOnSeat; //连麦状态 non-null 表示 在连麦
        public long lovenoteLatestMsgId;

        public MsgSession() {
        };

        /**
         * Factory for a session that has only its id set; every other field keeps its default,
         * including loginUid 0, which takes part in equals.
         */
        public static MsgSession newSession(long msgSessionId) {
            MsgSession msgSession = new MsgSession();
            msgSession.setMsgSessionId(msgSessionId);

            return msgSession;
        }

        /**
         * Codes stored in latestMsgType; isFMAllMessage checks for LATEST_MSG_TYPE_LOVELETTER
         * (1009).
         */
        public static final int LATEST_MSG_TYPE_SELF = 1001;
        public static final int LATEST_MSG_TYPE_OTHER = 1002;
        public static final int LATEST_MSG_TYPE_SELF_FAIL = 1003;
        public static final int LATEST_MSG_TYPE_ACCOMPANY = 1005; // 开通陪伴
        public static final int LATEST_MSG_TYPE_PICTURE = 1007; //图片消息类型
        public static final int LATEST_MSG_TYPE_MOMNOTIFY = 1004; // @信通知 通知评论
        public static final int LATEST_MSG_TYPE_VOICE = 1006; //语音消息
        public static final int LATEST_MSG_TYPE_HEART = 1008; // 缘分小纸条
        public static final int LATEST_MSG_TYPE_LOVELETTER = 1009; // 情书
        //以下是特殊会话ID
        public static final long kSpecialSessionIdMomNotifyAtUser = 1099531740257L;  //@信通知
        public static final long kSpecialSessionIdMomNotifyComment = 1860462485L; //评论
        public static final long kSpecialSessionIdMomNotifyLike = 1860749853L; //点赞
        public static final long kSpecialSessionIdPitayaSystem = 1099531753224L;
        public static final long kSpecialSessionIdHuyaOfficeMessage = 1749441550L;
        public static final long kSpecialSessionIdHuyaOfficeMessage1 = 1L;
        public static final long kSpecialSessionIdSystemMessage = 1749462776L;//这里代表公告和通知
        public static final long kSpecialSessionIdOrderMessage = 1099531753225L;  //订单消息
        public static final long kSpecialSessionIdHuyaSeniorCustomerService = 2204131524L; //资深客服
        public static final long kSpecialSessionIdHuyaCommunityeMessage = 1239528853198L; //小管家

        /**
         * Returns true only when msgSessionId equals kSpecialSessionIdHuyaCommunityeMessage.
         */
        public static boolean isFilterData(long msgSessionId, int msgShow) {
            return msgSessionId == kSpecialSessionIdHuyaCommunityeMessage;
        }

        /**
         * 是否是 达人/创作者（专业版）服务tab 列表条目
         */
        public boolean isFMAllMessage() {
            // Uses exact comparisons, not the bit tests above, so a combined type such as 0x0008 |
            // 0x0002 is excluded unless its latest message type is 1009.
            return sessionType == TYPE_ANCHOR || sessionType == TYPE_NORMAL || getLatestMsgType() == LATEST_MSG_TYPE_LOVELETTER;
        }

        /**
         * No file descriptors are written, so the flags are 0.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Row identity is the same as equals: same class, loginUid and msgSessionId.
         */
        @Override
        public boolean areItemsTheSame(@NotNull Object on) {

            return equals(on);
        }

        /**
         * Decides whether a row with the same identity must be redrawn. It returns false whenever
         * either side has unread messages, so rows with a pending count are always rebound.
         */
        @Override
        public boolean areContentsTheSame(@NotNull Object on) {
            if (!(on instanceof MsgSession))
                return false;

            MsgSession session = (MsgSession) on;

            // hasNew stays true only when neither side has unread messages. An argument count of 3
            // makes it false, an argument count of 0 with this count at 2 makes it false, and both
            // at 0 keeps it true; a negative count on the argument also keeps it true.
            boolean hasNew = true;
            if (session.newMsgCount > 0) {
                hasNew = false;
            } else if (session.newMsgCount == 0) {
                if (newMsgCount > 0) {
                    hasNew = false;
                }
            }

            // Both null counts as equal, and one null counts as different. Living state and online
            // state must then both match below, so a change in either one counts as different
            // content.
            boolean sameStatus = true;
            if (session.liveStatus != null && liveStatus != null) {
                sameStatus = session.liveStatus.iIsLiving == liveStatus.iIsLiving;
            } else if (session.liveStatus != null || liveStatus != null) {
                sameStatus = false;
            }

            // Compares iIsOnline separately, so a session that goes offline while its living flag
            // is unchanged still counts as changed.
            boolean onlineStatus = true;
            if (session.liveStatus != null && liveStatus != null) {
                onlineStatus = session.liveStatus.iIsOnline == liveStatus.iIsOnline;
            } else if (session.liveStatus != null || liveStatus != null) {
                onlineStatus = false;
            }

            // A zero session id on the argument never compares equal, so such sessions are always
            // redrawn. The latest message id and the draft also take part, so a new message or an
            // edited draft forces a redraw, while changes to title, icon or type alone do not.
            return session.userTop == userTop
                    && session.showRedDot == showRedDot
                    && Objects.equals(session.getMsgDraft(), getMsgDraft())
                    && session.getLatestMsgId() == getLatestMsgId()
                    && session.getMsgSessionId() != 0L
                    && session.getMsgSessionId() == getMsgSessionId()
                    && (sameStatus && onlineStatus)
                    && showRedDot == session.showRedDot
                    && hasNew;
        }

        /**
         * Builds the partial-update bundle from the newer object, falling back to this session
         * only when the argument is not a MsgSession. The onlineState entry takes the argument's
         * liveStatus, or this session's when the argument has none, and is absent when both are
         * null. The red-dot key is spelled showReadDot, so readers must use that exact string.
         */
        @Nullable
        @Override
        public Object getChangePayload(Object object) {
            Bundle bundle = new Bundle();
            // Sets the class loader so the ACUserOnlineState put below can be unparcelled from the
            // bundle with this class's loader.
            bundle.setClassLoader(MsgSession.class.getClassLoader());
            if (object instanceof MsgSession) {
                MsgSession session = (MsgSession) object;
                if (session.liveStatus != null) {
                    bundle.putParcelable("onlineState", session.liveStatus);
                } else if (liveStatus != null) {
                    bundle.putParcelable("onlineState", liveStatus);
                }

                bundle.putInt("userTop", session.userTop);
                bundle.putInt("newMsgCount", session.newMsgCount);
                bundle.putBoolean("showReadDot",session.showRedDot);

            } else {
                bundle.putInt("userTop", userTop);
                bundle.putInt("newMsgCount", newMsgCount);
                bundle.putBoolean("showReadDot",showRedDot);
            }

            return bundle;
        }

        /**
         * Only exact MsgSession instances match, never subclasses; loginUid and msgSessionId must
         * both be equal, and all other fields are ignored.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || MsgSession.class != o.getClass()) {
                return false;
            }
            MsgSession that = (MsgSession) o;
            if (loginUid != that.loginUid) {
                return false;
            }
            return msgSessionId == that.msgSessionId;
        }

        @Override
        public int hashCode() {
            // Folds each long to an int the same way Long.hashCode does and combines the two with
            // 31, so equal sessions always hash the same; e.g. loginUid 1 and msgSessionId 2 give
            // 1 * 31 + 2 = 33.
            return (int) (this.loginUid ^ (this.loginUid >>> 32)) * 31 + (int) (this.msgSessionId ^ (this.msgSessionId >>> 32));
        }

        public void setNewMsgList(List<MsgItem> newMsgList) {
            this.mNewMsgList = newMsgList;
        }

        public int getUserRelation() {
            return userRelation;
        }

        public void setUserRelation(int userRelation) {
            this.userRelation = userRelation;
        }

        public String getMsgDraft() {
            return msgDraft;
        }

        public void setMsgDraft(String msgDraft) {
            this.msgDraft = msgDraft;
        }

        public void setUserTop(int userTop) {
            this.userTop = userTop;
        }

        public void setMsgAction(String msgAction) {
            this.msgAction = msgAction;
        }

        public void setMsgSessionId(long msgSessionId) {
            this.msgSessionId = msgSessionId;
        }

        public void setLoginUid(long loginUid) {
            this.loginUid = loginUid;
        }

        public void setNewMsgCount(int newMsgCount) {
            this.newMsgCount = newMsgCount;
        }

        public void setMsgShow(int msgShow) {
            this.msgShow = msgShow;
        }

        public void setNewNobleMsgCount(int newNobleMsgCount) {
            this.newNobleMsgCount = newNobleMsgCount;
        }

        public void setNewNobleAboveDukeCount(int newNobleAboveDukeCount) {
            this.newNobleAboveDukeCount = newNobleAboveDukeCount;
        }

        public void setMsgTitle(String msgTitle) {
            this.msgTitle = msgTitle;
        }

        public void setMsgIcon(String msgIcon) {
            this.msgIcon = msgIcon;
        }

        public void setSessionType(int sessionType) {
            this.sessionType = sessionType;
        }

        public void setNotifySwitch(int notifySwitch) {
            this.notifySwitch = notifySwitch;
        }

        public void setMsgSent(int msgSent) {
            this.msgSent = msgSent;
        }

        public void setShowRedDot(boolean showRedDot) {
            this.showRedDot = showRedDot;
        }

        /**
         * Replacing the bytes drops the cached struct, so the next getNobleInfo decodes the new
         * bytes instead of returning the old struct.
         */
        public void setMsgNobleInfo(byte[] msgNobleInfo) {
            this.msgNobleInfo = msgNobleInfo;
            nobleInfo = null;
        }

        public void setMsgBadgeInfo(byte[] msgBadgeInfo) {
            this.msgBadgeInfo = msgBadgeInfo;
            badgeInfo = null;
        }

        public void setMsgAccompanyData(byte[] msgAccompanyData) {
            this.msgAccompanyData = msgAccompanyData;
            mAccompanyUserInfo = null;
        }

        public byte[] getMsgAccompanyData() {
            return msgAccompanyData;
        }

        /**
         * Decodes msgAccompanyData once and caches the result; if decoding yields null, nothing is
         * cached and the next call tries again.
         */
        @Nullable
        public MsgAccompanyUserExtInfo getAccompanyUserInfo() {
            if (mAccompanyUserInfo == null) {
                mAccompanyUserInfo = WupHelper.parseJce(msgAccompanyData, new MsgAccompanyUserExtInfo());
            }
            return mAccompanyUserInfo;
        }

        /**
         * Returns 0 when there is no decoded info or no tVipLevel, so 0 also stands for missing
         * data.
         */
        public int getAccompanyVipLevel() {
            MsgAccompanyUserExtInfo accompanyUserInfo = getAccompanyUserInfo();
            if (accompanyUserInfo != null && accompanyUserInfo.tVipLevel != null) {
                return accompanyUserInfo.tVipLevel.iNewLevel;
            }
            return 0;
        }

        @Nullable
        public AccompanyVipLevelBase getAccompanyVipLevelInfo() {
            MsgAccompanyUserExtInfo accompanyUserInfo = getAccompanyUserInfo();
            if (accompanyUserInfo != null) {
                return accompanyUserInfo.tVipLevel;
            }
            return null;
        }

        @Nullable
        public MasterLevelBase getMasterLevel() {
            MsgAccompanyUserExtInfo accompanyUserInfo = getAccompanyUserInfo();
            if (accompanyUserInfo != null) {
                return accompanyUserInfo.tMasterLevel;
            }
            return null;
        }

        /**
         * The argument must not be null, since toByteArray is called on it; bytes and cache are
         * set together so later reads agree.
         */
        public void setAccompanyUserInfo(MsgAccompanyUserExtInfo accompanyUserInfo) {
            msgAccompanyData = accompanyUserInfo.toByteArray();
            mAccompanyUserInfo = accompanyUserInfo;
        }

        /**
         * True only when iIsMaster is exactly 1; any other value, or no decoded info, gives false.
         */
        public boolean isMaster() {
            MsgAccompanyUserExtInfo userExtInfo = getAccompanyUserInfo();
            return userExtInfo != null && userExtInfo.iIsMaster == 1;
        }

        public void setRecentMsgTime(long recentMsgTime) {
            this.recentMsgTime = recentMsgTime;
        }

        public void setLatestMsgType(int latestMsgType) {
            this.latestMsgType = latestMsgType;
        }

        public void setLatestMsgId(long latestMsgId) {
            this.latestMsgId = latestMsgId;
        }

        // 原始字节编码后存入encryptDatas
        public void setLatestMsgDes(byte[] msgDes) {
            encryptDatas = Base64Util.encode(msgDes);
        }

        /**
         * Stores already-encoded text unchanged, unlike setLatestMsgDes, which encodes raw bytes.
         */
        public void setEncryptDatas(final String encryptDatas) {
            this.encryptDatas = encryptDatas;
        }

        public String getEncryptDatas() {
            return encryptDatas;
        }

        // encryptDatas解码为原始字节
        @NonNull
        public byte[] getLatestMsgDes() {
            // Decodes on every call with no caching, so each toString call also pays this cost.
            return Base64Util.decode(encryptDatas);
        }

        public long getLoginUid() {
            return loginUid;
        }

        public int getNewMsgCount() {
            return newMsgCount;
        }

        public int getMsgShow() {
            return msgShow;
        }

        public List<MsgItem> getNewMsgList() {
            return mNewMsgList;
        }

        public int getNewNobleMsgCount() {
            return newNobleMsgCount;
        }

        public int getNewNobleAboveDukeCount() {
            return newNobleAboveDukeCount;
        }

        public long getMsgSessionId() {
            return msgSessionId;
        }

        public String getMsgTitle() {
            return msgTitle;
        }

        public String getMsgIcon() {
            return msgIcon;
        }

        public int getSessionType() {
            return sessionType;
        }

        public int getNotifySwitch() {
            return notifySwitch;
        }

        public int getMsgSent() {
            return msgSent;
        }

        /**
         * Returns the cached struct if present, otherwise decodes msgBadgeInfo. A failed decode
         * leaves the cache null and returns null, and null bytes return null without any decoding.
         */
        public BadgeInfo getBadgeInfo() {
            if (badgeInfo != null) {
                return badgeInfo;
            }
            if (getMsgBadgeInfo() != null) {
                BadgeInfo info = WupHelper.parseJce(getMsgBadgeInfo(), new BadgeInfo());
                if (info != null) {
                    badgeInfo = info;
                }
                return badgeInfo;
            }
            return null;
        }

        /**
         * Same lazy decode and cache as getBadgeInfo, applied to msgNobleInfo.
         */
        public NobleInfo getNobleInfo() {
            if (nobleInfo != null) {
                return nobleInfo;
            }
            if (getMsgNobleInfo() != null) {
                NobleInfo info = WupHelper.parseJce(getMsgNobleInfo(), new NobleInfo());
                if (info != null) {
                    nobleInfo = info;
                }
                return nobleInfo;
            }
            return null;
        }

        public byte[] getMsgNobleInfo() {
            return msgNobleInfo;
        }

        public byte[] getMsgBadgeInfo() {
            return msgBadgeInfo;
        }

        public long getRecentMsgTime() {
            return recentMsgTime;
        }

        public boolean isShowRedDot(){
            return showRedDot;
        }

        public int getLatestMsgType() {
            return latestMsgType;
        }

        public long getLatestMsgId() {
            return latestMsgId;
        }

        public int getUserTop() {
            return userTop;
        }

        public String getMsgAction() {
            return msgAction;
        }

        //搭讪情书的新消息数
        public int getLovenoteNewCount() {
            return lovenoteNewCount;
        }

        public void setLovenoteNewCount(int lovenoteNewCount) {
            this.lovenoteNewCount = lovenoteNewCount;
        }

        public ACUserOnlineState getLiveStatus() {
            return liveStatus;
        }

        public void setLiveStatus(ACUserOnlineState liveStatus) {
            this.liveStatus = liveStatus;
        }

        public MFOnSeatInfo getLiveOnSeat() {
            return liveOnSeat;
        }

        public void setLiveOnSeat(MFOnSeatInfo liveOnSeat) {
            this.liveOnSeat = liveOnSeat;
        }

        public int getLovenoteReplyState() {
            return lovenoteReplyState;
        }

        public void setLovenoteReplyState(int lovenoteReplyState) {
            this.lovenoteReplyState = lovenoteReplyState;
        }

        public long getLovenoteLatestMsgId() {
            return lovenoteLatestMsgId;
        }

        public void setLovenoteLatestMsgId(long lovenoteLatestMsgId) {
            this.lovenoteLatestMsgId = lovenoteLatestMsgId;
        }

        /**
         * Builds the log text from the fields plus the decoded latest message bytes, which are
         * printed as a byte array.
         */
        @Override
        public String toString() {
            return "MsgSession{loginUid=" + loginUid + ", newMsgCount=" + newMsgCount + ", msgShow=" + msgShow
                    + ", msgSessionId=" + msgSessionId + ", msgTitle='" + msgTitle + "', msgIcon='" + msgIcon
                    + "', recentMsgTime=" + recentMsgTime + ", latestMsgId=" + latestMsgId + ", latestMsgType="
                    + latestMsgType + ", latestMsgDes=" + Arrays.toString(getLatestMsgDes()) + ", sessionType="
                    + sessionType + ", notifySwitch=" + notifySwitch + ", mNewMsgList=" + mNewMsgList
                    + ", userRelation=" + userRelation + ", msgDraft='" + msgDraft + "', userTop='" + userTop
                    + "', msgAction='" + msgAction + "', lovenoteNewCount='" + lovenoteNewCount
                    + "', lovenoteReplyState='" + lovenoteReplyState + "', lovenoteReceiveState='" + lovenoteLatestMsgId
                    + "'}";
        }

        /**
         * Writes fields in a fixed order that the Parcel constructor must read back in the same
         * order and type, so adding a field means changing both at the same position. Noble and
         * badge data, the red dot, the noble counts, live status, seat info, the decoded caches
         * and dbId are not written, so they come back as defaults.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.loginUid);
            dest.writeInt(this.newMsgCount);
            dest.writeInt(this.msgShow);
            dest.writeLong(this.msgSessionId);
            dest.writeString(this.msgTitle);
            dest.writeString(this.msgIcon);
            dest.writeLong(this.recentMsgTime);
            dest.writeLong(this.latestMsgId);
            dest.writeInt(this.latestMsgType);
            dest.writeString(this.encryptDatas);

            dest.writeInt(this.sessionType);
            dest.writeInt(this.notifySwitch);
            dest.writeList(this.mNewMsgList);
            dest.writeInt(this.userRelation);
            dest.writeString(this.msgDraft);
            dest.writeInt(this.msgSent);
            // writeByteArray accepts null and createByteArray returns null for it, so a missing
            // accompany blob survives the round trip.
            dest.writeByteArray(this.msgAccompanyData);
            dest.writeInt(this.srcType);
            dest.writeInt(this.userTop);
            dest.writeString(this.msgAction);
            dest.writeInt(this.lovenoteNewCount);
            dest.writeInt(this.lovenoteReplyState);
            dest.writeLong(lovenoteLatestMsgId);
        }

        /**
         * Field initializers run first, so srcType is briefly 301 and encryptDatas empty before
         * the reads overwrite them.
         */
        public MsgSession(Parcel in) {
            this.loginUid = in.readLong();
            this.newMsgCount = in.readInt();
            this.msgShow = in.readInt();
            this.msgSessionId = in.readLong();
            this.msgTitle = in.readString();
            this.msgIcon = in.readString();
            this.recentMsgTime = in.readLong();
            this.latestMsgId = in.readLong();
            this.latestMsgType = in.readInt();
            this.encryptDatas = in.readString();
            this.sessionType = in.readInt();
            this.notifySwitch = in.readInt();
            // The list is created before reading, so mNewMsgList is never null after unparcelling;
            // elements are read with MsgItem's class loader.
            this.mNewMsgList = new ArrayList<>();
            in.readList(this.mNewMsgList, MsgItem.class.getClassLoader());
            this.userRelation = in.readInt();
            this.msgDraft = in.readString();
            this.msgSent = in.readInt();
            this.msgAccompanyData = in.createByteArray();
            this.srcType = in.readInt();
            this.userTop = in.readInt();
            this.msgAction = in.readString();
            this.lovenoteNewCount = in.readInt();
            this.lovenoteReplyState = in.readInt();
            this.lovenoteLatestMsgId = in.readLong();
        }

        public static final Creator<MsgSession> CREATOR = new Creator<MsgSession>() {
            @Override
            public MsgSession createFromParcel(Parcel source) {
                return new MsgSession(source);
            }

            @Override
            public MsgSession[] newArray(int size) {
                return new MsgSession[size];
            }
        };

        /**
         * Shallow copy: the message list, byte arrays, decoded structs, liveStatus and liveOnSeat
         * are shared with src, so changing them through one session shows in the other. dbId is
         * not copied and stays null.
         */
        public MsgSession(MsgSession src) {
            this.msgSessionId = src.msgSessionId;
            this.loginUid = src.loginUid;
            this.msgShow = src.msgShow;
            this.newMsgCount = src.newMsgCount;
            this.mNewMsgList = src.mNewMsgList;
            this.newNobleMsgCount = src.newNobleMsgCount;
            this.newNobleAboveDukeCount = src.newNobleAboveDukeCount;
            this.msgTitle = src.msgTitle;
            this.msgIcon = src.msgIcon;
            this.sessionType = src.sessionType;
            this.notifySwitch = src.notifySwitch;
            this.userRelation = src.userRelation;
            this.msgDraft = src.msgDraft;
            this.msgSent = src.msgSent;
            this.showRedDot = src.showRedDot;
            this.msgNobleInfo = src.msgNobleInfo;
            this.nobleInfo = src.nobleInfo;
            this.msgBadgeInfo = src.msgBadgeInfo;
            this.badgeInfo = src.badgeInfo;
            this.srcType = src.srcType;
            this.userTop = src.userTop;
            this.msgAction = src.msgAction;
            this.mAccompanyUserInfo = src.mAccompanyUserInfo;
            this.msgAccompanyData = src.msgAccompanyData;
            this.recentMsgTime = src.recentMsgTime;
            this.latestMsgType = src.latestMsgType;
            this.latestMsgId = src.latestMsgId;
            this.encryptDatas = src.encryptDatas;
            this.liveStatus = src.liveStatus;
            this.lovenoteNewCount = src.lovenoteNewCount;
            this.liveOnSeat = src.liveOnSeat;
            this.lovenoteReplyState = src.lovenoteReplyState;
            this.lovenoteLatestMsgId = src.lovenoteLatestMsgId;

        }

        /**
         * A session whose latestMsgId is 0 counts as empty, whatever its counts or draft.
         */
        public boolean isEmptySession() {
            return latestMsgId == 0;
        }

        public boolean isAIChat() {
            return sessionType == TYPE_AI;
        }

        /**
         * True only for a normal or anchor-type session whose relation fails
         * IRelation.RelationType.isSubscribeTo and whose msgSent is not 1. For example, a normal
         * session with msgSent 1 is never a stranger.
         */
        public boolean isStranger() {
            boolean isAccompanyPerson = isNormalSessionType() || isAnchorSessionType();
            boolean isFriend = IRelation.RelationType.isSubscribeTo(userRelation);
            boolean isTripletFxChange = getMsgSent() == 1;
            return !isTripletFxChange && !isFriend && isAccompanyPerson;
        }
    }
   
    /**
     * One message. Identity is loginUid and sessionId plus a matching non-zero server id or local
     * id, so a message sent locally still matches its copy after the server assigns msgId.
     */
    class MsgItem extends DBBean implements NoProguard, Parcelable, DiffUtilItem {
        public static final int IM_MSG_TYPE_COMM = 0x00000000;
        public static final int IM_MSG_TYPE_MOMNOTIFY = 0x00000001; /* 动态消息 */
        public static final int IM_MSG_TYPE_SESSION_NOTIFY = 0x00000002; /* 会话状态 */
        /**
         * IM_MSG_TYPE_QUICK_ASK and IM_MSG_TYPE_SHARE share the value 3, so msgType alone cannot
         * tell them apart; the same holds for REVOKE and RECALL at 99.
         */
        public static final int IM_MSG_TYPE_QUICK_ASK = 0x00000003;   /* 快捷询问*/
        public static final int IM_MSG_TYPE_SHARE = 0x00000003;      /* 分享*/
        public static final int IM_MSG_TYPE_ACCOMPANY = 0x00000004; /* 陪伴消息 */
        public static final int IM_MSG_TYPE_MOMNOTIFY2 = 0x00000005; /* 动态消息2 */
        public static final int IM_MSG_TYPE_SESSION_NOTIFY_COMPLEX_TYPE = 0x00000007; //会话状态2，复杂交互类型
        public static final int IM_MSG_TYPE_PICTURE = 0x00000008; /*图片消息*/
        public static final int IM_MSG_TYPE_VOICE = 0x00000009; /*语音消息*/
        public static final int IM_MSG_TYPE_NOTIFICATION = 10;
        public static final int IM_MSG_TYPE_HEART = 12;
        /**
         * 0x00000000d is 13.
         */
        public static final int IM_MSG_TYPE_LOVE_LETTER = 0x00000000d;
        public static final int IM_MSG_TYPE_TIP = -9999;/*内部提示横幅条目标志 对于DB来说*/
        public static final int IM_MSG_TYPE_REVOKE = 99;
        public static final int IM_MSG_TYPE_RECALL = 99;

        public enum Status {
            DEFAULT,
            SENDING, // 发送中
            SENDING_FAIL, // 发送失败
            SENDING_SUCCESS, // 发送成功
            MSG_CANCEL, // 接收到消息撤销
        }

        public long loginUid; // loginuid
        public long msgId; // 消息id
        public long sndrUid; // 发送方id
        public long rcvrUid; // 接收方id
        public int msgType;
        public String encryptDatas = "";
        public long localMsgId; // 本地消息id
        public long time; // 消息产生时间
        public long sessionId; // 会话id
        public int msgStatus;
        public int loveLetterReadStatus; //搭讪情书已读状态
        public boolean needPlayInteractiveEcomticon = false; //互动表情播放一次
        public boolean isFromPush; //是否是从push中过来的消息
        public long bubbleId;

        public long getBubbleId() {
            return bubbleId;
        }

        public void setBubbleId(long bubbleId) {
            this.bubbleId = bubbleId;
        }

        public MsgItem() {
        }

        public long getLoginUid() {
            return loginUid;
        }

        public long getMsgId() {
            return msgId;
        }

        public long getSndrUid() {
            return sndrUid;
        }

        public long getRcvrUid() {
            return rcvrUid;
        }

        public int getMsgType() {
            return msgType;
        }

        public long getLocalMsgId() {
            return localMsgId;
        }

        public long getTime() {
            return time;
        }

        public long getSessionId() {
            return sessionId;
        }

        public int getMsgStatus() {
            return msgStatus;
        }

        public int getLoveLetterReadStatus() {
            return loveLetterReadStatus;
        }

        /**
         * True for type 0 and for type 3, which is both IM_MSG_TYPE_SHARE and
         * IM_MSG_TYPE_QUICK_ASK.
         */
        public boolean isNeedTimeStamp(){
            return msgType == IM_MSG_TYPE_COMM || msgType == IM_MSG_TYPE_SHARE;
        }

        /**
         * 原始字节编码后存入encryptDatas
         * @param msgDes 常规的消息字节
         */
        public void setDatas(byte[] msgDes) {
            this.encryptDatas = Base64Util.encode(msgDes);
            // Clears the decoded cache so getResolvedData parses the new bytes; assigning the
            // public encryptDatas field directly would skip this and leave the old struct in
            // place.
            resolvedData = null;
        }

        /**
         * Takes already-encoded text and, like setDatas, drops the cached struct.
         */
        public void setEncryptDatas(final String encryptDatas) {
            this.encryptDatas = encryptDatas;
            resolvedData = null;
        }

        public void setLoginUid(long loginUid) {
            this.loginUid = loginUid;
        }

        public void setMsgId(long msgId) {
            this.msgId = msgId;
        }

        public void setSndrUid(long sndrUid) {
            this.sndrUid = sndrUid;
        }

        public void setRcvrUid(long rcvrUid) {
            this.rcvrUid = rcvrUid;
        }

        public void setMsgType(int msgType) {
            this.msgType = msgType;
        }

        public void setLocalMsgId(long localMsgId) {
            this.localMsgId = localMsgId;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setSessionId(long sessionId) {
            this.sessionId = sessionId;
        }

        public void setMsgStatus(int msgStatus) {
            this.msgStatus = msgStatus;
        }

        public void setLoveLetterReadStatus(int loveLetterReadStatus) {
            this.loveLetterReadStatus = loveLetterReadStatus;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Order must match the Parcel constructor; resolvedData, bubbleId, isFromPush,
         * needPlayInteractiveEcomticon and dbId are not written.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.loginUid);
            dest.writeLong(this.msgId);
            dest.writeLong(this.sndrUid);
            dest.writeLong(this.rcvrUid);
            dest.writeInt(this.msgType);
            dest.writeString(this.encryptDatas);
            dest.writeLong(this.localMsgId);
            dest.writeLong(this.time);
            dest.writeLong(this.sessionId);
            dest.writeInt(this.msgStatus);
            dest.writeInt(this.loveLetterReadStatus);
        }

        /**
         * Reads fields in writeToParcel's order; the unwritten fields keep their initial values,
         * e.g. needPlayInteractiveEcomticon false and bubbleId 0.
         */
        public MsgItem(Parcel in) {
            this.loginUid = in.readLong();
            this.msgId = in.readLong();
            this.sndrUid = in.readLong();
            this.rcvrUid = in.readLong();
            this.msgType = in.readInt();
            this.encryptDatas = in.readString();
            this.localMsgId = in.readLong();
            this.time = in.readLong();
            this.sessionId = in.readLong();
            this.msgStatus = in.readInt();
            this.loveLetterReadStatus = in.readInt();
        }

        public static final Creator<MsgItem> CREATOR = new Creator<MsgItem>() {
            @Override
            public MsgItem createFromParcel(Parcel source) {
                return new MsgItem(source);
            }

            @Override
            public MsgItem[] newArray(int size) {
                return new MsgItem[size];
            }
        };

        // encryptDatas解码为原始字节
        @NonNull
        public byte[] getDatas() {
            return Base64Util.decode(encryptDatas);
        }

        public String getEncryptDatas() {
            return encryptDatas;
        }

        /**
         * Decoded form of encryptDatas; it is transient, not parcelled, and reset by both data
         * setters.
         */
        @Nullable
        public transient JceStruct resolvedData = null;

        /**
         * Parses once and caches the result. defaultValue is the struct handed to the parser and
         * also the fallback when parsing yields null, in which case nothing is cached and the next
         * call parses again. The cast is unchecked, so every caller on one item must ask for the
         * same struct type, or a ClassCastException follows at the call site.
         */
        @NonNull
        public <Jce extends JceStruct> Jce getResolvedData(@NonNull Jce defaultValue) {
            if (resolvedData == null) {
                resolvedData = JceParser.parseJce(getDatas(), defaultValue);
            }
            return resolvedData == null ? defaultValue : (Jce) resolvedData;
        }

        /**
         * Uses only loginUid and sessionId, which equals also requires to match, so equal messages
         * always share a hash; all messages of one session share one hash value.
         */
        @Override
        public int hashCode() {
            return Objects.hash(loginUid, sessionId);
        }

        /**
         * Accepts subclasses through instanceof. Example: a local copy with msgId 0 and localMsgId
         * 7 equals the server copy with msgId 500 and localMsgId 7. Two items whose msgId and
         * localMsgId are both 0 are never equal, not even an item compared with itself.
         */
        @Override
        public boolean equals(Object o) {
            if (!(o instanceof MsgItem)) {
                return false;
            }

            MsgItem msg = (MsgItem )o;

            return (msg.loginUid == loginUid && msg.getSessionId() == sessionId)
                    && ((msg.msgId != 0 && msg.msgId == msgId)
                    || (msg.localMsgId != 0 && msg.localMsgId == localMsgId));
        }

        /**
         * Applies the same id rule as equals without the login and session check, and also
         * requires an equal msgStatus. A status change, such as sending to sent, therefore
         * triggers a redraw, while payload changes do not.
         */
        @Override
        public boolean areContentsTheSame(@NotNull Object on) {

            if (!(on instanceof MsgItem))
                return false;

            MsgItem item = (MsgItem) on;

            return ((item.msgId != 0 && item.msgId == msgId)
                    || (item.localMsgId != 0 && item.localMsgId == localMsgId)) && item.msgStatus == msgStatus;
        }

        @Override
        public boolean areItemsTheSame(@NotNull Object on) {
            return equals(on);
        }

        /**
         * Returns null, so no partial payload is offered.
         */
        @Nullable
        @Override
        public Object getChangePayload(Object on) {
            return null;
        }
    }
}
