/*
 * Abstract manager for the anchor task system, built on IManager. A caller installs a
 * NewAnchorTaskCallback through setNewAnchorTaskCb, and the manager reports back through it for
 * tips, the task panel, finish effects and tips containers.
 */
package com.dallevex.live.anchortask.api;

import android.view.View;

import com.dallevex.live.service.IManager;

/**
 * 主播任务系统管理
 */
public abstract class IAnchorTaskManager extends IManager {
    /**
     * Hooks the manager's user supplies; the last one lets that user decide whether the task
     * entrance may be shown.
     */
    public interface NewAnchorTaskCallback {
        /** 提示语显示的回调 */
        void onTipsShow(String tips);

        /** 打开新主播任务面板 */
        void openNewAnchorTaskPanel();

        /** 主播任务完成效果展示 */
        void showAnchorTaskFinishEffect(int taskId, String reward);

        /** 添加一个TipsContainer view */
        void addNewAnchorTipsContainer(View view);

        /** 是否显示主播任务入口 */
        boolean canShowAnchorTaskEntrance();
    }


    /** 判断是否通过toast显示提示 */
    public abstract boolean isShowTipsByToast();

    /** 获取新主播任务完成状态 */
    public abstract String hasFinishLiveTask();

    /**
     * Returns an IAnchorTaskManager, so the call can sit in a chain.
     */
    public abstract IAnchorTaskManager setNewAnchorTaskCb(NewAnchorTaskCallback callback);

    /** 主播任务入口是否显示中 */
    public abstract boolean isEntranceShowing();

    public abstract void openAnchorTaskPanel();
}
