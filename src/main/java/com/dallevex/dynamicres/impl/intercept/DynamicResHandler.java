/*
 * Tracks the load state and progress of one dynamic resource module and lets callers wait
 * asynchronously until it and its dependencies are ready. State and progress live in two
 * DataBindModel values; handleAsync binds listeners to them, loads dependency handlers (found
 * through DynamicResHandlerHelper) one after another, then asks DynamicResLoadComponent to load
 * this module and unbinds once a terminal state arrives. Dependency loading fills reported
 * progress from 0 to MAX_DEP_PROGRESS, and this module's own loading fills the rest.
 * setDynamicResLoadState, driven from outside, runs the after-load action once on the first change
 * to CODE_OK before publishing that state.
 */
package com.dallevex.dynamicres.impl.intercept;

import android.os.Handler;
import android.os.Looper;

import com.dallevex.dynamicres.api.BusinessIdLoadResInfo;
import com.dallevex.dynamicres.api.DynamicResErrCode;
import com.dallevex.dynamicres.api.DynamicResLoadComponent;
import com.dallevex.dynamicres.api.callback.InterceptorCallback;
import com.dallevex.dynamicres.api.callback.InterceptorProgressCallback;
import com.dallevex.dynamicres.impl.hyex.ArrayEx;
import com.dallevex.dynamicres.impl.hyex.ListEx;
import com.dallevex.dynamicres.impl.intercept.listener.DataBindModel;
import com.dallevex.dynamicres.impl.intercept.listener.DataBinding;
import com.dallevex.mtp.api.MTPApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class DynamicResHandler {

    /**
     * Module tag plus "DynamicResHandler"; used as the log tag and as the prefix of the init
     * thread's name.
     */
    public final String TAG;
    public final String mDynamicResModuleTag;
    /**
     * Never null after construction; a null argument becomes an empty array.
     */
    public final String[] mDependentModuleTags;
    /**
     * May be null, in which case CODE_OK is stored directly with no init action.
     */
    public final BusinessIdLoadResInfo.AfterLoadAction mAfterLoadAction;

    /**
     * 是否已完成初始化动作
     */
    public final AtomicBoolean mIsInit = new AtomicBoolean(false);

    /**
     * Static, so it is chosen once per class load and shared by every handler; nextInt(21) gives
     * 0..20, so the value is 70..90 inclusive.
     */
    public static final int MAX_DEP_PROGRESS = 70 + new Random().nextInt(21);

    /**
     * Starts at CODE_NONE; listeners bound through DataBinding in handleAsync react to each
     * change.
     */
    public DataBindModel<DynamicResErrCode> mHasDynamicResLoadedState;
    /**
     * This module's own load progress, fed by setDynamicResLoadingProgress.
     */
    public DataBindModel<Integer> mDynamicResLoadingProgress;

    public DynamicResHandler(String moduleTag, String[] dependentModuleTags, BusinessIdLoadResInfo.AfterLoadAction afterLoadAction) {

        mHasDynamicResLoadedState = new DataBindModel<>(DynamicResErrCode.CODE_NONE);
        mDynamicResLoadingProgress = new DataBindModel<>(0);

        // A null tag is reported through crashIfDebug and replaced with "default".
        if (moduleTag == null) {
            MTPApi.DEBUGGER.crashIfDebug("moduleTag not null");
            moduleTag = "default";
        }

        TAG = moduleTag + "DynamicResHandler";

        this.mDynamicResModuleTag = moduleTag;
        this.mDependentModuleTags = dependentModuleTags == null ? new String[0] : dependentModuleTags;
        this.mAfterLoadAction = afterLoadAction;

        // Logs the argument as passed, so a null dependency list shows as null here.
        MTPApi.LOGGER.info(TAG, "DynamicResHandler moduleTag:%s | dependentModuleTags:%s", moduleTag, Arrays.toString(dependentModuleTags));
    }

    /**
     * 检查本模块是否已经加载完成
     */
    private boolean checkOnlyThisModuleIsLoad() {
        MTPApi.LOGGER.info(TAG, "checkOnlyThisModuleIsLoad mHasDynamicResLoaded:%s ", mHasDynamicResLoadedState.get());
        // Only CODE_OK counts as loaded; CODE_OK_BUT_NOT_LOAD does not.
        return DynamicResErrCode.CODE_OK.equals(mHasDynamicResLoadedState.get());
    }

    /**
     * 模块加载完成后执行一次初始化动作
     */
    private synchronized void doInitAction() {
        // setDynamicResLoadState can schedule the action more than once while the stored state is
        // not yet CODE_OK; this synchronized flag check lets the action run at most once per
        // handler.
        if (!mIsInit.get()) {
            mAfterLoadAction.AfterLoadAction();
            mIsInit.set(true);
        } else {
            MTPApi.LOGGER.error(TAG, "doInitAction error init twice");
        }
    }

    /**
     * 获取模块依赖的模块（包括extra）
     *
     * @param extraDependentModuleTags 额外的依赖模块
     */
    private String[] getAllDepTags(String[] extraDependentModuleTags) {

        // Works on a copy so the fixed list is untouched; extras are appended in order, skipping
        // tags already present, e.g. fixed {a,b} plus extra {b,c} gives {a,b,c}.
        List<String> tmpDepTags = new ArrayList<>(Arrays.asList(mDependentModuleTags));

        if (extraDependentModuleTags != null && extraDependentModuleTags.length > 0) {
            List<String> tmpExtraDeps = new ArrayList<>(Arrays.asList(extraDependentModuleTags));
            for (String tmpExtraDep : tmpExtraDeps) {
                if (!ListEx.contains(tmpDepTags, tmpExtraDep)) {
                    ListEx.add(tmpDepTags, tmpExtraDep);
                }
            }
        }

        return ListEx.toArray(tmpDepTags, new String[0], new String[0]);
    }

    /**
     * 加载依赖模块
     *
     * @param tmpDepTags            临时的依赖模块，只会影响此次调用（extra）
     * @param resultCallBack        加载完成的结果回调
     * @param interceptProgressBack 被拦截的功能模块的进度回调，如果有依赖模块，加载过程占总业务进度的70%~90%
     */
    private void loadDependentModule(String[] tmpDepTags,
                                     InterceptorCallback resultCallBack,
                                     InterceptorProgressCallback interceptProgressBack) {

        tmpDepTags = getAllDepTags(tmpDepTags);

        int size = tmpDepTags.length;
        // With no dependencies the result is success at once, and no progress is reported from
        // here.
        if (size == 0) {
            if (resultCallBack != null) {
                resultCallBack.onCallback(true);
            }
            return;
        }

        // 预下载一波，后面依次执行
        for (String tmpDepTag : tmpDepTags) {
            MTPApi.LOGGER.info(TAG, "loadDependentModule preload depId:%s", tmpDepTag);
            DynamicResHandler dynamicResHandler = DynamicResHandlerHelper.getDynamicResHandlerByTag(tmpDepTag);
            dynamicResHandler.handleAsync(null, null, null);
        }

        // Integer division, e.g. MAX_DEP_PROGRESS 80 with 3 dependencies gives a step of 26, so
        // the completed share tops out at 78 unless the cap is reached.
        int stepProgress = MAX_DEP_PROGRESS / size;
        MTPApi.LOGGER.info(TAG, "loadDependentModule depCnt:%s stepProgress:%s", size, stepProgress);

        // Holds the share already earned by finished dependencies.
        AtomicInteger mProgress = new AtomicInteger(0);
        recurseLoadDependentModule(tmpDepTags, resultCallBack, new InterceptorProgressCallback() {
            @Override
            public void onProgress(int progress) {
                if (interceptProgressBack != null) {
                    // Partial progress of the current dependency is scaled into its step and added
                    // to the earned share, capped at MAX_DEP_PROGRESS; e.g. earned 26, step 26,
                    // progress 50 reports 26 + 13 = 39.
                    if (progress != 100) {
                        interceptProgressBack.onProgress(Math.max(mProgress.get(), Math.min(MAX_DEP_PROGRESS, mProgress.get() + (stepProgress * progress / 100))));
                    } else {
                        // A value of 100 marks a finished step, including the final 100 from the
                        // end of the recursion, and advances the earned share by one step, still
                        // capped at MAX_DEP_PROGRESS.
                        mProgress.set(Math.max(mProgress.get(), Math.min(MAX_DEP_PROGRESS, mProgress.get() + stepProgress)));
                        interceptProgressBack.onProgress(mProgress.get());
                    }
                }
            }
        }, 0);
    }

    /**
     * 递归加载模块依赖
     *
     * @param tmpDepTags            临时的依赖模块，只会影响此次调用（extra）
     * @param resultCallBack        加载完成的结果回调
     * @param interceptProgressBack 被拦截的功能模块的进度回调，如果有依赖模块，加载过程占总业务进度的70%~90%
     */
    private void recurseLoadDependentModule(String[] tmpDepTags,
                                            InterceptorCallback resultCallBack,
                                            InterceptorProgressCallback interceptProgressBack,
                                            int startIndex) {
        int size = tmpDepTags.length;
        // Past the last index: report 100 and success.
        if (startIndex >= size) {
            if (interceptProgressBack != null) {
                interceptProgressBack.onProgress(100);
            }
            if (resultCallBack != null) {
                resultCallBack.onCallback(true);
            }
            return;
        }
        MTPApi.LOGGER.info(TAG, "recurseLoadDependentModule tag %s", ArrayEx.get(tmpDepTags, startIndex, null));
        DynamicResHandler dynamicResHandler = DynamicResHandlerHelper.getDynamicResHandlerByTag(ArrayEx.get(tmpDepTags, startIndex, null));
        // The next dependency is started only from this callback after the current one succeeds;
        // the first failure ends the chain with false, and each dependency's own progress is
        // passed to the shared progress callback.
        dynamicResHandler.handleAsync(null, new InterceptorCallback() {
            @Override
            public void onCallback(boolean successInitModule) {
                if (successInitModule) {
                    recurseLoadDependentModule(tmpDepTags, resultCallBack, interceptProgressBack, startIndex + 1);
                } else {
                    if (resultCallBack != null) {
                        resultCallBack.onCallback(false);
                    }
                }
            }
        }, interceptProgressBack);
    }

    /**
     * 检查本模块及其固定依赖模块是否加载完成
     */
    public boolean checkModuleIsLoad() {

        MTPApi.LOGGER.info(TAG, "checkModuleIsLoad mHasDynamicResLoaded:%s ", mHasDynamicResLoadedState.get());

        // Recurses through each fixed dependency's own check, so the dependency graph must not
        // loop; &= keeps visiting every dependency even after one is found unloaded.
        boolean isDepLoaded = checkOnlyThisModuleIsLoad();
        if (mDependentModuleTags != null) {
            for (String dependentModuleTag : mDependentModuleTags) {
                DynamicResHandler dynamicResHandler = DynamicResHandlerHelper.getDynamicResHandlerByTag(dependentModuleTag);
                isDepLoaded &= dynamicResHandler.checkModuleIsLoad();
            }
        }

        return isDepLoaded;
    }


    /**
     * 检查模块是否已经可以使用了
     *
     * @param tmpDepTags            临时的依赖模块，只会影响此次调用（extra）
     * @param resultCallBack        本动态模块及依赖模块加载完成的结果回调
     * @param interceptProgressBack 被拦截的功能模块的进度回调，如果有依赖模块，加载过程占总业务进度的70%~90%
     */
    public void handleAsync(String[] tmpDepTags,
                            InterceptorCallback resultCallBack,
                            InterceptorProgressCallback interceptProgressBack) {

        MTPApi.LOGGER.info(TAG, "handleAsync");

        // Highest progress reported from this module's own loading, so the reported value never
        // goes down.
        AtomicInteger mProgress = new AtomicInteger(0);
        // Fast path when this module and all fixed and extra dependencies are already CODE_OK: 100
        // and success are delivered on the caller's thread.
        boolean isLoadEd = checkModuleIsLoad(tmpDepTags);
        if (isLoadEd) {
            MTPApi.LOGGER.info(TAG, "handleAsync callback directly");
            if (interceptProgressBack != null) {
                interceptProgressBack.onProgress(100);
            }
            if (resultCallBack != null) {
                resultCallBack.onCallback(true);
            }
            return;
        }

        // A nonzero count means own progress is squeezed into the band above MAX_DEP_PROGRESS.
        int depCnt = getAllDepTags(tmpDepTags).length;

        // One-element array so the state listener created below can refer to itself when
        // unbinding.
        DataBinding.Listener<DynamicResErrCode>[] mState = new DataBinding.Listener[1];
        DataBinding.Listener<Integer> mProgressListener = new DataBinding.Listener<Integer>() {
            @Override
            public void on(Integer value) {
                MTPApi.LOGGER.info(TAG, "setDynamicResLoadingProgress value:%s", value);
                if (interceptProgressBack != null) {
                    if (depCnt != 0) {
                        // Maps own progress into the band from MAX_DEP_PROGRESS to 100, e.g. MAX
                        // 80 and value 50 gives 80 + 50 * 20 / 100 = 90; Math.max keeps it from
                        // dropping.
                        mProgress.set(Math.max(mProgress.get(), MAX_DEP_PROGRESS + (value * (100 - MAX_DEP_PROGRESS) / 100)));
                    } else {
                        mProgress.set(value);
                    }
                    // Capped at 99 so that 100 is reported only by the completion paths.
                    int tmpProgress = Math.min(mProgress.get(), 99);
                    interceptProgressBack.onProgress(tmpProgress);

                }
            }
        };

        // An earlier failure is reset to CODE_PROCESSING before the listener is bound, so a retry
        // starts from a non-terminal state.
        if (mHasDynamicResLoadedState.get() == DynamicResErrCode.CODE_ERROR) { // 失败并尝试加载过，也直接尝试触发并加载吧
            setDynamicResLoadState(DynamicResErrCode.CODE_PROCESSING);
        }

        mState[0] = new DataBinding.Listener<DynamicResErrCode>() {
            @Override
            public void on(DynamicResErrCode value) {
                MTPApi.LOGGER.info(TAG, "handleAsync value:%s", value);
                switch (value) {
                    case CODE_PROCESSING:
                        // Own progress is followed only once loading is under way.
                        DataBinding.bind(mDynamicResLoadingProgress, mProgressListener);
                        break;
                    case CODE_OK_BUT_NOT_LOAD:
                        // The resource is reported available but not loaded, so a load of this
                        // module is requested.
                        DynamicResLoadComponent.getInstance().processLoadResAsync(new ArrayList<>(Collections.singletonList(mDynamicResModuleTag)));
                        break;
                    case CODE_OK:
                        // Both listeners are detached before the callbacks run; success is
                        // reported only if the full check, extras included, passes at this moment,
                        // otherwise this branch reports nothing.
                        DataBinding.unbind(mHasDynamicResLoadedState, mState[0]);
                        DataBinding.unbind(mDynamicResLoadingProgress, mProgressListener);
                        if (checkModuleIsLoad(tmpDepTags)) {
                            if (interceptProgressBack != null) {
                                interceptProgressBack.onProgress(100);
                            }
                            if (resultCallBack != null) {
                                resultCallBack.onCallback(true);
                            }
                        }
                        break;
                    // Both failure codes detach the listeners and report false.
                    case CODE_MAX_RETRY_LIMIT:
                    case CODE_ERROR:
                        DataBinding.unbind(mHasDynamicResLoadedState, mState[0]);
                        DataBinding.unbind(mDynamicResLoadingProgress, mProgressListener);
                        if (resultCallBack != null) {
                            resultCallBack.onCallback(false);
                        }
                        break;
                    default:
                        break;
                }
            }
        };

        // Bound before dependency loading starts so that a state change during that time is not
        // missed.
        DataBinding.bind(mHasDynamicResLoadedState, mState[0]);
        // After the dependencies succeed, this module's load is requested unless it is already
        // CODE_OK; the outcome then arrives through the state listener rather than this callback.
        loadDependentModule(tmpDepTags, new InterceptorCallback() {
            @Override
            public void onCallback(boolean successInitModule) {
                MTPApi.LOGGER.info(TAG, "loadDependentModule onCallback isSuccess:%s", successInitModule);
                if (successInitModule) {
                    if (!checkOnlyThisModuleIsLoad()) {
                        DynamicResLoadComponent.getInstance().processLoadResAsync(new ArrayList<>(Collections.singletonList(mDynamicResModuleTag)));
                    } else {
                        if (interceptProgressBack != null) {
                            interceptProgressBack.onProgress(100);
                        }
                        if (resultCallBack != null) {
                            resultCallBack.onCallback(true);
                        }
                    }
                } else {
                    // A dependency failure ends this request: listeners are detached and false is
                    // reported.
                    DataBinding.unbind(mHasDynamicResLoadedState, mState[0]);
                    DataBinding.unbind(mDynamicResLoadingProgress, mProgressListener);
                    if (resultCallBack != null) {
                        resultCallBack.onCallback(false);
                    }
                }
            }
        }, interceptProgressBack);

    }

    /**
     * 设置动态模块加载状态
     */
    public void setDynamicResLoadState(final DynamicResErrCode dynamicResState) {
        // Only a change into CODE_OK from another state runs the after-load action; the state is
        // stored after the action finishes, so listeners see CODE_OK only once init is done, and
        // until then get() still returns the old state.
        if (dynamicResState == DynamicResErrCode.CODE_OK && mHasDynamicResLoadedState.get() != DynamicResErrCode.CODE_OK) {
            if (mAfterLoadAction != null) {
                if (mAfterLoadAction.mIsDoInMainThread) {
                    // Posting to the main looper runs the work later even when the caller is
                    // already on the main thread.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            MTPApi.LOGGER.warn(TAG, "action done on mainThread");
                            doInitAction();
                            mHasDynamicResLoadedState.set(dynamicResState);
                            MTPApi.LOGGER.warn(TAG, "setDynamicResLoadState success mainThread");
                        }
                    });
                } else {
                    // A new thread is started for each such change, named after TAG.
                    Thread t = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            MTPApi.LOGGER.warn(TAG, "action done on subThread");
                            doInitAction();
                            mHasDynamicResLoadedState.set(dynamicResState);
                            MTPApi.LOGGER.warn(TAG, "setDynamicResLoadState success subThread");
                        }
                    }, TAG + "doAction");
                    t.start();
                }
            } else {
                mHasDynamicResLoadedState.set(dynamicResState);
                MTPApi.LOGGER.warn(TAG, "setDynamicResLoadState success not doAction");
            }
        } else {
            // All other states, and a repeated CODE_OK, are stored right away on the caller's
            // thread.
            mHasDynamicResLoadedState.set(dynamicResState);
        }
    }


    /**
     * 设置动态模块加载进度
     */
    public void setDynamicResLoadingProgress(int progress) {
        // Feeds the progress listener that handleAsync binds while the state is CODE_PROCESSING.
        mDynamicResLoadingProgress.set(progress);
    }

    /**
     * 检查此业务模块及依赖动态模块是否加载完成
     */
    public boolean checkModuleIsLoad(String[] tmpExtraDeps) {
        MTPApi.LOGGER.info(TAG, "checkModuleIsLoad mHasDynamicResLoaded:%s | tmpDepTags:%s", mHasDynamicResLoadedState.get(), Arrays.toString(tmpExtraDeps));

        boolean isDepLoaded = checkOnlyThisModuleIsLoad();
        // Extras are checked together with the fixed dependencies, but each dependency is checked
        // only against its own fixed list, not these extras.
        String[] tmpDeps = getAllDepTags(tmpExtraDeps);
        for (String tmpDep : tmpDeps) {
            DynamicResHandler dynamicResHandler = DynamicResHandlerHelper.getDynamicResHandlerByTag(tmpDep);
            isDepLoaded &= dynamicResHandler.checkModuleIsLoad();
        }

        return isDepLoaded;
    }

}
