/*
 * Factory service for the anchor task feature: it builds a task manager and an integral manager
 * bound to a FragmentActivity, and looks up special message text by task id.
 */
package com.dallevex.live.anchortask.api;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.live.anchor.integral.api.IIntegral;

/**
 * 主播任务系统接口定义
 */
public interface IAnchorTaskService {

    IAnchorTaskManager createAnchorTaskManager(FragmentActivity activity);

    /** 创建积分系统管理对象 */
    IIntegral createIntegralManager(FragmentActivity activity, IIntegral.IntegralCallback callback);

    /** 获取特殊提示文案 */
    String getSpecialMsg(Context context, int taskId);
}
