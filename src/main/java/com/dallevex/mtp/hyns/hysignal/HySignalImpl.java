package com.dallevex.mtp.hyns.hysignal;

import com.dallevex.hyhttpdns.dns.HttpDnsThreadPool;
import com.dallevex.hysignal.bizreq.HySignalLaunch;
import com.dallevex.hysignal.core.HySignalClient;
import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.MtpMarsTransporter;
import com.dallevex.mtp.hyns.api.Call;
import com.dallevex.mtp.hyns.api.Callback;
import com.dallevex.mtp.hyns.api.NSDnsApi;
import com.dallevex.mtp.hyns.api.NSLaunchApi;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.NSPushControlApi;
import com.dallevex.mtp.hyns.api.NSRegisterApi;
import com.dallevex.mtp.hyns.api.NSRpcApi;
import com.dallevex.mtp.hyns.api.NSTimeSyncApi;
import com.dallevex.mtp.hyns.api.NSUserInfoApi;
import com.dallevex.mtp.hyns.api.Request;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import app.core.HttpClientHolder;
import app.core.NsConfig;
import app.core.SafeLogger;
import app.core.WupUrlProvider;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 长连接（hysignal）一侧的网络服务接口实现：推送、订阅组、DNS、launch、推送控制、用户信息与对时。
 * 请求按渠道走：短连接以 http 发往宿主的 wup 地址（WupUrlProvider），长连接没有连上，只走长连接或短连接失败的
 * 请求以“本地错误、长连接不可用”结束；订阅要经过长连接，订阅组失败；
 * DNS 在 HttpDns 的线程池里用系统解析；没有服务端对时则用本机时间
 */
