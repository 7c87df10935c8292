package com.duowan.kiwi.im.db.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.MsgItem;
import com.duowan.HUYA.MsgSession;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.im.api.IImModel;
import com.duowan.kiwi.im.db.core.SqlLiteOpenHelper;
import com.hy.component.im.api.ImResponse;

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
    public static final long COLLAPSE_MOM_NOTIFY_SESSION_ID = -2L;
    public static final int COLLAPSE_STRANGERS_SESSION_TYPE = -1;

    @NonNull
    public static synchronized MsgSessionDao getsInstance() {
        if (sInstance == null) {
            sInstance = new MsgSessionDao();
        }
        return sInstance;
    }

    /**
     * 会话列表里代表“互动消息”的折叠条目，会话 id 为 -2
     */
    public static boolean isCollapseMomNotifySession(IImModel.MsgSession session) {
        return session != null && session.getMsgSessionId() == COLLAPSE_MOM_NOTIFY_SESSION_ID;
    }

    /**
     * 会话列表里代表“陌生人消息”的折叠条目，会话类型为 -1
     */
    public static boolean isCollapseStrangersSession(IImModel.MsgSession session) {
        return session != null && session.getSessionType() == COLLAPSE_STRANGERS_SESSION_TYPE;
    }

    /**
     * 还没有互动消息时放在会话列表里的空“互动消息”条目，没有最近消息时间
     */
    public static IImModel.MsgSession buildEmptyNotifySession() {
        IImModel.MsgSession session = new IImModel.MsgSession();
        session.msgSessionId = COLLAPSE_MOM_NOTIFY_SESSION_ID;
        session.sessionType = IImModel.MsgSession.TYPE_MOM_NOTIFY;
        session.recentMsgTime = -1L;
        return session;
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

    /**
     * 会话页：置顶在前、最近消息时间倒序，第 page 页（从 0 起，每页 MsgItemDao.PAGE_SIZE 条）；
     * Pair.first 表示后面是否还有。
     */
    public void fetchRecentlySessionList(final long loginUid, final int page,
                                         final DBCallback<Pair<Boolean, List<IImModel.MsgSession>>> callBack) {
        fetchSessionPage(loginUid, page, SessionFilter.ALL, callBack);
    }

    /**
     * 联系人会话（非陌生人）的第 page 页；lastSessionId 只是调用方记下的游标，不参与查询。
     */
    public void fetchContactSessionListByUid(final long loginUid, final long lastSessionId, final int page,
                                             final DBCallback<Pair<Boolean, List<IImModel.MsgSession>>> callBack) {
        fetchSessionPage(loginUid, page, SessionFilter.CONTACT, callBack);
    }

    /**
     * 陌生人会话（见 IImModel.MsgSession.isStranger）的第 page 页
     */
    public void fetchStrangerSessionList(final long loginUid, final int page,
                                         final DBCallback<Pair<Boolean, List<IImModel.MsgSession>>> callBack) {
        fetchSessionPage(loginUid, page, SessionFilter.STRANGER, callBack);
    }

    public void fetchStrangerSessionResult(final long loginUid, final int page, final DBCallback<SessionResult> callBack) {
        fetchSessionPage(loginUid, page, SessionFilter.STRANGER, new DBCallback<Pair<Boolean, List<IImModel.MsgSession>>>() {
            @Override
            public void callBack(int code, Pair<Boolean, List<IImModel.MsgSession>> data) {
                if (callBack != null) {
                    callBack.callBack(code, data == null ? null : new SessionResult(data.first, data.second));
                }
            }
        });
    }

    private enum SessionFilter {ALL, CONTACT, STRANGER}

    private void fetchSessionPage(final long loginUid, final int page, final SessionFilter filter,
                                  final DBCallback<Pair<Boolean, List<IImModel.MsgSession>>> callBack) {
        SqlLiteOpenHelper.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                int code = DBCallback.RESPONSE_OK;
                List<IImModel.MsgSession> matched = new ArrayList<>();
                try {
                    for (IImModel.MsgSession session : querySessions(loginUid)) {
                        if (filter == SessionFilter.ALL || session.isStranger() == (filter == SessionFilter.STRANGER)) {
                            matched.add(session);
                        }
                    }
                } catch (Exception e) {
                    KLog.error(TAG, e);
                    code = DBCallback.RESPONSE_ERROR;
                }
                int from = Math.min(Math.max(page, 0) * MsgItemDao.PAGE_SIZE, matched.size());
                int to = Math.min(from + MsgItemDao.PAGE_SIZE, matched.size());
                if (callBack != null) {
                    callBack.callBack(code, new Pair<Boolean, List<IImModel.MsgSession>>(to < matched.size(),
                            new ArrayList<>(matched.subList(from, to))));
                }
            }
        });
    }

    /**
     * 登录用户的全部会话，置顶在前、最近消息时间倒序；在数据库线程调用。
     */
    private List<IImModel.MsgSession> querySessions(long loginUid) {
        SqlLiteOpenHelper helper = SqlLiteOpenHelper.getInstance();
        List<IImModel.MsgSession> sessions = new ArrayList<>();
        synchronized (SqlLiteOpenHelper.lockObj) {
            Cursor cursor = null;
            try {
                helper.open(true);
                if (helper.isOpen()) {
                    cursor = helper.getDb().query(DB_TABLE_MSG_SESSION, getColumns(), KEY_LOGIN_UID + " =?",
                            new String[]{String.valueOf(loginUid)}, null, null,
                            KEY_MSG_USER_TOP + " desc, " + KEY_MSG_TIME + " desc");
                    while (cursor != null && cursor.moveToNext()) {
                        sessions.add(getFilledInstance(cursor));
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                helper.close();
            }
        }
        return sessions;
    }

    /**
     * 登录用户各会话未读数之和
     */
    public void obtainNewMsgCount(final long loginUid, final DBCallback<Integer> callBack) {
        SqlLiteOpenHelper.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                int code = DBCallback.RESPONSE_OK;
                int count = 0;
                try {
                    for (IImModel.MsgSession session : querySessions(loginUid)) {
                        count += Math.max(session.getNewMsgCount(), 0);
                    }
                } catch (Exception e) {
                    KLog.error(TAG, e);
                    code = DBCallback.RESPONSE_ERROR;
                }
                if (callBack != null) {
                    callBack.callBack(code, count);
                }
            }
        });
    }

    /**
     * 会话已读：未读数清零；回调为是否有这一行。
     */
    public void markSessionRead(final long sessionId, final long latestMsgId, final long loginUid, final DBCallback<Boolean> callBack) {
        List<Long> ids = new ArrayList<>();
        ids.add(sessionId);
        markRead(ids, loginUid, callBack);
    }

    public void markSessionsRead(final List<IImModel.MsgSession> sessions, final long loginUid, final DBCallback<Boolean> callBack) {
        List<Long> ids = new ArrayList<>();
        for (IImModel.MsgSession session : sessions) {
            ids.add(session.getMsgSessionId());
        }
        markRead(ids, loginUid, callBack);
    }

    private void markRead(final List<Long> sessionIds, final long loginUid, final DBCallback<Boolean> callBack) {
        final ContentValues values = new ContentValues();
        values.put(KEY_NEW_MSG_COUNT, 0);
        updateSessions(sessionIds, loginUid, values, callBack);
    }

    /**
     * 置顶推送：userTop 置为 iOpt（1 置顶，0 取消）；回调为是否有这一行。
     */
    public void updateMsgSessionBySessionId(final long loginUid, final long sessionId, final int iOpt, final DBCallback<Boolean> callBack) {
        ContentValues values = new ContentValues();
        values.put(KEY_MSG_USER_TOP, iOpt);
        List<Long> ids = new ArrayList<>();
        ids.add(sessionId);
        updateSessions(ids, loginUid, values, callBack);
    }

    private void updateSessions(final List<Long> sessionIds, final long loginUid, final ContentValues values,
                                final DBCallback<Boolean> callBack) {
        SqlLiteOpenHelper.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                SqlLiteOpenHelper helper = SqlLiteOpenHelper.getInstance();
                int updated = 0;
                int code = DBCallback.RESPONSE_OK;
                synchronized (SqlLiteOpenHelper.lockObj) {
                    try {
                        helper.open(false);
                        if (helper.isOpen()) {
                            for (Long sessionId : sessionIds) {
                                updated += helper.getDb().update(DB_TABLE_MSG_SESSION, values, WHERE_SESSION,
                                        new String[]{String.valueOf(loginUid), String.valueOf(sessionId)});
                            }
                        }
                    } catch (Exception e) {
                        KLog.error(TAG, e);
                        code = DBCallback.RESPONSE_ERROR;
                    } finally {
                        helper.close();
                    }
                }
                if (callBack != null) {
                    callBack.callBack(code, updated > 0);
                }
            }
        });
    }

    /**
     * 删除一个会话；回调为删掉的行数。
     */
    public void deleteSessionById(final long loginUid, final long sessionId, final DBCallback<Integer> callBack) {
        List<Long> ids = new ArrayList<>();
        ids.add(sessionId);
        deleteSessions(ids, loginUid, callBack);
    }

    /**
     * 删除登录用户的全部陌生人会话；回调为删掉的行数。
     */
    public void deleteAllStrangerSession(final long loginUid, final DBCallback<Integer> callBack) {
        SqlLiteOpenHelper.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                List<Long> ids = new ArrayList<>();
                try {
                    for (IImModel.MsgSession session : querySessions(loginUid)) {
                        if (session.isStranger()) {
                            ids.add(session.getMsgSessionId());
                        }
                    }
                } catch (Exception e) {
                    KLog.error(TAG, e);
                    if (callBack != null) {
                        callBack.callBack(DBCallback.RESPONSE_ERROR, 0);
                    }
                    return;
                }
                deleteSessions(ids, loginUid, callBack);
            }
        });
    }

    private void deleteSessions(final List<Long> sessionIds, final long loginUid, final DBCallback<Integer> callBack) {
        SqlLiteOpenHelper.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                SqlLiteOpenHelper helper = SqlLiteOpenHelper.getInstance();
                int deleted = 0;
                int code = DBCallback.RESPONSE_OK;
                synchronized (SqlLiteOpenHelper.lockObj) {
                    try {
                        helper.open(false);
                        if (helper.isOpen()) {
                            for (Long sessionId : sessionIds) {
                                deleted += helper.getDb().delete(DB_TABLE_MSG_SESSION, WHERE_SESSION,
                                        new String[]{String.valueOf(loginUid), String.valueOf(sessionId)});
                            }
                        }
                    } catch (Exception e) {
                        KLog.error(TAG, e);
                        code = DBCallback.RESPONSE_ERROR;
                    } finally {
                        helper.close();
                    }
                }
                if (callBack != null) {
                    callBack.callBack(code, deleted);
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

    /**
     * 互动消息三个会话（评论、@、点赞，按此顺序）的未读数；关闭通知的会话只显示红点。
     * 直接读库，在调用方的线程执行。
     */
    public ImResponse.MsgNumDes[] getInInteractionMsgCount(long loginUid) {
        long[] ids = {IImModel.MsgSession.kSpecialSessionIdMomNotifyComment,
                IImModel.MsgSession.kSpecialSessionIdMomNotifyAtUser,
                IImModel.MsgSession.kSpecialSessionIdMomNotifyLike};
        ImResponse.MsgNumDes[] result = new ImResponse.MsgNumDes[ids.length];
        for (int i = 0; i < ids.length; i++) {
            result[i] = new ImResponse.MsgNumDes();
        }
        try {
            for (IImModel.MsgSession session : querySessions(loginUid)) {
                for (int i = 0; i < ids.length; i++) {
                    if (session.getMsgSessionId() != ids[i] || session.getNewMsgCount() <= 0) {
                        continue;
                    }
                    if (session.getNotifySwitch() == IImModel.MsgSession.NOTIFY_SWITCH_DISABLE) {
                        result[i].setRedDot(true);
                    } else {
                        result[i].setCount(session.getNewMsgCount());
                    }
                }
            }
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
        return result;
    }
}
