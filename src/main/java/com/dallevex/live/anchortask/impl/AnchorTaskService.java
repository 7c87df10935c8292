/*
 * Implements IAnchorTaskService and also takes part in the screen lifecycle through
 * ScreenLifecycle. Each factory call builds a new object, either an AnchorTaskManager or an
 * IntegralManager, so callers own what they get and nothing is shared between calls. The special
 * message lookup is passed to SpecialMsgUtil.
 */
package com.dallevex.live.anchortask.impl;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.live.anchor.integral.IntegralManager;
import com.dallevex.live.anchor.integral.api.IIntegral;
import com.dallevex.live.anchortask.AnchorTaskManager;
import com.dallevex.live.anchortask.api.IAnchorTaskManager;
import com.dallevex.live.anchortask.api.IAnchorTaskService;

import app.core.ScreenLifecycle;
import app.core.SpecialMsgUtil;

/**
 * 主播任务系统服务
 */
public class AnchorTaskService extends ScreenLifecycle implements IAnchorTaskService {

    @Override
    public IAnchorTaskManager createAnchorTaskManager(FragmentActivity activity) {
        return new AnchorTaskManager(activity);
    }

    @Override
    public IIntegral createIntegralManager(FragmentActivity activity, IIntegral.IntegralCallback callback) {
        return new IntegralManager(activity, callback);
    }

    @Override
    public String getSpecialMsg(Context context, int taskId) {
        // The task title for the given id serves as the special message.
        return SpecialMsgUtil.getTaskTitle(context, taskId);
    }
}