public class HySignalImpl implements NSLongLinkApi, NSRegisterApi, NSDnsApi, NSLaunchApi, NSPushControlApi,
        NSUserInfoApi, NSTimeSyncApi, NSRpcApi {
    private static final String TAG = "HySignalImpl";

    /**
     * 长连接请求的本地错误类型及“长连接不可用”的错误码
     */
    public static final int ERROR_TYPE_LOCAL = 9;
    public static final int ERROR_LONG_LINK_UNAVAILABLE = -16;
    public static final int REGISTER_FAILED = -1;
    /**
     * 只走长连接的渠道（1 只走 http，3 先 http 后长连接）；短连接的包体类型
     */
    public static final int CHANNEL_LONG_LINK = 2;
    public static final String SHORT_LINK_CONTENT_TYPE = "application/multipart-formdata";

    public final NsConfig config;
    public final List<PushListener> pushListeners = new CopyOnWriteArrayList<>();
    public final List<PushStatListener> pushStatListeners = new CopyOnWriteArrayList<>();
    public final List<NSGuidListener> guidListeners = new CopyOnWriteArrayList<>();
    public final Map<String, String> frequencyConfig = new ConcurrentHashMap<>();
    public final Map<String, String> experimentConfig = new ConcurrentHashMap<>();
    public final Map<String, Boolean> p2pEnableSwitch = new ConcurrentHashMap<>();
    public volatile long uid;
    /**
     * 服务端经长连接发来的反向调用交给它们；长连接未连上时不会有请求
     */
    public volatile RpcDispatcher rpcDispatcher;
    public volatile RpcAsynDispatcher rpcAsynDispatcher;

    public HySignalImpl(NsConfig config) {
        this.config = config;
        this.uid = config.userInfo == null ? 0 : config.userInfo.uid;
        if (config.experimentConfig != null) {
            experimentConfig.putAll(config.experimentConfig);
        }
    }

    public boolean isLinkConnected() {
        return HySignalClient.getInstance().isLongLinkConnected(LinkType.DEF_REQUEST_LONG_LINK);
    }

    @Override
    public void addPushListener(PushListener listener) {
        if (listener != null && !pushListeners.contains(listener)) {
            pushListeners.add(listener);
        }
    }

    @Override
    public void removePushListener(PushListener listener) {
        pushListeners.remove(listener);
    }

    @Override
    public void addPushStatInfoListener(PushStatListener listener) {
        if (listener != null && !pushStatListeners.contains(listener)) {
            pushStatListeners.add(listener);
        }
    }

    @Override
    public int getLinkStatus() {
        return HySignalClient.getInstance().getLinkStatus(LinkType.DEF_REQUEST_LONG_LINK);
    }

    @Override
    public Call newCall(final Request request) {
        return new Call() {
            public volatile boolean cancelled;

            public volatile okhttp3.Call shortLink;

            @Override
            public void enqueue(final Callback callback) {
                if (cancelled) {
                    callback.onResponse(null, 10, 0);
                    return;
                }
                if (request.channel() == CHANNEL_LONG_LINK) {
                    SafeLogger.infoFormat(TAG, "newCall %s: long link not connected", request.cgi());
                    callback.onResponse(null, ERROR_TYPE_LOCAL, ERROR_LONG_LINK_UNAVAILABLE);
                    return;
                }
                // 渠道 1、3 先走短连接：http 发往宿主的 wup 地址，失败后才轮到（没有连上的）长连接
                MtpMarsTransporter.DispatcherThread.b().execute(new Runnable() {
                    @Override
                    public void run() {
                        byte[] body = request.body() == null ? new byte[0] : request.body();
                        shortLink = HttpClientHolder.instance.getClient().newCall(new okhttp3.Request.Builder()
                                .url(WupUrlProvider.getInstance().resolveUrl())
                                .post(RequestBody.create(MediaType.parse(SHORT_LINK_CONTENT_TYPE), body)).build());
                        if (cancelled) {
                            shortLink.cancel();
                        }
                        byte[] data = null;
                        try (Response response = shortLink.execute()) {
                            if (response.isSuccessful() && response.body() != null) {
                                data = response.body().bytes();
                            } else {
                                SafeLogger.infoFormat(TAG, "newCall %s by short link: http %d", request.cgi(), response.code());
                            }
                        } catch (Exception e) {
                            SafeLogger.infoFormat(TAG, "newCall %s by short link failed: %s", request.cgi(), e);
                        }
                        if (data != null) {
                            callback.onResponse(data, 0, 0);
                            return;
                        }
                        if (cancelled) {
                            callback.onResponse(null, 10, 0);
                            return;
                        }
                        SafeLogger.infoFormat(TAG, "newCall %s: long link not connected", request.cgi());
                        callback.onResponse(null, ERROR_TYPE_LOCAL, ERROR_LONG_LINK_UNAVAILABLE);
                    }
                });
            }

            @Override
            public void cancel() {
                cancelled = true;
                if (shortLink != null) {
                    shortLink.cancel();
                }
            }
        };
    }

    @Override
    public void registerGroup(List<String> groups, RegisterPushMsgListener listener) {
        for (String group : groups) {
            SafeLogger.infoFormat(TAG, "registerGroup %s: long link not connected", group);
            if (listener != null) {
                listener.onRegisterFailed(new RegistResultInfo(group, REGISTER_FAILED));
            }
        }
    }

    @Override
    public void unRegisterGroup(List<String> groups, UnRegisterPushMsgListener listener) {
        for (String group : groups) {
            if (listener != null) {
                listener.onUnRegisterFailed(new RegistResultInfo(group, REGISTER_FAILED));
            }
        }
    }

    @Override
    public void registerGroupWithChanSel(List<String> groups, int channelType, RegisterPushMsgListener listener) {
        registerGroup(groups, listener);
    }

    @Override
    public void unRegisterGroupWithChanSel(List<String> groups, int channelType, UnRegisterPushMsgListener listener) {
        unRegisterGroup(groups, listener);
    }

    @Override
    public void registerLiveGroup(long channel, String channelImId, JoinChannelListener listener) {
        SafeLogger.infoFormat(TAG, "registerLiveGroup %d: long link not connected", channel);
        if (listener != null) {
            listener.onJoinFailed();
        }
    }

    @Override
    public void unRegisterLiveGroup(long channel, UnRegisterPushMsgListener listener) {
        if (listener != null) {
            listener.onUnRegisterFailed(new RegistResultInfo(String.valueOf(channel), REGISTER_FAILED));
        }
    }

    /**
     * 解析不到或超时时为空数组
     */
    @Override
    public String[] getHostByName(final String host, long timeoutMillis, boolean sync) {
        try {
            Future<String[]> future = HttpDnsThreadPool.getExecutor().submit(() -> {
                InetAddress[] addresses = InetAddress.getAllByName(host);
                String[] ips = new String[addresses.length];
                for (int i = 0; i < addresses.length; i++) {
                    ips[i] = addresses[i].getHostAddress();
                }
                return ips;
            });
            return future.get(timeoutMillis > 0 ? timeoutMillis : Long.MAX_VALUE, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            SafeLogger.infoFormat(TAG, "getHostByName %s failed: %s", host, e);
            return new String[0];
        }
    }

    @Override
    public Map<String, String[]> getHostByNames(List<String> hosts, long timeoutMillis, boolean sync) {
        Map<String, String[]> result = new HashMap<>();
        for (String host : hosts) {
            result.put(host, getHostByName(host, timeoutMillis, sync));
        }
        return result;
    }

    @Override
    public String getGuid() {
        return config.guid;
    }

    /**
     * 服务端在 launch 应答里告知的公网 IP；没有长连接时为空
     */
    @Override
    public String getClientIp() {
        return HySignalLaunch.getInstance().getPublicIp();
    }

    @Override
    public void addGuidListener(NSGuidListener listener) {
        if (listener != null && !guidListeners.contains(listener)) {
            guidListeners.add(listener);
        }
    }

    @Override
    public void updateFrequencyConfig(Map<String, String> map) {
        if (map != null) {
            frequencyConfig.putAll(map);
        }
    }

    @Override
    public void updateExperimentConfig(Map<String, String> map) {
        if (map != null) {
            experimentConfig.putAll(map);
        }
    }

    @Override
    public void updateP2PEnableSwitch(Map<String, Boolean> switches) {
        if (switches != null) {
            p2pEnableSwitch.putAll(switches);
        }
    }

    @Override
    public void updateUid(long uid) {
        this.uid = uid;
    }

    @Override
    public long getEpochTime() {
        return System.currentTimeMillis();
    }

    @Override
    public void setRpcReqDispatcher(RpcDispatcher dispatcher) {
        rpcDispatcher = dispatcher;
    }

    @Override
    public void setRpcReqAsynDispatcher(RpcAsynDispatcher dispatcher) {
        rpcAsynDispatcher = dispatcher;
    }
}
