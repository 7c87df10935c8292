/*
 * Configures and starts the mini-app runtime from the host side. run builds a MiniAppConfig of
 * host services (logging, image loading, push messages, routing, top activity, React fragment
 * creation) and passes it to MiniAppHelper2.init. It then builds MiniAppDelegates2 from host
 * identity, live-room, user, login, auth, report, config and activity delegates and hands them to
 * MiniAppHelper2.setup. The class also serves internal dialog requests, turning gift, barrage,
 * subscribe and send-gift tasks into dialogs. Static members fix the version string and heartbeat
 * interval at class load and decide whether mini-app list requests are rejected.
 */
package com.dallevex.pitaya.launch;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.DEV.Message;
import com.duowan.MidExtComm.UserId;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.api.IDynamicResInterceptor;
import com.duowan.kiwi.api.OldInterceptorCallback;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.meeting.api.IMeetingComponent;
import com.duowan.kiwi.props.api.events.PropsEvents;
import com.facebook.react.bridge.Promise;
import com.dallevex.kiwi.hyext.delegate.api.GameIdHelper;
import com.dallevex.kiwi.hyext.message.MessageManager;
import com.dallevex.kiwi.hyext.ui.HYExtSendGiftDialog;
import com.dallevex.kiwi.hyext.ui.MiniAppInnerDialog;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.delegate.IAuthUIDelegate;
import com.dallevex.oak.miniapp.delegate.IDynamicConfigDelegate;
import com.dallevex.oak.miniapp.delegate.IDynamicSoLoaderDelegate;
import com.dallevex.oak.miniapp.delegate.IGlobalMiniAppDelegate;
import com.dallevex.oak.miniapp.delegate.IHostDelegate;
import com.dallevex.oak.miniapp.delegate.IImageLoaderDelegate;
import com.dallevex.oak.miniapp.delegate.ILiveInfoDelegate;
import com.dallevex.oak.miniapp.delegate.ILoginDelegate;
import com.dallevex.oak.miniapp.delegate.IMiniAppLogDelegate;
import com.dallevex.oak.miniapp.delegate.IMiscDelegate;
import com.dallevex.oak.miniapp.delegate.IPushMessageDelegate;
import com.dallevex.oak.miniapp.delegate.IRequestInternalDialogDelegate;
import com.dallevex.oak.miniapp.delegate.IRouterDelegate;
import com.dallevex.oak.miniapp.delegate.IUserIdDelegate;
import com.dallevex.oak.miniapp.internal.ui.HyExtAuthDialogFragment;
import com.dallevex.pitaya.R;
import com.dallevex.pitaya.hybrid.miniapp.MiniAppFragmentHostActivity;

import java.util.Map;

import app.core.AppUtils3;
import app.core.BarrageLeadTask;
import app.core.BaseRunnable;
import app.core.GiftLeadTask;
import app.core.HyLog;
import app.core.ImmerseLiveUtil;
import app.core.LeadEvents;
import app.core.MiniAppBase;
import app.core.MiniAppConfig;
import app.core.MiniAppDelegates2;
import app.core.MiniAppHelper2;
import app.core.MiniAppPromiseTask;
import app.core.MiniAppReportDelegate;
import app.core.OrientationUtil;
import app.core.ServiceCenter2;
import app.core.SubscribeLeadTask;

public class OAKMiniAppInitAction extends BaseRunnable implements IRequestInternalDialogDelegate {

    public static final String miniAppVersion;

    static {

        String version;
        if (!TextUtils.isEmpty(MTPApi.ENVVAR.getVersionName())) {
            // With no dash, indexOf returns -1 and the whole version name is kept.
            int index = MTPApi.ENVVAR.getVersionName().indexOf('-');
            version = index != -1 ? MTPApi.ENVVAR.getVersionName().substring(0, index) : MTPApi.ENVVAR.getVersionName();
        } else {
            version = "0.0.0";
        }
        miniAppVersion = String.format("%s.%s", version, MTPApi.ENVVAR.getHotFixVersionCode());
    }

    /**
     * Static initializers run in textual order, so this is read after miniAppVersion is set, and
     * only once per process. Later config changes do not alter it.
     */
    public static final int heartbeatInterval = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("hyadr_miniapp_heartbeat_interval", 60000);

    public static int getHeartbeatInterval() {
        return heartbeatInterval;
    }


    public static boolean isLowApiDevice() {
        return isDeviceLowerThanTargetApi();
    }

    public static boolean isRequestDisabled() {
        return isMiniAppRequestDisabled();
    }

