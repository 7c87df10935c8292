/*
 * Implements the push service marked with @Service, whose onStart and onStop hooks are empty. The
 * notification checks and the settings launch pass straight to NotificationPermissionUtil. The
 * apply-opportunity object depends on AppConstant.getPitaya().
 */
package com.duowan.kiwi.push;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.duowan.system.AppConstant;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.DefaultApplyOpportunity;
import app.core.NotificationPermissionUtil;
import app.core.PushApplyOpportunity;

@Service
public class PushModule extends AbsXService implements IPushModule {

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public IPushApplyOpportunity getPushApplyOpportunity() {
        // When getPitaya() is true, every call builds a new PushApplyOpportunity, so two calls
        // return different objects.
        if (AppConstant.getPitaya()) {
            return new PushApplyOpportunity();
        } else {
            return DefaultApplyOpportunity.getInstance();
        }
    }

    @Override
    public boolean isCanDirectStartNotificationSetting(Context context) {
        return NotificationPermissionUtil.isCanDirectStartNotificationSetting(context);
    }

    @Override
    public boolean isNotificationEnabled(Context context) {
        return NotificationPermissionUtil.isNotificationEnabled(context);
    }

    @Override
    public boolean startNotificationSettingCompact(Activity activity) {
        return NotificationPermissionUtil.startNotificationSettingCompact(activity);
    }

    public void showPushDialogFragment(@NonNull FragmentActivity activity, @NonNull int pushType) {
        // Not part of IPushModule. The result of show is dropped, so a refusal because another
        // push dialog is flagged as shown goes unnoticed.
        PushDialogFragment.newInstance(pushType).show(activity);
    }


}
