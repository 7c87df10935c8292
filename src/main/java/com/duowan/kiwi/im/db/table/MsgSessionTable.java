/*
 * Maps the home-page chat session list, table msg_session, to and from IImModel.MsgSession objects
 * for the BaseITable framework. Each row is keyed by the pair of login uid and session id, so one
 * account holds at most one row per session, and rows of different accounts never collide.
 * getContentValues flattens a session into column values, leaving some columns out when they are
 * null, and getFilledInstance rebuilds a session from a cursor row. The latest-message description
 * is stored as a blob tagged with the encryption type current at write time, and reading hands
 * that stored type back to DbCrypto.decrypt.
 */
package com.duowan.kiwi.im.db.table;

import android.content.ContentValues;
import android.database.Cursor;

import com.duowan.kiwi.im.api.IImModel;
import com.duowan.kiwi.im.db.core.BaseITable;

import app.core.DbCrypto;

/**
 * @FileName MsgSessionTable
 * @<p> 数据库设首页简表对象
 */
public class MsgSessionTable extends BaseITable<IImModel.MsgSession> {
    //数据库表
    public static final String DB_TABLE_MSG_SESSION = "msg_session";
    //会话id
    public static final String KEY_SESSION_ID = "sessionId";
    //最近一条消息的id
    public static final String KEY_LATEST_MSG_ID = "latestMsgId";
    //新消息数
    public static final String KEY_NEW_MSG_COUNT = "newMsgCount";
    //昵称
    public static final String KEY_MSG_NICK = "msgNick";
    //头像
    public static final String KEY_MSG_ICON = "msgIcon";
    //消息
    public static final String KEY_MSG_DES = "msgDes";
    //消息类型
    public static final String KEY_MSG_TYPE = "msgType";
    //消息时间
    public static final String KEY_MSG_TIME = "msgTime";
    //显示在首页会话列表的状态
    public static final String KEY_MSG_SHOW = "msgShow";
    //会话类型
    public static final String KEY_MSG_SESSION_TYPE = "msgSessionType";
    //免打扰标志
    public static final String KEY_MSG_SESSION_SWITCH = "msgSessionSwitch";
    //现会话与自己的关系
    public static final String KEY_MSG_RELATION = "msgRelation";
    //草稿信息
    public static final String KEY_MSG_DRAFT = "msgDraft";
    //发送状态
    public static final String KEY_MSG_SENT = "msgSent";
    //会话对应用户的贵族信息
    public static final String KEY_MSG_NOBLE_INFO = "msgNobleInfo";
    //会话粉丝徽章信息
    public static final String KEY_MSG_BADGE_INFO = "msgBadgeInfo";
    //陪伴数据
    public static final String KEY_MSG_ACCOMPANY_DATA = "msgAccompanyData";
    //加密类型
    public static final String KEY_ENCRYPT_TYPE = "encryptType";
    //首页聊天会话 用户置顶
    public static final String KEY_MSG_USER_TOP = "userTop";
    //消息动作
    public static final String KEY_MSG_ACTION = "msgAction";
    //情书新信数量
    public static final String KEY_LOVE_NOTE_NEW_COUNT = "loveLetterNewCount";
    //情书回信状态
    public static final String KEY_LOVE_NOTE_REPLY_STATE = "loveLetterReplyStatus";
    //情书最后一封信件
    public static final String KEY_LOVE_NOTE_LATEST_MSG_ID = "loveLetterLatestMsgId";
    //登录用户id
    public static final String KEY_LOGIN_UID = "loginUid";


    @Override
    public String getName() {
        return DB_TABLE_MSG_SESSION;
    }

    @Override
    public String getTableString() {
        // Unlike msg_item, this table has a composite PRIMARY KEY(loginUid, sessionId), so a
        // second insert for the same account and session is rejected as a constraint conflict.
        // encryptType and userTop default to 0 when a row is written without them.
        return "CREATE TABLE IF NOT EXISTS msg_session (loginUid LONG ,newMsgCount INTEGER ,msgShow INTEGER ,sessionId LONG,msgNick TEXT,msgIcon TEXT,latestMsgId LONG,msgDes BLOB,msgSessionType INTEGER,msgSessionSwitch INTEGER,msgType INTEGER,msgTime LONG,msgRelation INTEGER,msgDraft TEXT,msgSent INTEGER,msgNobleInfo BLOB,msgBadgeInfo BLOB,msgAccompanyData BLOB,encryptType INTEGER DEFAULT 0,userTop INTEGER DEFAULT 0,msgAction TEXT,loveLetterNewCount INTEGER,loveLetterReplyStatus INTEGER,loveLetterLatestMsgId LONG,PRIMARY KEY(loginUid,sessionId))";
    }

