/*
 * Settings switch for whether the floating video may show over other apps. On construction it
 * reads the stored choice from IFloatingPermissionVideo. Each later toggle notifies the listener,
 * saves the choice, may start an overlay-permission request, and reports a click event.
 */
package com.duowan.kiwi.ui.widget.setting;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.duowan.ark.app.BaseApp;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.livefloatingvideo.api.IFloatingPermissionVideo;
import com.duowan.kiwi.ui.widget.switchs.BaseSettingFloatingSwitch;

import app.core.OverlayPermissionHelper;
import app.core.ServiceCenter2;

public class FloatingShowOtherAppSwitch extends BaseSettingFloatingSwitch {
    public OnFloatingShowOtherAppSwitchCheckedListener mListener;
    public Context mContext;

    public FloatingShowOtherAppSwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initStatus(context);
    }

    public FloatingShowOtherAppSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStatus(context);
    }

    public FloatingShowOtherAppSwitch(Context context) {
        super(context);
        initStatus(context);
    }

    /**
     * Called from every constructor after the base class has set up mFloatingSwitch; if that is
     * null, nothing is wired. setChecked runs before the listener is attached, so the initial
     * state does not save, report or notify.
     */
    public final void initStatus(Context context) {
        mContext = context;
        if (mFloatingSwitch != null) {
            mFloatingSwitch.setChecked(ServiceCenter2.getService(IFloatingPermissionVideo.class).isFloatingShowOtherApp());
            mFloatingSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    // Without a registered listener, a toggle changes only the visible state:
                    // nothing is saved or reported, so the listener must be set before user
                    // interaction.
                    if (mListener == null) {
                        return;
                    }
                    mListener.onSwitchChecked(isChecked);
                    ServiceCenter2.getService(IFloatingPermissionVideo.class).saveFloatingShowOtherApp(isChecked);

                    if (isChecked) {
                        // The permission request needs an Activity, which is why the constructor
                        // context is kept; with any other context the choice is saved but no
                        // permission is requested. Existing permission is checked against
                        // BaseApp.gContext.
                        if (mContext instanceof Activity) {
                            if (!OverlayPermissionHelper.getInstance().hasPermission(BaseApp.gContext)
                                    && ServiceCenter2.getService(IFloatingPermissionVideo.class).shouldShowFloatingDialog()) {
                                //没有悬浮窗权限
                                ServiceCenter2.getService(IFloatingPermissionVideo.class).applyPermission((Activity) mContext, -1, true);
                                ServiceCenter2.getService(IFloatingPermissionVideo.class).onFloatingDialogShown();
                            }
                        }
                    }

                    // Reported for both states as "1" or "0", after the save and any permission
                    // request.
                    ServiceCenter2.getService(IReportModule.class).event("Click/MiniLive/OtherAppSetting", String.valueOf(isChecked ? 1 : 0));
                }
            });

        }
    }

    public void setOnFloatingShowOtherAppSwitchCheckedListener(OnFloatingShowOtherAppSwitchCheckedListener listener) {
        this.mListener = listener;
    }

    public interface OnFloatingShowOtherAppSwitchCheckedListener {
        void onSwitchChecked(boolean isChecked);


    }
}
