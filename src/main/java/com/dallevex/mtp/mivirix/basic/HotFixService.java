/*
 * Runs an Android foreground service that decides whether to install a Tinker patch. startFromSdk
 * or launchService packs user identity and HotFixSdk settings into intent extras; onStartCommand
 * reads them back, rebuilds HotFixSdk and calls queryHotfixUpdate. That method installs a
 * not-yet-installed local patch file, then asks the mobileui WUP servant for update info. The
 * response is handled on a background thread by handleUpdateResponse, which marks a rollback,
 * starts a download or does nothing. Early exits, a cancelled or failed request and any response
 * that needs no download end with stopSelfDelayed.
 */
package com.dallevex.mtp.mivirix.basic;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Log;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.thread.ThreadUtils;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;

import mivirix.com.duowan.HUYA.GetDynamicConfigHotFixUpdateInfoReq;
import mivirix.com.duowan.HUYA.GetDynamicConfigHotFixUpdateInfoRsp;
import mivirix.com.duowan.HUYA.UserId;

import java.io.File;

import app.core.HotFixBuilder;
import app.core.HotFixCleanReporter;
import app.core.HotFixDownloader;
import app.core.HotFixPrefs;
import app.core.HotFixRequests;
import app.core.HotFixStorage;

public class HotFixService extends Service {
    private static final String HOTFIX_TAG = "mivirix";
    // A patch placed here is installed directly, before the server is queried.
    public static final String localPatchPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "tinker-patch.apk";

    /**
     * Taken from the "versionCode" extra, or empty when that extra is absent; handleUpdateResponse
     * later passes it to HotFixDownloader.startHotfix.
     */
    public String versionCode;
    /**
     * The "hotfix_versionCode" int extra as a decimal string, sent in the update-info request.
     */
    public String hotfixVersionCode;
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        MTPApi.LOGGER.info(HOTFIX_TAG, "HotFixService.onStartCommand");

