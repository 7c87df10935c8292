/*
 * Initializes the voice-chat SDK once, then runs a follow-up Action. initAndRun runs the action
 * directly when sdkInitialized is set; otherwise it builds an instance. If the AudienceSdk dynamic
 * module is already loaded, that instance initializes at once; if not, it starts a download, shows
 * a progress dialog and initializes from the main-thread completion callback. initOnce guards
 * performRealInit, which configures the SDK and registers the instance on the ArkUtils bus so its
 * login handlers forward logout, login failure and uid changes. The static flags are shared by all
 * instances, while progress and the dialog reference belong to each instance.
 */
package com.duowan.kiwi.voicechatsdk;

import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.kiwi.api.DynamicResModuleTag;
import com.duowan.kiwi.api.IDynamicResInterceptor;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.ui.fagment.CircleProgressDialogFragment;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.ref.WeakReference;

import app.core.AppIdKeyProvider;
import app.core.KLogLogger2;
import app.core.LiveSdkConfig;
import app.core.VoiceChatSdkImageLoader;
import com.dallevex.live.common.api.lifecycle.ActivityLifecycleImpl;
import app.core.LiveSdkLoginApi;
import app.core.LoginResult;
import app.core.ReportInfoProvider;
import app.core.ServiceCenter2;
import app.core.SocialLoginManager;
import app.core.ToastUtil3;
import app.core.VoiceChatSdkHelper;
import app.core.WbCloudInfoProvider;

/**
 * 连麦SDK初始化
 */
public class VoiceChatSdkInit {

    /**
     * initAndRun runs this on the caller's thread when the SDK is already initialized; otherwise
     * the constructor runs it, or the download callback does on the main thread.
     */
    public static interface Action {
        void execute();
    }

    /**
     * Set only at the end of performRealInit; once it is true, initAndRun bypasses the constructor
     * and its download path.
     */
    public static volatile boolean sdkInitialized = false;      // 初始化已完成
    /**
     * Set before performRealInit runs, so later initOnce calls return even if the first never
     * reaches sdkInitialized.
     */
    public static volatile boolean realInitStarted = false;    // 初始化已开始

    /**
     * Highest download percentage this instance has seen, kept within 0 to 100.
     */
    public int progress = 0;
    /**
     * An instance field that is null when the constructor starts, so downloadPending decides the
     * early-return check there.
     */
    public WeakReference<CircleProgressDialogFragment> progressDialogRef = null;

    /**
     * Static so it spans instances: true from the start of a download until its completion
     * callback.
     */
    private static volatile boolean downloadPending = false;

    /**
     * 初始化连麦SDK，完成后执行传入的「Action」
     * 已经初始化完毕时，直接执行「Action」
     * @param nextAction              初始化完毕后要执行的操作
     */
    public synchronized static void initAndRun(final Action nextAction) {
        // Example: a call after a successful init runs the action immediately, with no download or
        // dialog.
        if (sdkInitialized) {
            if (nextAction != null) {
                nextAction.execute();
            }
        } else {
            new VoiceChatSdkInit(nextAction);
            KLog.info("VoiceChatSdkInit", "do init VoiceChatSdkInit:%s", sdkInitialized);
        }
    }

