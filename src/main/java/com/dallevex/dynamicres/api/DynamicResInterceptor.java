/*
 * Gates asynchronous and synchronous load checks for dynamic resource modules in front of
 * DynamicResHandlerHelper, which holds one handler per registered module tag. Registration comes
 * in two independent stages: init registers ordinary modules with their dependency map, and
 * initForSpecial registers the one top module. Until a request's module and dependencies are
 * registered, onInterceptAsync parks its arguments in mNeed2InterceptBeforeInit. Each init stage
 * then replays and removes the parked requests it can now serve. All state is static and shared,
 * and the queue object is also the lock that orders queuing against replay.
 */
package com.dallevex.dynamicres.api;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dallevex.dynamicres.api.callback.InterceptorCallback;
import com.dallevex.dynamicres.api.callback.InterceptorProgressCallback;
import com.dallevex.dynamicres.impl.hyex.ListEx;
import com.dallevex.dynamicres.impl.intercept.DynamicResHandlerHelper;
import com.dallevex.mtp.api.MTPApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class DynamicResInterceptor {
    public static final String TAG = "DynamicResInterceptor";

    /**
     * Holds the arguments of one deferred onInterceptAsync call, so a later init stage can replay
     * it unchanged. It does not override equals, so two entries with the same arguments are still
     * distinct objects.
     */
    public static class Need2InterceptBeforeInitInfo {
        public String mInterceptModuleTag;
        public InterceptorCallback mResultCallBack;
        public InterceptorProgressCallback mProgressCallback;
        public String[] mDepTags;

        public Need2InterceptBeforeInitInfo(String interceptModuleTag, String[] depTags, InterceptorCallback resultCallBack, InterceptorProgressCallback progressCallback) {
            mInterceptModuleTag = interceptModuleTag;
            mDepTags = depTags;
            mResultCallBack = resultCallBack;
            mProgressCallback = progressCallback;
        }

        @Override
        public String toString() {
            return "Need2InterceptBeforeInitInfo{" +
                    "mInterceptModuleTag='" + mInterceptModuleTag + '\'' +
                    ", mResultCallBack=" + mResultCallBack +
                    ", mProgressCallback=" + mProgressCallback +
                    ", mDepTags=" + Arrays.toString(mDepTags) +
                    '}';
        }
    }

    /**
     * Set by init once ordinary modules are registered. It is volatile because onInterceptAsync
     * reads it without a lock before its locked re-check.
     */
    public static volatile boolean isInited;

    /**
     * Set by initForSpecial once the top module is registered, and read without locks by every
     * public entry point.
     */
    public static volatile boolean isTopModuleInited;

    /**
     * Parked requests in arrival order. Being copy-on-write, a loop over it walks a snapshot, so
     * entries added during a replay are not visited in that same loop.
     */
    public static final List<Need2InterceptBeforeInitInfo> mNeed2InterceptBeforeInit = new CopyOnWriteArrayList<>();

    /**
     * 告诉动态化响应框架 业务模块和业务模块的依赖 拦截框架需要用到
     */
    public static synchronized void init(Map<String, String[]> businessId2DepMap, Map<String, BusinessIdLoadResInfo.AfterLoadAction> businessId2AfterLoadAction) {
        // Repeated calls return at once. Because the method is synchronized on the class, init and
        // initForSpecial never interleave.
        if (isInited) {
            return;
        }
        MTPApi.LOGGER.info(TAG, "DynamicResInterceptor init businessId2DepMap:%s", businessId2DepMap);

        // Registration comes before the flag is set, so a caller that sees isInited true also
        // finds these tags registered.
        DynamicResHandlerHelper.registerHandler(businessId2DepMap, businessId2AfterLoadAction);

        // Must be set before the replay below. The replayed onInterceptAsync then takes the
        // handler path rather than queuing the same request again. Requests whose module is still
        // unregistered stay queued for initForSpecial.
        isInited = true;

        // Taking the queue lock after setting the flag closes the gap with onInterceptAsync. A
        // caller that queued under the lock is seen here, and one that checks after this point
        // finds isInited true and is not queued.
        synchronized (mNeed2InterceptBeforeInit) {
            if (!ListEx.empty(mNeed2InterceptBeforeInit)) {
                Need2InterceptBeforeInitInfo info;
                List<Need2InterceptBeforeInitInfo> removeList = new ArrayList<>();
                // Example: queued requests exist for A (now registered) and for T (the top module,
                // not yet registered), and the top stage has not run; A is replayed and removed
                // while T stays. If the top stage has already run, every entry is replayed. An
                // entry that is still unregistered then fails the ModulesIsContain check in
                // onInterceptAsync and is dropped, not re-queued.
                for (Need2InterceptBeforeInitInfo i : mNeed2InterceptBeforeInit) {
                    info = i;
                    if (info == null) {
                        continue;
                    }
                    // Requests whose module is still unregistered wait for initForSpecial, unless
                    // it has already run.
                    if (!isTopModuleInited && !isModuleRegistered(info.mInterceptModuleTag, info.mDepTags)) {
                        continue;
                    }
                    // This runs while holding the queue lock, which is reentrant.
                    onInterceptAsync(info.mInterceptModuleTag, info.mDepTags, info.mResultCallBack, info.mProgressCallback);
                    ListEx.add(removeList, info);
                }
                // Removes only the replayed entries; the rest stay for initForSpecial.
                for (Need2InterceptBeforeInitInfo i : removeList) {
                    ListEx.remove(mNeed2InterceptBeforeInit, i);
                }
            }
        }
    }

    /**
     * 单独初始化顶模块 并处理初始化前已提交的该模块拦截请求
     */
    public static synchronized void initForSpecial(
            String topBusinessId,
            BusinessIdLoadResInfo.AfterLoadAction afterLoadAction
    ) {
        // Repeated calls return at once.
        if (isTopModuleInited) {
            return;
        }
        MTPApi.LOGGER.info(TAG, "DynamicResInterceptor initForSpecial topBusinessId:%s", topBusinessId);

        // The top handler is registered before the flag is set, for the same reason as in init.
        DynamicResHandlerHelper.registerTopHandler(topBusinessId, afterLoadAction);

        isTopModuleInited = true;

        synchronized (mNeed2InterceptBeforeInit) {
            if (!ListEx.empty(mNeed2InterceptBeforeInit)) {
                Need2InterceptBeforeInitInfo info;
                List<Need2InterceptBeforeInitInfo> removeList = new ArrayList<>();
                // Example: init has not run, and requests for the top tag and for module A are
                // queued; only the top request is replayed. If its tag or dependency tags are not
                // registered yet, the replayed onInterceptAsync queues a fresh entry, which this
                // loop's snapshot does not see, while the original entry is removed below.
                for (Need2InterceptBeforeInitInfo i : mNeed2InterceptBeforeInit) {
                    info = i;
                    if (info == null) {
                        continue;
                    }
                    // Only requests for the top module are replayed here, unless init has already
                    // run. Others wait for init.
                    if (!isInited && !TextUtils.equals(info.mInterceptModuleTag, topBusinessId)) {
                        continue;
                    }
                    onInterceptAsync(info.mInterceptModuleTag, info.mDepTags, info.mResultCallBack, info.mProgressCallback);
                    ListEx.add(removeList, info);
                }
                for (Need2InterceptBeforeInitInfo i : removeList) {
                    ListEx.remove(mNeed2InterceptBeforeInit, i);
                }
            }
        }
    }

    /**
     * 异步拦截
     *
     * @param interceptModuleTag 需要拦截的业务模块 tag
     * @param resultCallBack     拦截结果回调
     */
    public static void onInterceptAsync(String interceptModuleTag, @Nullable InterceptorCallback resultCallBack, @Nullable InterceptorProgressCallback progressCallback) {
        // Shorthand for a request with no dependency tags.
        onInterceptAsync(interceptModuleTag, null, resultCallBack, progressCallback);
    }

    public static void setDynamicResLoadState(String tag, DynamicResErrCode state) {
        MTPApi.LOGGER.info(TAG, "setDynamicResLoadState tag:%s | state:%s", tag, state);
        // Ignored until at least one init stage has run, and for an empty tag.
        if ((!isInited && !isTopModuleInited) || TextUtils.isEmpty(tag)) {
            return;
        }
        DynamicResHandlerHelper.getDynamicResHandlerByTag(tag).setDynamicResLoadState(state);
    }

    public static void setDynamicResLoadingProgress(String tag, int progress) {
        MTPApi.LOGGER.debug(TAG, "setDynamicResLoadingProgress tag:%s | progress:%s", tag, progress);
        if ((!isInited && !isTopModuleInited) || TextUtils.isEmpty(tag)) {
            return;
        }
        DynamicResHandlerHelper.getDynamicResHandlerByTag(tag).setDynamicResLoadingProgress(progress);
    }

    /**
     * 同步拦截 看加载是否好了
     *
     * @param interceptModuleTag 拦截的业务模块
     * @return 是否下载下来了
     */
    public static boolean IsModuleDynamicResLoadedSuccess(String interceptModuleTag) {
        return IsModuleDynamicResLoadedSuccess(interceptModuleTag, null);
    }

    /**
     * 同步拦截 看加载是否好了
     *
     * @param interceptModuleTag 拦截的业务模块
     * @param depModuleTags      如果 interceptModuleTag 有依赖 会把依赖也拦截了
     * @return 是否下载下来了
     */
    public static boolean IsModuleDynamicResLoadedSuccess(String interceptModuleTag, String[] depModuleTags) {
        MTPApi.LOGGER.info(TAG, "IsModuleDynamicResLoadedSuccess interceptModuleTag:%s | depModuleTags:%s", interceptModuleTag, Arrays.toString(depModuleTags));

        // An empty tag is a caller error: it raises crashIfDebug and reports not loaded.
        if (TextUtils.isEmpty(interceptModuleTag)) {
            MTPApi.DEBUGGER.crashIfDebug("IsModuleDynamicResLoadedSuccess error! interceptModuleTag == null");
            return false;
        }

        // Before any init stage nothing is registered, so the answer is false without a lookup.
        if (!isInited && !isTopModuleInited) {
            return false;
        }

        // An unregistered tag or dependency also yields false, after flagging the caller's mistake
        // through crashIfDebug.
        if (!DynamicResHandlerHelper.ModulesIsContain(interceptModuleTag)) {
            if (isInited || isTopModuleInited) {
                MTPApi.DEBUGGER.crashIfDebug("IsModuleDynamicResLoadedSuccess error!!! interceptModuleTag has not include in init AllDynamicModules, please check interceptModuleTag");
            }
            return false;
        }

        if (!DynamicResHandlerHelper.ModulesIsContain(depModuleTags)) {
            if (isInited || isTopModuleInited) {
                MTPApi.DEBUGGER.crashIfDebug("IsModuleDynamicResLoadedSuccess error!!! depModuleTags have someone not include in init AllDynamicModules, please check depModuleTags");
            }
            return false;
        }

        // The handler of the main tag decides, given the dependency tags, whether everything is
        // loaded.
        if (DynamicResHandlerHelper.getDynamicResHandlerByTag(interceptModuleTag).checkModuleIsLoad(depModuleTags)) {
            return true;
        }

        return false;
    }

    /**
     * 异步拦截
     *
     * @param interceptModuleTag 需要拦截的业务模块 tag
     * @param resultCallBack     拦截结果回调
     * @param depModuleTags      如果 interceptModuleTag 有依赖 会把依赖也拦截了
     */
    public static void onInterceptAsync(String interceptModuleTag, String[] depModuleTags, @Nullable InterceptorCallback resultCallBack, @Nullable InterceptorProgressCallback progressCallback) {
        MTPApi.LOGGER.info(TAG, "onInterceptAsync interceptModuleTag:%s | depModuleTags:%s", interceptModuleTag, Arrays.toString(depModuleTags));
        // The request passes up to two queuing gates, one per init stage, then the registration
        // checks, and is finally handed to the module's handler.
        if (TextUtils.isEmpty(interceptModuleTag)) {
            MTPApi.DEBUGGER.crashIfDebug("onInterceptAsync error! interceptModuleTag is empty");
            return;
        }
        // A request made before the top init, whose module is not registered yet, is queued once
        // and the call stops; a registered module is served now.
        if (!isTopModuleInited) {
            synchronized (mNeed2InterceptBeforeInit) {
                // The flag is read again under the lock, so the decision to queue cannot race with
                // a replay in init or initForSpecial.
                if (!isTopModuleInited && !isModuleRegistered(interceptModuleTag, depModuleTags)) {
                    ListEx.add(mNeed2InterceptBeforeInit, new Need2InterceptBeforeInitInfo(interceptModuleTag, depModuleTags, resultCallBack, progressCallback));
                    MTPApi.LOGGER.warn(TAG, "onInterceptAsync but not has inited top top top InterceptModuleTag:%s | mNeed2LoadBeforeInit:%s", interceptModuleTag, mNeed2InterceptBeforeInit);
                    return;
                }
            }
        }
        // The same holds before the normal init; the return above keeps one call from being
        // queued twice.
        if (!isInited) {
            // Example: with only the top stage done, a request for an ordinary module A skips the
            // first gate and is queued here, while a request for the top module is registered and
            // passes both gates.
            synchronized (mNeed2InterceptBeforeInit) {
                if (!isInited && !isModuleRegistered(interceptModuleTag, depModuleTags)) {
                    ListEx.add(mNeed2InterceptBeforeInit, new Need2InterceptBeforeInitInfo(interceptModuleTag, depModuleTags, resultCallBack, progressCallback));
                    MTPApi.LOGGER.warn(TAG, "onInterceptAsync but not has inited normal normal noramal InterceptModuleTag:%s | mNeed2LoadBeforeInit:%s", interceptModuleTag, mNeed2InterceptBeforeInit);
                    return;
                }
            }
        }

        // If the tag is unknown here, the call stops.
        if (!DynamicResHandlerHelper.ModulesIsContain(interceptModuleTag)) {
            if (isInited || isTopModuleInited) {
                MTPApi.DEBUGGER.crashIfDebug("IsModuleDynamicResLoadedSuccess error!!! interceptModuleTag has not include in init AllDynamicModules, please check interceptModuleTag");
            }
            return;
        }

        // Given the gates above, an unregistered tag or dependency reaches these checks only after
        // both stages have run, so such a request is dropped rather than queued.
        if (!DynamicResHandlerHelper.ModulesIsContain(depModuleTags)) {
            if (isInited || isTopModuleInited) {
                MTPApi.DEBUGGER.crashIfDebug("IsModuleDynamicResLoadedSuccess error!!! depModuleTags have someone not include in init AllDynamicModules, please check depModuleTags");
            }
            return;
        }

        // handleAsync takes over the result and progress callbacks from here. This class keeps no
        // record of the request.
        DynamicResHandlerHelper.getDynamicResHandlerByTag(interceptModuleTag).handleAsync(depModuleTags, resultCallBack, progressCallback);
    }

    /**
     * True when DynamicResHandlerHelper knows both the tag and the dependency tags. The two gates
     * in onInterceptAsync and the replay in init decide on it.
     */
    private static boolean isModuleRegistered(String interceptModuleTag, String[] depModuleTags) {
        return DynamicResHandlerHelper.ModulesIsContain(interceptModuleTag)
                && DynamicResHandlerHelper.ModulesIsContain(depModuleTags);
    }
}