    public static String getMiniAppVersion() {
        return miniAppVersion;
    }
    /**
     * Static entry point used by the subscribe dialog's positive click to reach the instance's
     * subscribePresenter.
     */
    public static void runSubscribe(OAKMiniAppInitAction oakMiniAppInitAction) {
        oakMiniAppInitAction.subscribePresenter();
    }

    public static String buildSubscribeMessage(MiniAppInfo miniAppInfo) {
        String presenterName = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterName();
        // With no mini-app info or no ext name, the literal text "null" goes into the message; the
        // presenter name is read from the current live info on each call.
        return String.format("%s小程序想让您订阅%s", miniAppInfo != null && miniAppInfo.getExtName() != null ? miniAppInfo.getExtName() : "null", presenterName);
    }

    public static synchronized boolean isDeviceLowerThanTargetApi() {
        // True for API level 22 or lower, and logged each time it is true.
        boolean isLowDevice = Build.VERSION.SDK_INT <= 22;
        if (isLowDevice) {
            HyLog.infoTag("OAKMiniAppInitAction", "isDeviceLowerThanTargetAPI true");
        }
        return isLowDevice;
    }

    public static synchronized boolean isMiniAppRequestDisabled() {
        // Read from dynamic config on every call (default false), so toggling the key affects the
        // next check.
        boolean isDisabled = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("hyadr_disable_miniapp_request", false);
        if (isDisabled) {
            HyLog.infoTag("OAKMiniAppInitAction", "isDeviceOnBlackList true");
        }
        return isDisabled;
    }

    public OAKMiniAppInitAction(Context context) {
        super(context);
    }

    @Override
    public void doRequest(MiniAppBase miniAppBase, FragmentManager fragmentManager, int requestCode) {
        // Dispatches on runtime type: gift, barrage, subscribe or promise task, tested in that
        // order; any other MiniAppBase is ignored.
        if (miniAppBase instanceof GiftLeadTask) {
            showGiftLeadDialog((GiftLeadTask) miniAppBase, fragmentManager, requestCode);
        } else if (miniAppBase instanceof BarrageLeadTask) {
            showBarrageLeadDialog((BarrageLeadTask) miniAppBase, fragmentManager, requestCode);
        } else if (miniAppBase instanceof SubscribeLeadTask) {
            showSubscribeLeadDialog((SubscribeLeadTask) miniAppBase, fragmentManager, requestCode);
        } else if (miniAppBase instanceof MiniAppPromiseTask) {
            showSendGiftDialog((MiniAppPromiseTask)miniAppBase,fragmentManager,requestCode);
        }
    }

    public final void showBarrageLeadDialog(BarrageLeadTask leadTask, FragmentManager fragmentManager, int requestCode) {
        // With a null fragment manager or a negative request code, nothing is shown and the
        // promise is neither resolved nor rejected.
        if (fragmentManager != null && requestCode >= 0) {
            Promise promise = leadTask.promise;
            // A visible dialog under this tag makes the new request's promise be rejected and the
            // method return. When the task has no promise, a new dialog is shown regardless.
            Fragment dialog = fragmentManager.findFragmentByTag("BarrageLeadDialog");
            if (dialog instanceof MiniAppInnerDialog) {
                if (((MiniAppInnerDialog) dialog).isShowing() && promise != null) {
                    promise.reject("barrage dialog is still showing");
                    return;
                }
            }
            MiniAppInnerDialog.Builder builder = MiniAppInnerDialog.create();
            builder.setPositiveText("确定");
            builder.setNegativeText("取消");
            builder.setMessage("发言引导");
            builder.setClickListener(new MiniAppInnerDialog.OnRNInnerDialogClickListener() {
                @Override
                public void onPositiveClick() {
                    // Sends BarrageOnEvent in landscape and BarrageOffEvent otherwise, then the
                    // refresh, hide and init events in that order.
                    if (OrientationUtil.isLandscape()) {
                        ArkUtils.send(new LeadEvents.BarrageOnEvent());
                    } else {
                        ArkUtils.send(new LeadEvents.BarrageOffEvent());
                    }
                    ArkUtils.send(new LeadEvents.BarrageRefreshEvent());
                    ArkUtils.send(new LeadEvents.BarrageHideEvent());
                    ArkUtils.send(new LeadEvents.BarrageInitEvent());
                }

                @Override
                public void onNegativeClick() {

                }
            });
            builder.show(fragmentManager, requestCode, "BarrageLeadDialog");
            // The promise is resolved as soon as the dialog is shown, before the user picks a
            // button; the negative button does nothing.
            if (promise != null)
                promise.resolve("barrage lead has showing");
        }


    }