    public VoiceChatSdkInit(final Action nextAction) {
        CircleProgressDialogFragment progressDialogFragment = null == progressDialogRef ? null : progressDialogRef.get();
        // Returning here drops nextAction, so a request made during a download never runs.
        if (null != progressDialogFragment || downloadPending) {
            KLog.error("VoiceChatSdkInit", "progress fragment already showing ! just return !");
            return;
        }
        KLog.info("VoiceChatSdkInit", "try do initAndAction AudienceSdk");

        if (ServiceCenter2.getService(IDynamicResInterceptor.class).isModuleDynamicResLoadedSuccess(DynamicResModuleTag.AudienceSdk)) {
            // 如果开播模块已经加载好，直接进行初始化
            initOnce();
            if (nextAction != null) {
                nextAction.execute();
            }
        } else {
            // 如果没有加载成功，下载加载模块
            downloadPending = true;
            // Takes a completion callback and a progress callback. Both post their work to the
            // main thread, where the dialog is touched.
            ServiceCenter2.getService(IDynamicResInterceptor.class).goToAudienceSdk(isSuccess -> {
                ThreadUtils.runOnMainThread(
                        () -> {
                            try {
                                KLog.info("VoiceChatSdkInit", "goToAudienceSdk callback");
                                // Cleared before the result is checked, so a later request can
                                // retry after a failure.
                                downloadPending = false;
                                if (progressDialogRef != null) {
                                    CircleProgressDialogFragment progressDialogFragment1 = progressDialogRef.get();
                                    if (progressDialogFragment1 != null) {
                                        progressDialogFragment1.dismissSafely();
                                        // Clearing the reference stops later progress posts from
                                        // updating the dismissed dialog.
                                        clearProgressDialogRef();
                                    }
                                }
                                // On failure only a toast is shown, and nextAction is dropped.
                                if (!isSuccess) {
                                    // 加载失败给出提示
                                    ToastUtil3.showToast("开播端资源下载失败，请稍后重试");
                                } else {
                                    initOnce();
                                    if (nextAction != null) {
                                        nextAction.execute();
                                    }
                                }
                            } catch (Exception e) {
                                KLog.error("VoiceChatSdkInit", "goToAudienceSdk fail:%s", e.getMessage());
                            }
                        }
                );
            }, progress -> {
                ThreadUtils.runOnMainThread(() -> {
                    try {
                        // 进度只增不减，且不超过100
                        if (progressDialogRef != null) {
                            // Example: with 40 stored, a report of 35 keeps 40, and a report of
                            // 130 becomes 100.
                            VoiceChatSdkInit.this.progress = Math.max(VoiceChatSdkInit.this.progress, Math.min(100, progress));
                            CircleProgressDialogFragment progressDialogFragment1 = progressDialogRef.get();
                            if (progressDialogFragment1 != null) {
                                progressDialogFragment1.updateProgress(VoiceChatSdkInit.this.progress, 100);
                            }
                        }
                    } catch (Exception e) {
                        KLog.error("VoiceChatSdkInit", "goToAudienceSdk fail:%s", e.getMessage());
                    }
                });
            });
            // The download continues even when no Activity is available to show the dialog.
            if (null != ArkValue.getCurrentActiveActivity()) {
                progressDialogFragment = CircleProgressDialogFragment.show("AudienceSdkAdapter", (FragmentActivity) ArkValue.getCurrentActiveActivity(), "资源下载完毕才可以开播", "我知道了", false);
                progressDialogRef = new WeakReference<>(progressDialogFragment);
                // A tap only drops the reference; the download continues, and nextAction still
                // runs when it succeeds.
                progressDialogFragment.setButtonClickCallback(() -> {
                    clearProgressDialogRef();
                });
                progressDialogFragment.updateProgress(this.progress, 100);
            } else {
                KLog.error("VoiceChatSdkInit", "not activity to show progress dialog");
            }
        }
    }

    /**
     * Clears both the weak reference and the field, so the progress callback stops and the dismiss
     * path skips this dialog.
     */
    public final void clearProgressDialogRef() {
        if (progressDialogRef != null) {
            progressDialogRef.clear();
            progressDialogRef = null;
        }
    }

    public void initOnce() {
        if (realInitStarted) {
            KLog.warn("VoiceChatSdkInit", "doRealInit, duplicate called!");
            return;
        }
        realInitStarted = true;
        performRealInit();
    }

    public final void performRealInit() {
        KLog.warn("VoiceChatSdkInit", "doRealInitUncheck");
        // Second guard for direct calls that bypass initOnce.
        if (sdkInitialized) {
            KLog.info("VoiceChatSdkInit", "doRealInitUncheck already");
            return;
        }

        // 接入sdk
        LiveSdkConfig.Builder builder = new LiveSdkConfig.Builder(ArkValue.gContext);

        // Verbose SDK output is turned on only in test environments.
        builder.withVerbose(ArkValue.isTestEnv());
        builder.withImageLoader(new VoiceChatSdkImageLoader());
        builder.withLoginApi(new LiveSdkLoginApi());
        builder.withChannel(ArkValue.channelName());
        builder.withLogger(new KLogLogger2());
        builder.withCloudInfoProvider(new WbCloudInfoProvider());
        builder.withImApi(new VoiceChatSdkIMApi());
        builder.withLifecycleApi(ActivityLifecycleImpl.getInstance());
        builder.withUserId("pitaya");
        builder.withAppKey("adr_live_pitaya");

        builder.withReportEnabled(true);
        builder.withReportInfoProvider(new ReportInfoProvider());
        builder.withAppIdKeyProvider(new AppIdKeyProvider());

        builder.withReady(true);
        LiveSdkConfig config = builder.build();
        // The SDK is initialized before the instance joins the event bus, so the login handlers
        // below only run after initSdk.
        VoiceChatSdkHelper.initSdk(config);

        if (ArkValue.isTestEnv()) {
            SocialLoginManager.configureMinTypes();
        }
        ArkUtils.register(this);
        // Set last, so initAndRun keeps taking the init path until every step above has finished.
        sdkInitialized = true;
    }

    /**
     * PostThread runs this on whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onLogOutFinished(EventLogin.LoginOut loginOut) {
        if (loginOut == null) {
            return;
        }
        // A logout reaches the SDK through the same onLoginFailed call as a failed login.
        VoiceChatSdkHelper.getLoginCallbackApi().onLoginFailed();
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onLoginFailed(EventLogin.LoginFail loginFail) {
        if (loginFail == null) {
            return;
        }
        VoiceChatSdkHelper.getLoginCallbackApi().onLoginFailed();
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onLoginSuccess(LoginResult loginResult) {
        // Results without user info are ignored; otherwise the new uid is passed to the SDK.
        if (loginResult == null || loginResult.info == null) {
            return;
        }
        VoiceChatSdkHelper.getLoginCallbackApi().onUidChanged(loginResult.info.uid);
    }
}
