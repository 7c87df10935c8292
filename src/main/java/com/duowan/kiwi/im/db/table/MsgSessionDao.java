package com.duowan.kiwi.im.db.table;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.MsgItem;
import com.duowan.HUYA.MsgSession;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.im.api.IImModel;
import com.duowan.kiwi.im.db.core.SqlLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import app.core.MsgItemConverter;

/**
 * 会话表(msg_session)的读写，按登录用户和会话id定位一行；操作都在数据库线程执行，结果经DBCallback回调。
 */
public class MsgSessionDao extends MsgSessionTable {

    public static final String TAG = "MsgSessionDao";
    private static final String WHERE_SESSION = KEY_LOGIN_UID + " =? and " + KEY_SESSION_ID + " =?";
    public static MsgSessionDao sInstance;

    @NonNull
    public static synchronized MsgSessionDao getsInstance() {
        if (sInstance == null) {
            sInstance = new MsgSessionDao();
        }
        return sInstance;
    }

    public void findSessionBySessionId(final long loginUid, final long sessionId, final DBCallback<IImModel.MsgSession> callBack) {
        SqlLiteOpenHelper.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                SqlLiteOpenHelper helper = SqlLiteOpenHelper.getInstance();
                IImModel.MsgSession result = null;
                int code = DBCallback.RESPONSE_OK;
                Cursor cursor = null;
                synchronized (SqlLiteOpenHelper.lockObj) {
                    try {
                        helper.open(true);
                        if (helper.isOpen()) {
                            cursor = helper.getDb().query(DB_TABLE_MSG_SESSION, getColumns(), WHERE_SESSION,
                                    new String[]{String.valueOf(loginUid), String.valueOf(sessionId)}, null, null, null);
                            if (cursor != null && cursor.moveToFirst()) {
                                result = getFilledInstance(cursor);
                            }
                        }
                    } catch (Exception e) {
                        KLog.error(TAG, e);
                        code = DBCallback.RESPONSE_ERROR;
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                        helper.close();
                    }
                }
                if (callBack != null) {
                    callBack.callBack(code, result);
                }
            }
        });
    }

    /**
     * 有该会话的行则更新，否则插入；回调的结果为是否写入成功。
     */
    public void insertOrUpdateMsgSession(final IImModel.MsgSession session, final long sessionId, final long loginUid,
                                         @Nullable final DBCallback<Boolean> callBack) {
        SqlLiteOpenHelper.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                SqlLiteOpenHelper helper = SqlLiteOpenHelper.getInstance();
                boolean success = false;
                int code = DBCallback.RESPONSE_OK;
                synchronized (SqlLiteOpenHelper.lockObj) {
                    try {
                        helper.open(false);
                        if (helper.isOpen()) {
                            session.setLoginUid(loginUid);
                            session.setMsgSessionId(sessionId);
                            ContentValues values = getContentValues(session);
                            int updated = helper.getDb().update(DB_TABLE_MSG_SESSION, values, WHERE_SESSION,
                                    new String[]{String.valueOf(loginUid), String.valueOf(sessionId)});
                            success = updated > 0 || helper.getDb().insert(DB_TABLE_MSG_SESSION, null, values) != -1;
                        }
                    } catch (Exception e) {
                        KLog.error(TAG, e);
                        code = DBCallback.RESPONSE_ERROR;
                    } finally {
                        helper.close();
                    }
                }
                if (callBack != null) {
                    callBack.callBack(code, success);
                }
            }
        });
    }

    /**
     * 服务端下发的会话逐个入库：有消息的按其中最新一条转换后整行写入；没有消息的只更新服务端给出的
     * 会话字段，保留库中原有的最近消息。回调写入后的会话列表。
     */
    public void updateMsgSessionList(final long loginUid, final List<MsgSession> serverSessions,
                                     final DBCallback<List<IImModel.MsgSession>> callBack) {
        SqlLiteOpenHelper.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                SqlLiteOpenHelper helper = SqlLiteOpenHelper.getInstance();
                List<IImModel.MsgSession> result = new ArrayList<>();
                int code = DBCallback.RESPONSE_OK;
                synchronized (SqlLiteOpenHelper.lockObj) {
                    try {
                        helper.open(false);
                        if (helper.isOpen()) {
                            helper.getDb().beginTransaction();
                            for (MsgSession server : serverSessions) {
                                IImModel.MsgSession session = toModelSession(helper, loginUid, server);
                                String[] args = {String.valueOf(loginUid), String.valueOf(server.lId)};
                                ContentValues values = getContentValues(session);
                                if (helper.getDb().update(DB_TABLE_MSG_SESSION, values, WHERE_SESSION, args) <= 0) {
                                    helper.getDb().insert(DB_TABLE_MSG_SESSION, null, values);
                                }
                                result.add(session);
                            }
                            helper.getDb().setTransactionSuccessful();
                        }
                    } catch (Exception e) {
                        KLog.error(TAG, e);
                        code = DBCallback.RESPONSE_ERROR;
                    } finally {
                        if (helper.getDb() != null && helper.getDb().inTransaction()) {
                            helper.getDb().endTransaction();
                        }
                        helper.close();
                    }
                }
                if (callBack != null) {
                    callBack.callBack(code, result);
                }
            }
        });
    }

    private IImModel.MsgSession toModelSession(SqlLiteOpenHelper helper, long loginUid, MsgSession server) {
        MsgItem latest = null;
        if (server.vMsgItem != null) {
            for (MsgItem item : server.vMsgItem) {
                if (latest == null || item.lTime >= latest.lTime) {
                    latest = item;
                }
            }
        }
        IImModel.MsgSession session = null;
        Cursor cursor = helper.getDb().query(DB_TABLE_MSG_SESSION, getColumns(), WHERE_SESSION,
                new String[]{String.valueOf(loginUid), String.valueOf(server.lId)}, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                session = getFilledInstance(cursor);
            }
        } finally {
            cursor.close();
        }
        if (latest != null) {
            // The converter builds the row from the server; what only this device knows stays.
            IImModel.MsgSession converted = MsgItemConverter.convertToMsgSession(loginUid, server, latest);
            if (session != null) {
                converted.setMsgDraft(session.getMsgDraft());
                converted.setMsgSent(session.getMsgSent());
                converted.setLovenoteReplyState(session.getLovenoteReplyState());
            }
            return converted;
        }
        if (session == null) {
            session = IImModel.MsgSession.newSession(server.lId);
            session.setLoginUid(loginUid);
        }
        session.setMsgShow(server.iMsgShow);
        session.setNewMsgCount(server.iNewMsgCount);
        session.setMsgTitle(server.sTitle);
        session.setMsgIcon(server.sIcon);
        session.setSessionType(server.iSessionType);
        session.setNotifySwitch(server.iNotifySwitch);
        session.setUserRelation(server.iRelation);
        session.setUserTop(server.iUserTop);
        session.setMsgAction(server.sAction);
        return session;
    }
}