    public final void showGiftLeadDialog(GiftLeadTask leadTask, FragmentManager fragmentManager, int requestCode) {
        if (fragmentManager != null && requestCode >= 0) {
            Promise promise = leadTask.promise;
            // Same guard as the barrage dialog but under its own tag, so a gift dialog and a
            // barrage dialog can be visible at the same time.
            Fragment dialog = fragmentManager.findFragmentByTag("GiftLeadDialog");
            if (dialog instanceof MiniAppInnerDialog) {
                if (((MiniAppInnerDialog) dialog).isShowing() && promise != null) {
                    promise.reject("gift lead dialog is still showing");
                    return;
                }
            }
            MiniAppInnerDialog.Builder builder = MiniAppInnerDialog.create();
            builder.setPositiveText("确定");
            builder.setNegativeText("取消");
            builder.setMessage("同意展示礼物面板？");
            builder.setClickListener(new MiniAppInnerDialog.OnRNInnerDialogClickListener() {
                @Override
                public void onPositiveClick() {
                    HyLog.infoTag("OAKMiniAppInitAction", "ShowGiftLead-Dialog-Positive");
                    // Opens the property page, passing whether the current live is a mobile live.
                    ArkUtils.send(new PropsEvents.OpenPropertyPage(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isMobileLive()));
                }

                @Override
                public void onNegativeClick() {

                }
            });
            builder.show(fragmentManager, requestCode, "GiftLeadDialog");
            // Resolved on show, not on the user's choice.
            if (promise != null)
                promise.resolve("barrage lead has showing");
        }
    }

    public final void showSendGiftDialog(MiniAppPromiseTask miniAppBase, FragmentManager fragmentManager, int requestCode) {
        // Unlike the lead dialogs, this path makes no tag, null or request-code check. The task's
        // timeout, request id, key and promise go to the dialog, and this method neither resolves
        // nor rejects the promise.
        HYExtSendGiftDialog hyExtSendGiftDialog = HYExtSendGiftDialog.create(miniAppBase.timeoutMs,miniAppBase.requestId,miniAppBase.requestKey,miniAppBase.promise);
        hyExtSendGiftDialog.show(fragmentManager,"HYExtSendGiftDialog");
    }

    public final void showSubscribeLeadDialog(SubscribeLeadTask leadTask, FragmentManager fragmentManager, int requestCode) {

        if (fragmentManager != null && requestCode >= 0) {

            Promise promise = leadTask.promise;

            String tag = "SubscribeLeadDialog";

            Fragment dialog = fragmentManager.findFragmentByTag(tag);
            if (dialog instanceof MiniAppInnerDialog) {
                if (((MiniAppInnerDialog) dialog).isShowing() && promise != null) {
                    promise.reject("barrage dialog is still showing");
                    return;
                }
            }
            MiniAppInnerDialog.Builder builder = MiniAppInnerDialog.create();
            builder.setPositiveText("确定");
            builder.setNegativeText("取消");
            // The message uses the task's mini-app info and the presenter name as read when the
            // dialog is built.
            builder.setMessage(buildSubscribeMessage(leadTask.oMiniAppInfo));
            builder.setClickListener(new MiniAppInnerDialog.OnRNInnerDialogClickListener() {
                @Override
                public void onPositiveClick() {
                    // Subscription happens only on the positive button; by then the promise has
                    // already been resolved.
                    runSubscribe(OAKMiniAppInitAction.this);
                }

                @Override
                public void onNegativeClick() {

                }
            });
            builder.show(fragmentManager, requestCode, tag);
            if (promise != null)
                promise.resolve("subscribe lead has showing");
        }

    }

    public final void subscribePresenter() {
        long presenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();

        // A presenter uid of zero or less is treated as no valid presenter: it is logged and
        // nothing is subscribed.
        if (presenterUid <= 0) {
            HyLog.debugTag("OAKMiniAppInitAction", "presenterUid is invalid");
            return;
        }
        // Subscribes to the current presenter's uid with source "Live" and a null third argument.
        ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeModule().subscribeWithUid(presenterUid, "Live", null);
    }

