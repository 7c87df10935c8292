package com.duowan.kiwi.scheduledtiming.api;

import androidx.fragment.app.FragmentActivity;

/**
 * Lets the host report the switch state and supply the activity used when the settings dialog is
 * shown.
 */
public interface IScheduleTimingUIListener {

    /**
     * 返回定时关闭的开关状态
     * @param isOpen
     */
    void onStatusChanged(boolean isOpen);

    /**
     * 拦截弹窗事件
     *
     * @return 当前 activity
     */
    FragmentActivity onInterceptShowSettingDialogEvent();

}
