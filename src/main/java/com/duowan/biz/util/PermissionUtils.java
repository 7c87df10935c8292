/*
 * Wraps Android runtime-permission checks, permission requests and system settings screens in
 * static helpers. requestVoicePermission, requestStoragePermission and
 * requestAppListPermissionIfNeed pick a path by SDK level. On newer levels they build a helper
 * object that registers itself on the ArkUtils event bus and calls requestPermissions on the top
 * Activity with a private request code. A PermissionResult event carrying that code then fires the
 * caller's callback and unregisters the helper. Microphone access is also confirmed by
 * checkVoicePermission, which opens the recorder on a background thread. The settings openers log
 * and show a toast when the screen cannot be started.
 */
package com.duowan.biz.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.dallevex.mtp.utils.Reflect;
import com.duowan.ark.util.thread.ThreadUtils;

import de.greenrobot.event.Subscribe;

import java.io.File;

import app.core.ArrayUtils2;
import app.core.DeviceHelper;
import app.core.FileUtils2;

/**
 * Every member is static or a static nested class; the request helpers share nothing except the
 * request codes and the top Activity they look up at call time.
 */
public class PermissionUtils {
    public static final String[] AUDIO_PERMISSIONS = new String[]{"android.permission.RECORD_AUDIO"};
    public static final String[] APP_LIST_PERMISSIONS = new String[]{"com.android.permission.GET_INSTALLED_APPS"};
    /**
     * Order matters: GetStoragePermission.onPermissionResult reads grant index 0 as the read
     * permission and index 1 as the write permission.
     */
    public static final String[] STORAGE_PERMISSIONS = new String[]
            {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public static String[] getAudioPermissions() {
        return AUDIO_PERMISSIONS;
    }

    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    /**
     * Used by the AppListPermission constructor to decide whether a dialog is needed at all.
     */
    public static boolean hasAppListPermission(){
        return checkAppListPermission();
    }

    /**
     * May return null when neither source yields an Activity; see getTopActivity.
     */
    public static Activity getActiveActivity() {
        return getTopActivity();
    }

    /**
     * All three callback types report a single boolean, where true means the permission is usable;
     * GetAudioPermission and checkVoicePermission may call it from a background thread.
     */
    public interface VoicePermissionCallback {
        void onCallback(boolean getPermission);
    }

    public interface PermissionCallback {
        void onCallback(boolean getPermission);
    }

    public interface AppListPermissionCallback {
        void onCallback(boolean getPermission);
    }

    /**
     * Returns false on anything but HarmonyOS. The -1 default means a missing setting also yields
     * false; only a stored value of exactly 0 gives true.
     */
    public static boolean isPureModeEnabled() {
        if (!DeviceHelper.isHarmonyOs())
            return false;
        int mode = Settings.Secure.getInt(BaseApp.gContext.getContentResolver(), "pure_mode_state", -1);
        if (mode == 0)
            return true;
        return false;
    }

    /**
     * Reads the global accessibility switch first, and only when it is 1 scans the colon-separated
     * list of enabled services. For example, "a.b/x.Y:pkg/com...KiwiAccessibilityService" is split
     * on ':' and each entry is compared, case-insensitively, with package name plus File.separator
     * plus the class name. Any Throwable is logged and the method falls through to false.
     */
    public static boolean isAccessibilityServiceEnabled() {
        try {
            int accessibilityEnabled = Settings.Secure.getInt(BaseApp.gContext.getContentResolver(),
                    Settings.Secure.ACCESSIBILITY_ENABLED, 0);
            if (accessibilityEnabled == 1) {
                String services = SystemInfoUtils.getString(BaseApp.gContext.getContentResolver(),
                        Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
                if (!TextUtils.isEmpty(services)) {
                    final TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');
                    splitter.setString(services);
                    while (splitter.hasNext()) {
                        String componentName = splitter.next();
                        if (componentName.equalsIgnoreCase(BaseApp.gContext.getPackageName()
                                + File.separator + "com.duowan.kiwi.services.kiwiaccessibilityservice.KiwiAccessibilityService"))
                            return true;
                    }
                }
            }
        } catch (Throwable e) {
            KLog.error("PermissionUtils", "checkIsOpenAccessibility" + e.getMessage());
        }
        return false;
    }

    public static boolean canRequestPackageInstalls2() {
        // The SDK check short-circuits, so canRequestPackageInstalls is only called on API 26+,
        // where it exists.
        return Build.VERSION.SDK_INT >= 26 && BaseApp.gContext.getPackageManager().canRequestPackageInstalls();
    }

    /**
     * 检查是否有定位权限
     * @return 是否有权限
     */
    public static boolean hasLocationPermission() {
        final int coarse = ContextCompat.checkSelfPermission(BaseApp.gContext, Manifest.permission.ACCESS_COARSE_LOCATION);
        final int fine = ContextCompat.checkSelfPermission(BaseApp.gContext, Manifest.permission.ACCESS_FINE_LOCATION);
        // Either coarse or fine location is enough to count as granted.
        final boolean locationGranted = coarse == PackageManager.PERMISSION_GRANTED || fine == PackageManager.PERMISSION_GRANTED;
        KLog.info("PermissionUtils", "checkLocationPermission, location permission granted ?: " + locationGranted);
        return locationGranted;
    }

    /**
     * All work happens in the constructor. Once registered, the event bus keeps the instance
     * reachable until a matching result arrives, so callers need not hold a reference.
     */
    @RequiresApi(api = 23)
    public static class GetAudioPermission {
        public VoicePermissionCallback mCallback;
        public GetAudioPermission(VoicePermissionCallback callback) {
            mCallback = callback;
            if (ArkValue.debuggable()) {
                KLog.debug("PermissionUtils", "[isVoicePermission] checking voice permission");
            }

            // The top context must be an Activity, because it is cast for both the check and the
            // request.
            final int result = ContextCompat.checkSelfPermission((Activity) BaseApp.gStack.getTopContext(), Manifest.permission.RECORD_AUDIO);
            if (result != PackageManager.PERMISSION_GRANTED) {
                // Registers before requestPermissions so that the result event cannot arrive
                // before this object is listening.
                ArkUtils.register(this);
                if (ArkValue.debuggable()) {
                    KLog.debug("PermissionUtils", "[isVoicePermission] voice permission not gained requesting");
                }

                ((Activity) BaseApp.gStack.getTopContext()).requestPermissions(PermissionUtils.getAudioPermissions(), REQUEST_CODE_AUDIO_PERMISSION);
            }
            else {
                if (ArkValue.debuggable()) {
                    KLog.debug("PermissionUtils", "[isVoicePermission] voice permission gained");
                }
                // Even when the platform reports the permission as granted, the hardware probe
                // decides the answer, and the callback arrives later on the async thread.
                PermissionUtils.checkVoicePermission(mCallback);
            }
        }

        @Subscribe
        public void onPermissionResult(PermissionResult result) {
            // Several helpers can be registered at once; each one acts only on its own request
            // code.
            if (result.requestCode == REQUEST_CODE_AUDIO_PERMISSION) {
                // An empty grant array leaves the helper registered and the callback uncalled
                // until a later non-empty result with this code.
                if (result.grantResults.length > 0) {
                    // A grant from the dialog is reported directly, without the recorder probe
                    // that the already-granted path uses.
                    boolean getPermission = ArrayUtils2.getInt(result.grantResults, 0, PackageManager.PERMISSION_GRANTED) == PackageManager.PERMISSION_GRANTED;
                    mCallback.onCallback(getPermission);
                    if (ArkValue.debuggable()) {
                        KLog.debug("PermissionUtils", "[isVoicePermission] voice permission request result:" + getPermission);
                    }

                    ArkUtils.unregister(this);
                }
            }
        }

    }

    @RequiresApi(api = 23)
    public static class GetStoragePermission {
        @Nullable
        public PermissionCallback mCallback;
        public GetStoragePermission(@Nullable PermissionCallback callback) {
            mCallback = callback;
            if (ArkValue.debuggable()) {
                KLog.debug("PermissionUtils", "[GetStoragePermission] checking storage permission");
            }

            // Write is checked only if read is granted, so result holds the first non-granted
            // status, or GRANTED if both are granted.
            int result = ContextCompat.checkSelfPermission((Activity) BaseApp.gStack.getTopContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
            if (result == PackageManager.PERMISSION_GRANTED) {
                result = ContextCompat.checkSelfPermission((Activity) BaseApp.gStack.getTopContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            if (result != PackageManager.PERMISSION_GRANTED) {
                ArkUtils.register(this);
                if (ArkValue.debuggable()) {
                    KLog.debug("PermissionUtils", "[GetStoragePermission] voice permission not gained requesting");
                }

                ((Activity) BaseApp.gStack.getTopContext()).requestPermissions(PermissionUtils.getStoragePermissions(), REQUEST_CODE_STORAGE_PERMISSION);
            } else {
                if (ArkValue.debuggable()) {
                    KLog.debug("PermissionUtils", "[GetStoragePermission] voice permission gained");
                }
                // The callback is optional here; a null callback still triggers the dialog but
                // nothing is told of the outcome.
                if (mCallback != null) {
                    mCallback.onCallback(true);
                }
            }
        }

        @Subscribe
        public void onPermissionResult(PermissionResult result) {
            if (result.requestCode == REQUEST_CODE_STORAGE_PERMISSION) {
                if (result.grantResults.length > 0) {
                    // Missing entries default to DENIED. For example, grantResults {0} gives
                    // read=true and write=false, so the callback receives false.
                    boolean getPermission1 = ArrayUtils2.getInt(result.grantResults, 0, PackageManager.PERMISSION_DENIED) == PackageManager.PERMISSION_GRANTED;
                    boolean getPermission2 = ArrayUtils2.getInt(result.grantResults, 1, PackageManager.PERMISSION_DENIED) == PackageManager.PERMISSION_GRANTED;
                    if (mCallback != null) {
                        // Non-short-circuit & is used, but both operands are plain booleans, so
                        // the result equals &&: true only if both were granted.
                        mCallback.onCallback(getPermission1 & getPermission2);
                    }

                    if (ArkValue.debuggable()) {
                        KLog.debug("PermissionUtils", "[GetStoragePermission] storage permission request read=%s write=%s:", getPermission1, getPermission2);
                    }

                    ArkUtils.unregister(this);
                }
            }
        }
    }


    @RequiresApi(api = 23)
    public static class AppListPermission {

        @Nullable
        public AppListPermissionCallback mCallback;

        public AppListPermission(@Nullable AppListPermissionCallback callback) {
            mCallback = callback;
            // Uses PermissionChecker, so an app-op denial also counts as not granted.
            boolean result = PermissionUtils.hasAppListPermission();
            if (!result) {
                KLog.debug("PermissionUtils", "AppListPermission  hasAppListPermission" );
                // Registration happens even when no Activity is found below; in that case no
                // dialog is shown and the callback waits for a result with this code.
                ArkUtils.register(this);

                if (getActiveActivity() != null) {
                    getActiveActivity().requestPermissions(PermissionUtils.APP_LIST_PERMISSIONS, REQUEST_CODE_APP_LIST_PERMISSION);
                }
            } else {
                KLog.debug("PermissionUtils", "AppListPermission hasPermission");
                if (mCallback != null) {
                    mCallback.onCallback(true);
                }
            }
        }

        @Subscribe
        public void onPermissionResult(PermissionResult result) {
            if (result.requestCode == REQUEST_CODE_APP_LIST_PERMISSION) {
                if (result.grantResults.length > 0) {
                    // If a result lacks index 0, the default counts it as granted, though the
                    // length check above already guarantees index 0 exists.
                    boolean getPermission = ArrayUtils2.getInt(result.grantResults, 0, PackageManager.PERMISSION_GRANTED) == PackageManager.PERMISSION_GRANTED;
                    if (mCallback != null) {
                        mCallback.onCallback(getPermission);
                    }
                    KLog.debug("PermissionUtils", "AppListPermission  permission request result:" + getPermission);
                    ArkUtils.unregister(this);
                }
            }
        }
    }

    /**
     * These codes are matched in the onPermissionResult handlers and must stay distinct from one
     * another so that each helper picks only its own result.
     */
    private static final int REQUEST_CODE_AUDIO_PERMISSION = 200;
    private static final int REQUEST_CODE_STORAGE_PERMISSION = 201;
    private static final int REQUEST_CODE_APP_LIST_PERMISSION = 202;

    /**
     * Probes the microphone on a worker thread. It first starts an AudioRecord and then, only if
     * that works, a MediaRecorder writing a throwaway AAC file. The callback receives true only
     * when both succeed, and it is called on that worker thread.
     */
    public static void checkVoicePermission(final VoicePermissionCallback callback) {
        ThreadUtils.runAsync(new Runnable() {
            @SuppressWarnings("deprecation")
            @Override
            public void run() {
                // A null callback ends the probe before any audio hardware is touched.
                if (callback == null) {
                    if (ArkValue.debuggable()) {
                        KLog.debug("PermissionUtils", "[isVoicePermission]voice callback not allow null");
                    }
                    return;
                }

                // getMinBufferSize returns a negative error code for an unsupported configuration.
                // Only a positive size goes on to the recorder tests; otherwise the result stays
                // false and the MediaRecorder step is skipped.
                int bufferSize = AudioRecord.getMinBufferSize(22050, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT);
                boolean isAudioPermissionEnable = false;
                if (bufferSize > 0) {
                    AudioRecord record = null;
                    try {
                        record = new AudioRecord(MediaRecorder.AudioSource.MIC, 22050, AudioFormat.CHANNEL_CONFIGURATION_MONO,
                                AudioFormat.ENCODING_PCM_16BIT, bufferSize);
                        record.startRecording();
                        if (ArkValue.debuggable()) {
                            KLog.debug("PermissionUtils", "[isVoicePermission]start check voice permission");
                        }

                        int recordingState = record.getRecordingState();
                        // A recorder that is still STOPPED right after startRecording is taken as
                        // denied access, since startRecording can fail without throwing.
                        if (recordingState == AudioRecord.RECORDSTATE_STOPPED) {
                            isAudioPermissionEnable = false;
                            if (ArkValue.debuggable()) {
                                KLog.debug("PermissionUtils", "[isVoicePermission]voice permission denied ");
                            }
                        } else{
                            isAudioPermissionEnable = true;
                            if (ArkValue.debuggable()) {
                                KLog.debug("PermissionUtils", "[isVoicePermission]voice permission enabled ");
                            }
                        }
                    } catch (Exception e) {
                        if (ArkValue.debuggable()) {
                            KLog.debug("PermissionUtils", "[isVoicePermission]get voice permission return error:", e);
                        }
                    } finally {
                        // Release runs in finally so the microphone is freed whatever the outcome;
                        // a release failure is only logged.
                        if (record != null) {
                            try {
                                record.release();    // 释放资源
                            } catch (Exception ignored) {
                                if (ArkValue.debuggable()) {
                                    KLog.debug("PermissionUtils", "[isVoicePermission]release recorder failed:", ignored);
                                }
                            }
                        }
                    }
                }

                // 使用MediaRecorder再次检测麦克风权限
                if (isAudioPermissionEnable) {
                    MediaRecorder mediaRecorder = new MediaRecorder();
                    String path = "";
                    try {
                        if (ArkValue.debuggable()) {
                            KLog.debug("PermissionUtils", "[isVoicePermission]start check voice permission for media rocorder");
                        }
                        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
                        // A low sampling rate is used for the test capture, which is deleted in
                        // the finally block below.
                        mediaRecorder.setAudioSamplingRate(3000);
                        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                        File dir = FileUtils2.getCacheDir();
                        File mFile = new File(dir, "audioPermissionTest.aac");
                        path = mFile.getAbsolutePath();
                        // The directory is created after the path is built but before
                        // setOutputFile. A failed mkdirs is only logged, so prepare or start would
                        // then throw and the catch sets the result to false.
                        if (!dir.exists()) {
                            if (!dir.mkdirs()) {
                                KLog.info("PermissionUtils", "[isVoicePermission] create file failed");
                            }
                        }

                        mediaRecorder.setOutputFile(path);
                        mediaRecorder.prepare();
                        mediaRecorder.start();
                    } catch (Exception e) {
                        // Any failure in configure, prepare or start turns the overall answer to
                        // false.
                        isAudioPermissionEnable = false;
                        if (ArkValue.debuggable()) {
                            KLog.debug("PermissionUtils", "[isVoicePermission]voice permission for media denied " + e.getMessage() + e.getCause());
                        }
                    } finally {
                        try {
                            // stop runs even when start never happened. In that case it throws,
                            // the exception is caught, and the inner finally below resets and
                            // releases the still non-null recorder.
                            mediaRecorder.stop();
                            mediaRecorder.release();
                            // Nulling after a successful release keeps the inner finally from
                            // releasing the same recorder twice.
                            mediaRecorder = null;
                            if (ArkValue.debuggable()) {
                                KLog.debug("PermissionUtils", "[isVoicePermission]voice permission for media enabled ");
                            }
                        } catch (Exception e) {
                            if (ArkValue.debuggable()) {
                                KLog.debug("PermissionUtils", "[isVoicePermission]voice permission for media denied " + e);
                            }
                        } finally {
                            if (mediaRecorder != null) {
                                mediaRecorder.reset();
                                mediaRecorder.release();
                                mediaRecorder = null;
                            }

                            // The test file is removed whether or not recording succeeded.
                            File mFile = new File(path);
                            if (mFile.exists()) {
                                mFile.delete();
                            }
                        }
                    }
                }

                // Called on the ThreadUtils worker thread, so a caller that touches UI must switch
                // threads itself.
                callback.onCallback( isAudioPermissionEnable);
            }
        });
    }

    /**
     * Prefers ArkValue's current active Activity, then falls back to the top of BaseApp.gStack if
     * that is an Activity, and returns null otherwise.
     */
    public static Activity getTopActivity() {
        if (ArkValue.getCurrentActiveActivity() != null) {
            return ArkValue.getCurrentActiveActivity();
        } else if (BaseApp.gStack.getTopContext() instanceof Activity) {
            return (Activity) BaseApp.gStack.getTopContext();
        } else {
            KLog.info("PermissionUtils", "no valid activity, just return null !!!");
            return null;
        }
    }

    public static boolean checkAppListPermission() {
        // PermissionChecker also accounts for app-op state, unlike a plain ContextCompat check.
        int result = PermissionChecker.checkSelfPermission(BaseApp.gContext, "com.android.permission.GET_INSTALLED_APPS");
        return result == PermissionChecker.PERMISSION_GRANTED;
    }

    /**
     * Returns true when the secure setting is 1. Otherwise it requires API 28+ and a permission
     * defined with dangerous protection. A device that does not define the permission throws
     * NameNotFoundException and yields false.
     */
    public static boolean isAppListPermissionSupported(Context context) {
        try {
            //check rom RUNTIME_INSTALLED_APPS_PERMISSION permission by setting
            int result = Settings.Secure.getInt(context.getContentResolver(), "oem_installed_apps_runtime_permission_enable", 0);
            if (result == 1){
                return true;
            }
            PackageManager packageManager = context.getPackageManager();
            PermissionInfo sInfo = packageManager.getPermissionInfo("com.android.permission.GET_INSTALLED_APPS", 0);
            //on android P，could detect whether RUNTIME_INSTALLED_APPS_PERMISSION enabled by the sdk directly
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && sInfo.getProtection() == PermissionInfo.PROTECTION_DANGEROUS;
        }catch (PackageManager.NameNotFoundException ignore){
            return false;
        }
    }

    /**
     * On API 23+ it goes through the runtime dialog via GetAudioPermission. Below that level it
     * runs only the hardware probe, because permissions there are granted at install.
     */
    public static void requestVoicePermission(VoicePermissionCallback callback) {
        if (ArkValue.debuggable()) {
            KLog.debug("PermissionUtils", "[isVoicePermission]start getting voice permission");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ArkValue.debuggable()) {
                KLog.debug("PermissionUtils", "[isVoicePermission] version over M");
            }
            new GetAudioPermission(callback);
        }
        else {
            if (ArkValue.debuggable()) {
                KLog.debug("PermissionUtils", "[isVoicePermission] version below M");
            }
            PermissionUtils.checkVoicePermission(callback);
        }
    }

    /**
     * On API 26+ it uses the platform constant. Below that it reads the constant from Settings by
     * reflection, and if that or startActivity throws, the exception is logged and the failure
     * toast is shown.
     */
    public static void openUnknownAppSourcesSettings(Activity activity) {
        try {
            Intent intent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        Uri.parse("package:" + activity.getPackageName()));
            } else {
                String ACTION_MANAGE_UNKNOWN_APP_SOURCES =
                        Reflect.on(Settings.class).get("ACTION_MANAGE_UNKNOWN_APP_SOURCES");
                intent = new Intent(ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
            }
            activity.startActivity(intent);
        } catch (Exception e) {
            KLog.error("PermissionUtils", e);
            showSettingsFailedToast();
        }

    }

    /**
     * Uses startActivityForResult, so the caller's Activity receives requestCode back in
     * onActivityResult when the user leaves settings.
     */
    public static void openAppDetailsSettings(Activity activity, int requestCode) {
        try {
            Intent intent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + activity.getPackageName()));
            } else {
                String ACTION_APPLICATION_DETAILS_SETTINGS =
                        Reflect.on(Settings.class).get("ACTION_APPLICATION_DETAILS_SETTINGS");
                intent = new Intent(ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
            }
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            KLog.error("PermissionUtils", e);
            showSettingsFailedToast();
        }

    }

    /**
     * A null activity is ignored silently; unlike the other openers, a failure to start the screen
     * is not caught here.
     */
    public static void openAccessibilitySettings(Activity activity) {
        if (activity != null) {
            activity.startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
        }
    }

    /**
     * Same pattern as openAppDetailsSettings: constant on API 23+, reflection below, and a toast
     * on any failure.
     */
    public static void openOverlayPermissionSettings(Activity activity, int requestCode) {
        try {
            Intent intent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + activity.getPackageName()));
            } else {
                String ACTION_MANAGE_OVERLAY_PERMISSION =
                        Reflect.on(Settings.class).get("ACTION_MANAGE_OVERLAY_PERMISSION");
                intent = new Intent(ACTION_MANAGE_OVERLAY_PERMISSION);
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
            }
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            KLog.error("PermissionUtils", e);
            showSettingsFailedToast();
        }
    }

    /**
     * 判断手机是否具有 READ_PHONE_STATE / WRITE_EXTERNAL_STORAGE权限
     */
    public static boolean hasPhoneAndStoragePermission(Context context) {
        // Below API 23 permissions are granted at install time, so true is returned without
        // checking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        final String READ_PHONE_STATE_PERMISSION = "android.permission.READ_PHONE_STATE";
        final String WRITE_STORAGE_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE";
        int ret = PermissionChecker.checkSelfPermission(context, READ_PHONE_STATE_PERMISSION);
        boolean to = ret == PermissionChecker.PERMISSION_GRANTED;
        // The write check runs only if phone state was already granted; the result is true only
        // when both are granted.
        to = to && PermissionChecker.checkSelfPermission(context, WRITE_STORAGE_PERMISSION) == PermissionChecker.PERMISSION_GRANTED;
        return to;
    }

    public static void requestAppListPermissionIfNeed(@Nullable AppListPermissionCallback callback) {
        // Logs a stack trace under the "PermissionLimit" tag so that each call records who asked
        // for the app-list permission.
        Throwable throwable = new Throwable();
        throwable.fillInStackTrace();
        KLog.info("PermissionLimit", "requestAppListPermissionIfNeed stack: ", throwable);
        //大于等于android P需要检查
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            KLog.info("PermissionUtils", "requestAppListPermissionIfNeed sdk int");
            if (callback != null) {
                callback.onCallback(true);
            }
            return;
        }

        Activity activity = PermissionUtils.getTopActivity();
        // With no Activity there is nothing to show a dialog on, so the caller is told true and
        // carries on.
        if (activity == null) {
            KLog.info("PermissionUtils", "requestAppListPermissionIfNeed getCurrentActivity is null ");
            if (callback != null) {
                callback.onCallback(true);
            }
            return;
        }

        // Devices that do not treat this as a runtime permission also report true.
        if (!PermissionUtils.isAppListPermissionSupported(BaseApp.gContext)) {
            KLog.info("PermissionUtils", "requestAppListPermissionIfNeed  not support return");
            if (callback != null) {
                callback.onCallback(true);
            }
            return;
        }

        // When rationale should be shown the user has denied before, so false is reported without
        // raising the dialog again.
        if (ActivityCompat.shouldShowRequestPermissionRationale(getTopActivity(), APP_LIST_PERMISSIONS[0])) {
            //rejected
            KLog.info("PermissionUtils", "requestAppListPermissionIfNeed  shouldShowRequestPermissionRationale" );
            if (callback != null) {
                callback.onCallback(false);
            }
            return;
        }
        // Only reached on API 28+ with an Activity present, a supported permission and no prior
        // denial.
        new AppListPermission(callback);
    }

    public static void requestStoragePermission(@Nullable PermissionCallback callback) {
        if (ArkValue.debuggable()) {
            KLog.debug("PermissionUtils", "[requestStoragePermission]start getting voice permission");
        }
        // Below API 23 storage is reported granted directly, without any check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ArkValue.debuggable()) {
                KLog.debug("PermissionUtils", "[requestStoragePermission] version over M");
            }
            new GetStoragePermission(callback);
        }
        else {
            if (ArkValue.debuggable()) {
                KLog.debug("PermissionUtils", "[requestStoragePermission] version below M");
            }

            if (callback != null) {
                callback.onCallback(true);
            }
        }
    }


    public static boolean hasPermission(Context context, String permission) {
        // Generic check for any permission string, using PermissionChecker and the same
        // app-op-aware rule as checkAppListPermission.
        return PermissionChecker.checkSelfPermission(context, permission)
                == PermissionChecker.PERMISSION_GRANTED;
    }

    public static void showSettingsFailedToast() {
        // The toast says that opening the settings page failed and asks the user to set it
        // manually; it is shown by all three settings openers on failure.
        ToastUtil.showToast("进入设置页面失败，请手动设置");
    }
    public static class PermissionResult {
        public int requestCode;
        @NonNull
        public String[] permissions;
        @NonNull
        public int[] grantResults;

        public PermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            this.requestCode = requestCode;
            this.permissions = permissions;
            this.grantResults = grantResults;
        }
    }
}
