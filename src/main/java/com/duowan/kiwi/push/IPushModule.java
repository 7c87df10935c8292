/*
 * Declares the push service used by the tip views: it supplies the apply-opportunity object and
 * checks or opens the system notification settings.
 */
package com.duowan.kiwi.push;

import android.app.Activity;
import android.content.Context;

public interface IPushModule {

    IPushApplyOpportunity getPushApplyOpportunity();

    /**
     * 是否能直接通知开启通知设置
     * @param context
     * @return
     */
    boolean isCanDirectStartNotificationSetting(Context context);
    boolean startNotificationSettingCompact(Activity acitivy);
    boolean isNotificationEnabled(Context context);
}
