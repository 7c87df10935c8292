package com.dallevex.dynamicres.impl.utils;

import android.app.Application;
import android.content.res.AssetManager;

import com.dallevex.mtp.api.MTPApi;

import java.lang.reflect.Method;
import java.util.List;

/**
 * 把动态下发的 assets 包注入到应用的 AssetManager 中
 */
public class DyAssetsInjector {

    public static final String TAG = "DyAssetsInjector";

    public static volatile boolean isInited = false;
    public static AssetManager assetManager;
    public static Method addAssetPath;

    public static boolean isIsInited() {
        return isInited;
    }

    public static synchronized void init(Application application) {
        if (isInited) {
            return;
        }
        try {
            assetManager = application.getAssets();
            addAssetPath = AssetManager.class.getDeclaredMethod("addAssetPath", String.class);
            addAssetPath.setAccessible(true);
            isInited = true;
        } catch (Throwable e) {
            MTPApi.LOGGER.error(TAG, "init", e);
        }
    }

    /**
     * 逐个注入，任何一个失败则返回 false
     */
    public static synchronized boolean injectAssetsFilePathByList(List<String> filePathList) {
        if (!isInited) {
            MTPApi.LOGGER.error(TAG, "injectAssetsFilePathByList not inited");
            return false;
        }
        boolean isOk = true;
        for (String filePath : filePathList) {
            try {
                int cookie = (Integer) addAssetPath.invoke(assetManager, filePath);
                MTPApi.LOGGER.info(TAG, "injectAssetsFilePath %s cookie:%s", filePath, cookie);
                if (cookie == 0) {
                    isOk = false;
                }
            } catch (Throwable e) {
                MTPApi.LOGGER.error(TAG, "injectAssetsFilePath " + filePath, e);
                isOk = false;
            }
        }
        return isOk;
    }
}
