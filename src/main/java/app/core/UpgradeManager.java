/*
 * Turns upgrade signals into a request to show the upgrade dialog or an update notification. The
 * update-dialog broadcast and a successful upgrade check with an upgrade available both can reach
 * sendShowUpgradeDialog, which sets the module's flag and posts ShowUpgradeDialogEvent. register
 * must run for the bus handlers and the receiver to work; the receiver is registered on the
 * application context and held in a field. The same object also sets the feedback host when
 * dynamic config arrives and checks the top activity on login verification.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.duowan.HUYA.GetMobileUpdateInfoRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.duowan.biz.upgrade.api.INewUpgradeModule;
import com.duowan.biz.upgrade.api.UpgradeInterface;
import com.duowan.kiwi.base.login.data.ILoginModel;
import com.duowan.kiwi.feedback.impl.config.FaqHost;
import com.duowan.kiwi.loginui.impl.activity.LoginActivity;
import com.dallevex.mtp.utils.NetworkUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class UpgradeManager {

    public static UpgradeManager instance = null;
    // 更新的Receiver
    public BroadcastReceiver upgradeReceiver = null;

    public static UpgradeManager getInstance() {
        if (null == instance) {
            instance = new UpgradeManager();
        }
        return instance;
    }

    public void register(Class ubiCls) {
        ArkUtils.register(this);
        // The receiver is installed only once, however often register runs.
        registerUpgradeReceiver();
    }

    public final void registerUpgradeReceiver() {
        // The null check stops a second receiver from being registered; the field is not cleared
        // anywhere in this file.
        if (upgradeReceiver != null) {
            return;
        }
        upgradeReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                if (null == intent)
                    return;
                String action = intent.getAction();
                if (action != null && action.equals("com.duowan.kiwi.updateDialog")) {
                    // The dialog request is handed to the main thread via BaseApp.runOnMainThread.
                    BaseApp.runOnMainThread(new Runnable() {

                        @Override
                        public void run() {
                            sendShowUpgradeDialog();
                        }
                    });
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.duowan.kiwi.updateDialog");
        BaseApp.gContext.registerReceiver(upgradeReceiver, intentFilter);
    }

    public final void sendShowUpgradeDialog() {
        ServiceCenter2.getService(INewUpgradeModule.class).setShowUpgradeDialog(true);
        KLog.debug("ModuleCallUiCenter", "send msg RequestShowUpgradeDialog");
        ArkUtils.send(new ShowUpgradeDialogEvent());
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onDynamicConfigResult(IDynamicConfigResult event) {
        // Runs on a background thread for every dynamic config result and sets the same host each
        // time, whatever the result holds.
        FeedbackUrls.setHost(FaqHost.New);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLoginVerify(ILoginModel.LoginVerify event) {
        // The verify event only leads to logging or a debug crash: a null activity stack or top
        // context is treated as an error, and a top LoginActivity ends the handler early.
        Context context;
        if (BaseApp.gStack == null) {
            ArkUtils.crashIfDebug("login verify error, activityStack is null");
            return;
        }
        context = BaseApp.gStack.getTopContext();
        if (context == null) {
            ArkUtils.crashIfDebug("login verify error, context is null");
            return;
        }
        if (context instanceof LoginActivity) {
            KLog.info("ModuleCallUiCenter", "onLoginVerify fail because current activity is "
                    + context.getClass().getName());
            return;
        }
        KLog.info("ModuleCallUiCenter", "onLoginVerify show verify success");
    }
    @Subscribe
    public void onUpgradeCallback(UpgradeInterface.CheckUpgradeCallback cb) {
        // Acts only when the check succeeded and found an upgrade, and reads the details from
        // MobileUpdateProperties, not from the callback. Tip type 0 shows the dialog if
        // showUpgradeFreely is set, silent mode is not allowed, the download already finished, or
        // a 2G/3G network is active. Tip type 1 posts a notification for sNewVersion, and other
        // types show nothing. Event 10013 is reported for every tip type, but not when the version
        // info is null.
        if (cb.mCheckSucceed && cb.mHasUpgrade) {

            GetMobileUpdateInfoRsp versionInfo = MobileUpdateProperties.mobileUpdateInfo.get();
            if (versionInfo == null) {
                return;
            }
            switch (versionInfo.iTipType) {
                case 0:
                    if (ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("showUpgradeFreely", false) ||
                            !cb.mAllowSilent ||
                            cb.mDownloadDone || //下载完成过,每次都显示
                            NetworkUtils.is2GOr3GActive()) {
                        sendShowUpgradeDialog();
                    }

                    break;
                case 1:
                    // The notification channel id is fixed, and its two texts come from string
                    // resources.
                    NotificationChannels.ChannelSpec channelSpec = new NotificationChannels.ChannelSpec("kiwi_default_channel", BaseApp.gContext.getString(2131824895),
                            BaseApp.gContext.getString(2131824890));
                    NotifyHelper.showUpdateNotification(versionInfo.sNewVersion, channelSpec);
                    break;
                default:
                    break;
            }

            IReportModule reportModuleCenter = ServiceCenter2.getService(IReportModule.class);
            reportModuleCenter.event("10013");
        }
    }
}
