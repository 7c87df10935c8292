/*
 * Abstract base for a dynamic resource manager: subclasses register listeners, process groups
 * asynchronously and expose the directories holding unpacked assets and native libraries. Shared
 * state sits in public fields: volatile flags, the error code, the json path and a concurrent map
 * from group name to save directory. Two static helpers inject asset zips or native libraries,
 * given by name, from fixed private app directories without needing an instance; they lock on the
 * class while the instance methods lock on the instance. queryHandlerThread has to run before
 * mDyResHandler is used, and releaseHandlerThread stops the thread and clears both fields so the
 * next query builds a new one.
 */
package com.dallevex.dynamicres.impl;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.dallevex.dynamicres.api.DynamicResErrCode;
import com.dallevex.dynamicres.impl.hyex.ListEx;
import com.dallevex.dynamicres.impl.utils.DyAssetsInjector;
import com.dallevex.dynamicres.impl.utils.SoInstaller;
import com.dallevex.dynamicres.impl.utils.Utils;
import com.dallevex.mtp.api.MTPApi;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 动态资源管理者
 */
public abstract class IDyResMgr {

    /**
     * Log Tag
     */
    public static final String TAG = "IDyResMgr";

    /**
     * 是否完成了 dy 的 初始化逻辑
     */
    public volatile boolean isInited = false;

    /**
     * json 文件所在到了路径
     */
    public String mDynamicResJsonPath = "";

    /**
     * 资源的错误码
     */
    public volatile DynamicResErrCode mErrorCode = DynamicResErrCode.CODE_NONE;

    /**
     * 处理线程是否已启动
     */
    public volatile boolean isThreadStart = false;

    /**
     * Null until queryHandlerThread creates them; releaseHandlerThread sets both back to null, so
     * they are usable only between those two calls.
     */
    public HandlerThread mDyResHandlerThread = null;
    public Handler mDyResHandler = null;


    /**
     * groupName 对应的资源保存目录
     */
    public Map<String, File> mGroupName2SaveDir = new ConcurrentHashMap<>();

    /**
     * 供子进程做资源注入的无意思策略输出接口
     *
     * @param  zipFileNameList 资源 zip 包名数组 (例如: "Gift.zip", "Login.zip")
     * @return 处理结果
     */
    public static synchronized boolean forceLoadAssetsUnSafely(Application application, final List<String> zipFileNameList) {
        // A null application or an empty name list returns false before any logging or injection.
        if (application == null || ListEx.empty(zipFileNameList)) {
            return false;
        }

        MTPApi.LOGGER.info(TAG, "forceLoadAssetsUnSafelyInChildProcess mInjectZipNameList:%s", zipFileNameList);

        // Context.getDir creates the private directory if it is absent, so names resolve against
        // it even when nothing was extracted there; for "Gift.zip" the path is that directory,
        // File.separator, then "Gift.zip".
        String assetDirName = application.getDir("dynamic_assets", Context.MODE_PRIVATE)
                .getAbsolutePath();
        List<String> filePathList = new ArrayList<>();
        for (String fileName : zipFileNameList) {
            String filePath = assetDirName + File.separator + fileName;
            ListEx.add(filePathList, filePath);
        }


        // 初始化APK劫持
        DyAssetsInjector.init(application);
        return DyAssetsInjector.injectAssetsFilePathByList(filePathList);
    }

    /**
     * 供子进程做 SO 注入和修复的无异常策略
     *
     * @param soFileNameList SO 的名字列表
     * @return 执行结果
     */
    public static synchronized boolean forceLoadSoUnSafely(Application application, final List<String> soFileNameList) {
        // Same guard as the assets helper: a null application or an empty list fails at once.
        if (application == null || ListEx.empty(soFileNameList)) {
            return false;
        }

        MTPApi.LOGGER.info(TAG, "forceLoadSoUnSafelyInChildProcess mInjectSoNameList:%s", soFileNameList);

        boolean result = true;
        // The directory follows the bitness of the running process, so a 64-bit process reads
        // dynamic_so_64 and a 32-bit one reads dynamic_so_32.
        String injectDir = Utils.is64bitProcess() ?
                application.getDir("dynamic_so_64", Context.MODE_PRIVATE).getAbsolutePath() :
                application.getDir("dynamic_so_32", Context.MODE_PRIVATE).getAbsolutePath();

        // fix_UnsatisfiedLinkError runs only after installSo succeeds; a failure in either step
        // gives false, and only both succeeding gives true.
        if (SoInstaller.installSo(injectDir, application)) {
            if (!SoInstaller.fix_UnsatisfiedLinkError(soFileNameList)) {
                result = false;
            }
        } else {
            result = false;
        }

        return result;
    }

    /**
     * 注册资源处理完毕以后的监听器
     *
     * @param onDyResProcessListener 资源处理流程结束回调接口
     */
    public abstract void registerOnDyResProcessListener(OnDynamicResProcessListener onDyResProcessListener);

    public abstract void unRegisterOnDynamicResProcessListener(OnDynamicResProcessListener onDyResProcessListener);

    /**
     * 处理所有的特性分离的资源
     *
     * @param groupNames 需要处理的groupName
     */
    public abstract void processAllAsync(List<String> groupNames);

    /**
     * 获取资源解压后的文件夹
     *
     * @return 资源解压后的资源目录
     */
    public abstract File getDynamicAssetsDir();

    /**
     * 获取 SO 解压后的目录
     *
     * @return 资源解压后的SO 目录
     */
    public abstract File getDynamicSoDir();

    /**
     * 启动处理线程并创建对应的 Handler
     */
    public synchronized void queryHandlerThread() {
        // Three cases: an existing thread not marked started is started; a null thread is created
        // and started; an existing, started thread is left alone. The flag is set in every case.
        if (!isThreadStart && mDyResHandlerThread != null) {
            mDyResHandlerThread.start();
        } else if (mDyResHandlerThread == null) {
            mDyResHandlerThread = new HandlerThread(TAG);
            mDyResHandlerThread.start();
        }
        isThreadStart = true;
        // A fresh Handler replaces the previous one on every call; HandlerThread.getLooper waits
        // until the started thread's looper is ready.
        mDyResHandler = new Handler(mDyResHandlerThread.getLooper());
    }

    /**
     * 释放当前的线程
     */
    public synchronized void releaseHandlerThread() {
        if (mDyResHandlerThread != null) {
            // quitSafely lets messages that are already due run before the looper stops, while
            // later ones are dropped.
            mDyResHandlerThread.quitSafely();
        }
        // Clearing the fields and the flag makes the next queryHandlerThread build a new thread,
        // since a quit HandlerThread cannot be started again.
        mDyResHandlerThread = null;
        mDyResHandler = null;
        isThreadStart = false;
    }
}
