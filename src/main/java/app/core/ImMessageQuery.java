/*
 * Issues asynchronous remote calls through PitayaUIFunction subclasses. One fetches extra user
 * details for a message session and writes them into that session. The other fetches message
 * history by sync key from either an AI endpoint or the regular one. Each request starts on
 * execute(). Results come back through the overridden onResponse and onError, which call super
 * first and then notify the caller's callback.
 */
package app.core;

import com.duowan.HUYA.ACUserDetailWithExtInfo;
import com.duowan.HUYA.AccompanyMasterProfile;
import com.duowan.HUYA.GetACUserDetailWithExtInfoReq;
import com.duowan.HUYA.GetACUserDetailWithExtInfoRsp;
import com.duowan.HUYA.MsgAccompanyUserExtInfo;
import com.duowan.HUYA.MsgHistoryReq;
import com.duowan.HUYA.MsgHistoryRsp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.wup.WupHelper;
import com.duowan.biz.wup.pitayaui.PitayaUIFunction;
import com.duowan.kiwi.im.api.IImExternalModule;
import com.duowan.kiwi.im.api.IImModel;
import com.dallevex.mtp.data.exception.DataException;

import java.util.ArrayList;
import java.util.Map;

public class ImMessageQuery {

    /**
     * The session id is sent as the single uid to query and is later used to find the matching
     * entry in the response map.
     */
    public static void queryUserExtraInfo(final IImModel.MsgSession session, long targetUid, final IImExternalModule.QuerySuccessCallback<IImModel.MsgSession> callback) {
        GetACUserDetailWithExtInfoReq req = new GetACUserDetailWithExtInfoReq();
        req.tId = WupHelper.getUserId();
        ArrayList<Long> vUid = new ArrayList<>();
        vUid.add(session.getMsgSessionId());
        req.vUid = vUid;
        new PitayaUIFunction.GetACUserDetailWithExtInfo(req) {
            @Override
            public void onResponse(GetACUserDetailWithExtInfoRsp rsp, boolean isFromCache) {
                super.onResponse(rsp, isFromCache);
                // A null callback, null response, null detail map or missing entry ends silently,
                // without calling the callback.
                if (callback != null && rsp != null) {
                    Map<Long, ACUserDetailWithExtInfo> detail = rsp.mDetail;
                    if (detail != null) {
                        ACUserDetailWithExtInfo extInfo = detail.get(session.getMsgSessionId());

                        if (extInfo != null) {
                            // Only three values are copied: the master flag, the master level
                            // (left at its default when there is no profile) and the user level.
                            MsgAccompanyUserExtInfo temp = new MsgAccompanyUserExtInfo();
                            temp.iIsMaster = extInfo.iIsMaster;
                            AccompanyMasterProfile profile = extInfo.tProfile;
                            if (profile != null) {
                                temp.tMasterLevel = profile.tLevel;
                            }
                            temp.tVipLevel = extInfo.tUserLevel;
                            // The session is updated in place, so the callback receives the same
                            // object the caller passed in.
                            session.setAccompanyUserInfo(temp);
                            callback.onResult(session);
                        }
                    }
                }
            }

            @Override
            public void onError(DataException error, boolean isFromCache) {
                super.onError(error, isFromCache);
                // On error the failure is only logged, and the callback is never told.
                KLog.error("ImPitayaWupModule", "queryUserExtraInfo error, %s, %s", session.getMsgSessionId(), error);
            }
        }.execute();
    }

    /**
     * isQueryAi is unboxed by the if below, so it must not be null; the listener gets both
     * outcomes, with isFromCache passed through unchanged.
     */
    public static void requestImMsgHistory(Boolean isQueryAi,String sSyncKey, final IImExternalModule.DataCallback<MsgHistoryRsp> listener) {
        MsgHistoryReq req = new MsgHistoryReq();
        req.sSyncKey = sSyncKey;
        // True selects the AI history endpoint; otherwise the regular one is used with the same
        // request object.
        if (isQueryAi){
            new PitayaUIFunction.GetAIIMMsgHistory(req) {
                @Override public void onResponse(MsgHistoryRsp rsp, boolean isFromCache) {
                    super.onResponse(rsp, isFromCache);

                    // Only the AI branch logs its response and error; the regular branch just
                    // forwards them.
                    KLog.info("ImPitayaWupModule","@@@ getAIIMMsgHistory "+rsp);
                    if (listener != null) {
                        listener.onResponse(rsp, isFromCache);
                    }
                }
                @Override public void onError(DataException error, boolean isFromCache) {
                    super.onError(error, isFromCache);
                    KLog.info("ImPitayaWupModule","@@@ getAIIMMsgHistory error "+error);
                    if (listener != null) {
                        listener.onError(error, isFromCache);
                    }
                }
            }.execute();
        }else {
            new PitayaUIFunction.getIMMsgHistory(req) {
                @Override
                public void onResponse(MsgHistoryRsp rsp, boolean isFromCache) {
                    super.onResponse(rsp, isFromCache);

                    if (listener != null) {
                        listener.onResponse(rsp, isFromCache);
                    }
                }

                @Override
                public void onError(DataException error, boolean isFromCache) {
                    super.onError(error, isFromCache);

                    if (listener != null) {
                        listener.onError(error, isFromCache);
                    }
                }
            }.execute();
        }
    }
}
