/*
 * Maps chat message rows of the msg_item table to and from IImModel.MsgItem objects for the
 * BaseITable framework. getTableString supplies the schema and getColumns the projection.
 * getContentValues turns a message into column values for writing, and getFilledInstance rebuilds
 * a message from a cursor positioned on a row. The message body is stored as a blob beside the
 * encryption type in force when it was written, and reading passes that stored type back to
 * DbCrypto.decrypt, so both methods must agree on the msgDatas and encryptType columns.
 */
package com.duowan.kiwi.im.db.table;

import android.content.ContentValues;
import android.database.Cursor;

import com.duowan.kiwi.im.api.IImModel;
import com.duowan.kiwi.im.db.core.BaseITable;

import app.core.DbCrypto;

/**
 * @FileName MsgItemTable
 * @<p> 聊天消息table
 */
public class MsgItemTable extends BaseITable<IImModel.MsgItem> {
    //消息id
    public static final String KEY_MSG_ID = "msgId";
    //消息内容字段
    public static final String KEY_DATA = "msgDatas";
    //会话id
    public static final String KEY_SESSION_ID = "sessionId";
    //发送者id
    public static final String KEY_SND_UID = "sndUid";
    //接受者id
    public static final String KEY_RCV_UID = "rcvUid";
    //本地msgId
    public static final String KEY_LOCAL_MSG_ID = "localMsgId";
    //消息类型
    public static final String KEY_MSG_TYPE = "msgType";
    //消息时间
    public static final String KEY_TIME = "msgTime";
    //消息状态
    public static final String KEY_MSG_STATUS = "msgStatus";
    // 加密类型
    public static final String KEY_ENCRYPT_TYPE = "encryptType";
    //消息按登录用户账号分别存储
    public static final String KEY_LOGIN_UID = "msgLoginUid";
    //表名
    public static final String DB_TABLE_MSG_ITEM = "msg_item";
    //泡泡id
    public static final String KEY_BUBBLE_ID = "bubbleId";
    //恋爱信件阅读状态
    public static final String KEY_LOVE_LETTER_READ_STATUS = "loveLetterReadStatus";

    @Override
    public String getName() {
        return DB_TABLE_MSG_ITEM;
    }

    @Override
    public String getTableString() {
        // _id is the SQLite row key. Every other column here must also appear in getColumns and in
        // both mapping methods, since getColumnIndex returns -1 for a column the cursor lacks.
        return "CREATE TABLE IF NOT EXISTS msg_item (_id INTEGER PRIMARY KEY,msgLoginUid LONG ,msgId LONG ,sndUid LONG ,rcvUid LONG,msgType INTEGER,msgDatas BLOB,localMsgId LONG,msgTime LONG,sessionId LONG,msgStatus INTEGER,encryptType INTEGER DEFAULT 0,bubbleId LONG,loveLetterReadStatus INTEGER)";
    }

    @Override
    public String[] getColumns() {
        return new String[]{KEY_LOGIN_UID,KEY_MSG_ID,KEY_SND_UID,KEY_RCV_UID,
                KEY_MSG_TYPE,KEY_DATA,KEY_LOCAL_MSG_ID,KEY_TIME,KEY_SESSION_ID,KEY_MSG_STATUS,KEY_ENCRYPT_TYPE,KEY_BUBBLE_ID,KEY_LOVE_LETTER_READ_STATUS};
    }

    @Override
    public void updateTable(IImModel.MsgItem o) {
    }

    @Override
    public ContentValues getContentValues(IImModel.MsgItem o) {
        ContentValues values = new ContentValues();
        // _id is written only when the item already carries a database id; otherwise it is left
        // out, so SQLite assigns the INTEGER PRIMARY KEY itself on insert.
        if(o.getDbId() != null) {
            values.put("_id", o.getDbId());
        }
        values.put(KEY_LOGIN_UID,o.getLoginUid());
        values.put(KEY_MSG_ID,o.getMsgId());
        values.put(KEY_SND_UID,o.getSndrUid());
        values.put(KEY_RCV_UID,o.getRcvrUid());
        values.put(KEY_MSG_TYPE,o.getMsgType());
        // The body is set only when the message has data. The bytes come from getEncryptDatas via
        // String.getBytes, which uses the platform default charset, and become an empty blob if
        // that value is null. When getDatas is null the column is absent, so an insert stores NULL
        // and an update leaves the old blob.
        if(o.getDatas() != null) {
            byte[] bytes = o.getEncryptDatas() != null ? o.getEncryptDatas().getBytes() : new byte[0];
            values.put(KEY_DATA, bytes);
        }
        values.put(KEY_LOCAL_MSG_ID,o.getLocalMsgId());
        values.put(KEY_TIME,o.getTime());
        values.put(KEY_SESSION_ID,o.getSessionId());
        values.put(KEY_MSG_STATUS,o.getMsgStatus());
        // Stamps the row with the encryption type current at write time, so getFilledInstance
        // decrypts each row with the type it was written under rather than the current one.
        values.put(KEY_ENCRYPT_TYPE, DbCrypto.getEncryptType());
        values.put(KEY_BUBBLE_ID, o.getBubbleId());
        values.put(KEY_LOVE_LETTER_READ_STATUS, o.getLoveLetterReadStatus());
        return values;
    }

    @Override
    public IImModel.MsgItem getFilledInstance(Cursor cursor) {
        IImModel.MsgItem msgItem = new IImModel.MsgItem();
        msgItem.setLoginUid(cursor.getLong(cursor.getColumnIndex(KEY_LOGIN_UID)));
        msgItem.setMsgId(cursor.getLong(cursor.getColumnIndex(KEY_MSG_ID)));
        msgItem.setSndrUid(cursor.getLong(cursor.getColumnIndex(KEY_SND_UID)));
        msgItem.setRcvrUid(cursor.getLong(cursor.getColumnIndex(KEY_RCV_UID)));
        msgItem.setMsgType(cursor.getInt(cursor.getColumnIndex(KEY_MSG_TYPE)));
        // Decrypts the stored blob with this row's own encryptType; a row inserted without that
        // column gets 0 from its DEFAULT.
        msgItem.setEncryptDatas(DbCrypto.decrypt(cursor.getBlob(cursor.getColumnIndex(KEY_DATA)),
                cursor.getInt(cursor.getColumnIndex(KEY_ENCRYPT_TYPE))));
        msgItem.setLocalMsgId(cursor.getLong(cursor.getColumnIndex(KEY_LOCAL_MSG_ID)));
        msgItem.setTime(cursor.getLong(cursor.getColumnIndex(KEY_TIME)));
        msgItem.setSessionId(cursor.getLong(cursor.getColumnIndex(KEY_SESSION_ID)));
        msgItem.setMsgStatus(cursor.getInt(cursor.getColumnIndex(KEY_MSG_STATUS)));
        msgItem.setBubbleId(cursor.getLong(cursor.getColumnIndex(KEY_BUBBLE_ID)));
        msgItem.setLoveLetterReadStatus(cursor.getInt(cursor.getColumnIndex(KEY_LOVE_LETTER_READ_STATUS)));
        return msgItem;
    }
}