    @Override
    public void run() {


        MiniAppConfig.Builder configBuilder = MiniAppConfig.builder();

        configBuilder.setLogDelegate(new IMiniAppLogDelegate() {
            @Override
            public void log(int kLog, String s, String s1) {
                // Every mini-app log line is prefixed with "[MP]" and passed to KLog at the level
                // it arrived with.
                KLog.log(kLog, "[MP]" + s, s1, null, false);
            }
        });

        configBuilder.setImageLoaderDelegate(new IImageLoaderDelegate() {
            @Override
            public void loadImage(View targetView, String url, final BitmapLoadCallback callback) {


                // Loads with a default display config; a null callback is tolerated and the result
                // is then dropped.
                ImageLoader.getInstance().loaderImage(targetView,
                        url,
                        new IImageLoaderStrategy.ImageDisplayConfigBuilder().build(),
                        new IImageLoaderStrategy.BitmapLoadListener() {
                            @Override
                            public void onLoadingComplete(Bitmap bitmap) {
                                if (callback != null) {
                                    callback.onBitmapLoaded(bitmap);
                                }
                            }

                            @Override
                            public void onLoadingFail(@Nullable String imgUrl) {
                                if (callback != null) {
                                    callback.onLoadFailed(imgUrl);
                                }
                            }
                        });

            }
        });
        configBuilder.setPushMessageDelegate(new IPushMessageDelegate() {
            @Override
            public boolean onMessage(@NonNull Message message) {
                // The result of MessageManager.process is returned as the handled flag.
                return MessageManager.process(message);
            }
        });
        configBuilder.setRouterDelegate(new IRouterDelegate() {
            @Override
            public boolean openUserLicenseUri(@NonNull Context context) {
                // Opens the license page from a string resource and always reports true.
                RouterHelper.web(AppUtils3.getActivity(context), context.getString(R.string.feedback_legal_uri));
                return true;
            }

            @Override
            public boolean openUserPrivacyPolicyUri(@NonNull Context context) {
                // The privacy URL comes from dynamic config, falling back to the string resource
                // read through the application context.
                String uri = ServiceCenter2.getService(IDynamicConfigModule.class).getString("hyadr_privacy_policy_url", BaseApp.gContext.getString(R.string.feedback_privacy_uri));
                RouterHelper.web(AppUtils3.getActivity(context), uri);

                return true;
            }
        });

        configBuilder.setMiscDelegate(new IMiscDelegate() {
            @Override
            public Activity getTopActivity() {
                // The cast throws ClassCastException if the top context is not an Activity.
                return (Activity) BaseApp.gStack.getTopContext();
            }
        });

        configBuilder.setDynamicSoLoaderDelegate(new IDynamicSoLoaderDelegate() {
            @Override
            public void createFragmentWithUriForReact(Uri uri, @Nullable Bundle bundle, @Nullable Map<String, Object> moduleProps, @Nullable Map<String, Object> options, @NonNull Callback<Fragment> callback) {

                // Forwards to the dynamic resource interceptor with a null fifth argument and
                // relays the resulting fragment to the callback unchanged.
                ServiceCenter2.getService(IDynamicResInterceptor.class).createRNFragmentWithUriAsync(uri, bundle, moduleProps, options, null, new OldInterceptorCallback<Fragment>() {
                    @Override
                    public void onCallback(Fragment fragment) {
                        callback.onCallback(fragment);
                    }
                });
            }

            @Override
            public void prepare(@NonNull final Callback<Boolean> callback) {
                // Relays goToRn's Boolean result to the runtime's callback.
                ServiceCenter2.getService(IDynamicResInterceptor.class).goToRn(new OldInterceptorCallback<Boolean>() {
                    @Override
                    public void onCallback(Boolean aBoolean) {
                        callback.onCallback(aBoolean);
                    }
                });
            }
        });

        MiniAppConfig miniAppConfig = configBuilder.build();
        // init receives the config before setup receives the delegates built below; the code keeps
        // this order.
        MiniAppHelper2.init(BaseApp.gContext, miniAppConfig);

        // Host identity is made of fixed strings except the version, which is miniAppVersion.
        MiniAppDelegates2.Builder delegatesBuilder = MiniAppDelegates2.newBuilder(new IHostDelegate() {
            @NonNull
            @Override
            public String getVersion() {
                return getMiniAppVersion();
            }

            @NonNull
            @Override
            public String getHostId() {
                return "huyaext";
            }

            @NonNull
            @Override
            public String getName() {
                return "kiwi_adr";
            }

            @NonNull
            @Override
            public String getPlatform() {
                return "adr";
            }
        });

        delegatesBuilder.setLiveInfoDelegate(new ILiveInfoDelegate() {
            @Override
            public long getLiveUid() {
                return ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
            }

            @Override
            public boolean isLiving() {
                // Living is taken from the immersive-live state, not from the live info.
                return ImmerseLiveUtil.isInImmerseLive();
            }

            @Override
            public String getLiveTitle() {
                // Only debuggable builds return a title, taken from the "extActivityVersion"
                // config key with a null default; other builds always return null.
                if (ArkValue.debuggable()) {
                    return ServiceCenter2.getService(IDynamicConfigModule.class).getString("extActivityVersion", null);
                } else
                    return null;
            }

            @Override
            public boolean isRecording() {
                int roomMode = ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().getRoomMode();
                // Room modes 1 and 2 count as recording; every other mode does not.
                return roomMode == 1 ||
                        roomMode == 2;
            }

            @Override
            public int getGameId() {
                return GameIdHelper.getGameId();
            }

            @Override
            public int getGameType() {
                return ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameType();
            }

            @Override
            public int getRoomId() {
                // The room id is narrowed by an int cast, so ids beyond the int range lose their
                // high bits.
                return (int) ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getRoomid();
            }

            @Override
            public int getScreenType() {
                return ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getScreenType();
            }

            @Override
            public int getSourceType() {
                return ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSourceType();
            }
        });

        delegatesBuilder.setUserIdDelegate(new IUserIdDelegate() {
            @NonNull
            @Override
            public UserId getUserId() {
                // Supplies the user id built by WupHelper for the mini-app runtime.
                return WupHelper.getMidExtCommUserId();
            }
        });

        delegatesBuilder.setLoginDelegate(new ILoginDelegate() {
            @Override
            public boolean isLoggedIn() {
                return ServiceCenter2.getService(ILoginModule.class).isLogin();
            }

            @Override
            public void showLoginDialog(@NonNull Activity activity, @NonNull String s) {
                ServiceCenter2.getService(ILoginUI.class).loginAlert(activity, s, null);

            }
        });

        delegatesBuilder.setAuthUIDelegate(new IAuthUIDelegate() {
            @Override
            public void showAuthDialog(@NonNull Activity activity, @NonNull MiniAppInfo info, @NonNull final Callback callback) {
                // A non-FragmentActivity returns without invoking the callback, so neither
                // onAuthorized nor onRefuse is called.
                if (!(activity instanceof FragmentActivity)){
                    return;
                }
                final FragmentActivity fragmentActivity = (FragmentActivity) activity;
                HyExtAuthDialogFragment hyExtAuthDialogFragment = HyExtAuthDialogFragment.get(fragmentActivity);
                if (hyExtAuthDialogFragment == null) {
                    // When no auth dialog fragment is obtained, the request is refused at once.
                    callback.onRefuse();

                } else {
                    // The dialog's accept and refuse choices map directly onto the runtime's
                    // authorized and refuse callbacks.
                    hyExtAuthDialogFragment.setAuthCallback(new HyExtAuthDialogFragment.AuthCallback() {
                        @Override
                        public void onAccept() {
                            callback.onAuthorized();
                        }

                        @Override
                        public void onRefuse() {
                            callback.onRefuse();
                        }
                    });
                    hyExtAuthDialogFragment.show(fragmentActivity, info);
                }
            }

            @Override
            public boolean isAuthorized() {
                // Always reports authorized, whatever the dialog outcome.
                return true;
            }
        });

        delegatesBuilder.setReportDelegate(new MiniAppReportDelegate());

        delegatesBuilder.setDynamicConfigDelegate(new IDynamicConfigDelegate() {
            @Override
            public long getHeartbeatInterval() {
                // Returns the heartbeat interval, default 60000.
                return OAKMiniAppInitAction.getHeartbeatInterval();
            }

            @Override
            public boolean isRejectRequestMiniAppList() {
                // List requests are rejected on devices at API level 22 or lower, or when the
                // disable key is set. The API check runs first and short-circuits the config read.
                return isLowApiDevice() || isRequestDisabled();
            }
        });

        delegatesBuilder.setGlobalMiniAppDelegate(new IGlobalMiniAppDelegate() {
            @Override
            public Class<? extends Activity> getActivityImplementation() {
                // Mini-app pages are hosted in MiniAppFragmentHostActivity.
                return MiniAppFragmentHostActivity.class;
            }
        });
        
        // This instance serves internal dialog requests through doRequest.
        delegatesBuilder.setRequestInternalDialogDelegate(this);

        MiniAppDelegates2 delegates = delegatesBuilder.build();
        // Hands the finished delegates to the runtime, after init has already received the config.
        MiniAppHelper2.setup(delegates);

    }
}
