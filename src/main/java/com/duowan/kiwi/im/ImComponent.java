/*
 * Runs the instant-messaging service. It listens for seven push packet types and reacts by
 * reloading history, deleting or updating sessions and messages, or patching streamed AI replies.
 * It also answers session and message queries backed by MsgSessionDao and MsgItemDao. Database
 * results are filtered (blocked users, recall entries, collapsed entries), and many are re-posted
 * to the main thread before reaching the caller's MsgCallBack. Settings, push switches and read or
 * delete marks go to the server through WUP function objects, which answer through callbacks or
 * ArkUtils events. onStart must run before the other members, since it creates the history and
 * send helpers and the four modules the getters return.
 */
package com.duowan.kiwi.im;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.AIMsgRecommend;
import com.duowan.HUYA.GetAntiViolenceRsp;
import com.duowan.HUYA.GetPushConfRsp;
import com.duowan.HUYA.GetSendMessagePrivilegeReq;
import com.duowan.HUYA.GetSendMsgHintRsp;
import com.duowan.HUYA.GetSettingFlagsRsp;
import com.duowan.HUYA.GetUserMotorcadeSettingRsp;
import com.duowan.HUYA.KiwiCommonCard;
import com.duowan.HUYA.MarkDelBatchReq;
import com.duowan.HUYA.MarkDelItem;
import com.duowan.HUYA.MarkDelReq;
import com.duowan.HUYA.MarkReadAllReq;
import com.duowan.HUYA.MarkReadBatchReq;
import com.duowan.HUYA.MarkReadItem;
import com.duowan.HUYA.MarkReadReq;
import com.duowan.HUYA.MsgCommType;
import com.duowan.HUYA.MsgItem;
import com.duowan.HUYA.MsgMarkDelNotify;
import com.duowan.HUYA.MsgNotifySettingReq;
import com.duowan.HUYA.MsgNotifySettingRsp;
import com.duowan.HUYA.MsgPullNotify;
import com.duowan.HUYA.MsgRecallType;
import com.duowan.HUYA.MsgSendRsp;
import com.duowan.HUYA.MsgSession;
import com.duowan.HUYA.MsgUserTopNotify;
import com.duowan.HUYA.QuickAskRsp;
import com.duowan.HUYA.SetAntiViolenceRsp;
import com.duowan.HUYA.SetSettingFlagsReq;
import com.duowan.HUYA.SetSettingFlagsRsp;
import com.duowan.HUYA.SettingFetchReq;
import com.duowan.HUYA.SettingFetchRsp;
import com.duowan.HUYA.SettingSetupReq;
import com.duowan.HUYA.SettingSetupRsp;
import com.duowan.HUYA.SwitchMsgNotifyReq;
import com.duowan.HUYA.UpdateMsgContentNotice;
import com.duowan.HUYA.UpdatePushConfRsp;
import com.duowan.HUYA.UserSettingItem;
import com.duowan.HUYAMLSZ.GetPushSwitchRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.wup.WupHelper;
import com.duowan.biz.wup.gamelive.GameLiveWupFunction;
import com.duowan.biz.wup.huyauserui.KiwiUserUiWupFunction;
import com.duowan.hal.IHal;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback;
import com.duowan.kiwi.im.ai.AIResponsedEvent;
import com.duowan.kiwi.im.ai.DelAIMsgEvent;
import com.duowan.kiwi.im.api.IImComponent;
import com.duowan.kiwi.im.api.IImModel;
import com.duowan.kiwi.im.api.IImSettingModule;
import com.duowan.kiwi.im.api.IImUiModule;
import com.duowan.kiwi.im.api.IMessageModule;
import com.duowan.kiwi.im.api.IRelation;
import com.duowan.kiwi.im.api.ISessionModule;
import com.hy.component.im.api.ImResponse.MsgNumDes;
import com.duowan.kiwi.im.db.core.SqlLiteOpenHelper;
import com.duowan.kiwi.im.db.table.DBCallback;
import com.duowan.kiwi.im.db.table.MsgItemDao;
import com.duowan.kiwi.im.db.table.MsgSessionDao;
import com.duowan.kiwi.im.db.table.SessionResult;
import com.duowan.kiwi.im.events.FmMsgDelItem;
import com.duowan.kiwi.im.wupfunction.WupFunction;
import com.duowan.system.AppConstant;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

import app.core.ImUiModuleImpl;
import app.core.LoginResult;
import app.core.MsgItemConverter;
import app.core.ListUtil;
import app.core.BooleanFlag2;
import app.core.SessionReadEvent;
import app.core.MsgBatch;
import app.core.MsgSessionListHolder;
import app.core.ServiceCenter2;
import app.core.NotifyEventChangedEvent;
import app.core.QueryNotifyTypeEvent;
import app.core.MsgRecord;
import app.core.ListUtils;
import app.core.TipMsgNotifyEvent;
import app.core.MapUtils;
import app.core.MsgCallbackRunnable;

@Service
public class ImComponent extends AbsXService implements IImComponent, IPushWatcher {


    public static final String TAG = "AIIM ImComponent";

    public static final int MAX_MSG_SIZE = 20000;

    /**
     * Message ids marked by setMessageHasShown. The only value ever put here is true, and
     * getMessageHasShown reads an absent id as false.
     */
    public ConcurrentHashMap<Long, Boolean> mMessageReportMap = new ConcurrentHashMap<>();

    /**
     * Created by initHelpers during onStart, and every history reload in this class goes through
     * it. onLogoutEvent is the only caller that checks it for null.
     */
    public MsgHistoryHelper msgHistoryHelper;
    /**
     * Also created by initHelpers. Its status listener turns send progress into MsgRecord and
     * TipMsgNotifyEvent events.
     */
    public MsgSendHelper msgSendHelper;
    /**
     * Current output text per AI message id. updateOutputMsgMap writes it (an AI pull push resets
     * the entry to an empty string), and getOutputMsg reads it, yielding null for unknown ids.
     */
    public ConcurrentHashMap<Long, CharSequence> mCurrentOutputMsgMap = new ConcurrentHashMap<>();

    /**
     * Id of the AI message whose content updates arrived before the message itself was stored; -1
     * means none is awaited. It is set and cleared only inside handleAIMsgNotice.
     */
    public long mWaitToPullMessageId = -1;
    /**
     * Buffered content updates for the awaited message, keyed by iSeq. The comparator keeps keys
     * ascending, so iterating entrySet replays updates in sequence order (1, 2, 3) whatever order
     * they arrived in.
     */
    public TreeMap<Integer, UpdateMsgContentNotice> mCachedMessageUpdateNotice = new TreeMap<>((lhs, rhs) -> lhs - rhs);
    /**
     * Recommended reply tags per AI message id, filled from recommend pushes through
     * setSessionTagList.
     */
    public final ConcurrentHashMap<Long, ArrayList<String>> mMsgIdTagMap = new ConcurrentHashMap<>();

    /**
     * Looked up through the login component on each call rather than cached, so every DAO call
     * uses the uid current at that moment.
     */
    public static long getLoginUid() {
        return ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
    }

    public IMessageModule mMessageModule;
    public ISessionModule mSessionModule;
    public IImSettingModule mSettingModule;
    public IImUiModule mUiModule;

    @Override
    public void adjustSyncKey() {
        KLog.info(TAG, "adjustSyncKey");
        // Pulls history in non-push mode, the same call used on foreground, login, link recovery
        // and start.
        msgHistoryHelper.loadHistory(false);
    }

    @Override
    public void clearAllOutputMsg() {
        MapUtils.clear(mCurrentOutputMsgMap);
    }

    @Override
    public void clearMessageReportMap() {
        MapUtils.clear(mMessageReportMap);
    }

    @Override
    public void clearSessionTagMap() {
        // After this, getSessionTagListNullable returns null for every id until new tags arrive.
        MapUtils.clear(mMsgIdTagMap);
    }

    @Override
    public void count(long sessionId, IImModel.MsgCallBack<Integer> back) {
        // The DAO result is re-posted through BaseApp.gMainHandler so back runs on the main
        // thread. A null back does not stop the query; it only skips the delivery.
        MsgItemDao.getsInstance().count(getLoginUid(), sessionId,
                (code, entity) ->
                        BaseApp.gMainHandler.post(() -> {
                            if (back != null) {
                                back.callbackInner(code, entity);
                            }
                        }));
    }

    @Override
    public void debugReceiveMsg(List<MsgSession> msgSessions) {
        msgHistoryHelper.debugReceiveMsg(getLoginUid(), msgSessions);
    }

