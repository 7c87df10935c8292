/*
 * Keeps the launch response (guid, client IP, proxy list) in a persisted preference and in a
 * bindable property, refreshes it from the network, and removes proxy addresses when a redirect
 * push arrives. The constructor starts two background jobs. The first loads the stored response
 * once and registers for the redirect push. The second, scheduled later, sends a network-only
 * launch request and sends it again on each network type change while no guid is known. Each
 * network response is stored in sLaunchRsp, handed to the transmit service and published through
 * notifyResponse, which getClientIp and bound views read. The static fields are shared by every
 * instance.
 */
package com.duowan.biz.wup;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.LiveLaunchRsp;
import com.duowan.HUYA.LiveProxyValue;
import com.duowan.HUYA.WSRedirect;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.def.Properties;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.wup.api.ILiveLaunchModule;
import com.duowan.biz.wup.launch.LaunchWupFunction;
import com.duowan.kiwi.base.transmit.api.IPushService;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;
import com.hysdkproxy.LoginProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.core.BindingHelper;
import app.core.NewUserUtil;
import app.core.ListUtils;
import app.core.ServiceCenter2;

@Service
public class LiveLaunchModule extends AbsXService implements ILiveLaunchModule, IPushWatcher {
    public static final String TAG = "LiveLaunchModule";

    public static final String CONFIG_WUP_RSP_DEBUG = "wup_launch_rsp_debug";
    public static final String CONFIG_WUP_RSP = "wup_launch_rsp";

    /**
     * Set by illegalGuidReportCallBack and called from a launch response whose trimmed guid is not
     * 32 characters long; it may be null, and that is checked before each call.
     */
    public ILiveLaunchModule.IIllegalGuidCallBack mIllegalGuidCallBack;
    /**
     * Fetched on the constructor's first background job only if nothing assigned it earlier;
     * onStop unregisters only when it has been set.
     */
    public IPushService mPush;
    /**
     * Read and written only inside the synchronized ensureCacheResponse, so it needs no further
     * locking.
     */
    public static boolean sHasInitialized = false;

    /**
     * Starts as null and changes only through notifyResponse, so getClientIp returns "" until a
     * stored or network response has been published.
     */
    public static final DependencyProperty<LiveLaunchRsp> sLiveLaunchRspProperty
            = new DependencyProperty<>(null);
    /**
     * The storage key comes from ArkValue.isTestEnv(), so test and non-test runs keep separate
     * stored responses.
     */
    public static final JcePreference<LiveLaunchRsp> sLaunchRsp = new JcePreference<LiveLaunchRsp>(new LiveLaunchRsp(), ArkValue.isTestEnv() ? CONFIG_WUP_RSP_DEBUG : CONFIG_WUP_RSP);

    public LiveLaunchModule() {
        // Runs on a background thread, so the constructor returns before the stored response is
        // loaded or the push is registered.
        ThreadUtils.runAsyncOnAvailableThread(new Runnable() {
            @Override
            public void run() {
                onInit();
                if (mPush == null) {
                    mPush = ServiceCenter2.getService(ITransmitService.class).pushService();
                }
                //注册监听IP变化
                mPush.regCastProto(LiveLaunchModule.this, 1025305, WSRedirect.class);
            }
        });

        // Scheduled with a delay argument of 200, after the first job has been started.
        ThreadUtils.runAsyncOnAvailableThread(new Runnable() {
            @Override
            public void run() {
                sendDoLaunch();
                // The launch is sent again only while getGuid is empty, so once a guid is stored
                // or fetched, network changes send nothing; sendDoLaunch also drops the call when
                // there is no network.
                Properties.networkType.getEntity().subscribe(new DependencyProperty.Observer<String>() {
                    @Override
                    public void onPropChange(String value) {
                        KLog.info(TAG, "network onPropChange value = %s", value);
                        if (FP.empty(getGuid())) {
                            sendDoLaunch();
                        }
                    }
                });
            }
        }, 200);
    }

