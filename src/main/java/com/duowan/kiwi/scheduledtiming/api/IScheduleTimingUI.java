/*
 * Declares the UI side of timed close. It adds a timing view into a container and shows the
 * setting and prompt dialogs. It also registers one listener for status and dialog interception.
 */
package com.duowan.kiwi.scheduledtiming.api;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface IScheduleTimingUI {

    /**
     * Values passed as the timedOutType argument of addScheduleTimingView.
     */
    enum TimedOutType {
        CHANNEL,
        SETTING,
        VIDEO,
        DIALOG
    }

    /**
     * The observer is a Kotlin function returning Unit, so Java callers must return Unit.INSTANCE
     * from it.
     */
    void addScheduleTimingView(final Function1<Boolean, Unit> scheduleTimingObserver, final ViewGroup contentView, final ViewGroup.LayoutParams params, TimedOutType timedOutType);

    /**
     * 显示设置弹框
     * @param scheduleTimingObserver
     */
    void showTimingSettingDialog(final Function1<Boolean, Unit> scheduleTimingObserver, FragmentActivity activity, boolean fullscreen);

    void showTimingPromptDialog(boolean userVisibleHint);

    void setScheduleListener(IScheduleTimingUIListener listener);
}