        // On Android O and later, a service launched by startForegroundService must call
        // startForeground soon after it starts, so a channel with IMPORTANCE_NONE is created and
        // an empty notification is posted; below O a bare Notification is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "-14121368876";
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "观看", NotificationManager.IMPORTANCE_NONE);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // When the NotificationManager is null, startForeground is skipped on this path.
            if (manager != null) {
                manager.createNotificationChannel(notificationChannel);
                Notification mNotification = new Notification.Builder(getApplicationContext(), channelId).build();
                startForeground(1012125, mNotification);
            }
        } else //noinspection deprecation
            startForeground(1012125, new Notification());

        // A restarted sticky service can receive a null intent; with no user data there is nothing
        // to query, so it stops after the delay but still returns START_STICKY.
        if (intent == null) {
            stopSelfDelayed();
            return START_STICKY;
        }

        MTPApi.LOGGER.info(HOTFIX_TAG, "HotFixService.onStartCommand intent != null");
        UserId userId = null;
        try {
            userId = (UserId) intent.getSerializableExtra("userid");
        } catch (Exception e) {
            MTPApi.LOGGER.error(HOTFIX_TAG, e);
        }

        if (userId == null) {
            stopSelfDelayed();
            return START_STICKY;
        }
        MTPApi.LOGGER.info(HOTFIX_TAG, "HotFixService.onStartCommand userId != null");

        boolean isTestEnv = intent.getBooleanExtra("testenv", false);
        // The xposed flag comes from a local check rather than from the intent, and it is later
        // sent in the update-info request.
        boolean xposed = HotFixStorage.isXposedInstalled();
        boolean debuggble = intent.getBooleanExtra("debuggable", false);

        MTPApi.LOGGER.info(HOTFIX_TAG, "HotFixService isTestEnv: " + isTestEnv + ", xposed: " + xposed + ", debuggable: " + debuggble);

        String platform = intent.getStringExtra("platform");
        versionCode = intent.getStringExtra("versionCode");
        if (versionCode == null) {
            versionCode = "";
        }
        // getIntExtra defaults to 0, so a missing extra becomes the string "0".
        hotfixVersionCode = Integer.toString(intent.getIntExtra("hotfix_versionCode", 0));

        String imei = intent.getStringExtra("imei");
        String downloadPath = intent.getStringExtra("download_path");
        String eabiType = intent.getStringExtra("extra_report_eabi_type");
        boolean enableLocalPatch = intent.getBooleanExtra("extra_enable_local_patch", false);
        int ruleId = intent.getIntExtra("specify_ruleid", 0);
        String processBit = intent.getStringExtra("process_bit");
        String guid = intent.getStringExtra("extra_guid");

        // The setters receive the extras that launchService wrote: for example, "download_path"
        // goes to setDeviceModel and "extra_guid" goes to setSdkVersion.
        HotFixBuilder builder = new HotFixBuilder();
        builder.setBaseUserAgent(platform);
        // The builder returned by setImei is used for all the remaining setters; the return value
        // of setBaseUserAgent is ignored.
        HotFixBuilder imeiBuilder = builder.setImei(imei);
        imeiBuilder.setChannel(versionCode);
        imeiBuilder.setForceFlag(debuggble);
        imeiBuilder.setEnableFlag(isTestEnv);
        imeiBuilder.setDeviceModel(downloadPath);
        imeiBuilder.setImei2(eabiType);
        imeiBuilder.setFlagQ(enableLocalPatch);
        imeiBuilder.setAppKey(processBit);
        imeiBuilder.setSdkVersion(guid);
        // The callback ignores results and always reports the app as not in the foreground.
        imeiBuilder.setCallback(new HotFixSdk.Callback() {
                    @Override
                    public void onResult(int result) {
                    }

                    @Override
                    public boolean isForeground() {
                        return false;
                    }
                });

        // This runs before queryHotfixUpdate, which reads getUserId and getProcessBit from
        // HotFixSdk.getInstance().
        HotFixSdk.createInstance(imeiBuilder, getApplication());

        MTPApi.LOGGER.info(HOTFIX_TAG, "HotFixService platform: " + platform + ", ua: " + userId.sHuYaUA +
                ", uid: " + userId.lUid + ", guid: " + userId.sGuid + ", mVersionCode: " + versionCode + ", mHotfixVersionCode: " + hotfixVersionCode + ", imei: " + imei
                + ", downloadPath: " + downloadPath + ", processBit: " + processBit);

        HotFixCleanReporter.reportOnStartup();

        // The query is asynchronous, so onStartCommand returns at once and the service keeps
        // running until a callback path stops it.
        queryHotfixUpdate(userId, ruleId, xposed);
        return START_STICKY;
    }

    /**
     * Sleeps 2000 ms on a new thread and then calls stopSelf. An interrupt ends the sleep early,
     * restores the interrupt flag and still stops the service.
     */
    public final void stopSelfDelayed() {
        new Thread() {
            @Override
            public void run() {
                try {
                    sleep(2000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    MTPApi.LOGGER.error(HOTFIX_TAG, e);
                }
                stopSelf();
            }
        }.start();
    }

    /**
     * Handles a local patch first, then builds the request from userId, ruleId, the xposed flag,
     * the installed patch id and MD5, hotfixVersionCode and the process bit, and sends it without
     * blocking.
     */
    public final void queryHotfixUpdate(UserId userId, int ruleId, boolean xposed) {
        MTPApi.LOGGER.info(HOTFIX_TAG, "queryNewHotfix");
        File localPath = new File(localPatchPath);
        // The local file is identified by its MD5; if a patch with that MD5 is already installed,
        // it is not installed again on this start.
        if (localPath.exists()) {
            MTPApi.LOGGER.info(HOTFIX_TAG, "queryNewHotfix localPath: " + localPath + " exist");

            String md5 = SharePatchFileUtil.getMD5(localPath);

            if (HotFixStorage.isPatchInstalled(getApplicationContext(), md5)) {
                MTPApi.LOGGER.info(HOTFIX_TAG, "queryNewHotfix local path has been installed");
            } else {
                MTPApi.LOGGER.info(HOTFIX_TAG, "queryNewHotfix install hotfix from local");
                HotFixStorage.installLocalPatch(getApplicationContext(), localPatchPath);

            }
        }

        MTPApi.LOGGER.info(HOTFIX_TAG, "getDynamicConfigHotFixUpdateInfo begin, uid: " + userId.lUid);
        try {
            String iMEI = HotFixSdk.getInstance().getUserId();
            String patchId = HotFixStorage.getInstalledPatchId(this);
            String fileMd5 = HotFixStorage.getInstalledPatchMd5(this);
            GetDynamicConfigHotFixUpdateInfoReq req = HotFixRequests.buildUpdateInfoReq(
                    userId, iMEI, ruleId, xposed, patchId,
                    fileMd5, hotfixVersionCode, HotFixSdk.getInstance().getProcessBit());

            // NS.get turns the HotFixWupApi interface into a call object; enqueue later delivers
            // one of the three callbacks below.
            NS.get(HotFixWupApi.class).getDynamicConfigHotFixUpdateInfo(req)
                    .enqueue(new NSCallback<GetDynamicConfigHotFixUpdateInfoRsp>() {
                        @Override
                        public void onCancelled() {
                            MTPApi.LOGGER.info(HOTFIX_TAG, "getDynamicConfigHotFixUpdateInfo cancel");
                            stopSelfDelayed();
                        }

                        @Override
                        public void onError(NSException throwable) {
                            MTPApi.LOGGER.info(HOTFIX_TAG, "getDynamicConfigHotFixUpdateInfo onError");
                            if (null != throwable) {
                                MTPApi.LOGGER.info(HOTFIX_TAG, "getDynamicConfigHotFixUpdateInfo error" + throwable);
                                StackTraceElement[] ste = throwable.getStackTrace();
                                for (StackTraceElement s : ste) {
                                    MTPApi.LOGGER.info(HOTFIX_TAG, "onError: " + s.getClassName() + " " + s.getMethodName() + " " + s.getLineNumber());
                                }
                                throwable.printStackTrace();
                                MTPApi.LOGGER.info(HOTFIX_TAG, "getDynamicConfigHotFixUpdateInfo error", throwable);
                            } else {
                                MTPApi.LOGGER.info(HOTFIX_TAG, "getDynamicConfigHotFixUpdateInfo error");
                            }
                            stopSelfDelayed();
                        }

                        @Override
                        public void onResponse(NSResponse<GetDynamicConfigHotFixUpdateInfoRsp> response) {
                            // The response data is handed to a ThreadUtils.runAsync task, so the
                            // storage work and the download start in handleUpdateResponse run off
                            // the callback's thread.
                            ThreadUtils.runAsync(new Runnable() {
                                @Override
                                public void run() {
                                    MTPApi.LOGGER.info(HOTFIX_TAG, "getDynamicConfigHotFixUpdateInfo response: " + response.getData());
                                    dispatchUpdateInfo(HotFixService.this, response.getData());
                                }
                            });
                        }
                    });
        } catch (Throwable e) {
            MTPApi.LOGGER.error(HOTFIX_TAG, e);
        }
    }

    /**
     * Fills a UserId from the registered UserDataListener if there is one, otherwise from
     * HotFixSdk's own uid and guid, then starts the service with the SDK's process bit.
     */
    public static void startFromSdk(Context context, Intent intent, int ruleid) {
        UserId userId = new UserId();
        if (null != HotFixSdk.getInstance().getUserDataListener()) {
            userId.sGuid = HotFixSdk.getInstance().getUserDataListener().getGuid();
            userId.lUid = HotFixSdk.getInstance().getUserDataListener().getUid();
            MTPApi.LOGGER.info("mivirix", "GuidListener ");
        } else {
            userId.lUid = HotFixSdk.getInstance().getUid();
            userId.sGuid = HotFixSdk.getInstance().getGuid();
            MTPApi.LOGGER.info("mivirix", "GuidListener is null");
        }

        userId.sHuYaUA = HotFixSdk.getInstance().getHuyaUa();

        launchService(context, intent, userId, ruleid, HotFixSdk.getInstance().getProcessBit());
    }

    /**
     * Each extra key here must match a key read in onStartCommand. The channel extra is skipped
     * when it is null, and the guid comes from the listener when one is present, as in
     * startFromSdk.
     */
    public static void launchService(Context context, Intent intent, UserId userId, int ruleid, String processBit) {

        HotFixSdk hotFixSdk = HotFixSdk.getInstance();
        Intent intentService = new Intent(context, HotFixService.class);
        intentService.putExtra("userid", (Parcelable) userId);
        intentService.putExtra("imei", hotFixSdk.getUserId());
        intentService.putExtra("testenv", hotFixSdk.isTestMode());
        intentService.putExtra("debuggable", hotFixSdk.isPatchEnabled());
        intentService.putExtra("platform", hotFixSdk.getAppVersion());
        intentService.putExtra("download_path", hotFixSdk.getPatchId());
        intentService.putExtra("versionCode", hotFixSdk.getPatchVersion());
        if (HotFixSdk.getInstance().getChannel() != null)
            intentService.putExtra("extra_report_eabi_type", hotFixSdk.getChannel());
        intentService.putExtra("extra_enable_local_patch", hotFixSdk.isCloudQueryEnabled());
        intentService.putExtra("specify_ruleid", ruleid);
        intentService.putExtra("process_bit", processBit);
        if (null != hotFixSdk.getUserDataListener())
            intentService.putExtra("extra_guid", hotFixSdk.getUserDataListener().getGuid());
        else
            intentService.putExtra("extra_guid", hotFixSdk.getGuid());

        // The return code is copied only when a source intent is given; the value is -1 if that
        // intent lacks the extra.
        if (intent != null)
            intentService.putExtra("intent_return_code", intent.getIntExtra("intent_return_code", -1));

        // startForegroundService is used on O and later because onStartCommand answers it with
        // startForeground; a start failure is logged and not rethrown.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                MTPApi.LOGGER.info("mivirix", "HotFixService.startForegroundService");
                context.startForegroundService(intentService);
            } else {
                MTPApi.LOGGER.info("mivirix", "HotFixService.startService");
                context.startService(intentService);
            }
        } catch (Throwable throwable) {
            MTPApi.LOGGER.error("mivirix", throwable);
            Log.e("mivirix", throwable.toString());
        }
    }

    /**
     * A static way for code that holds a service reference to request the delayed stop.
     */
    public static void scheduleStopService(final HotFixService service) {
        service.stopSelfDelayed();
    }

    /**
     * Called from the runAsync task in queryHotfixUpdate.
     */
    public static void dispatchUpdateInfo(final HotFixService service, final GetDynamicConfigHotFixUpdateInfoRsp response) {
        service.handleUpdateResponse(response);
    }

    /**
     * Checks are made in order: an empty MD5 stops the service; otherwise the update type is saved
     * to HotFixPrefs, and a rollback flag of 1 takes precedence over an update flag of 1. For
     * example, iRollBack=1 with iIsUpdate=1 marks a rollback and never downloads.
     */
    public final void handleUpdateResponse(final GetDynamicConfigHotFixUpdateInfoRsp response) {
        String fileMd5 = response.getSFileMd5();
        // When the MD5 is empty, nothing is saved to HotFixPrefs.
        if (FP.empty(fileMd5)) {
            MTPApi.LOGGER.info(HOTFIX_TAG, "onDynamicConfigHotFixUpdate response file md5 empty");
            stopSelfDelayed();
            return;
        }

        MTPApi.LOGGER.info(HOTFIX_TAG, "onDynamicConfigHotFixUpdate update type: " + response.getIUpdateType());
        HotFixPrefs.putInt("key_mivirix_update_type", response.getIUpdateType());

        if (response.getIRollBack() == 1) {
            int ruleId = response.getIRuleId();
            MTPApi.LOGGER.info(HOTFIX_TAG, "onDynamicConfigHotFixUpdate rollback patch, ruleId: " + ruleId);

            // A rollback is marked only if the patch with this MD5 is installed; the service stops
            // either way.
            if (HotFixStorage.isPatchInstalled(getApplicationContext(), fileMd5)) {
                MTPApi.LOGGER.info(HOTFIX_TAG, "onDynamicConfigHotFixUpdate ready to markRollback, fileMd5: " + fileMd5);
                HotFixStorage.markRollback(ruleId, fileMd5);
            }
            stopSelfDelayed();
        } else if (response.getIIsUpdate() == 1) {
            String url = response.getSAppUrl();

            // A download needs a non-empty URL as well as the MD5 checked above.
            if (FP.empty(url)) {
                MTPApi.LOGGER.info(HOTFIX_TAG, "onDynamicConfigHotFixUpdate patch url empty");
                stopSelfDelayed();
                return;
            }

            int ruleId = response.getIRuleId();
            MTPApi.LOGGER.info(HOTFIX_TAG, "onDynamicConfigHotFixUpdate patch, ruleId: " + ruleId);

            // This branch does not call stopSelfDelayed, so the service stays running while
            // HotFixDownloader handles the patch.
            HotFixDownloader.getInstance().startHotfix(getApplicationContext(), url, fileMd5, versionCode, ruleId);
        } else {
            MTPApi.LOGGER.info(HOTFIX_TAG, "onDynamicConfigHotFixUpdate no new patch available");
            stopSelfDelayed();
        }
    }

    /**
     * Returning null means the service can only be started, never bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
