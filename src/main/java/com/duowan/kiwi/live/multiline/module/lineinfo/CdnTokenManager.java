/*
 * Requests CDN tokens for stream lines through an asynchronous WUP call and hands the token string
 * to an OnGetCdnTokenListener. Each call stamps its token type with the request time in
 * mRequestingType. A response reaches the listener only if that stamp is still the latest for the
 * type, so an older request of the same type that finishes late is logged and dropped. Errors are
 * always passed on. The timeout sent with each request comes from acquireTokenTimeOut.
 */
package com.duowan.kiwi.live.multiline.module.lineinfo;

import com.duowan.HUYA.GetCdnTokenExRsp;
import com.duowan.HUYA.UserId;
import com.duowan.ark.util.KLog;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.live.wupfunction.WupFunction.GameLiveWupFunction;
import com.duowan.kiwi.player.ILivePlayerComponent;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;

import java.util.concurrent.ConcurrentHashMap;

import app.core.LiveStreamConfig;
import app.core.MapUtils;
import app.core.ServiceCenter2;

/**
 * 请求cdn token的Manager，不同的请求请参考TOKEN_TYPE_*
 */
public class CdnTokenManager {
    public final String TAG = "CdnTokenManager";

    public static final int TOKEN_TYPE_PULL = 1;
    public static final int TOKEN_TYPE_FLAC = 2;
    public static final int TOKEN_TYPE_BITRATE_LIST = 3;
    public static final int TOKEN_TYPE_UPDATE_P2P = 4;
    public static final int TOKEN_TYPE_COMMENTARY = 5;
    public static final int TOKEN_TYPE_TV_SCREEN = 6;

    /**
     * Shared by all instances and volatile, because acquireTokenTimeOut may overwrite it from
     * whichever thread starts a request.
     */
    public static volatile int TOKEN_DEFAULT_TIMEOUT = LiveStreamConfig.defaultLatencyMs;

    public static int acquireTokenTimeOut() {
        int streamType = MultiLineConfig.getInstance().getLiveStreamConfig().getStreamType();

        // Only a positive value that differs from the cached one replaces it; zero or a negative
        // value leaves the last accepted value, which starts as LiveStreamConfig.defaultLatencyMs.
        if (streamType > 0 && streamType != TOKEN_DEFAULT_TIMEOUT) {
            TOKEN_DEFAULT_TIMEOUT = streamType;
        }
        return TOKEN_DEFAULT_TIMEOUT;
    }

    public interface OnGetCdnTokenListener {
        void onResponse(final String token);

        void onError(final DataException error);
    }

    /**
     * Maps token type to the start time of its newest request; a later getToken of the same type
     * overwrites the entry, so only the newest request of that type can deliver a token.
     */
    public final ConcurrentHashMap<Integer, Long> mRequestingType = new ConcurrentHashMap<>();

    /**
     * After clearing, a lookup returns the default 0L, which never equals a real currentTimeMillis
     * stamp, so responses to requests started before the clear are dropped.
     */
    public void clear() {
        MapUtils.clear(mRequestingType);
    }

    /**
     * 请求cdn token
     *
     * @param type     参考 TOKEN_TYPE_*
     * @param urlLine  线的链接
     * @param InFlvUrl 流名
     * @param callback 结果回调
     */
    public void getToken( final int type, final String urlLine, final String InFlvUrl, final OnGetCdnTokenListener callback) {
        final long requestTime = System.currentTimeMillis();
        // The stamp must be stored before the request is sent so the response check below can
        // compare against it; two requests of one type in the same millisecond share a stamp and
        // both deliver.
        MapUtils.put(mRequestingType, type, requestTime);
        final int iTimeOut = CdnTokenManager.acquireTokenTimeOut();

        final UserId userId = WupHelper.getUserId();
        // For TV screen tokens the user agent on the UserId is changed in place: an empty value is
        // kept as is, otherwise each "adr" becomes "adr_tv", e.g. "adr&x" becomes "adr_tv&x".
        if (type ==  TOKEN_TYPE_TV_SCREEN) {
            final String sHuYaUA = userId.sHuYaUA;
            userId.sHuYaUA = FP.empty(sHuYaUA) ? sHuYaUA : sHuYaUA.replace("adr", "adr_tv");
        }
        final int appKey = ServiceCenter2.getService(ILivePlayerComponent.class).getAppKey();
        KLog.info(TAG, "queryCdnTokenBegin type=%d, requestTime=%d ", type, requestTime);
        new GameLiveWupFunction.getCdnTokenInfoEx(urlLine, InFlvUrl, iTimeOut, userId, appKey) {

            @Override
            public void onResponse(GetCdnTokenExRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                KLog.info(TAG, "queryCdnTokenEnd url=%s, streamName=%s, token=%s, expireTime=%d", urlLine, InFlvUrl,response.sFlvToken, response.iExpireTime);
                if (callback != null) {
                    final Long newRequestTime = MapUtils.get(mRequestingType, type, 0L);
                    // The boxed Long is unboxed for the comparison: if requestTime is 1000 but a
                    // newer request stored 1200, the token is only logged and not delivered.
                    if (newRequestTime == requestTime) {
                        callback.onResponse(response.sFlvToken);
                    } else {
                        KLog.info(TAG, "queryCdnTokenEnd type=%d, requestTime=%d, newRequestTime=%d", type, requestTime, newRequestTime);
                    }
                }
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                // Unlike responses, errors skip the request-time check, so a stale request's
                // failure still reaches its listener.
                if (callback != null) {
                    callback.onError(error);
                }
            }

            // Returning true here means the listener should not assume which thread calls it.
            @Override
            public boolean shouldDeliverInBackground() {
                return true;
            }
        }.execute();
    }
}
