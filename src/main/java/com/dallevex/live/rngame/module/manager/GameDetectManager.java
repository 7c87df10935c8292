/*
 * Makes sure the AI module needed by a named widget is on the device before reporting readiness.
 * getDetectType maps the name to a module type. downloadInitAiModule then either reports success
 * at once or asks AimoduleManager to fetch that type, reporting success once the loader finishes.
 * The InitListener is the only way results come back, and it can be cleared at any time.
 */
package com.dallevex.live.rngame.module.manager;

import android.text.TextUtils;

import com.duowan.auk.util.L;
import com.duowan.live.aimodule.iinterface.ILoaderListener;
import com.duowan.live.aimodule.manager.AimoduleManager;
import com.dallevex.live.downloader.AbstractLoader;

import app.core.AiModuleFileUtils;
import app.core.AiWidgetHolder;

public class GameDetectManager {

    /**
     * The field is read when each callback runs rather than captured up front, so clearing it
     * stops later onSuccess calls from pending downloads.
     */
    public InitListener initListener;

    public void clearInitListener() {
        this.initListener = null;
    }

    public GameDetectManager(InitListener initListener) {
        this.initListener = initListener;
    }

    public void downloadInitAiModule(String name) {
        String type = getDetectType(name);

        // An empty name, or a type already present on disk, succeeds synchronously on the caller's
        // thread with no fetch.
        if (AiModuleFileUtils.isModuleExist(type) || TextUtils.isEmpty(name)) {
            L.info("HYEXTGameDetect", "downloadInitAiModule isExist");
            if (initListener != null) {
                initListener.onSuccess();
            }
        } else {
            AimoduleManager.getInstance().fetchSingleRes(new ILoaderListener() {
                @Override
                public void onQueue(AbstractLoader loader) {

                }

                @Override
                public void onStart(AbstractLoader loader) {
                    L.info("HYEXTGameDetect", "downloadInitAiModule onStart");
                }

                @Override
                public void onProgressUpdate(float progress) {

                }

                @Override
                public void onCancel(AbstractLoader loader) {

                }

                // Only onFinish leads to onSuccess. The queue, start, progress and cancel
                // callbacks do not notify the listener.
                @Override
                public void onFinish(AbstractLoader loader) {
                    L.info("HYEXTGameDetect", "downloadInitAiModule onFinish");
                    if (initListener != null) {
                        initListener.onSuccess();
                    }
                }
            }, type);
        }
    }

    /**
     * The checks run in a fixed order and the first match wins, so a name that needs both hair
     * segmentation and segmentation gets TYPE_HAIR_SEGMENT. A name that matches none, or an empty
     * name, gets an empty string.
     */
    public final String getDetectType(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        if (AiWidgetHolder.getInstance().getWidgetType().isNeedHairSegmentDetect(name)) {
            return "TYPE_HAIR_SEGMENT";
        } else if (AiWidgetHolder.getInstance().getWidgetType().isNeedSegmentDetect(name)) {
            return "TYPE_SEGMENT";
        } else if (AiWidgetHolder.getInstance().getWidgetType().isNeedHandSegmentDetect(name)) {
            return "TYPE_HAND_SEGMENT";
        } else if (AiWidgetHolder.getInstance().getWidgetType().isNeedCartoonDetect(name)) {
            return "TYPE_CARTOON";
        } else if (AiWidgetHolder.getInstance().getWidgetType().isNeedExpressionDetect(name)) {
            return "TYPE_EXPRESSION";
        } else if (AiWidgetHolder.getInstance().getWidgetType().isNeedFace3DDetect(name)) {
            return "TYPE_YTFACE3D";
        } else if (AiWidgetHolder.getInstance().getWidgetType().isNeedFaceSegment(name)) {
            return "TYPE_FACE_SEGMENT";
        } else {
            return "";
        }
    }

    public interface InitListener {
        void onSuccess();
    }

}