    @Override
    public void deleteAllStrangerSession(List<IImModel.MsgSession> sessionList, IImModel.MsgCallBack<Integer> callBack) {
        // The server batch delete is fire-and-forget and covers only the listed sessions. The
        // local delete removes every stranger session of the login uid. The callback reports only
        // the local outcome: 200 with the DAO count, or -1.
        long loginUid = getLoginUid();
        // 删除服务端消息
        deleteAllConversationToServer(sessionList);
        MsgSessionDao.getsInstance().deleteAllStrangerSession(loginUid, new DBCallback<Integer>() {
            @Override
            public void callBack(int responseCode, Integer entity) {
                if (responseCode == 200) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "#deleteAllStrangerSession success" + entity);
                    }
                    ArkUtils.send(new BooleanFlag2());
                    if (callBack != null) {
                        callBack.callbackInner(200, entity);
                    }
                } else {
                    KLog.error(TAG, "#deleteAllStrangerSession error");
                    if (callBack != null) {
                        callBack.callbackInner(-1, entity);
                    }
                }
            }
        });
    }

    @Override
    public void deleteConversationById(long sessionId, long latestMsgId, boolean needDeleteRemote,
            IImModel.MsgCallBack<Integer> callBack) {
        long loginUid = getLoginUid();
        // 删除服务端消息
        if (!needDeleteRemote) {
            // The server mark-delete runs only when needDeleteRemote is false. The
            // MsgMarkDelNotify push handler passes true, so a deletion the server announced is not
            // sent back to it.
            deleteConversationToServer(latestMsgId, sessionId);
        }

        // The session row and the message rows are deleted by two independent DAO calls. Only the
        // session delete reaches the callback, and on failure it answers -1 with 0 rather than the
        // DAO entity.
        MsgSessionDao.getsInstance().deleteSessionById(loginUid, sessionId, new DBCallback<Integer>() {
            @Override
            public void callBack(int responseCode, Integer entity) {
                if (responseCode == 200) {
                    if (callBack != null) {
                        callBack.callbackInner(200, entity);
                    }
                    // On success the list event, FmMsgDelItem and the unread-count refresh follow
                    // the callback, so observers see the session already gone.
                    ArkUtils.send(new BooleanFlag2());
                    ArkUtils.send(new FmMsgDelItem());
                    ImMsgNumObserver.INSTANCE.refresh();
                } else {
                    if (callBack != null) {
                        callBack.callbackInner(-1, 0);
                    }
                }
            }
        });

        // Removes the session's message rows; this result is not reported to anyone.
        MsgItemDao.getsInstance().deleteMsgItemByRcvUid(loginUid, sessionId, new DBCallback<Integer>() {
            @Override
            public void callBack(int responseCode, Integer entity) {
            }
        });
    }

    @Override
    public void fastFailSendingMsg() {
        // Delegates to the send helper; onStart calls this once, after initHelpers has created it.
        msgSendHelper.failSendingMessages();
    }

    @Override
    public void getAllStrangerMsgSessionList(int lastMinNoDndTime, IImModel.MsgCallBack<Pair<Boolean, List<IImModel.MsgSession>>> back) {
        long loginUid = getLoginUid();
        // The three stranger list queries share this DAO fetch and differ only in the callback
        // class that wraps back: MsgSessionDbCallback, BadgeMsgSessionDbCallback or
        // NobleMsgSessionDbCallback.
        MsgSessionDao.getsInstance().fetchStrangerSessionList(loginUid, lastMinNoDndTime, new MsgSessionDbCallback(this, back));
    }

    @Override
    public void getAntiViolence() {
        // The result goes out as a GetAntiViolenceResponse event, not a callback. A null response
        // or an error produces no event, so listeners cannot rely on getting one.
        WupFunction.WupUIFunction.GetAntiViolence getAntiViolence = new WupFunction.WupUIFunction.GetAntiViolence() {
            @Override
            public void onResponse(GetAntiViolenceRsp response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                if (response == null) {
                    return;
                }
                ArkUtils.send(new SubscribeCallback.GetAntiViolenceResponse(response));
            }

            @Override
            public void onError(DataException error, boolean isFromCache) {
                super.onError(error, isFromCache);
            }
        };
        getAntiViolence.execute();
    }

    @Override
    public void getFansStrangerMsgSessionList(int lastMinNoDndTime, IImModel.MsgCallBack<Pair<Boolean, List<IImModel.MsgSession>>> back) {
        long loginUid = getLoginUid();
        MsgSessionDao.getsInstance().fetchStrangerSessionList(loginUid, lastMinNoDndTime,
                new BadgeMsgSessionDbCallback(this, back));
    }

    @Override
    public void getImConversationById(long onConversionId, IImModel.MsgCallBack<IImModel.MsgSession> tMsgCallback) {
        // A failed or empty lookup is folded into -1 with null. The callback runs where the DAO
        // calls it, with no re-posting to the main handler.
        MsgSessionDao.getsInstance().findSessionBySessionId(getLoginUid(), onConversionId, new DBCallback<IImModel.MsgSession>() {
            @Override
            public void callBack(int responseCode, IImModel.MsgSession entity) {
                if (responseCode == 200) {
                    if (tMsgCallback != null) {
                        tMsgCallback.callbackInner(200, entity);
                    }
                } else {
                    if (tMsgCallback != null) {
                        tMsgCallback.callbackInner(-1, null);
                    }
                }
            }
        });
    }

    @Override
    public void getImConversationList(long lastMinNoDndTime, int anchorType,
            @NonNull IImModel.MsgCallBack<Pair<Boolean, List<IImModel.MsgSession>>> tMsgCallBack) {
        long loginUid = getLoginUid();
        // Blocked sessions are removed first, then the notify placeholder is added. responseCode
        // is passed on unchanged, and the result is handed over without posting to the main
        // handler.
        MsgSessionDao.getsInstance().fetchContactSessionListByUid(loginUid, lastMinNoDndTime, anchorType, new DBCallback<Pair<Boolean, List<IImModel.MsgSession>>>() {
            @Override
            public void callBack(int responseCode, Pair<Boolean, List<IImModel.MsgSession>> entityMaps) {
                List<IImModel.MsgSession> msgSessions =
                        filterOutBlackMsg(entityMaps.second);
                // This works on the copy made by filterOutBlackMsg, so inserting at index 0 does
                // not alter the DAO's own list.
                msgSessions = addMomNotifySessionIfNeeded(msgSessions);
                Pair<Boolean, List<IImModel.MsgSession>> pair =
                        new Pair<>(entityMaps.first,
                                msgSessions);
                tMsgCallBack.callbackInner(responseCode, pair);
            }
        });
    }


    @Override
    public MsgNumDes[] getImConversionInteractionNewMsgCount() {
        MsgSessionDao msgSessionDao = MsgSessionDao.getsInstance();
        long loginuId = getLoginUid();
        // Returns the DAO's counts directly instead of through a callback, so the caller waits for
        // the lookup.
        return msgSessionDao.getInInteractionMsgCount(loginuId);
    }

    @Override
    public void getImMsgItemByPage(long uid, int lMinNoDndTime, String pageKey,
            IImModel.MsgCallBack<Pair<Boolean, List<IImModel.MsgItem>>> tMsgCallBack) {
        // Fetches 40 items per page, keyed by pageKey. Recall entries are resolved by
        // filterInvokeMsg before the response code is checked, so both branches post the filtered
        // list to the main thread.
        MsgItemDao.getsInstance().getMsgItemListByPage(getLoginUid(), uid, lMinNoDndTime,
                40, pageKey,
                new DBCallback<Pair<Boolean, List<IImModel.MsgItem>>>() {
                    @Override
                    public void callBack(int responseCode, Pair<Boolean, List<IImModel.MsgItem>> result) {
                        Pair<Boolean, List<IImModel.MsgItem>> filteredResult =
                                new Pair<Boolean, List<IImModel.MsgItem>>(result.first,
                                        filterInvokeMsg(result.second));
                        if (responseCode == 200) {
                            BaseApp.gMainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (tMsgCallBack != null) {
                                        tMsgCallBack.callbackInner(200, filteredResult);
                                    }
                                }
                            });
                        } else {
                            KLog.error(TAG, "getImMsgItemByPage error");
                            BaseApp.gMainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (tMsgCallBack != null) {
                                        tMsgCallBack.callbackInner(-1, filteredResult);
                                    }
                                }
                            });
                        }
                    }
                });
    }

    @Override
    public void getImMsgItemDetailList(boolean isLoadMore, long onConversionId, long offMsgId, int dbOffset,
            IImModel.MsgCallBack<Pair<Boolean, List<IImModel.MsgItem>>> tMsgCallBack) {
        long loginUid = getLoginUid();
        // Unlike getImMsgItemByPage, this path passes the DAO result on unfiltered, so recall
        // entries and the messages they recall both reach the caller, posted to the main thread.
        MsgItemDao.getsInstance()
                .getMsgItemListByUid(isLoadMore, loginUid, onConversionId, offMsgId, dbOffset,
                        new DBCallback<Pair<Boolean, List<IImModel.MsgItem>>>() {
                            @Override
                            public void callBack(int responseCode, Pair<Boolean, List<IImModel.MsgItem>> result) {
                                BaseApp.gMainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (tMsgCallBack != null) {
                                            tMsgCallBack.callbackInner(responseCode, result);
                                        }
                                    }
                                });
                            }
                        });
    }

    @Override
    public boolean getMessageHasShown(long msgId) {
        // Unknown ids read as Boolean.FALSE, so after clearMessageReportMap every message counts
        // as not shown.
        return MapUtils.get(mMessageReportMap, msgId, Boolean.FALSE);
    }

    @Override
    public IMessageModule getMessageModule() {
        return mMessageModule;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void getMsgNotifySetting(long reqSid, IImModel.MsgCallBack<Map<Long, Integer>> callBack) {
        MsgNotifySettingReq req = new MsgNotifySettingReq();
        // The request carries only the one session id, and the response map is searched for that
        // id.
        ArrayList<Long> sid = new ArrayList<Long>();
        ListUtils.add(sid, reqSid);
        req.vId = sid;
        new KiwiUserUiWupFunction.getMsgNotifySetting(req) {
            @Override
            public void onResponse(MsgNotifySettingRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Map<Long, Integer> notifySettingMap = response.mSetting;
                // For example, mSetting {reqSid: 1} sends a QueryNotifyTypeEvent with found true
                // and value 1. An empty map, or one without reqSid, sends found false and 0.
                // Either way the callback gets the whole map with 200.
                if (!FP.empty(notifySettingMap)
                        && MapUtils.get(notifySettingMap, reqSid, (Integer) null) != null) {
                    ArkUtils.send(new QueryNotifyTypeEvent(ImComponent.getLoginUid(), reqSid,
                            true, MapUtils.get(notifySettingMap, reqSid, 0)));
                } else {
                    ArkUtils.send(new QueryNotifyTypeEvent(ImComponent.getLoginUid(), reqSid,
                            false, 0));
                }
                if (callBack != null) {
                    callBack.callbackInner(200, notifySettingMap);
                }
            }

            @Override
            public void onError(DataException error, boolean isFromCache) {
                super.onError(error, isFromCache);
                // Errors send the same not-found event as a missing entry, so listeners get an
                // event on both paths. The callback receives -1 with null.
                ArkUtils.send(new QueryNotifyTypeEvent(ImComponent.getLoginUid(), reqSid,
                        false, 0));
                if (callBack != null) {
                    callBack.callbackInner(-1, null);
                }
            }
        }.execute(CacheType.NetOnly);
    }

    @Override
    public void getNewMsgItemCount(IImModel.MsgCallBack<Integer> tMsgCallBack) {
        final long loginUid = getLoginUid();
        // The session table's new-message count is re-posted to the main handler. The debug log
        // prints "null" when the DAO supplies no count.
        DBCallback<Integer> callback = new DBCallback<Integer>() {
            @Override
            public void callBack(final int responseCode, final Integer entity) {
                BaseApp.gMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (tMsgCallBack != null) {
                            if (ArkValue.debuggable()) {
                                KLog.debug(TAG, "getNewMsgItemCount: " + String.valueOf(entity));
                            }

                            tMsgCallBack.callbackInner(responseCode, entity);
                        }
                    }
                });
            }
        };
        MsgSessionDao.getsInstance().obtainNewMsgCount(loginUid, callback);
    }

    @Override
    public void getNobleStrangerMsgSessionList(int lastMinNoDndTime, IImModel.MsgCallBack<Pair<Boolean, List<IImModel.MsgSession>>> back) {
        long loginUid = getLoginUid();
        MsgSessionDao.getsInstance().fetchStrangerSessionList(loginUid, lastMinNoDndTime, new NobleMsgSessionDbCallback(this, back));
    }

    @Override
    @Nullable
    public CharSequence getOutputMsg(long lMsgId) {
        return MapUtils.getOrNull(mCurrentOutputMsgMap, lMsgId);
    }

    @Override
    public void getPhonePushConf() {
        // Like the other event-style getters, only a non-null success becomes an ArkUtils event;
        // errors are only passed to the base class.
        GameLiveWupFunction.getPhonePushConf getPhonePushConf =
                new GameLiveWupFunction.getPhonePushConf() {
                    @Override
                    public void onResponse(GetPushConfRsp response, boolean isFromCache) {
                        super.onResponse(response, isFromCache);
                        if (response == null) {
                            return;
                        }
                        ArkUtils.send(new SubscribeCallback.GetPhonePushConf(response));
                    }

                    @Override
                    public void onError(DataException error, Transporter<?, ?> transporter) {
                        super.onError(error, transporter);
                    }
                };
        getPhonePushConf.execute();
    }

    @Override
    public void getPushSwitchStatus() {
        // The push switch state is broadcast as GetPushSwitchStatusResponse. A null response or an
        // error sends nothing.
        WupFunction.WupUIFunction.GetPushSwitch getPushSwitch = new WupFunction.WupUIFunction.GetPushSwitch() {
            @Override
            public void onResponse(GetPushSwitchRsp response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                if (response == null) {
                    return;
                }
                ArkUtils.send(new SubscribeCallback.GetPushSwitchStatusResponse(response));
            }

            @Override
            public void onError(DataException error, boolean isFromCache) {
                super.onError(error, isFromCache);
            }
        };
        getPushSwitch.execute();
    }

    @Override
    public void getRecentlyMsgSessionList(int lastMinNoDndTime,
            IImModel.MsgCallBack<Pair<Boolean, List<IImModel.MsgSession>>> tMsgCallback) {
        long loginUid = getLoginUid();
        MsgSessionDao.getsInstance().fetchRecentlySessionList(loginUid, lastMinNoDndTime,
                new DBCallback<Pair<Boolean, List<IImModel.MsgSession>>>() {
                    @Override
                    public void callBack(final int responseCode,
                            final Pair<Boolean, List<IImModel.MsgSession>> result) {
                        // Result handling moves to the main thread. Code -1 passes the raw result
                        // through. Any other code runs three filters in order: blocked users, then
                        // session types other than 0 and 2, then collapsed notify or stranger
                        // entries.
                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                if (responseCode == -1) {
                                    tMsgCallback.callbackInner(responseCode, result);
                                } else {
                                    List<IImModel.MsgSession> msgSessions =
                                            filterOutBlackMsg(result.second);
                                    List<IImModel.MsgSession> msgSessions1 =
                                            filterOutOfficialMsg(msgSessions);
                                    List<IImModel.MsgSession> noCollapseSessions
                                            = filterOutCollapse(msgSessions1);
                                    Pair<Boolean, List<IImModel.MsgSession>> pair =
                                            new Pair<>(result.first, noCollapseSessions);
                                    tMsgCallback.callbackInner(responseCode, pair);
                                }
                            }
                        });
                    }
                });
    }

    @Override
    public void getSendMsgHint(long target,
            IImModel.MsgCallBack<GetSendMsgHintRsp> callBack) {
        GetSendMessagePrivilegeReq req = new GetSendMessagePrivilegeReq();
        // callBack is required: both success and error call it without a null check, with 200 and
        // the response or -1 and null.
        req.tId = WupHelper.getUserId();
        req.lRcvrUid = target;

        WupFunction.WupUIFunction.GetSendMsgHint getSendMsgHint = new WupFunction.WupUIFunction.GetSendMsgHint(req) {
            @Override
            public void onResponse(GetSendMsgHintRsp response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                callBack.callbackInner(200, response);
            }

            @Override
            public void onError(DataException error, Transporter<?, ?> transporter) {
                super.onError(error, transporter);
                callBack.callbackInner(-1, null);
            }
        };
        getSendMsgHint.execute();
    }

    @Override
    public ISessionModule getSessionModule() {
        return mSessionModule;
    }

    @Override
    public ArrayList<String> getSessionTagList(long facticMsgId) {
        // A missing id yields the new empty list passed as the default, so callers cannot tell
        // missing from empty. getSessionTagListNullable separates the two by returning null for
        // absent ids.
        return MapUtils.get(mMsgIdTagMap, facticMsgId,
        new ArrayList<String>());
    }

    @Override
    public ArrayList<String> getSessionTagListNullable(long facticMsgId) {
        if (MapUtils.containsKey(mMsgIdTagMap, facticMsgId, false)) {
            return MapUtils.get(mMsgIdTagMap, facticMsgId,
                    new ArrayList<String>());
        } else {
            return null;
        }
    }

    @Override
    public void getSettingFlags() {
        // Flags are broadcast as GetSettingFlagsRespone on a non-null success; errors are only
        // passed to the base class.
        WupFunction.MobileUiWupFunction.getSettingFlags getSettingFlags = new WupFunction.MobileUiWupFunction.getSettingFlags() {
            @Override
            public void onResponse(GetSettingFlagsRsp response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                if (response == null) {
                    return;
                }
                ArkUtils.send(new SubscribeCallback.GetSettingFlagsRespone(response));
            }

            @Override
            public void onError(DataException error, Transporter<?, ?> transporter) {
                super.onError(error, transporter);
            }
        };
        getSettingFlags.execute();
    }

    @Override
    public IImSettingModule getSettingModule() {
        return mSettingModule;
    }

    @Override
    public IImUiModule getUiModule() {
        return mUiModule;
    }

    @Override
    public void getUserMotorcadeSetting() {
        // The motorcade setting is broadcast on a non-null success; errors produce no event.
        WupFunction.WupUIFunction.GetUserMotorcadeSetting getUserMotorcadeSetting = new WupFunction.WupUIFunction.GetUserMotorcadeSetting() {
            @Override
            public void onResponse(GetUserMotorcadeSettingRsp response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                if (response == null) {
                    return;
                }
                ArkUtils.send(new SubscribeCallback.GetUserMotorcadeSettingResponse(response));
            }

            @Override
            public void onError(DataException error, boolean isFromCache) {
                super.onError(error, isFromCache);
            }
        };
        getUserMotorcadeSetting.execute();
    }

    @Override
    public void getUserSetting(String key, IImModel.MsgCallBack<String> callBack) {
        SettingFetchReq req = new SettingFetchReq();
        // Only the one key is requested. The response is scanned for an exact sKey match and the
        // first hit wins, so a response without the key answers 200 with an empty string.
        ArrayList<String> keys = new ArrayList<>();
        ListUtils.add(keys, key);
        req.vKeys = keys;

        GameLiveWupFunction.getUserSetting getUserSettingFunction =
                new GameLiveWupFunction.getUserSetting(req) {
                    @Override
                    public void onResponse(SettingFetchRsp response, boolean isFromCache) {
                        super.onResponse(response, isFromCache);
                        String result = "";
                        for (final UserSettingItem item : response.vItems) {
                            if (item.sKey.equals(key)) {
                                result = item.sValue;
                                break;
                            }
                        }
                        callBack.callbackInner(200, result);
                    }

                    @Override
                    public void onError(DataException error, boolean isFromCache) {
                        super.onError(error, isFromCache);
                        // error code 913: answer with the default value of the setting
                        if (error.getCause() instanceof WupError
                                && ((WupError) error.getCause()).mCode == 913) {
                            // Defaults by key on this path: msgcenter_recvmsg_set answers "2",
                            // msgcenter_push answers "off", and any other key answers an empty
                            // string, all with code 200. Other errors answer -1 with null.
                            String result = "";
                            if (key.equals("msgcenter_recvmsg_set")) {
                                result = String.valueOf(2);
                            } else if (key.equals("msgcenter_push")) {
                                result = "off";
                            }

                            callBack.callbackInner(200, result);
                            return;
                        }
                        callBack.callbackInner(-1, null);
                    }
                };
        getUserSettingFunction.execute();
    }

    @Override
    public boolean isNotifyUsed() {
        // Reads the local flag that useNotify writes, with true as the default.
        return Config.getInstance(BaseApp.gContext).getBoolean("huya_floating_notify", true);
    }

    @Override
    public void markAIMsgSessionRead(long lLatestMsgId, long lId, IImModel.MsgCallBack<String> back) {
        long loginUid = getLoginUid();
        // The local mark and the server request are issued together and independently. The local
        // result is only logged, and back is handed to MarkAIReadFunction. Unlike
        // markMsgSessionRead, no SessionReadEvent or count refresh follows.
        MsgSessionDao.getsInstance().markSessionRead(lId, lLatestMsgId, loginUid, new DBCallback<Boolean>() {
            @Override
            public void callBack(int responseCode, Boolean entity) {
                if (responseCode == 200 && entity == true) {
                    KLog.info(TAG, "AIIM markMsgSessionRead , local mark success");
                } else {
                    KLog.info(TAG, "AIIM mark msg session read error");
                }
            }
        });

        MarkReadReq params = new MarkReadReq();
        params.lLatestMsgId = lLatestMsgId;
        params.lId = lId;
        MarkAIReadFunction msgReadFunction = new MarkAIReadFunction(this, params, back);
        msgReadFunction.execute(CacheType.NetOnly);
    }

    @Override
    public void markAllMsgRead(final ArrayList<MarkReadItem> vItem) {
        // Server-only: no local rows change, success is silent, and failures are only logged.
        MarkReadAllReq req = new MarkReadAllReq();
        req.vItem = vItem;
        KiwiUserUiWupFunction.MarkReadAllIMMsg markAll = new KiwiUserUiWupFunction.MarkReadAllIMMsg(req) {
            @Override
            public void onError(DataException error, Transporter<?, ?> transporter) {
                super.onError(error, transporter);
                KLog.info(TAG, "markAllMsgRead failed " + error.toString());
            }
        };
        markAll.execute(CacheType.NetOnly);
    }

    @Override
    public void markMsgSessionRead(long lLatestMsgId, long lId, @Nullable IImModel.MsgCallBack<String> back) {
        long loginUid = getLoginUid();
        MsgSessionDao.getsInstance().markSessionRead(lId, lLatestMsgId, loginUid, new DBCallback<Boolean>() {
            @Override
            public void callBack(int responseCode, Boolean entity) {
                // SessionReadEvent and the unread-count refresh follow only a local success, where
                // the DAO returns 200 and true.
                if (responseCode == 200 && entity == true) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "markMsgSessionRead , local mark success");
                    }
                    dispatchEvent(new SessionReadEvent());
                    ImMsgNumObserver.INSTANCE.refresh();
                } else {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "mark msg session read error");
                    }
                }
            }
        });

        MarkReadReq params = new MarkReadReq();
        params.lLatestMsgId = lLatestMsgId;
        params.lId = lId;
        MarkMsgReadFunction msgReadFunction = new MarkMsgReadFunction(this, params, back);
        msgReadFunction.execute(CacheType.NetOnly);
    }

    @Override
    public void markStrangerMsgSessionsRead(List<IImModel.MsgSession> msgSessions, IImModel.MsgCallBack<String> tMsgCallBack) {

        // An empty list returns at once, without calling tMsgCallBack.
        if (FP.empty(msgSessions)) {
            return;
        }

        long loginUid = getLoginUid();
        MsgSessionDao.getsInstance().markSessionsRead(msgSessions, loginUid, new DBCallback<Boolean>() {
            @Override
            public void callBack(int responseCode, Boolean entity) {
                if (responseCode == 200 && entity == true) {
                    // tMsgCallBack is called only on local success, with a single-space string and
                    // no null check, so it must be non-null.
                    tMsgCallBack.callbackInner(responseCode, " ");
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "markSgrangerMsgSessionsRead , local mark success");
                    }
                    dispatchEvent(new SessionReadEvent());
                    ImMsgNumObserver.INSTANCE.refresh();
                } else {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "mark msg session read error");
                    }
                }
            }
        });

        // The server batch is built from the sessions passed in. The stranger fetch, using the
        // WupHelper uid and argument 0, only gates the request on a 200 response.
        MsgSessionDao.getsInstance().fetchStrangerSessionResult(WupHelper.getUserId().lUid, 0, new DBCallback<SessionResult>() {
            @Override
            public void callBack(int responseCode, SessionResult entity) {
                if (responseCode == 200){
                    MarkReadBatchReq params = new MarkReadBatchReq();
                    params.vItem = new ArrayList<MarkReadItem>();

                    for (IImModel.MsgSession msgSession : msgSessions) {
                        MarkReadItem markReadItem = new MarkReadItem();
                        markReadItem.lId = msgSession.getMsgSessionId();
                        markReadItem.lLatestMsgId = msgSession.getLatestMsgId();
                        ListUtils.add(params.vItem, markReadItem);
                    }

                    KiwiUserUiWupFunction.markReadIMMsgBatch batchRead = new KiwiUserUiWupFunction.markReadIMMsgBatch(params) {
                        @Override
                        public void onError(DataException error, Transporter<?, ?> transporter) {
                            super.onError(error, transporter);
                            KLog.info(TAG, "markSessionReadBatch error");
                        }

                        @Override
                        public void onResponse(JceStruct jceStruct, boolean cache) {
                            KLog.info(TAG, "markSessionReadBatch success");
                            super.onResponse(jceStruct, cache);
                        }
                    };

                    batchRead.execute();
                }
            }
        });
    }

    @NonNull
    private IImModel.MsgSession createAnEmptyMsgSession(long loginUid, long onConversionId, String title, String icon,
                                                          int relation, int sessionType) {
        IImModel.MsgSession notifySession = new IImModel.MsgSession();
        notifySession.setLoginUid(loginUid);
        notifySession.setSessionType(sessionType);
        notifySession.setMsgSessionId(onConversionId);
        notifySession.setMsgIcon(icon);
        notifySession.setNewMsgCount(0);
        notifySession.setMsgTitle(title);
        notifySession.setUserRelation(relation);
        return notifySession;
    }

    @NonNull
    private IImModel.MsgSession createAnEmptyMsgSession(long loginUid, long onConversionId, String title, String icon,
                                                          int relation, int sessionType, byte[] nobleInfo,
                                                          byte[] badgeInfo, byte[] accompanyData) {
        IImModel.MsgSession notifySession = new IImModel.MsgSession();
        notifySession.setLoginUid(loginUid);
        notifySession.setSessionType(sessionType);
        notifySession.setMsgSessionId(onConversionId);
        notifySession.setMsgIcon(icon);
        notifySession.setNewMsgCount(0);
        notifySession.setMsgTitle(title);
        notifySession.setUserRelation(relation);
        notifySession.setMsgNobleInfo(nobleInfo);
        notifySession.setMsgBadgeInfo(badgeInfo);
        notifySession.setMsgAccompanyData(accompanyData);
        return notifySession;
    }

    @Override
    public void obtainImConversationById(long onConversionId, String title, String icon,
            int relation, int sessionType,
            IImModel.MsgCallBack<IImModel.MsgSession> tMsgCallback) {
        // When no user is logged in, answers -1 with null at once. tMsgCallback must be non-null
        // on this path, whereas the DAO path checks it.
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            tMsgCallback.callbackInner(-1, null);
            return;
        }

        final long loginUid = getLoginUid();
        MsgSessionDao.getsInstance().findSessionBySessionId(loginUid, onConversionId, new DBCallback<IImModel.MsgSession>() {
            @Override
            public void callBack(int responseCode, IImModel.MsgSession msgSession) {
                KLog.info(TAG, "obtainImConversationById,findSessionBySessionId,responscode:"
                        + responseCode + ",target session:" + msgSession);
                // A missing or failed lookup still answers 200 with an in-memory session built
                // from the arguments, so a conversation can open before any row exists. A found
                // session has its relation overwritten by the argument.
                if (responseCode != 200 || msgSession == null) {
                    if (tMsgCallback != null) {
                        IImModel.MsgSession notifySession = createAnEmptyMsgSession(loginUid, onConversionId, title,
                                icon, relation, sessionType);
                        tMsgCallback.callbackInner(200, notifySession);
                    }
                } else {
                    if (tMsgCallback != null) {
                        msgSession.setUserRelation(relation);
                        tMsgCallback.callbackInner(200, msgSession);
                    }
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onAppGround(BaseApp.ForegroundEvent event) {
        // Reloads history only when the app comes to the foreground with a user logged in.
        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin() && event.foreground) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onAppGround");
            }
            msgHistoryHelper.loadHistory(false);
        }
    }

    @Override
    public void onCastPush(int packetType, Object packet) {
        // The packet types handled here are the ones registered in onStart. Each case that reads
        // the payload checks its class first, so a payload of another class is only logged.
        switch (packetType) {
            case 1022000:
                KLog.info(TAG, "case _kSecPackTypeMsgPullNotify");
                msgHistoryHelper.loadHistory(true);
                break;
            case 1022002:
                KLog.info(TAG, "case _kSecPackTypeMsgMarkDelNotify");
                if (packet instanceof MsgMarkDelNotify) {
                    MsgMarkDelNotify rsp = (MsgMarkDelNotify) packet;
                    // Passing true keeps the delete local. The null callback means nobody waits
                    // for the result.
                    deleteConversationById(rsp.lId, rsp.lLatestMsgId, true, null);
                }
                break;
            case 1022003:
                KLog.info(TAG, "case _kSecPackTypeMsgMarkUserTopNotify");
                if (packet instanceof MsgUserTopNotify) {
                    MsgUserTopNotify rsp = (MsgUserTopNotify) packet;
                    // The top change is applied only when the pushed lUid is the logged-in user,
                    // which updateMsgSessionBySessionID checks. A 200 then sends
                    // BooleanFlag2(false).
                    updateMsgSessionBySessionID(rsp.lId, rsp.lUid, rsp.iOpt,
                            new IImModel.MsgCallBack<Boolean>() {
                                @Override
                                public void callBack(int responseCode, Boolean entity) {
                                    if (responseCode == 200) {
                                        ArkUtils.send(new BooleanFlag2(false));
                                    }
                                }
                            });
                }
                break;
            case 1022030:
                KLog.info(TAG, "@@@###case _kSecPackTypeAIMsgPullNotify");
                if (packet instanceof MsgPullNotify) {
                    MsgPullNotify rsp = (MsgPullNotify) packet;
                    // The reset goes through the registered IImComponent service and writes an
                    // empty string as the output text of lMsgId.
                    IImComponent imComponent = ServiceCenter2.getService(IImComponent.class);
                    imComponent.updateOutputMsgMap(rsp.lMsgId, "");
                }
                break;
            case 1022032:
                KLog.info(TAG, "@@@### case _kSecPackTypeAIMsgMarkDelNotify");
                if (packet instanceof MsgMarkDelNotify) {
                    MsgMarkDelNotify rsp = (MsgMarkDelNotify) packet;
                    // iClearOnly equal to 1 becomes the clear-only flag carried by DelAIMsgEvent.
                    // The message rows are removed in both cases.
                    deleteAIMsgItemBySessionId(rsp.lId, rsp.iClearOnly == 1);
                }
                break;
            case 1022035:
                KLog.info(TAG, "@@@###case _kSecPackTypeAIMsgUpdateNotify");
                if (packet instanceof UpdateMsgContentNotice) {
                    UpdateMsgContentNotice rsp = (UpdateMsgContentNotice) packet;
                    handleAIMsgNotice(rsp);
                }
                break;
            case 1022034:
                KLog.info(TAG, "@@@### case kSecPackTypeAIMsgRecommendNotify");
                // The tags are stored before the recommend event is sent, so listeners that read
                // getSessionTagList right away see the new value.
                updateMsgIdTagMap(packet);
                ArkUtils.send(new AIResponsedEvent(true, true));
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onLoginEvent(LoginResult event) {
        // Reload is requested before reset, the same order the link-state listener in onStart
        // uses.
        msgHistoryHelper.loadHistory(false);
        msgHistoryHelper.reset();
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onLogoutEvent(EventLogin.LoginOut event) {
        // Tolerates a logout that arrives before initHelpers has run.
        if (msgHistoryHelper != null) {
            msgHistoryHelper.reset();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The database helper singleton is obtained before any DAO call below.
        SqlLiteOpenHelper.getInstance();
        // Each push type is bound to the Jce class its payload decodes into, for example 1022035
        // to UpdateMsgContentNotice. The instanceof checks in onCastPush depend on these pairs.
        ServiceCenter2.getService(ITransmitService.class).pushService().regCastProto(this,
                1022000, MsgPullNotify.class);
        ServiceCenter2.getService(ITransmitService.class).pushService().regCastProto(this,
                1022002, MsgMarkDelNotify.class);
        ServiceCenter2.getService(ITransmitService.class).pushService().regCastProto(this,
                1022003, MsgUserTopNotify.class);
        ServiceCenter2.getService(ITransmitService.class).pushService().regCastProto(this,
                1022030, MsgPullNotify.class);
        ServiceCenter2.getService(ITransmitService.class).pushService().regCastProto(this,
                1022035, UpdateMsgContentNotice.class);
        ServiceCenter2.getService(ITransmitService.class).pushService().regCastProto(this,
                1022034, AIMsgRecommend.class);
        ServiceCenter2.getService(ITransmitService.class).pushService().regCastProto(this,
                1022032, MsgMarkDelNotify.class);
        // The helpers must exist before fastFailSendingMsg and loadHistory below, which use them.
        initHelpers();

        // The four modules returned by the getters are created here, so each getter returns null
        // until onStart has run.
        mMessageModule = new MessageModule();
        mSettingModule = new ImSettingModule();
        mSessionModule = new SessionModule();
        mUiModule = new ImUiModuleImpl();

        fastFailSendingMsg();
        FixErrorMsg.INSTANCE.fastDelete20200308(getLoginUid());
        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            KLog.info(TAG, "onStart fetch im msg history");
            msgHistoryHelper.loadHistory(false);
        } else {
            KLog.info(TAG, "onStart fetch im msg history not work because is not login");
        }
        // When the long link reports state 4 and a user is logged in, history is reloaded and the
        // helper reset. The payload callback does nothing.
        ServiceCenter2.getService(IHal.class).addPushListener(new NSLongLinkApi.PushListener() {
            @Override
            public void onPush(NSLongLinkApi.HySignalMessage message) {
            }

            @Override
            public void onLinkStateChange(int linkState) {
                if (linkState == 4) {
                    if (ServiceCenter2.getService(ILoginModule.class).isLogin()) {
                        msgHistoryHelper.loadHistory(false);
                        msgHistoryHelper.reset();
                    }
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onSubscribeAnchorSuccess(SubscribeCallback.SubscribeAnchorSuccess event) {
        long targetUid = event.mUid;
        KLog.info(TAG, "onSubscribeStatue in IM service,update session table,uid:"
                + event.mUid + ",long:" + targetUid);
        // Only an existing session row is updated; no row is created for an anchor without one.
        MsgSessionDao.getsInstance().findSessionBySessionId(getLoginUid(), targetUid, new DBCallback<IImModel.MsgSession>() {
            @Override
            public void callBack(int responseCode, IImModel.MsgSession msgSession) {
                if (responseCode != 200 || msgSession == null) {

                } else {
                    // Sets bit 0 of the stored relation, e.g. relation 4 becomes 5, and leaves the
                    // other bits as they were.
                    msgSession.setUserRelation(msgSession.getUserRelation() | 1);

                    MsgSessionDao.getsInstance().insertOrUpdateMsgSession(msgSession, targetUid, getLoginUid(), new DBCallback<Boolean>() {
                        @Override
                        public void callBack(int responseCode, Boolean entity) {
                            ArkUtils.send(new BooleanFlag2());
                        }
                    });
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onUnsubscribeAnchorSuccess(SubscribeCallback.UnSubscribeAnchorSuccess event) {
        long targetUid = event.mUid;
        KLog.info(TAG, "onSubscribeStatue in IM service,update session table,uid:"
                + event.mUid + ",long:" + targetUid);
        MsgSessionDao.getsInstance().findSessionBySessionId(getLoginUid(), targetUid, new DBCallback<IImModel.MsgSession>() {
            @Override
            public void callBack(int responseCode, IImModel.MsgSession msgSession) {
                if (responseCode != 200 || msgSession == null) {

                } else {
                    // Clears bit 0 with & ~1, e.g. relation 5 becomes 4, keeping the other bits.
                    msgSession.setUserRelation(msgSession.getUserRelation() & (~1));

                    MsgSessionDao.getsInstance().insertOrUpdateMsgSession(msgSession, targetUid, getLoginUid(), new DBCallback<Boolean>() {
                        @Override
                        public void callBack(int responseCode, Boolean entity) {
                            ArkUtils.send(new BooleanFlag2());
                        }
                    });
                }
            }
        });
    }

    @Override
    public void openPushSwitch(boolean push) {
        // Fire-and-forget: both overrides only call the base class, so the caller learns nothing
        // of the outcome.
        WupFunction.WupUIFunction.UpdatePushSwitch updatePushSwitch = new WupFunction.WupUIFunction.UpdatePushSwitch(push) {
            @Override
            public void onError(DataException error, boolean isFromCache) {
                super.onError(error, isFromCache);
            }

            @Override
            public void onResponse(JceStruct jceStruct, boolean cache) {
                super.onResponse(jceStruct, cache);
            }
        };
        updatePushSwitch.execute();
    }

    @Override
    public void quickAsk(long lAIParnerUid, long lMomId) {
        KLog.info(TAG, "@@@###AIIM quickAsk req lAIParnerUid " + lAIParnerUid + " lMomId " + lMomId);
        WupFunction.WupUIFunction.QuickAsk quickAsk = new WupFunction.WupUIFunction.QuickAsk(lAIParnerUid, lMomId) {
            @Override
            public void onResponse(QuickAskRsp response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                if (response != null) {
                    KLog.info(TAG, "@@@###AIIM QuickAskRsp response response.sErrMsg " + response.sErrMsg);
                    // The returned item is stored and shown only when lMomId is positive and the
                    // item's data type is 3. It is filed under lAIParnerUid as its session key and
                    // passed to updateMsgItemsAndNotifyUINewMsg.
                    if (lMomId > 0 && response.tMsgItem != null
                            && response.tMsgItem.iDataType == 3) {
                        Map<Long, List<MsgItem>> msgItemMap = new HashMap<Long, List<MsgItem>>();
                        List<MsgItem> msgItems = new ArrayList<MsgItem>();
                        ListUtils.add(msgItems, response.tMsgItem);
                        MapUtils.put(msgItemMap, lAIParnerUid, msgItems);
                        MsgItemDao.getsInstance().updateMsgItemsAndNotifyUINewMsg(false, ImComponent.getLoginUid(),
                                msgItemMap);
                    }

                    // A non-empty sErrMsg sends AIResponsedEvent(true, false), whereas recommend
                    // pushes send (true, true).
                    if (!TextUtils.isEmpty(response.sErrMsg)) {
                        ArkUtils.send(new AIResponsedEvent(true, false));
                    }
                }
            }

            @Override
            public void onError(DataException error, boolean isFromCache) {
                super.onError(error, isFromCache);
                KLog.info(TAG, "@@@###AIIM QuickAskRsp error " + error);
            }
        };
        quickAsk.execute();
    }

    @Override
    public void resendMsg(
            @NonNull IImModel.MsgItem item,
            @NonNull IImModel.MsgSession msgSession,
            @Nullable IImModel.MsgCallBack<MsgSendRsp> tMsgCallback) {
        // When no user is logged in, returns without calling tMsgCallback, unlike the two sendMsg
        // overloads, which answer -1 with null.
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            return;
        }
        msgSendHelper.sendMsgToServer(item, msgSession.getMsgSessionId(), msgSession.isAIChat(), tMsgCallback);
    }

    @Override
    public void sendMsg(
            @NotNull String text,
            @NotNull IImModel.MsgSession msgSession,
            @Nullable IImModel.MsgCallBack<MsgSendRsp> tMsgCallback) {
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            if (tMsgCallback != null) {
                tMsgCallback.callbackInner(-1, null);
            }
            return;
        }
        // The text overload passes the session's AI-chat flag to the helper; the JceStruct
        // overload below does not.
        msgSendHelper.sendMsg(text, msgSession.getMsgSessionId(), msgSession.getMsgTitle(), msgSession.getMsgIcon(),
                msgSession.getUserRelation(), msgSession.getMsgNobleInfo(), msgSession.getMsgBadgeInfo(),
                msgSession.getMsgAccompanyData(), msgSession.isAIChat(), tMsgCallback);
    }

    @Override
    public void sendMsg(
            @NonNull JceStruct content, int msgType,
            @NotNull IImModel.MsgSession msgSession,
            @Nullable IImModel.MsgCallBack<MsgSendRsp> tMsgCallback) {
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            if (tMsgCallback != null) {
                tMsgCallback.callbackInner(-1, null);
            }
            return;
        }
        msgSendHelper.sendMsg(content, msgType, msgSession.getMsgSessionId(), msgSession.getMsgTitle(), msgSession.getMsgIcon(),
                msgSession.getUserRelation(), msgSession.getMsgNobleInfo(), msgSession.getMsgBadgeInfo(),
                msgSession.getMsgAccompanyData(), tMsgCallback);
    }

    @Override
    public void sendShareMsg(long userId, String iconUrl, String name, int relation,
            String desc, String iconLink, String value, String thumbnail) {
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            return;
        }
        // Returns silently when no user is logged in. The helper's parameter order differs from
        // this method's, starting with value and thumbnail.
        msgSendHelper.sendShareMsg(value, thumbnail, desc, iconLink, userId, iconUrl, name, relation);
    }

    @Override
    public void setAntiViolence(boolean open) {
        // Fire-and-forget: the overrides only call the base class.
        WupFunction.WupUIFunction.SetAntiViolence setAntiViolence = new WupFunction.WupUIFunction.SetAntiViolence(open) {
            @Override
            public void onResponse(SetAntiViolenceRsp response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
            }

            @Override
            public void onError(DataException error, boolean isFromCache) {
                super.onError(error, isFromCache);
            }
        };
        setAntiViolence.execute();
    }

    @Override
    public void setMessageHasShown(long lMsgId) {
        MapUtils.put(mMessageReportMap, lMsgId, true);
    }

    @Override
    public void setSessionTagList(long facticMsgId, ArrayList<String> recommendMsg) {
        // Overwrites any earlier tags for the id. updateMsgIdTagMap calls this only with a
        // non-empty list.
        MapUtils.put(mMsgIdTagMap, facticMsgId,
                recommendMsg);
    }

    @Override
    public void setSettingFlags(int iFlag4Pm, int iFlag4Ar) {
        SetSettingFlagsReq req = new SetSettingFlagsReq();
        // Both flags are sent in one request with the current user id. Results are not surfaced.
        req.tUserId = WupHelper.getUserId();
        req.iFlag4Pm = iFlag4Pm;
        req.iFlag4Ar = iFlag4Ar;

        WupFunction.MobileUiWupFunction.setSettingFlags setSettingFlags = new WupFunction.MobileUiWupFunction.setSettingFlags(req) {
            @Override
            public void onResponse(SetSettingFlagsRsp response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
            }

            @Override
            public void onError(DataException error, Transporter<?, ?> transporter) {
                super.onError(error, transporter);
            }
        };
        setSettingFlags.execute();
    }

    @Override
    public void setUserMotorcadeSetting(int setting) {
        // Fire-and-forget, like setAntiViolence.
        WupFunction.WupUIFunction.SetUserMotorcadeSetting setUserMotorcadeSetting = new WupFunction.WupUIFunction.SetUserMotorcadeSetting(setting) {
            @Override
            public void onError(DataException error, boolean isFromCache) {
                super.onError(error, isFromCache);
            }

            @Override
            public void onResponse(JceStruct jceStruct, boolean cache) {
                super.onResponse(jceStruct, cache);
            }
        };
        setUserMotorcadeSetting.execute();
    }

    @Override
    public void setUserSetting(String key, String value, IImModel.MsgCallBack<SettingSetupRsp> callBack) {
        SettingSetupReq req = new SettingSetupReq();
        // Sends one key-value item per request. callBack may be null, as useNotify passes.
        ArrayList<UserSettingItem> setItems = new ArrayList<>();
        UserSettingItem item = new UserSettingItem();
        item.sKey = key;
        item.sValue = value;
        ListUtils.add(setItems, item);
        req.vItems = setItems;
        GameLiveWupFunction.setUserSetting setUserSetting = new GameLiveWupFunction.setUserSetting(req) {
            @Override
            public void onError(DataException error, boolean isFromCache) {
                super.onError(error, isFromCache);
                if (callBack != null) {
                    callBack.callbackInner(-1, null);
                }
            }

            @Override
            public void onResponse(SettingSetupRsp response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                if (callBack != null) {
                    callBack.callbackInner(200, response);
                }
            }
        };
        setUserSetting.execute();
    }

    @Override
    public void settingMsgSessionNotify(int switchValue, long targetUid,
            IImModel.MsgCallBack<Integer> callBack) {
        getLoginUid();
        SwitchMsgNotifyReq req = new SwitchMsgNotifyReq();
        req.iSwitch = switchValue;
        req.lId = targetUid;

        KiwiUserUiWupFunction.switchNotifySetting setSetting = new KiwiUserUiWupFunction.switchNotifySetting(req) {
            @Override
            public void onResponse(JceStruct response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // The local switch changes only after the server accepts the change, followed by
                // the callback and NotifyEventChangedEvent. Errors leave local state alone and
                // answer -1 with -1.
                updateMsgSessionNotify(switchValue, ImComponent.getLoginUid(), targetUid);
                if (callBack != null) {
                    callBack.callbackInner(200, switchValue);
                }
                ArkUtils.send(new NotifyEventChangedEvent(targetUid, switchValue));
            }

            @Override
            public void onError(DataException error, boolean isFromCache) {
                super.onError(error, isFromCache);
                if (callBack != null) {
                    callBack.callbackInner(-1, -1);
                }
            }

        };
        setSetting.execute(CacheType.NetOnly);
    }

    private void updateMsgSessionNotify(int notify, long uid, long sessionId) {
        // Sessions without a stored row are skipped, so for them the switch exists only on the
        // server.
        MsgSessionDao.getsInstance().findSessionBySessionId(uid, sessionId, new DBCallback<IImModel.MsgSession>() {
            @Override
            public void callBack(int responseCode, IImModel.MsgSession entity) {
                if (responseCode != 200 || entity == null) {

                } else {
                    entity.setNotifySwitch(notify);
                    MsgSessionDao.getsInstance().insertOrUpdateMsgSession(entity, sessionId, uid, new DBCallback<Boolean>() {
                        @Override
                        public void callBack(int responseCode, Boolean entity) {
                            if (ArkValue.debuggable()) {
                                KLog.debug(TAG, "updateMsgSessionRelation id success " + entity);
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public boolean supportPersonalMsg() {
        // Dynamic config switch, with true as its default.
        return ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("huya_im_config", true);
    }

    @Override
    public void updateDraftMsgSession(@Nullable String draft, IImModel.MsgSession session,
            IImModel.MsgCallBack<Boolean> tMsgCallback) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "updateDraftMsgSession start");
        }
        final long loginUid = getLoginUid();
        MsgSessionDao.getsInstance().findSessionBySessionId(loginUid, session.getMsgSessionId(),
                new DBCallback<IImModel.MsgSession>() {
                    @Override
                    public void callBack(int responseCode, IImModel.MsgSession msgSession) {
                        // No stored session plus an empty draft means nothing to save, and
                        // tMsgCallback is not called.
                        if (msgSession == null && FP.empty(draft)) {
                            KLog.info(TAG, "updateDraftMsgSession ,can't find session"
                                    + " and draft is empty,don't need update draft");
                            return;
                        }
                        // Otherwise a missing or failed lookup is replaced by an in-memory session
                        // seeded from the passed one, so a draft can be kept for a conversation
                        // with no stored row.
                        if (responseCode != 200 || msgSession == null) {
                            msgSession = createAnEmptyMsgSession(loginUid, session.getMsgSessionId(), session.getMsgTitle(),
                                    session.getMsgIcon(), session.getUserRelation(), session.getSessionType(),
                                    session.getMsgNobleInfo(), session.getMsgBadgeInfo(), session.getMsgAccompanyData());
                        }
                        // Noble, badge and accompany data are back-filled from the passed session
                        // only where the stored one lacks them. A badge level of 0 or below counts
                        // as missing, so such a stored badge is replaced by the passed session's
                        // badge data.
                        if (msgSession.getNobleInfo() == null) {
                            msgSession.setMsgNobleInfo(session.getMsgNobleInfo());
                        }
                        if (msgSession.getBadgeInfo() == null || msgSession.getBadgeInfo().iBadgeLevel <= 0) {
                            msgSession.setMsgBadgeInfo(session.getMsgBadgeInfo());
                        }
                        if (msgSession.getAccompanyUserInfo() == null) {
                            msgSession.setMsgAccompanyData(session.getMsgAccompanyData());
                        }
                        updateDraftMsgSession(msgSession, draft, tMsgCallback);
                    }
                });
    }

    @Override
    public void updateMsgSessionBySessionID(long lId, long lUid, int iOpt,
            @Nullable IImModel.MsgCallBack<Boolean> callBack) {
        final long userId = lUid;
        final long loginUid = getLoginUid();
        // Pushes for another account are dropped without calling callBack. Otherwise the DAO
        // result reaches callBack on the main thread through MsgCallbackRunnable.
        if (userId != loginUid) {
            KLog.info(TAG, "updateMsgSessionBySessionID userId:%s not same loginUid:%s", userId, loginUid);
            return;
        }

        MsgSessionDao.getsInstance().updateMsgSessionBySessionId(loginUid, lId, iOpt,
                (responseCode, entity) ->
                        ThreadUtils.runOnMainThread(
                                new MsgCallbackRunnable(this, callBack, responseCode, entity, userId)));
    }

    @Override
    public void updateOutputMsgMap(long key, CharSequence value) {
        // Replaces the stored text for key. onCastPush uses this with an empty string to reset
        // streamed output.
        MapUtils.put(mCurrentOutputMsgMap, key, value);
    }

    @Override
    public void updatePhonePushConf(ArrayList<Integer> vPushTypes) {
        // Fire-and-forget: the chosen push types are sent and both results only reach the base
        // class.
        GameLiveWupFunction.updatePhonePushConf updatePushConf = new GameLiveWupFunction.updatePhonePushConf(vPushTypes) {
            @Override
            public void onResponse(UpdatePushConfRsp response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
            }

            @Override
            public void onError(DataException error, Transporter<?, ?> transporter) {
                super.onError(error, transporter);
            }
        };
        updatePushConf.execute();
    }

    @Override
    public void useNotify(boolean isUse, boolean needSet) {
        // The local flag is written first. needSet also sends it to the server as msgcenter_push
        // "on" or "off", with no callback.
        Config.getInstance(BaseApp.gContext).setBoolean("huya_floating_notify", isUse);
        if (needSet) {
            setUserSetting("msgcenter_push", isUse ? "on" : "off", null);
        }
    }

    @Override
    public void deleteAllStrangerSession(IImModel.MsgCallBack<Integer> callBack) {
        // Looks up the current stranger sessions, then deletes them locally and on the server
        // through the list overload. When the lookup fails or finds none, callBack is not called.
        MsgSessionDao.getsInstance().fetchStrangerSessionResult(WupHelper.getUserId().lUid, 0, new DBCallback<SessionResult>() {
            @Override
            public void callBack(int responseCode, SessionResult entity) {
                if (responseCode == 200 && entity != null && !FP.empty(entity.getSessionList())) {
                    deleteAllStrangerSession(entity.getSessionList(), callBack);
                }
            }
        });
    }


    /**
     * Keeps only sessions of type 1, in a new list, without changing the input.
     */
    private List<IImModel.MsgSession> filterOutPersonalMsg(List<IImModel.MsgSession> msgSessions) {
        List<IImModel.MsgSession> sessions = new ArrayList<>();
        for (IImModel.MsgSession msgSession : msgSessions) {
            if (msgSession.getSessionType() == 1) {
                ListUtils.add(sessions, msgSession);
            }
        }
        return sessions;
    }

    /**
     * Returns true as soon as an entry in list, decoded as MsgRecallType, names msgItem's id as
     * its recalled message. Entries that do not decode are skipped. The scan is linear per call,
     * so filterInvokeMsg costs messages times recall entries.
     */
    private boolean isContainInvokeMsg(List<IImModel.MsgItem> list, IImModel.MsgItem msgItem) {
        if (ListUtil.isEmpty(list)) {
            return false;
        }

        Iterator<IImModel.MsgItem> iterator = list.iterator();
        while (iterator.hasNext()) {
            IImModel.MsgItem entry = iterator.next();
            MsgRecallType recallType =
                    WupHelper.parseJce(entry.getDatas(), new MsgRecallType());
            if (recallType != null) {
                if (recallType.lRecallMsgId == msgItem.getMsgId()) {
                    KLog.info("MsgItemTracer", "remove: " + recallType.lRecallMsgId);
                    return true;
                }
            }
        }

        return false;
    }

    // 过滤调invokemsg
    private List<IImModel.MsgItem> filterInvokeMsg(List<IImModel.MsgItem> msgList) {
        // Worked example: input [A id 5, B type 99 recalling 5 with text, C id 6]. B goes to
        // invokeMsgList, and A and C to newMsgList. A is dropped because B recalls it, C is kept,
        // and B is appended, giving [C, B]. Recall entries therefore end up after all regular
        // messages.
        KLog.info("MsgItemTracer", "handleInvokeMsg: ");
        List<IImModel.MsgItem> newMsgList = new ArrayList<>();
        List<IImModel.MsgItem> invokeMsgList = new ArrayList<>();
        List<IImModel.MsgItem> realMsgList = new ArrayList<>();

        KLog.info("MsgItemTracer", "msgList star: " + msgList.size());

        for (IImModel.MsgItem msgItem : msgList) {
            if (msgItem.getMsgType() == 99) {
                ListUtils.add(invokeMsgList, msgItem);
            } else {
                ListUtils.add(newMsgList, msgItem);
            }

        }

        KLog.info("MsgItemTracer", "invokeMsgList size: " + invokeMsgList.size());
        KLog.info("MsgItemTracer", "newMsgList size: " + newMsgList.size());

        for (IImModel.MsgItem newMsg : newMsgList) {
            if (!isContainInvokeMsg(invokeMsgList, newMsg)) {
                ListUtils.add(realMsgList, newMsg);
            }
        }

        // A recall entry is kept only if its decoded sRecallText is non-empty; entries that do not
        // decode are dropped as well.
        for (IImModel.MsgItem invokeMsg : invokeMsgList) {
            MsgRecallType recallType = WupHelper.parseJce(invokeMsg.getDatas(), new MsgRecallType());
            if (recallType != null && !TextUtils.isEmpty(recallType.sRecallText)) {
                ListUtils.add(realMsgList, invokeMsg);
            }
        }

        KLog.info("MsgItemTracer", "msgList end: " + realMsgList.size());
        return realMsgList;
    }

    private void initHelpers() {
        // Both helpers get listeners that turn their results into events dispatched by this
        // service.
        msgHistoryHelper = new MsgHistoryHelper(new MsgHistoryHelper.OnLoadHistoryDoneListener() {
            @Override
            public void onLoadHistoryDone(@NonNull List<IImModel.MsgSession> responseData) {
                  // After a load, the list event goes out first. Then MsgSessionListHolder
                  // follows, with a flag that is true if any loaded session has notify switch 0,
                  // then the count refresh and the report, which use the same flag.
                  dispatchEvent(new BooleanFlag2());
                  boolean notifiedOff = false; //是否有通知关闭的会话
                  for (final IImModel.MsgSession i : responseData) {
                      if (i.getNotifySwitch() == 0) {
                          notifiedOff = true;
                          break;
                      }
                  }
                  dispatchEvent(new MsgSessionListHolder(responseData, notifiedOff));
                  if (ArkValue.debuggable()) {
                      KLog.debug("bindIMConversation", "ImComponent - onLoadHistoryDone()-> responseData = %s", responseData);
                  }
                  ImMsgNumObserver.INSTANCE.refresh();

                  ImReporter.INSTANCE.onNewMsgNotify(responseData, notifiedOff);
            }
        });

        msgSendHelper = new MsgSendHelper(new MsgSendHelper.OnMsgSendStatusListener() {
            @Override
            public void onSendStatusChanged(long localId, long rcvUid, IImModel.MsgItem msgItem, MsgSendHelper.MsgSendStatus status) {
                  // SENDING and SENT_FAIL both map to MsgRecord with false, and SENT_SUCCESS to
                  // true. TIP_DELETE and TIP_INSERT become TipMsgNotifyEvent with false and true.
                  // Any other status dispatches nothing.
                  if (status == MsgSendHelper.MsgSendStatus.SENDING
                  || status == MsgSendHelper.MsgSendStatus.SENT_FAIL) {
                      dispatchEvent(new MsgRecord(rcvUid, localId, msgItem, false));
                  } else if (status == MsgSendHelper.MsgSendStatus.SENT_SUCCESS) {
                      dispatchEvent(new MsgRecord(rcvUid, localId, msgItem, true));
                  } else if (status == MsgSendHelper.MsgSendStatus.TIP_DELETE) {
                      dispatchEvent(new TipMsgNotifyEvent(localId, rcvUid, msgItem, false));
                  } else if (status == MsgSendHelper.MsgSendStatus.TIP_INSERT) {
                      dispatchEvent(new TipMsgNotifyEvent(localId, rcvUid, msgItem, true));
                  }
            }
        });
    }

    private List<IImModel.MsgSession> filterOutOfficialMsg(List<IImModel.MsgSession> msgSessions) {
        List<IImModel.MsgSession> sessions = new ArrayList<>();
        for (IImModel.MsgSession msgSession : msgSessions) {
            // Keeps session types 0 and 2 in a new list; any other type, including 1, is dropped.
            if (msgSession.getSessionType() == 0 || msgSession.getSessionType() == 2) {
                ListUtils.add(sessions, msgSession);
            }
        }
        return sessions;
    }

    private List<IImModel.MsgSession> addMomNotifySessionIfNeeded(List<IImModel.MsgSession> sessions) {
        // When AppConstant.getPitaya() is true, the list is returned as is. Otherwise, if no entry
        // matches isCollapseMomNotifySession, buildEmptyNotifySession's session is inserted at
        // index 0 of the same list object, not a copy.
        if (AppConstant.getPitaya()) {
            return sessions;
        }
        for (IImModel.MsgSession i : sessions) {
            if (MsgSessionDao.isCollapseMomNotifySession(i)) {
                return sessions;
            }
        }
        List<IImModel.MsgSession> allSession = sessions;
        ListUtils.add(allSession, 0, MsgSessionDao.buildEmptyNotifySession());
        return allSession;
    }

    /**
     * Package-visible, unlike the other filters. Returns a new list, in the same order, without
     * the sessions whose relation isBlack reports.
     */
    final List<IImModel.MsgSession> filterOutBlackMsg(List<IImModel.MsgSession> msgSessions) {
        List<IImModel.MsgSession> sessions = new ArrayList<>();
        for (IImModel.MsgSession msgSession : msgSessions) {
            if (!IRelation.RelationType.isBlack(msgSession.getUserRelation())) {
                ListUtils.add(sessions, msgSession);
            }
        }
        return sessions;
    }

    private List<IImModel.MsgSession> filterOutCollapse(List<IImModel.MsgSession> msgSessions) {
        List<IImModel.MsgSession> sessions = new ArrayList<>();
        for (IImModel.MsgSession msgSession : msgSessions) {
            // Drops both kinds of collapsed entry that MsgSessionDao recognises and keeps the rest
            // in order.
            if ((!MsgSessionDao.isCollapseMomNotifySession(msgSession)) && (!MsgSessionDao.isCollapseStrangersSession(msgSession))) {
                ListUtils.add(sessions, msgSession);
            }
        }
        return sessions;
    }


    @Override
    public void updateDraftMsgSession(IImModel.MsgSession msgSession,
            @Nullable String draft, IImModel.MsgCallBack<Boolean> tMsgCallback) {
        // A null session is logged and ignored without calling tMsgCallback. A null draft is
        // stored as an empty string, which clears it.
        if (msgSession == null) {
            KLog.error(TAG, "updateDraftMsgSession return cause msgSession is null");
            return;
        }
        if (draft == null) {
            msgSession.setMsgDraft("");
        } else {
            msgSession.setMsgDraft(draft);
        }
        // An empty session gets the current time as its recent-message time, so a draft-only
        // conversation has one.
        if (msgSession.isEmptySession()) {
            msgSession.setRecentMsgTime(System.currentTimeMillis());
        }

        MsgSessionDao.getsInstance().insertOrUpdateMsgSession(msgSession, msgSession.getMsgSessionId(), getLoginUid(), new DBCallback<Boolean>() {
            @Override
            public void callBack(int responseCode, Boolean entity) {
                // tMsgCallback is called only on success and without a null check, so callers must
                // pass one.
                if (responseCode == 200 && entity == true) {
                    tMsgCallback.callbackInner(200, true);
                    KLog.info(TAG, "#updateDraftMsgSession success");
                } else {
                    KLog.error(TAG, "#updateDraftMsgSession#insertOrUpdateMsgSession error");
                }
            }
        });
    }

    @Override
    public void getImMsgItemDetailList(boolean isLoadMore, long onConversionId, long offMsgId, IImModel.MsgCallBack<Pair<Boolean, List<IImModel.MsgItem>>> tMsgCallBack) {
        // Convenience overload that fixes dbOffset at 40.
        getImMsgItemDetailList(isLoadMore, onConversionId, offMsgId, 40, tMsgCallBack);
    }

    private void deleteAllConversationToServer(List<IImModel.MsgSession> sessionList) {
        // Builds one MarkDelItem per session from its id and latest message id. The request is
        // fire-and-forget and its outcome is only logged.
        MarkDelBatchReq req = new MarkDelBatchReq();
        req.vItem = new ArrayList<MarkDelItem>();
        for (IImModel.MsgSession session : sessionList) {
            MarkDelItem item = new MarkDelItem();
            item.lId = session.getMsgSessionId();
            item.lLatestMsgId = session.getLatestMsgId();
            ListUtils.add(req.vItem, item);
        }

        KiwiUserUiWupFunction.markDelIMMsgBatch delIMMsgBatch = new KiwiUserUiWupFunction.markDelIMMsgBatch(req) {
            @Override
            public void onError(DataException error, Transporter<?, ?> transporter) {
                super.onError(error, transporter);
                KLog.info(TAG, "markDelIMMsgBatch error");
            }

            @Override
            public void onResponse(JceStruct jceStruct, boolean cache) {
                KLog.info(TAG, "markDelIMMsgBatch success");
                super.onResponse(jceStruct, cache);
            }
        };

        delIMMsgBatch.execute();

    }

    private void deleteConversationToServer(long latestMsgId, long targetUid) {
        // Marks one conversation deleted up to latestMsgId, network only; the outcome is only
        // logged.
        MarkDelReq params = new MarkDelReq();
        params.lLatestMsgId = latestMsgId;
        params.lId = targetUid;
        KiwiUserUiWupFunction.markDelIMMsg markFunction = new KiwiUserUiWupFunction.markDelIMMsg(params) {
            @Override
            public void onError(DataException error, boolean isFromCache) {
                super.onError(error, isFromCache);
                KLog.info(TAG, "markDelIMMsg error:" + error);
            }

            @Override
            public void onResponse(JceStruct response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                KLog.info(TAG, "markDelIMMsg success");
            }
        };
        markFunction.execute(CacheType.NetOnly);
    }


    /**
     * Replaces the stored message by deleting it by id and inserting the new list. The insert runs
     * only after a successful delete, and MsgBatch is sent only after a successful insert.
     */
    private void updateAndNotifyAIMsgItem(final IImModel.MsgItem msgItem, final boolean showReponseERRTips) {
        long loginUid = getLoginUid();
        final long targetId = msgItem.getSessionId();
        final long msgId = msgItem.getMsgId();
        final List<IImModel.MsgItem> files = new ArrayList<IImModel.MsgItem>();
        if (showReponseERRTips) {
            IImModel.MsgItem ft = MsgItemConverter.buildFailTipMsgItem(BaseApp.gContext.getResources().getString(R.string.ai_response_err)
                    , targetId, msgItem);
            // The error tip is stamped one unit before the message, e.g. message time 1000 gives
            // tip time 999, so it comes first in time order.
            ft.setTime(msgItem.getTime() - 1);
            ListUtils.add(files, ft);
        }
        ListUtils.add(files, msgItem);

        KLog.debug(TAG, "updateAndNotifyAIMsgItem  invoke");
        MsgItemDao.getsInstance().deleteMsgItemByMsgId(loginUid, msgId, (code, entity) -> {
            KLog.info(TAG, "deleteMsgItem deleteCode " + code);
            if (code == 200) {
                MsgItemDao.getsInstance().insertMsgItems(files, (code1, entity1) -> {
                    KLog.info(TAG, "insertMsgItems insertCode " + code1);
                    if (code1 == 200) {
                        ArkUtils.send(new MsgBatch(false, targetId, files, false));
                    }

                });
            }
        });
    }

    /**
     * Applies one streamed content update to a stored AI message, or buffers the update when the
     * message is not stored yet.
     */
    private void handleAIMsgNotice(UpdateMsgContentNotice rsp) {
        if (rsp == null) {
            return;
        }
        final long loginUid = getLoginUid();
        final int curDiffIdx = rsp.iSeq;
        MsgItemDao.getsInstance().getDBMsgItemById(loginUid, rsp.lMsgId, (responseCode, entity) -> {
            KLog.info(TAG, "getDBMsgItemById queryCode " + responseCode);
            if (responseCode == 200) {
                if (entity == null) {
                    // the message is not stored yet: keep the update until it arrives
                    if (curDiffIdx == 1 && mWaitToPullMessageId != rsp.lMsgId) {
                        MapUtils.clear(mCachedMessageUpdateNotice);
                        mWaitToPullMessageId = rsp.lMsgId;
                    }
                    MapUtils.put(mCachedMessageUpdateNotice, rsp.iSeq, rsp);
                } else {
                    KLog.debug(TAG, "getDBMsgItemById  msg");
                    MsgCommType typeInfo = WupHelper.parseJce(entity.getDatas(), new MsgCommType());
                    // Buffered updates are replayed in ascending iSeq, and only when they belong
                    // to this message. Each replaces the body (iReplace 1) or appends to it.
                    // Example: stored body "Hi", buffered seq 2 appends " there", then this notice
                    // appends "!", giving "Hi there!".
                    if (MapUtils.size(mCachedMessageUpdateNotice) > 0 && mWaitToPullMessageId == rsp.lMsgId) {
                        for (Map.Entry<Integer, UpdateMsgContentNotice> entry : MapUtils.entrySet(mCachedMessageUpdateNotice)) {
                            UpdateMsgContentNotice value = entry.getValue();
                            if (value == null) {
                                continue;
                            }
                            final boolean iReplace = (value.iReplace == 1);
                            Map<String, KiwiCommonCard> msgPlaceHolder = value.mpPlaceHolder;
                            if (iReplace) {
                                typeInfo.sBody = value.sMessage;
                            } else {
                                typeInfo.sBody = String.format("%s%s", typeInfo.sBody, value.sMessage);
                            }
                            // When an update carries placeholders, the stored map and the update's
                            // map are combined with MapUtils.putAll, and the update's map becomes
                            // the message's. An update without placeholders keeps the stored map.
                            if (MapUtils.size(msgPlaceHolder) > 0) {
                                if (typeInfo.mpPlaceHolder == null ||
                                        MapUtils.size(typeInfo.mpPlaceHolder) <= 0) {
                                } else {
                                    MapUtils.putAll(msgPlaceHolder, typeInfo.mpPlaceHolder);
                                }
                                typeInfo.mpPlaceHolder = msgPlaceHolder;
                            }
                        }
                    }
                    // Once the awaited message is patched, the wait state is reset, so the next
                    // message starts with an empty buffer.
                    if (mWaitToPullMessageId == rsp.lMsgId) {
                        mWaitToPullMessageId = -1;
                        MapUtils.clear(mCachedMessageUpdateNotice);
                    }
                    final boolean iReplace = (rsp.iReplace == 1);
                    Map<String, KiwiCommonCard> msgPlaceHolder = rsp.mpPlaceHolder;
                    if (iReplace) {
                        typeInfo.sBody = rsp.sMessage;
                    } else {
                        typeInfo.sBody = String.format("%s%s", typeInfo.sBody, rsp.sMessage);
                    }
                    if (MapUtils.size(msgPlaceHolder) > 0) {
                        if (typeInfo.mpPlaceHolder == null ||
                                MapUtils.size(typeInfo.mpPlaceHolder) <= 0) {
                        } else {
                            MapUtils.putAll(msgPlaceHolder, typeInfo.mpPlaceHolder);
                        }
                        typeInfo.mpPlaceHolder = msgPlaceHolder;
                    }
                    // The patched MsgCommType is re-encoded into the item's data before the
                    // delete-and-insert.
                    entity.setDatas(typeInfo.toByteArray());
                    // A replacing update also makes updateAndNotifyAIMsgItem insert the error tip
                    // in front of the message.
                    boolean showTips = rsp.iReplace == 1 ? true : false;
                    updateAndNotifyAIMsgItem(entity, showTips);
                }
            }
        });

    }

    /**
     * Packets of other classes and null or empty tag lists are ignored, so existing tags stay as
     * they were in those cases.
     */
    private void updateMsgIdTagMap(Object packet) {
        AIMsgRecommend rsp = null;
        if (packet instanceof AIMsgRecommend) {
            rsp = (AIMsgRecommend) packet;
        }

        if (rsp != null) {
            ArrayList<String> vRecommendMsg = rsp.vRecommendMsg;
            if (vRecommendMsg != null && vRecommendMsg.size() > 0) {
                setSessionTagList(rsp.lMsgId, rsp.vRecommendMsg);
            }
        }

    }

    /**
     * Removes every message row of the session. DelAIMsgEvent is sent only on a 200 and carries
     * whether the push asked for clear-only.
     */
    private void deleteAIMsgItemBySessionId(long sessionId, boolean isClearOnly) {
        final long loginUid = getLoginUid();
        MsgItemDao.getsInstance().deleteMsgItemByRcvUid(loginUid, sessionId,
                new DBCallback<Integer>() {
                    @Override
                    public void callBack(int responseCode, Integer entity) {
                        KLog.info(TAG, "deleteAIMsgItemBySessionId responseCode " + responseCode);
                        if (responseCode == 200) {
                            ArkUtils.send(new DelAIMsgEvent(sessionId, isClearOnly));
                        }
                    }
                });
    }

}
