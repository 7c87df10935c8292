package com.duowan.kiwi.im;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.MsgCenterReportReq;
import com.duowan.HUYA.MsgCenterReportRsp;
import com.duowan.HUYAVIDEO.SaveAIChatFeedbackReq;
import com.duowan.HUYAVIDEO.SaveAIChatFeedbackRsp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupHelper;
import com.duowan.biz.wup.huyauserui.KiwiUserUiWupFunction;
import com.duowan.kiwi.im.api.GetMessageRes;
import com.duowan.kiwi.im.api.IImModel;
import com.duowan.kiwi.im.api.IMessageModule;
import com.duowan.kiwi.im.api.IMomentMessageModule;
import com.duowan.kiwi.im.api.ImMsgNumInfo;
import com.duowan.kiwi.im.db.table.DBCallback;
import com.duowan.kiwi.im.db.table.MsgItemDao;
import com.dallevex.mtp.data.exception.DataException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 私信消息：未读数、AI 消息反馈、分页拉取、举报、动态互动消息
 */
public class MessageModule implements IMessageModule {
    private static final String TAG = "MessageModule";

    /**
     * 消息 id -> 反馈类型（1 点赞，2/3/4/99 点踩，-1 取消）
     */
    private final ConcurrentHashMap<Long, Integer> mFeedbackTypes = new ConcurrentHashMap<>();
    private final IMomentMessageModule mMomentMessageModule = new MomentMessageModule();

    /**
     * 本地会话的未读数，uidList 里的会话不计
     */
    @Override
    public void getNewMsgCount(long[] uidList, DataCallback<ImMsgNumInfo> callback) {
        Function1<ImMsgNumInfo, Unit> once = new Function1<ImMsgNumInfo, Unit>() {
            @Override
            public Unit invoke(ImMsgNumInfo info) {
                ImMsgNumObserver.INSTANCE.removeListener(this);
                if (callback != null) {
                    callback.onResponseInner(info, null);
                }
                return Unit.INSTANCE;
            }
        };
        ImMsgNumObserver.INSTANCE.addListener(uidList, once);
    }

    @Override
    public void sendFeedback(final long sid, final int feedback, DataCallback<Boolean> callback) {
        SaveAIChatFeedbackReq req = new SaveAIChatFeedbackReq();
        req.tId = WupHelper.getUserId();
        req.msgId = sid;
        req.feedBackType = feedback;
        new KiwiWupFunction<SaveAIChatFeedbackReq, SaveAIChatFeedbackRsp>(req) {
            @Override
            public String getServantName() {
                return "huyaVideoUI";
            }

            @Override
            public String getFuncName() {
                return "saveAIChatFeedback";
            }

            @Override
            public SaveAIChatFeedbackRsp getRspProxy() {
                return new SaveAIChatFeedbackRsp();
            }

            @Override
            public void onResponse(SaveAIChatFeedbackRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                boolean success = response != null && response.result == 0;
                if (success) {
                    setMsgFeedbackType(sid, feedback);
                }
                if (callback != null) {
                    callback.onResponseInner(success, null);
                }
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                KLog.error(TAG, "sendFeedback error: %s", error);
                if (callback != null) {
                    callback.onErrorInner(-1);
                }
            }
        }.execute();
    }

    @Override
    public int getMsgFeedbackType(long uid) {
        Integer type = mFeedbackTypes.get(uid);
        return type == null ? -1 : type;
    }

    @Override
    public void setMsgFeedbackType(long uid, int feedbackType) {
        mFeedbackTypes.put(uid, feedbackType);
    }

    /**
     * page 为页码（从 0 开始，每页 40 条），sort 为排序（"desc" 按时间倒序）
     */
    @Override
    public void getImMsgItemByPage(final long sessionId, final int page, @NonNull final String sort, @Nullable DataCallback<GetMessageRes> callback) {
        MsgItemDao.getsInstance().getMsgItemListByPage(ImComponent.getLoginUid(), sessionId, page, 40, sort,
                new DBCallback<Pair<Boolean, List<IImModel.MsgItem>>>() {
                    @Override
                    public void callBack(int responseCode, Pair<Boolean, List<IImModel.MsgItem>> entity) {
                        if (callback == null) {
                            return;
                        }
                        if (responseCode == DBCallback.RESPONSE_OK && entity != null) {
                            List<IImModel.MsgItem> items = entity.second == null ? new ArrayList<>() : entity.second;
                            callback.onResponseInner(new GetMessageRes(items, Boolean.TRUE.equals(entity.first)), null);
                        } else {
                            callback.onErrorInner(responseCode);
                        }
                    }
                });
    }

    @Override
    public void reportImMsg(final long sid, @NonNull final String content, @NonNull final List<Long> msgIds, DataCallback<MsgCenterReportRsp> callback) {
        MsgCenterReportReq req = new MsgCenterReportReq();
        req.lReportedUid = sid;
        req.sContent = content;
        req.vMsgId = new ArrayList<>(msgIds);
        new KiwiUserUiWupFunction.reportIMMsg(req) {
            @Override
            public void onResponse(MsgCenterReportRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                if (callback != null) {
                    callback.onResponseInner(response, null);
                }
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                KLog.error(TAG, "reportImMsg error: %s", error);
                if (callback != null) {
                    callback.onErrorInner(-1);
                }
            }
        }.execute();
    }

    @Override
    public IMomentMessageModule getMomentMessageModule() {
        return mMomentMessageModule;
    }

    @Override
    public void clear(DataCallback<Boolean> callback) {
        mFeedbackTypes.clear();
        if (callback != null) {
            callback.onResponseInner(true, null);
        }
    }
}
