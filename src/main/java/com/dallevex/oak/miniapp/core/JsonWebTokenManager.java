/*
 * Fetches and caches JSON Web Tokens for mini-apps, keyed by each mini-app's uuid and type. getJWT
 * answers from the cache while a token is more than five seconds from the end of its TTL.
 * Otherwise it drops the entry and asks the server through doRequestJwt, which on success stores a
 * new CachedToken stamped with the elapsed-realtime clock. The shared lock guards both the
 * check-and-request step and the store-and-callback step, and clearCache takes the same lock.
 */
package com.dallevex.oak.miniapp.core;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.MidExtAuth.GetJWTReq;
import com.duowan.MidExtAuth.GetJWTResp;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.net.NetService;
import com.dallevex.oak.miniapp.net.RequestCallback;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils;
import app.core.MiniAppHostProxy;

public class JsonWebTokenManager {

    public static class CachedToken {
        public CachedToken(long startTime, long ttlSeconds, String token) {
            this.startTime = startTime;
            this.ttlSeconds = ttlSeconds;
            this.token = token;
        }

        public long startTime; // 请求到的时间
        public long ttlSeconds; // 秒
        public String token;

        /**
         * Example: startTime 10,000 ms and ttlSeconds 60 give a cut-off of 10,000 + 60,000 − 5,000
         * = 65,000 ms, so the token counts as expired once elapsedRealtime passes 65,000. A TTL of
         * five seconds or less is expired almost as soon as it is stored.
         */
        public boolean isExpired() {
            // 距离超时5秒就刷新。
            return (startTime + ttlSeconds * 1000L - 5000L) < SystemClock.elapsedRealtime();
        }
    }

    public final Object lock = new Object();

    public final Map<String, CachedToken> tokenCache = Collections.synchronizedMap(new HashMap<String, CachedToken>());

    private JsonWebTokenManager() {
    }

    public interface GetJwtCallback {
        void onSuccess(String token);
        void onError(int code, String message, Exception exception);
    }

    /**
     * Holder idiom: INSTANCE is created once, when this class is first initialized on first use,
     * and the JVM's class initialization guarantees that happens only once.
     */
    public static class SingletonHolder {
        public static JsonWebTokenManager getInstance() {
            return SingletonHolder.INSTANCE;
        }

        public static final JsonWebTokenManager INSTANCE = new JsonWebTokenManager();
    }

    public static JsonWebTokenManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Forces the next getJWT for every mini-app to go to the server.
     */
    public void clearCache() {
        synchronized (lock) {
            MapUtils.clear(tokenCache);
        }
    }

    /**
     * For example, uuid "abc" with type "panel" gives "abc_panel", while a null type leaves just
     * the uuid, so an app's typed and untyped tokens are stored apart.
     */
    public final String buildCacheKey(MiniAppInfo miniAppInfo) {
        String cacheKey = miniAppInfo.getExtUuid();
        if (miniAppInfo.getExtType() != null) {
            cacheKey += "_" + miniAppInfo.getExtType();
        }
        return cacheKey;
    }

    /**
     * A hit calls onSuccess synchronously on the caller's thread while the lock is held. The lock
     * only spans the check and the dispatch, so a caller that arrives before the response lands
     * also finds no entry and sends its own request. The later response then overwrites the
     * earlier entry.
     */
    public void getJWT(@NonNull final MiniAppInfo miniAppInfo, @NonNull final GetJwtCallback callback) {
        String cacheKey = buildCacheKey(miniAppInfo);
        synchronized (lock) {
            if (MapUtils.containsKey(tokenCache,cacheKey,false)) {
                CachedToken token = MapUtils.getOrNull(tokenCache,cacheKey);
                if (token != null && !token.isExpired()) {
                    //  缓存未过期，直接使用旧的。
                    callback.onSuccess(token.token);
                    return;
                }
            }
            // 不存在或已过期，清掉随后重新请求。
            MapUtils.remove(tokenCache,cacheKey);
            doRequestJwt(miniAppInfo, callback);
        }
    }

    /**
     * response.expire is stored as the TTL in seconds, and the start time is taken when the
     * response arrives, not when the request is sent. A non-zero res passes the server's code and
     * message to onError without caching, and a transport failure reports code -1.
     */
    private synchronized void doRequestJwt(@NonNull final MiniAppInfo miniAppInfo, @NonNull final GetJwtCallback callback) {

        GetJWTReq req = new GetJWTReq();
        req.appId = miniAppInfo.getAuthorAppId();
        req.extUuid = miniAppInfo.getExtUuid();
        req.pid = MiniAppHostProxy.getImpl(miniAppInfo.sHostId).getLiveInfo().getLiveUid();
        req.roomId = MiniAppHostProxy.getImpl(miniAppInfo.sHostId).getLiveInfo().getRoomId();
        NetService.getJWT(miniAppInfo.sHostId, req, new RequestCallback<GetJWTReq, GetJWTResp>() {
            @Override
            public void onResponse(@NonNull GetJWTReq request, @NonNull GetJWTResp response) {
                if (response.response.res == 0) {
                    synchronized (lock) {
                        //  缓存token
                        MapUtils.put(tokenCache,buildCacheKey(miniAppInfo),new CachedToken(SystemClock.elapsedRealtime(), response.expire, response.jwt));
                        callback.onSuccess(response.jwt);
                    }
                } else {
                    callback.onError(response.response.res, response.response.msg , null);
                }
            }

            @Override
            public void onError(@NonNull GetJWTReq request, @Nullable Exception error) {
                callback.onError(-1, "request getJWT failed", error);
            }
        });
    }
}