    @Override
    public String[] getColumns() {
        // The projection order need not match the CREATE order, because getFilledInstance looks up
        // each column by name.
        return new String[]{KEY_LOGIN_UID, KEY_NEW_MSG_COUNT,KEY_MSG_SHOW,KEY_SESSION_ID,
                KEY_MSG_NICK,KEY_MSG_ICON,KEY_LATEST_MSG_ID,KEY_MSG_DES,KEY_MSG_TYPE,KEY_MSG_TIME,KEY_MSG_SESSION_TYPE,KEY_MSG_SESSION_SWITCH,KEY_MSG_RELATION,KEY_MSG_DRAFT,KEY_MSG_SENT
                ,KEY_MSG_NOBLE_INFO,KEY_MSG_BADGE_INFO,KEY_MSG_ACCOMPANY_DATA,KEY_ENCRYPT_TYPE,KEY_MSG_USER_TOP,KEY_MSG_ACTION,
             KEY_LOVE_NOTE_NEW_COUNT,KEY_LOVE_NOTE_REPLY_STATE,KEY_LOVE_NOTE_LATEST_MSG_ID};
    }

    @Override
    public void updateTable(IImModel.MsgSession o) {

    }

    @Override
    public ContentValues getContentValues(IImModel.MsgSession o) {
        ContentValues values = new ContentValues();
        if(o.getDbId() != null) {
            values.put("_id", o.getDbId());
        }
        values.put(KEY_LOGIN_UID,o.getLoginUid());
        values.put(KEY_MSG_SHOW,o.getMsgShow());
        values.put(KEY_NEW_MSG_COUNT,o.getNewMsgCount());
        // Title (stored as msgNick) and icon are written only when non-null. An update built from
        // these values therefore keeps the stored nick and icon, while an insert leaves them NULL.
        if(o.getMsgTitle() != null) {
            values.put(KEY_MSG_NICK, o.getMsgTitle());
        }
        if( o.getMsgIcon() != null) {
            values.put(KEY_MSG_ICON, o.getMsgIcon());
        }
        // The presence check is on getLatestMsgDes, but the stored bytes come from
        // getEncryptDatas. For example, a session with a description and a null getEncryptDatas
        // writes a zero-length blob, not NULL. Without a description, the column is omitted
        // entirely.
        if(o.getLatestMsgDes() != null) {
            String encryptDatas = o.getEncryptDatas();
            byte[] bytes = encryptDatas != null ? encryptDatas.getBytes() : new byte[0];
            values.put(KEY_MSG_DES, bytes);
        }
        // Unlike title, icon and description, the remaining columns are always put, so whatever
        // the getters return, null included, replaces the stored value on update.
        values.put(KEY_SESSION_ID, o.getMsgSessionId());
        values.put(KEY_MSG_TYPE, o.getLatestMsgType());
        values.put(KEY_LATEST_MSG_ID,o.getLatestMsgId());
        values.put(KEY_MSG_TIME, o.getRecentMsgTime());
        values.put(KEY_MSG_SESSION_TYPE,o.getSessionType());
        values.put(KEY_MSG_SESSION_SWITCH,o.getNotifySwitch());
        values.put(KEY_MSG_RELATION, o.getUserRelation());
        values.put(KEY_MSG_DRAFT,o.getMsgDraft());
        values.put(KEY_MSG_SENT, o.getMsgSent());
        values.put(KEY_MSG_NOBLE_INFO,o.getMsgNobleInfo());
        values.put(KEY_MSG_BADGE_INFO, o.getMsgBadgeInfo());
        values.put(KEY_MSG_ACCOMPANY_DATA, o.getMsgAccompanyData());
        // Stamps the row with the encryption type current at write time, so reading decrypts the
        // description with the type it was written under.
        values.put(KEY_ENCRYPT_TYPE, DbCrypto.getEncryptType());
        values.put(KEY_MSG_USER_TOP, o.getUserTop());
        values.put(KEY_MSG_ACTION, o.getMsgAction());
        values.put(KEY_LOVE_NOTE_NEW_COUNT,o.getLovenoteNewCount());
        values.put(KEY_LOVE_NOTE_REPLY_STATE,o.getLovenoteReplyState());
        values.put(KEY_LOVE_NOTE_LATEST_MSG_ID,o.getLovenoteLatestMsgId());
        return values;
    }

