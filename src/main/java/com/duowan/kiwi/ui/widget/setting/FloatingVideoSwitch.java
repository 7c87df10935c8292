/*
 * Settings switch for the in-app floating video. Its initial state comes either from the overlay
 * permission or from the stored preference. Each toggle notifies the listener and saves the choice
 * through IFloatingPermissionVideo. Turning it on may request overlay permission, turning it off
 * may stop a floating window that is showing, and either way a click event is reported last.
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

public class FloatingVideoSwitch extends BaseSettingFloatingSwitch {
    public OnFloatingVideoSwitchCheckedListener mListener;
    public Context mContext;

    public FloatingVideoSwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initStatus(context);
    }

    public FloatingVideoSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStatus(context);
    }

    public FloatingVideoSwitch(Context context) {
        super(context);
        initStatus(context);
    }

    /**
     * The checked state is set before the listener is attached, so initialisation triggers no
     * save, stop or report; if the base class left mFloatingSwitch null, the switch is not wired
     * at all.
     */
    public void initStatus(Context context) {
        mContext = context;
        if (mFloatingSwitch != null) {
            boolean isChecked;
            // When isCloseFloatingByRule is true, the switch shows whether overlay permission is
            // granted rather than the saved choice; otherwise it shows isNeedShowFloating.
            if (ServiceCenter2.getService(IFloatingPermissionVideo.class).isCloseFloatingByRule()) {
                isChecked = OverlayPermissionHelper.getInstance().hasPermission(BaseApp.gContext);
            } else {
                isChecked = ServiceCenter2.getService(IFloatingPermissionVideo.class).isNeedShowFloating();
            }
            mFloatingSwitch.setChecked(isChecked);
            mFloatingSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    // With no listener set, toggling saves nothing, stops nothing and reports
                    // nothing.
                    if (mListener == null) {
                        return;
                    }
                    mListener.onSwitchChecked(isChecked);
                    ServiceCenter2.getService(IFloatingPermissionVideo.class).saveShowFloating(isChecked);
                    if (isChecked) {
                        // Requesting permission needs an Activity; the request is made only when
                        // BaseApp.gContext lacks overlay permission and shouldShowFloatingDialog
                        // agrees, and it is followed by onFloatingDialogShown.
                        if (mContext instanceof Activity) {
                            if (!OverlayPermissionHelper.getInstance().hasPermission(BaseApp.gContext)
                                    && ServiceCenter2.getService(IFloatingPermissionVideo.class).shouldShowFloatingDialog()) { //没有悬浮窗权限
                                ServiceCenter2.getService(IFloatingPermissionVideo.class).applyPermission((Activity) mContext, -1, true);
                                ServiceCenter2.getService(IFloatingPermissionVideo.class).onFloatingDialogShown();
                            }
                        }
                    } else {// 不希望展示悬浮窗时
                        // A window that is showing is stopped with stop(true) unless needKeep
                        // returns true; if nothing is shown, turning off only saves the choice.
                        if (ServiceCenter2.getService(IFloatingPermissionVideo.class).isShown() && !ServiceCenter2.getService(IFloatingPermissionVideo.class).needKeep()) {
                            ServiceCenter2.getService(IFloatingPermissionVideo.class).stop(true);
                        }
                    }

                    // Reported for both states as "1" or "0", after the save and any permission
                    // request or stop.
                    ServiceCenter2.getService(IReportModule.class).event("Click/MiniLive/InApp", String.valueOf(isChecked ? 1 : 0));
                }
            });

        }
    }

    public void setOnFloatingVideoSwitchCheckedListener(OnFloatingVideoSwitchCheckedListener listener) {
        this.mListener = listener;
    }

    public interface OnFloatingVideoSwitchCheckedListener {
        void onSwitchChecked(boolean isChecked);


    }
}