    @Override
    public String getGuid() {
        // Reads through ensureCacheResponse, so the first caller on any thread may be the one that
        // triggers the disk load.
        LiveLaunchRsp launchRsp = ensureCacheResponse();
        if (launchRsp != null)
            return launchRsp.sGuid;

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "getGuid rsp is empty");
        }
        return "";
    }

    /**
     * The first call falls through to initCache, which may load from disk and notify observers;
     * later calls only read the preference. Calls are serialized on the class, so a concurrent
     * caller waits until loading has finished.
     */
    public static synchronized LiveLaunchRsp ensureCacheResponse() {
        // The flag is set before initCache runs. If initCache finds nothing and returns null,
        // later calls do not try the disk again; they just read the preference.
        if (sHasInitialized) {
            return sLaunchRsp.get();
        } else {
            sHasInitialized = true;
            return initCache();
        }
    }

    /**
     * Warms the cache on the constructor's background thread before the push registration.
     */
    private void onInit() {
        ensureCacheResponse();
    }

    /**
     * @return 尝试返回缓存中的数据，如果有的话，返回 LiveLaunchRsp 对象，否则返回 null
     */
    @Nullable
    public static LiveLaunchRsp initCache() {
        LiveLaunchRsp launchRsp = sLaunchRsp.get();
        // The DoLaunch disk cache is read only when the preference is null or still default. A
        // value found there is copied into the preference, so later reads skip the disk.
        if (launchRsp == null || sLaunchRsp.isDefault()) {
            LaunchWupFunction.DoLaunch launch = new LaunchWupFunction.DoLaunch();
            launchRsp = launch.getCache().data;
            if (launchRsp != null) {
                sLaunchRsp.set(launchRsp);
                KLog.info(TAG, "initCache from disc, rsp = %s", launchRsp);
            }
        } else {
            KLog.info(TAG, "initCache from config");
        }
        // A response from either source is published; null leaves the property unchanged.
        if (launchRsp != null) {
            notifyResponse(launchRsp);
        }

        return launchRsp;
    }

    public static void notifyResponse(LiveLaunchRsp response) {
        sLiveLaunchRspProperty.set(response);
    }

    /**
     * 处理服务器返回的IP更换功能
     */
    @Override
    public void onCastPush(int protoId, Object object) {
        //收到IP变化通知
        if (protoId == 1025305) {
            // The cast depends on the constructor having registered WSRedirect as the class for
            // this id.
            WSRedirect redirect = (WSRedirect) object;
            removeIps(redirect.vRemoveIps);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mPush != null) {
            mPush.unRegCastProto(this);
        }
    }

    public void removeIps(final List<String> ips) {
        KLog.info(TAG, "vRemoveIps =%s", ips);
        // A null or empty list returns here, before any work is queued.
        if (FP.empty(ips)) {
            return;
        }
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                // Runs off the push callback thread. The preference object is edited in place and
                // written back.
                removeIpFromPreferenceCache(ips, sLaunchRsp);
                sLaunchRsp.get();
            }
        });
    }

    /**
     * 删除缓存中包含 vRemoveIps 中的 ip
     */
    public static void removeIpFromPreferenceCache(List<String> vRemoveIps,
            JcePreference<LiveLaunchRsp> preference) {
        LiveLaunchRsp launchRsp = preference.get();
        // Only a stored, non-default response is edited. For example, a type-1 entry ["a","b","c"]
        // with vRemoveIps ["b"] becomes ["a","c"] and is saved with set.
        if (launchRsp != null && !preference.isDefault()) {
            removeIpFromProxyList(launchRsp.vProxyList, vRemoveIps);
            preference.set(launchRsp);
        }
    }

    /**
     * 删除 vProxyList 中包含 vRemoveIps 中的 ip
     */
    public static void removeIpFromProxyList(List<LiveProxyValue> vProxyList, List<String> vRemoveIps) {
        if (FP.empty(vProxyList) || FP.empty(vRemoveIps)) {
            return;
        }

        for (LiveProxyValue liveProxyValue : vProxyList) {
            int eProxyType = liveProxyValue.eProxyType;
            // Only entries whose eProxyType is 1 or 5 are pruned; all other entries keep their
            // addresses.
            if (eProxyType != 1 && eProxyType != 5) continue;
            ArrayList<String> proxyArrayList = liveProxyValue.sProxy;
            if (proxyArrayList == null) continue;
            // Locks the list itself, so this removal does not interleave with other code that
            // synchronizes on the same list.
            synchronized (proxyArrayList) {
                Iterator<String> iterator = ListUtils.iterator(proxyArrayList);
                // Every element is checked, so all duplicate copies of a listed IP are removed.
                // The inner loop breaks after a match because that element is already gone, and
                // null entries never match.
                while (iterator.hasNext()) {
                    String proxy = iterator.next();
                    for (String s : vRemoveIps) {
                        if (proxy != null && proxy.equals(s)) {
                            iterator.remove();
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    @NonNull
    public String getClientIp() {
        // Reads the published property rather than the preference, so it reflects only responses
        // that passed through notifyResponse.
        LiveLaunchRsp launchRsp = sLiveLaunchRspProperty.get();
        if (launchRsp != null && !TextUtils.isEmpty(launchRsp.sClientIp)) {
            return launchRsp.sClientIp;
        }
        return "";
    }

    @Override
    public void illegalGuidReportCallBack(ILiveLaunchModule.IIllegalGuidCallBack illegalGuidCallBack) {
        this.mIllegalGuidCallBack = illegalGuidCallBack;
    }

    public void sendDoLaunch() {
        // Without network nothing is sent and nothing is retried here; only the network-type
        // observer calls this again.
        if (!ArkUtils.networkAvailable()) {
            return;
        }

        LaunchWupFunction.DoLaunch doLaunch = new LaunchWupFunction.DoLaunch() {
            @Override
            public void onResponse(LiveLaunchRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                KLog.info(TAG, "doLaunch onResponse, client ip = %s sGuid = %s", response.sClientIp, response.sGuid);
                // Compares against the stored guid before sLaunchRsp.set below, so LoginProxy is
                // told only when the guid changes. Moving the set above this check would make the
                // two guids always equal.
                if (!response.sGuid.equals(getGuid())) {
                    // 刷新LoginProxy中guid
                    LoginProxy.getInstance().setHuyaua(response.sGuid);
                }
                String sGuid = response.sGuid;
                // Trimming ignores surrounding whitespace, and a null guid skips the check. A guid
                // that fails the length check is still stored and published below.
                if (sGuid != null && sGuid.trim().length() != 32) {
                    // guid长度不为32位时上报非法guid
                    KLog.error(TAG, "response.sGuid=%s", response.sGuid);
                    if (mIllegalGuidCallBack != null) {
                        mIllegalGuidCallBack.occur(response.sGuid);
                    }
                }
                // Order: store, then pass the guid to the transmit service, then publish to bound
                // views.
                sLaunchRsp.set(response);

                //向ITransmitService更新guid
                ServiceCenter2.getService(ITransmitService.class).setTestGuid(response.sGuid);
                notifyResponse(response);

                // New users also get one dynamic-config query tagged "launch".
                if (NewUserUtil.getInstance().isNewUser()) {
                    IDynamicConfigModule dynamicConfigModule = ServiceCenter2.getService(IDynamicConfigModule.class);
                    dynamicConfigModule.queryDynamicConfigOnlyOnce("launch", true);
                }
            }
        };
        doLaunch.execute(CacheType.NetOnly);
    }

    @Override
    public <V> void bindLiveLuanchRspProperty(V v, ViewBinder<V, LiveLaunchRsp> viewBinder) {
        // v receives each value that notifyResponse sets on the property, applied through
        // viewBinder.
        BindingHelper.bindingView(v, sLiveLaunchRspProperty, viewBinder);
    }

    @Override
    public <V> void unBindLiveLuanchRspProperty(V v) {
        BindingHelper.unbinding(v, sLiveLaunchRspProperty);
    }
}
