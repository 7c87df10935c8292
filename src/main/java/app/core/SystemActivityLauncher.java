/*
 * Static helpers that start system screens from an activity: camera capture, the image picker, a
 * URI viewer and Wi-Fi settings. openCamera first asks for the camera permission, then launches
 * capture without waiting for the answer. Picker and camera results come back to the caller's
 * onActivityResult with request codes 1000 and 1001. The URI and settings launches go through
 * startActivitySafely, which adds FLAG_ACTIVITY_NEW_TASK and logs instead of throwing when the
 * intent cannot be started.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.helper.OpenFloatPermissionHelper;

/**
 * 系统界面Util
 */
public class SystemActivityLauncher {


    /**
     * 拍照界面
     * Note: 要检测摄像头权限
     */
    public static void openCamera(Activity activity, Uri uri) {
        if (activity == null) {
            KLog.error("StartSystemActivity.camera() E : src activity is null !");
            return;
        }

        // Only requests the permission; the capture intent below is started whatever the user
        // answers.
        requestCameraPermission(activity);

        if (ArkValue.debuggable()) {
            KLog.debug(String.format("StartSystemActivity.camera() SDK version is %s , url=%s", Build.VERSION.SDK_INT, uri));
        }

        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra("output", uri);

        // From API 24 the output URI is sent with read and write grants so the camera app may
        // write the picture into it.
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }

        activity.startActivityForResult(intent, 1001);
    }

    /**
     * 打开相册
     */
    public static void openGallery(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // Skips the launch silently when no installed app can handle the pick intent.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            try {
                activity.startActivityForResult(intent, 1000);
            } catch (Exception e) {
                ArkUtils.crashIfDebug("start gallery activity failed: %s", e.toString());
            }
        }
    }

    /**
     * 检测摄像头权限
     */
    public static void requestCameraPermission(Activity activity) {
        if (activity == null) {
            return;
        }
        if (PermissionChecker.checkSelfPermission(
                activity.getApplicationContext(), "android.permission.CAMERA") != PermissionChecker.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{"android.permission.CAMERA"},
                    0);
        }
    }

    public static void openUri(Activity activity, String uriStr) {
        try {
            Uri uri = Uri.parse(uriStr);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivitySafely(activity, intent);
        } catch (Exception e) {
            KLog.error(activity, "can not open uri(%s) : %s", uriStr, e);
        }
    }

    public static void startActivitySafely(Context context, Intent intent) {
        try {
            // setFlags replaces any flags already on the intent with FLAG_ACTIVITY_NEW_TASK, which
            // also lets a non-activity Context start it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            KLog.error(context, "can not open uri(%s) : %s", intent.getData(), e);
        }
    }

    public static void openUriAndMarkFloatPermission(Activity activity, String uriStr) {
        Uri uri = Uri.parse(uriStr);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivitySafely(activity, intent);
        // The float-permission state is marked even when the launch failed, because
        // startActivitySafely catches and logs the error.
        OpenFloatPermissionHelper.INSTANCE.setHasStartedOtherAppState();
    }

    public static void openWifiSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        startActivitySafely(activity, intent);
    }

}
