/*
 * Keeps a process-wide registry of delegate bundles for each host, keyed by the id that each
 * bundle's host delegate reports. register copies a MiniAppDelegates2 into a HostDelegates and
 * refuses a second registration for the same id. getImpl returns a registered bundle or throws,
 * and unregister drops it. All three methods lock on hostMap itself, so register's check-then-put
 * cannot interleave with another register or unregister. A host must be registered before getImpl
 * is asked for its id, and after unregister, getImpl throws for that id again.
 */
package app.core;

import android.util.Log;

import androidx.annotation.NonNull;

import com.dallevex.oak.miniapp.delegate.IAuthUIDelegate;
import com.dallevex.oak.miniapp.delegate.IDynamicConfigDelegate;
import com.dallevex.oak.miniapp.delegate.IGlobalMiniAppDelegate;
import com.dallevex.oak.miniapp.delegate.IHostDelegate;
import com.dallevex.oak.miniapp.delegate.ILiveInfoDelegate;
import com.dallevex.oak.miniapp.delegate.ILoginDelegate;
import com.dallevex.oak.miniapp.delegate.IReportDelegate;
import com.dallevex.oak.miniapp.delegate.IRequestInternalDialogDelegate;
import com.dallevex.oak.miniapp.delegate.IUserIdDelegate;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * MiniAppHost的代理。
 *
 */
public final class MiniAppHostProxy {
    static final String LOG_TAG = "MiniAppHostProxy";

    /**
     * This map is public and shared, so any change made outside this class happens without the
     * hostMap lock that the methods here hold.
     */
    @NonNull
    public static final Map<String, HostDelegates> hostMap = new ConcurrentHashMap<>();

    /**
     * 根据 hostId 获取对应的代理实例
     *
     * @param hostId hostId
     * @return 对应的 HostDelegates
     */
    @NonNull
    public static HostDelegates getImpl(@NonNull String hostId) {
        HyLog.infoTag(LOG_TAG, "getImpl => %s", hostId);
        // Holds the same lock as register and unregister, so a lookup never sees a registry that
        // is halfway through being updated.
        synchronized (hostMap) {
            HostDelegates hostDelegates = MapUtils.getOrNull(hostMap, hostId);
            // A null result means the id was never registered or was unregistered; throwing
            // instead of returning null keeps the @NonNull contract.
            if (hostDelegates == null) {
                throw new IllegalArgumentException("can not find hostId");
            }
            return hostDelegates;
        }
    }

    public static void register(@NonNull MiniAppDelegates2 mDelegates) {
        // The key comes from the delegate itself, so register and unregister only match if
        // getHostId returns the same value both times.
        String hostId = mDelegates.hostDelegate.getHostId();
        MiniAppDelegates.getLogger().log(Log.INFO, "[OAKMiniAppSDK]", "setup host=" + hostId);
        synchronized (hostMap) {
            // A duplicate id is rejected, and the first registration stays in place.
            if (MapUtils.containsKey(hostMap, hostId, false)) {
                throw new IllegalArgumentException("[" + hostId + "] already registered!!!");
            }

            // The bundle copies the delegate references as they are at this moment, so later
            // reassignment of fields on mDelegates does not affect the stored entry.
            MapUtils.put(hostMap, hostId,
                    new HostDelegates(mDelegates));
        }
    }

    public static void unregister(@NonNull MiniAppDelegates2 mDelegates) {
        String hostId = mDelegates.hostDelegate.getHostId();
        synchronized (hostMap) {
            MapUtils.remove(hostMap, hostId);
        }
    }

    /**
     * Holds the nine delegate references of one host; final fields keep them fixed once the bundle
     * is built.
     */
    public static class HostDelegates {
        @NonNull
        public final IHostDelegate hostDelegate;
        public final IAuthUIDelegate authUIDelegate;
        public final ILiveInfoDelegate liveInfoDelegate;
        public final ILoginDelegate loginDelegate;
        public final IReportDelegate reportDelegate;
        public final IUserIdDelegate userIdDelegate;
        public final IDynamicConfigDelegate dynamicConfigDelegate;
        public final IGlobalMiniAppDelegate globalMiniAppDelegate;
        public final IRequestInternalDialogDelegate requestInternalDialogDelegate;

        @NonNull
        public IHostDelegate getHost() {
            return hostDelegate;
        }

        public IAuthUIDelegate getAuthUI() {
            return authUIDelegate;
        }

        @NonNull
        public ILiveInfoDelegate getLiveInfo() {
            return liveInfoDelegate;
        }

        @NonNull
        public ILoginDelegate getLogin() {
            return loginDelegate;
        }

        @NonNull
        public IReportDelegate getReport() {
            return reportDelegate;
        }

        @NonNull
        public IUserIdDelegate getUserId() {
            return userIdDelegate;
        }

        @NonNull
        public IDynamicConfigDelegate getDynamicConfig() {
            return dynamicConfigDelegate;
        }

        @NonNull
        public IGlobalMiniAppDelegate getGlobalMiniApp() {
            return globalMiniAppDelegate;
        }

        @NonNull
        public IRequestInternalDialogDelegate getRequestInternalDialog() {
            return requestInternalDialogDelegate;
        }

        /**
         * Copies the fields one by one without null checks.
         */
        public HostDelegates(MiniAppDelegates2 mDelegates) {
            hostDelegate = mDelegates.hostDelegate;
            authUIDelegate = mDelegates.authUIDelegate;
            liveInfoDelegate = mDelegates.liveInfoDelegate;
            loginDelegate = mDelegates.loginDelegate;
            reportDelegate = mDelegates.reportDelegate;
            userIdDelegate = mDelegates.userIdDelegate;
            dynamicConfigDelegate = mDelegates.dynamicConfigDelegate;
            globalMiniAppDelegate = mDelegates.globalMiniAppDelegate;
            requestInternalDialogDelegate = mDelegates.requestInternalDialogDelegate;
        }
    }
}
