/*
 * Handles the "launchweixinminiprogram" router action. It first checks, on the current top
 * activity, whether the messaging client is installed, and shows a toast and stops if it is not.
 * When the KEY_ALERT_OPEN_WEIXIN_TIPS config flag is on, which is the default, it posts a tips
 * dialog whose listener receives this action and its params; otherwise it calls goWeixin directly.
 * goWeixin launches the mini program from the user_name and path params, marks that another app
 * was started, and forwards any ad report config as an event.
 */
package com.duowan.kiwi.springboard.impl.to.basic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.duowan.HYAction.LaunchWeiXinMiniProgram;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.login.api.ILoginHelper;
import com.duowan.kiwi.helper.OpenFloatPermissionHelper;
import com.duowan.kiwi.springboard.api.ActionParamUtils;
import com.duowan.kiwi.springboard.impl.pages.H5JumpNativeActivity;
import com.duowan.kiwi.ui.utils.NewActivityDialog;
import com.dallevex.mtp.utils.Config;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.AdWebReportEvent;
import app.core.MiniProgramLauncher;
import app.core.OpenWeixinTipsListener;
import app.core.ServiceCenter2;

@RouterAction(hyAction = "launchweixinminiprogram", desc = "打开微信小程序")
public class LaunchWeixinMiniProgramAction implements ActionHandler {

    public final String TAG = "LaunchWeixinMiniProgramAction";
    /**
     * When this key is unset in Config, doAction takes the dialog path.
     */
    public static final String KEY_ALERT_OPEN_WEIXIN_TIPS = "KEY_ALERT_OPEN_WEIXIN_TIPS";

    public final void goWeixin(ActionParams actionParams) {
        String userName = ActionParamUtils.getNotNullString(actionParams, new LaunchWeiXinMiniProgram().user_name);
        String path = ActionParamUtils.getNotNullString(actionParams, new LaunchWeiXinMiniProgram().path);
        KLog.info(TAG, "launchWeiXinMiniProgram, username: %s, path: %s | ", userName, path);
        MiniProgramLauncher.launchMiniProgram(userName, path);
        OpenFloatPermissionHelper.INSTANCE.setHasStartedOtherAppState();
        KLog.info(TAG, "Lindell** WeChat mini program start, setLiveRoomHasStartOtherApp.");

        // The launch and the state change happen before these checks, so a missing bundle or
        // report info only skips the ad report event.
        Bundle bundle = actionParams.getBundle();
        if (bundle == null)
            return;
        Bundle reportInfo = bundle.getBundle("HYAdWebReportInfo");
        if (reportInfo == null)
            return;
        String sdkconf = reportInfo.getString("HYAdWebReportSdkConf");
        ArkUtils.send(new AdWebReportEvent(sdkconf));
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void doAction(Context context, ActionParams actionParams) {
        // The context argument is ignored in favour of the top activity; if that is not an
        // Activity, the install check is skipped and the flow continues.
        Context ctx = BaseApp.gStack.getCurrentActivity();
        if (ctx instanceof Activity) {
            boolean isWxInstalled = ServiceCenter2.getService(ILoginHelper.class).isWxIntalled((Activity) ctx);
            if (!isWxInstalled) {
                if (ctx instanceof H5JumpNativeActivity) {
                    // For H5JumpNativeActivity the toast is posted to the main thread with a 100
                    // ms delay; other activities show it at once.
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToastResId(2131824762);
                        }
                    }, 100);
                } else {
                    ToastUtil.showToastResId(2131824762);
                }
                return;
            }
        }

        if (Config.getInstance(BaseApp.gContext).getBoolean(KEY_ALERT_OPEN_WEIXIN_TIPS, true)) {
            // The dialog is built and shown on the main handler with the application context, and
            // this method returns without launching.
            BaseApp.gMainHandler.post(() -> NewActivityDialog.Companion.create(new OpenWeixinTipsListener(this, actionParams)).show(BaseApp.gContext));
            return;
        }
        // Only the direct launch path is guarded; an exception becomes a log line and a failure
        // toast.
        try {
            goWeixin(actionParams);
        } catch (Exception e) {
            KLog.error(TAG, "launchWeiXinMiniProgram, exception: %s", e.getMessage());
            ToastUtil.showToast("跳转微信小程序失败，请稍后再试");
        }
    }
}
