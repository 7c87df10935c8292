/*
 * These are plain data holders for the IM layer. MsgCallBack is the result base class that every
 * async API here takes; its callbackInner is what delivers a response code and data to the
 * subclass. MsgSession, MsgItem and MsgSyncInfo all extend DBBean, so each carries a string dbId
 * beside its own fields. MsgSession equality uses loginUid and msgSessionId. MsgItem equality uses
 * a nonzero msgId or localMsgId together with loginUid and sessionId. MsgSession is the only
 * Parcelable type, and its write and read sequences must stay field-for-field in step.
 */
package com.hy.component.im.api;

import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.ark.ArkValue;
import com.duowan.auk.NoProguard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * IM models
 * 只用于保存、数据传递等
 */
public interface IImModel extends NoProguard {

    /**
     * 回调
     *
     * @param <T>
     */
    abstract class MsgCallBack<T> {
        /**
         * These are the two codes passed as responseCode to callBack; the shown code defines no
         * other value.
         */
        public static final int RESPONSE_OK = 200;
        public static final int RESPONSE_ERROR = -1;

        /**
         * Subclasses implement this to receive the result, and callbackInner is the entry point
         * that invokes it.
         */
        public abstract void callBack(int responseCode, T responseData);

        /**
         * If the caller is already on the main looper, callBack runs synchronously before this
         * returns. Otherwise it is posted to ArkValue.gMainHandler and runs later, so callers must
         * not rely on it having run when callbackInner returns. The parameters are final so the
         * anonymous Runnable can capture them.
         */
        public void callbackInner(final int responseCode, final T responseData) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                callBack(responseCode, responseData);
            } else {
                ArkValue.gMainHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        callBack(responseCode, responseData);
                    }
                });
            }
        }
    }

    /**
     * 记录一条对话
     */
    class MsgSession extends DBBean implements NoProguard, Parcelable {
        /**
         * These are values for msgShow. SHOW_TOP is the largest int and SHOW_NORMAL is zero, and
         * msgShow is the first value in getSortString.
         */
        public static final int SHOW_TOP = Integer.MAX_VALUE;
        public static final int SHOW_NORMAL = 0;

        /**
         * These are values for sessionType. isStranger only counts TYPE_NORMAL and TYPE_ANCHOR as
         * ordinary contacts, so official, notify and VIP-service sessions are never strangers.
         */
        public static final int TYPE_NORMAL = 0;//普通用户
        public static final int TYPE_OFFICIAL = 1;//官方账号
        public static final int TYPE_ANCHOR = 2;//主播账号
        public static final int TYPE_MOM_NOTIFY = 3;//动态消息通知号
        public static final int TYPE_VIP_CUSTOM_SERVICE = 4;//VIP客服


        /**
         * These are values for latestMsgType, in the 1001–1004 range. They are separate from
         * MsgItem's msgType constants, which start at 0.
         */
        public static final int LATEST_MSG_TYPE_SELF = 1001;//自己的消息
        public static final int LATEST_MSG_TYPE_OTHER = 1002;//别人的消息
        public static final int LATEST_MSG_TYPE_SELF_FAIL = 1003;//自己的消息,但发送失败了
        public static final int LATEST_MSG_TYPE_MOMNOTIFY = 1004;//动态通知消息

        /**
         * These are values for notifySwitch, and a new session's 0 already means notifications are
         * on.
         */
        public static final int NOTIFY_SWITCH_ENABLE = 0;//接受通知
        public static final int NOTIFY_SWITCH_DISABLE = 1;//屏蔽通知

        public long loginUid;           //本地登录uid
        public int newMsgCount;       //对话有新的N条消息
        public int msgShow;             //显示排序，置顶，普通
        public long msgSessionId;    //对话id
            public String msgTitle;         //对话双方的（对方）账号名称
            public String msgIcon;          //对话双方的（对方）账号头像
        /**
         * This is the second value in getSortString, after msgShow.
         */
        public long recentMsgTime;   //最近一条发送或者接收消息的时间---排序

        /**
         * A value of 0 here is what isEmptySession reports as an empty session.
         */
        public long latestMsgId;      //本地最新的消息id
        public int latestMsgType;       //当前最新消息的类型
        /**
         * This holds raw bytes. toString prints them through Arrays.toString as a list of numbers,
         * not as text.
         */
        public byte[] latestMsgDes;     //当前显示的msgDes

        public int sessionType;     //会话类型
        public int notifySwitch;   //0为接收消息通知，1为屏蔽消息通知，默认为0

        /**
         * The Parcel constructor always leaves this as a non-null list, possibly empty. The no-arg
         * constructor leaves it null until setNewMsgList is called.
         */
        public List<MsgItem> mNewMsgList;//新消息列表

        /**
         * This holds IRelation bit flags; isStranger tests the SUBSCRIBE_TO bit.
         */
        public int userRelation;    //当前会话对应用户与自己的关系

        public boolean showRedDot;  //首页是否显示新消息的红点

        public String msgDraft;         //当前会话的草稿
        /**
         * isStranger treats only the exact value 1 as sent; any other value counts as not sent.
         */
        public int msgSent;         //是否已发送过消息，0默认--未发送过，1已发送过

        ///////////////////////////////////////////////////////////////////////////////////////////
        // getter and setter
        ///////////////////////////////////////////////////////////////////////////////////////////
        public long getLoginUid() {
            return loginUid;
        }

        public void setLoginUid(long loginUid) {
            this.loginUid = loginUid;
        }

        public int getNewMsgCount() {
            return newMsgCount;
        }

        public void setNewMsgCount(int newMsgCount) {
            this.newMsgCount = newMsgCount;
        }

        public int getMsgShow() {
            return msgShow;
        }

        public void setMsgShow(int msgShow) {
            this.msgShow = msgShow;
        }

        public long getMsgSessionId() {
            return msgSessionId;
        }

        public void setMsgSessionId(long msgSessionId) {
            this.msgSessionId = msgSessionId;
        }

        public String getMsgTitle() {
            return msgTitle;
        }

        public void setMsgTitle(String msgTitle) {
            this.msgTitle = msgTitle;
        }

        public String getMsgIcon() {
            return msgIcon;
        }

        public void setMsgIcon(String msgIcon) {
            this.msgIcon = msgIcon;
        }

        public long getRecentMsgTime() {
            return recentMsgTime;
        }

        public void setRecentMsgTime(long recentMsgTime) {
            this.recentMsgTime = recentMsgTime;
        }

        public long getLatestMsgId() {
            return latestMsgId;
        }

        public void setLatestMsgId(long latestMsgId) {
            this.latestMsgId = latestMsgId;
        }

        public int getLatestMsgType() {
            return latestMsgType;
        }

        public void setLatestMsgType(int latestMsgType) {
            this.latestMsgType = latestMsgType;
        }

        public byte[] getLatestMsgDes() {
            return latestMsgDes;
        }

        public void setLatestMsgDes(byte[] latestMsgDes) {
            this.latestMsgDes = latestMsgDes;
        }

        public List<MsgItem> getNewMsgList() {
            return mNewMsgList;
        }

        public void setNewMsgList(List<MsgItem> newMsgList) {
            mNewMsgList = newMsgList;
        }

        public int getNotifySwitch() {
            return notifySwitch;
        }

        public void setNotifySwitch(int notifySwitch) {
            this.notifySwitch = notifySwitch;
        }

        public int getUserRelation() {
            return userRelation;
        }

        public void setUserRelation(int userRelation) {
            this.userRelation = userRelation;
        }

        public boolean isShowRedDot() {
            return showRedDot;
        }

        public void setShowRedDot(boolean showRedDot) {
            this.showRedDot = showRedDot;
        }

        public String getMsgDraft() {
            return msgDraft;
        }

        public void setMsgDraft(String msgDraft) {
            this.msgDraft = msgDraft;
        }

        public int getMsgSent() {
            return msgSent;
        }

        public void setMsgSent(int msgSent) {
            this.msgSent = msgSent;
        }

        public int getSessionType() {
            return sessionType;
        }

        public void setSessionType(int sessionType) {
            this.sessionType = sessionType;
        }

        ///////////////////////////////////////////////////////////////////////////////////////////
        // other
        ///////////////////////////////////////////////////////////////////////////////////////////
        public String getSortString() {
            // This joins msgShow and recentMsgTime into text. For example, msgShow 0 and
            // recentMsgTime 1500 give "{0,1500}", and a pinned session gives "{2147483647,1500}".
            return "{" + msgShow + "," + recentMsgTime + "}";
        }

        public boolean isEmptySession() {
            // A session counts as empty whenever latestMsgId is 0, whatever its other fields hold.
            return latestMsgId == 0;
        }

        /**
         * Only loginUid and msgSessionId decide identity, so two copies with different titles,
         * counts or drafts are equal. The exact-class check means an instance of a subclass never
         * equals a plain MsgSession.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (obj == null || MsgSession.class != obj.getClass()) {
                return false;
            }
            MsgSession that = (MsgSession) obj;
            return loginUid == that.loginUid
                    && msgSessionId == that.msgSessionId;
        }

        @Override
        public int hashCode() {
            // Each long is folded into an int by XOR-ing its high and low halves, then combined
            // with 31, from the same two fields as equals. For example, loginUid 1 and
            // msgSessionId 2 give 31*1+2 = 33.
            int result = (int) (loginUid ^ (loginUid >>> 32));
            result = 31 * result + (int) (msgSessionId ^ (msgSessionId >>> 32));
            return result;
        }

        @Override
        public String toString() {
            // This prints most fields for debugging; showRedDot and msgSent are not included.
            return "MsgSession{" +
                    "loginUid=" + loginUid +
                    ", newMsgCount=" + newMsgCount +
                    ", msgShow=" + msgShow +
                    ", msgSessionId=" + msgSessionId +
                    ", msgTitle='" + msgTitle + '\'' +
                    ", msgIcon='" + msgIcon + '\'' +
                    ", recentMsgTime=" + recentMsgTime +
                    ", latestMsgId=" + latestMsgId +
                    ", latestMsgType=" + latestMsgType +
                    ", latestMsgDes=" + Arrays.toString(latestMsgDes) +
                    ", sessionType=" + sessionType +
                    ", notifySwitch=" + notifySwitch +
                    ", mNewMsgList=" + mNewMsgList +
                    ", userRelation=" + userRelation +
                    ", msgDraft='" + msgDraft + '\'' +
                    '}';
        }

        /**
         * This is a shorter debug string with only the sort fields (msgShow, recentMsgTime) and
         * the identity fields (loginUid, msgSessionId).
         */
        public String getString() {
            return "MsgSession{" +
                    ", msgShow=" + msgShow +
                    ", recentMsgTime=" + recentMsgTime +
                    ", loginUid=" + loginUid +
                    ", msgSessionId=" + msgSessionId +
                    '}';
        }

        /**
         * 处于关系外
         */
        public boolean isStranger() {
            // A session is a stranger only when no message has been sent, the user is not
            // subscribed to, and the session type is normal or anchor. For example, msgSent 0,
            // userRelation 0x2 (SUBSCRIBE_FROM only) and TYPE_ANCHOR give true. Changing
            // userRelation to 0x3 sets SUBSCRIBE_TO and gives false.
            boolean isMsgSent = getMsgSent() == 1;
            boolean isSubscribedTo = IRelation.RelationType.isSubscribeTo(userRelation);
            boolean isSessionContact = false;
            //非订阅用户，并且会话类型为 普通用户或则主播,若也是vip客户的，不属于此mode
            if (getSessionType() == TYPE_NORMAL || getSessionType() == TYPE_ANCHOR) {
                isSessionContact = true;
            }

            return !isMsgSent && !isSubscribedTo && isSessionContact;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write sequence must match the Parcel constructor field for field, because reads are
         * positional. showRedDot is not written, so an unparceled session always has it false.
         * Adding a field means adding it at the same position in both places.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(loginUid);
            dest.writeInt(newMsgCount);
            dest.writeInt(msgShow);
            dest.writeLong(msgSessionId);
            dest.writeString(msgTitle);
            dest.writeString(msgIcon);
            dest.writeLong(recentMsgTime);
            dest.writeLong(latestMsgId);
            dest.writeInt(latestMsgType);
            dest.writeByteArray(latestMsgDes);
            dest.writeInt(sessionType);
            dest.writeInt(notifySwitch);
            dest.writeList(mNewMsgList);
            dest.writeInt(userRelation);
            dest.writeString(msgDraft);
            dest.writeInt(msgSent);
        }

        /**
         * This rebuilds sessions through the Parcel constructor so that Parcelable consumers can
         * recreate them.
         */
        public static final Parcelable.Creator<MsgSession> CREATOR = new Parcelable.Creator<MsgSession>() {
            @Override
            public MsgSession createFromParcel(Parcel parcel) {
                return new MsgSession(parcel);
            }

            @Override
            public MsgSession[] newArray(int size) {
                return new MsgSession[size];
            }
        };

        public MsgSession(Parcel parcel) {
            this.loginUid = parcel.readLong();
            this.newMsgCount = parcel.readInt();
            this.msgShow = parcel.readInt();
            this.msgSessionId = parcel.readLong();
            this.msgTitle = parcel.readString();
            this.msgIcon = parcel.readString();
            this.recentMsgTime = parcel.readLong();
            this.latestMsgId = parcel.readLong();
            this.latestMsgType = parcel.readInt();
            // createByteArray mirrors writeByteArray, so a null latestMsgDes comes back as null.
            this.latestMsgDes = parcel.createByteArray();
            this.sessionType = parcel.readInt();
            this.notifySwitch = parcel.readInt();
            // readList appends into the list it is given, so the list must exist before the call.
            // This is also why mNewMsgList is never null after unparceling.
            this.mNewMsgList = new ArrayList<>();
            parcel.readList(mNewMsgList, MsgItem.class.getClassLoader());
            this.userRelation = parcel.readInt();
            this.msgDraft = parcel.readString();
            this.msgSent = parcel.readInt();

        }

        /**
         * This leaves every field at its Java default: numbers 0, strings and lists null, and
         * showRedDot false.
         */
        public MsgSession() {
        }
    }

    /**
     * 每一个对话的数据
     */
    class MsgItem extends DBBean implements NoProguard {

        /**
         * These are values for MsgItem.msgType. isNeedTimeStamp is true only for COMM and SHARE.
         * TIP is a negative sentinel that cannot clash with the non-negative types.
         */
        public static final int IM_MSG_TYPE_COMM = 0;
        public static final int IM_MSG_TYPE_MOMNOTIFY = 1;
        public static final int IM_MSG_TYPE_SESSION_NOTIFY = 2;
        public static final int IM_MSG_TYPE_SHARE = 3;
        public static final int IM_MSG_TYPE_TIP = -9999;


        public long loginUid;        //本地登录uid
        public long sndrUid;         //发送者uid
        public long rcvrUid;         //接收者uid
        /**
         * msgId and localMsgId are the two alternative keys that equals uses. A value of 0 counts
         * as unset and never matches.
         */
        public long msgId;           //消息id
        public long sessionId;       //关联对应的msgSession ID
        public long time;            //消息时间
        public long localMsgId;      //本地消息id

        public byte[] datas;         //消息体
        public boolean selected;     //当前消息是否被用户勾选

        public int msgType;          //消息类型，摘要,目前支持单纯的字符串，或则直播间分享的消息
        public boolean showTime;     //是否显示时间戳
        /**
         * The numbers listed here follow the order of the Status enum's first four constants.
         */
        public int msgStatus;         //消息当前的发送状态: 0：默认（默认指无发送相关的，该message已接入服务器拉取到本地的）  1:发送中 2:发送失败 3:发送成功。

        public long getLoginUid() {
            return loginUid;
        }

        public void setLoginUid(long loginUid) {
            this.loginUid = loginUid;
        }

        public long getSndrUid() {
            return sndrUid;
        }

        public void setSndrUid(long sndrUid) {
            this.sndrUid = sndrUid;
        }

        public long getRcvrUid() {
            return rcvrUid;
        }

        public void setRcvrUid(long rcvrUid) {
            this.rcvrUid = rcvrUid;
        }

        public long getMsgId() {
            return msgId;
        }

        public void setMsgId(long msgId) {
            this.msgId = msgId;
        }


        public long getSessionId() {
            return sessionId;
        }

        public void setSessionId(long sessionId) {
            this.sessionId = sessionId;
        }


        public byte[] getDatas() {
            return datas;
        }

        public void setDatas(byte[] datas) {
            this.datas = datas;
        }

        public int getMsgType() {
            return msgType;
        }

        public void setMsgType(int msgType) {
            this.msgType = msgType;
        }

        /**
         * The ordinals are DEFAULT 0, SENDING 1, SENDING_FAIL 2, SENDING_SUCCESS 3 and MSG_CANCEL
         * 4.
         */
        public static enum Status {
            DEFAULT, SENDING, SENDING_FAIL, SENDING_SUCCESS, MSG_CANCEL
        }

        public long getTime() {
            return time;
        }

        /**
         * Only common and share messages get a timestamp. Moment notifications, session
         * notifications and tips return false.
         */
        public boolean isNeedTimeStamp() {
            return msgType == IM_MSG_TYPE_COMM || msgType == IM_MSG_TYPE_SHARE;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public long getLocalMsgId() {
            return localMsgId;
        }

        public void setLocalMsgId(long localMsgId) {
            this.localMsgId = localMsgId;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isShowTime() {
            return showTime;
        }

        public void setShowTime(boolean showTime) {
            this.showTime = showTime;
        }

        public int getMsgStatus() {
            return msgStatus;
        }

        public void setMsgStatus(int msgStatus) {
            this.msgStatus = msgStatus;
        }
        ///////////////////////////////////////////////////////////////////////////////////////////
        // other
        ///////////////////////////////////////////////////////////////////////////////////////////

        @Override
        public boolean equals(Object obj) {
            // Two items are equal when either id matches and is nonzero, and loginUid and
            // sessionId also match. For example, msgId 0 on both sides with localMsgId 7 on both
            // sides is equal. If both msgIds are 0 and the localMsgIds are 7 and 8, they are not
            // equal, because zero ids never count. The instanceof check means subclasses can
            // compare equal.
            if (!(obj instanceof MsgItem)) return false;

            MsgItem that = (MsgItem) obj;
            boolean msgIdCompare = false;
            boolean localMsgIdCompare = false;
            boolean sessionIdCompare = false;
            boolean loginUidCompare = false;

            loginUidCompare = that.loginUid == loginUid;
            sessionIdCompare = that.getSessionId() == sessionId;

            if (that.msgId != 0 && that.msgId == msgId) {
                msgIdCompare = true;
            }
            if (that.localMsgId != 0 && that.localMsgId == localMsgId) {
                localMsgIdCompare = true;
            }
            return (msgIdCompare
                    || localMsgIdCompare)
                    && loginUidCompare
                    && sessionIdCompare;
        }

    }

    /**
     * im的保存结构体-消息主题的sync key
     */
    class MsgSyncInfo extends DBBean implements NoProguard {

        /**
         * Each MsgSyncInfo stores one sync key per login uid, together with a flag for whether
         * fetching under that key has finished.
         */
        public long loginUid;      //拉取消息sync的用户的uid
        public String msgSyncKey;  //msgSyncKey;
        public boolean isOver;     // 是否已经获取完毕

        ///////////////////////////////////////////////////////////////////////////////////////////
        // getter and setter
        ///////////////////////////////////////////////////////////////////////////////////////////
        public long getLoginUid() {
            return loginUid;
        }

        public void setLoginUid(long loginUid) {
            this.loginUid = loginUid;
        }

        public String getMsgSyncKey() {
            return msgSyncKey;
        }

        public void setMsgSyncKey(String msgSyncKey) {
            this.msgSyncKey = msgSyncKey;
        }

        public boolean isOver() {
            return isOver;
        }

        public void setOver(boolean over) {
            isOver = over;
        }

    }


    /**
     * 数据库表结构
     */
    abstract class DBBean implements NoProguard {

        /**
         * This is the database row id, kept as a String and shared by every model that extends
         * DBBean.
         */
        public String dbId; //数据库id

        public String getDbId() {
            return dbId;
        }

        public void setDbId(String dbId) {
            this.dbId = dbId;
        }

    }
}