    @Override
    public IImModel.MsgSession getFilledInstance(Cursor cursor) {
        // Only columns read below are filled; anything else, such as a database id, stays as a new
        // MsgSession leaves it.
        IImModel.MsgSession session = new IImModel.MsgSession();
        session.setLoginUid(cursor.getLong(cursor.getColumnIndex(KEY_LOGIN_UID)));
        session.setMsgShow(cursor.getInt(cursor.getColumnIndex(KEY_MSG_SHOW)));
        session.setNewMsgCount(cursor.getInt(cursor.getColumnIndex(KEY_NEW_MSG_COUNT)));
        session.setMsgTitle(cursor.getString(cursor.getColumnIndex(KEY_MSG_NICK)));
        session.setMsgIcon(cursor.getString(cursor.getColumnIndex(KEY_MSG_ICON)));
        // The description blob is decrypted with this row's own encryptType and handed to
        // setEncryptDatas, the counterpart of the getEncryptDatas bytes written in
        // getContentValues.
        session.setEncryptDatas(DbCrypto.decrypt(cursor.getBlob(cursor.getColumnIndex(KEY_MSG_DES)),
                cursor.getInt(cursor.getColumnIndex(KEY_ENCRYPT_TYPE))));
        session.setLatestMsgId(cursor.getLong(cursor.getColumnIndex(KEY_LATEST_MSG_ID)));
        session.setLatestMsgType(cursor.getInt(cursor.getColumnIndex(KEY_MSG_TYPE)));
        session.setRecentMsgTime(cursor.getLong(cursor.getColumnIndex(KEY_MSG_TIME)));
        session.setSessionType(cursor.getInt(cursor.getColumnIndex(KEY_MSG_SESSION_TYPE)));
        session.setNotifySwitch(cursor.getInt(cursor.getColumnIndex(KEY_MSG_SESSION_SWITCH)));
        session.setUserRelation(cursor.getInt(cursor.getColumnIndex(KEY_MSG_RELATION)));
        session.setMsgSessionId(cursor.getLong(cursor.getColumnIndex(KEY_SESSION_ID)));
        session.setMsgDraft(cursor.getString(cursor.getColumnIndex(KEY_MSG_DRAFT)));
        session.setMsgSent(cursor.getInt(cursor.getColumnIndex(KEY_MSG_SENT)));
        // The noble, badge and accompany blobs are passed through raw with no decryption, matching
        // how getContentValues writes them.
        session.setMsgNobleInfo(cursor.getBlob(cursor.getColumnIndex(KEY_MSG_NOBLE_INFO)));
        session.setMsgBadgeInfo(cursor.getBlob(cursor.getColumnIndex(KEY_MSG_BADGE_INFO)));
        session.setUserTop(cursor.getInt(cursor.getColumnIndex(KEY_MSG_USER_TOP)));
        session.setMsgAction(cursor.getString(cursor.getColumnIndex(KEY_MSG_ACTION)));
        session.setMsgAccompanyData(cursor.getBlob(cursor.getColumnIndex(MsgSessionTable.KEY_MSG_ACCOMPANY_DATA)));
        session.setLovenoteNewCount(cursor.getInt(cursor.getColumnIndex(KEY_LOVE_NOTE_NEW_COUNT)));
        session.setLovenoteReplyState(cursor.getInt(cursor.getColumnIndex(KEY_LOVE_NOTE_REPLY_STATE)));
        session.setLovenoteLatestMsgId(cursor.getLong(cursor.getColumnIndex(KEY_LOVE_NOTE_LATEST_MSG_ID)));
        return  session;
    }
}
