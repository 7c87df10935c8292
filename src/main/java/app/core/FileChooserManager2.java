/*
 * Serves WebView file-chooser requests by letting the user pick a file, take a photo or record a
 * video, then hands the resulting Uri to the waiting callback. onShowFileChooser and
 * onWebViewOpenFileChooser store the callback and either show a capture-or-pick dialog or open the
 * picker directly. openFilePicker, openCamera and recordVideo ask for missing permissions or start
 * an activity for result. The host must forward results to handleActivityResult and
 * onRequestPermissionsResult, which retries the original action after a grant. The callbacks,
 * pending capture files and acceptType are shared state on a single instance.
 */
package app.core;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.PermissionChecker;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.duowan.system.AppConstant;
import com.dallevex.mtp.utils.MediaUtility;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * @description: 文件选择器
 */
public final class FileChooserManager2 {


    /**
     * Holder idiom: INSTANCE is created through class initialization the first time getInstance
     * reads it.
     */
    public static final class InstanceHolder {
        public static final FileChooserManager2 INSTANCE = new FileChooserManager2();
    }

    public static FileChooserManager2 getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Timestamp pattern for capture file names. Locale.US keeps the digits in ASCII form.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
    /**
     * Set by the single-Uri entry point onWebViewOpenFileChooser.
     */
    public ValueCallback<Uri> fileCallback = null;
    /**
     * Set by onShowFileChooser. handleActivityResult and clearCallbacks answer whichever of the
     * two callbacks is non-null, and may answer both.
     */
    public ValueCallback<Uri[]> filePathsCallback = null;

    /**
     * Last photo target, reported for request code 1. It is not reset by this class, so it keeps
     * the most recently created file.
     */
    public File pendingImageFile = null;
    public File pendingVideoFile = null;

    /**
     * Falls back to the literal "/sdcard" when getExternalFilesDir returns null, for example when
     * external storage is unavailable.
     */
    public static String getExternalFileDir(@NonNull Context context) {
        File sdDir = context.getExternalFilesDir(null);
        if (sdDir == null) {
            return "/sdcard";
        }
        return sdDir.getAbsolutePath();
    }

    /**
     * Builds a timestamped .jpg in a subfolder of the external files directory, creating the
     * folder first. The result of mkdirs is not checked.
     */
    public final File createImageFile() {
        String timeStamp = dateFormat.format(new Date());
        String fileName = String.format("%s.jpg", timeStamp);
        File imageDir = new File(getExternalFileDir(ArkValue.gContext) + "/kiwi"); // 先放到kiwi专属路径下
        imageDir.mkdirs();
        return new File(imageDir, fileName);
    }

    /**
     * Same as createImageFile, with an .mp4 name.
     */
    public final File createVideoFile() {
        String timeStamp = dateFormat.format(new Date());
        String fileName = String.format("%s.mp4", timeStamp);
        File imageDir = new File(getExternalFileDir(ArkValue.gContext) + "/kiwi"); // 先放到kiwi专属路径下
        imageDir.mkdirs();
        return new File(imageDir, fileName);
    }

    /**
     * Without read-storage permission on API 23 and above, it shows a dialog and returns. The
     * picker then opens only from onRequestPermissionsResult after request 497 is granted.
     * Otherwise it starts an ACTION_GET_CONTENT chooser under request code 3.
     */
    public final void openFilePicker(final Activity activity, final String acceptType) {
        boolean needRequestPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                PackageManager.PERMISSION_GRANTED != PermissionChecker.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE");
        if (needRequestPermission) {
            // Runs on the main thread because it builds and shows a dialog.
            ThreadUtils.runOnMainThread(() ->  {
                // Paired with releasePermission in the click listener, which runs for either
                // button.
                PermissionHelper.requestPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                KiwiAlert.Builder builder = new KiwiAlert.Builder(activity);
                KiwiAlert.Builder showBuilder = builder
                        .setMessage("上传功能需要读写手机存储权限，请前往应用设置开启权限")
                        .setPositiveButton(R.string.go_setting)
                        .setNegativeButton(R.string.dialog_cancel);
                showBuilder.setOnClickListener(
                        (DialogInterface dialog, int which) -> {
                            // The positive button asks for READ_EXTERNAL_STORAGE under 497 unless
                            // the activity is finishing. Any other button answers the callbacks
                            // with null.
                            if (DialogInterface.BUTTON_POSITIVE == which) {
                                if (!activity.isFinishing()) {
                                    ActivityCompat.requestPermissions(activity, new String[] {
                                            Manifest.permission.READ_EXTERNAL_STORAGE },
                                            497);
                                }
                            } else {
                                clearCallbacks();
                            }
                            PermissionHelper.releasePermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        });
                showBuilder.show();
            });
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(TextUtils.isEmpty(acceptType) ? "*/*" : acceptType);
        activity.startActivityForResult(Intent.createChooser(intent, "File Chooser"), 3);
    }

    /**
     * Without camera permission, it asks for it under 994 and returns; a grant brings the flow
     * back here through onRequestPermissionsResult. Otherwise it creates the output file, passes a
     * FileProvider Uri as EXTRA_OUTPUT and starts capture under request code 1. If no camera app
     * resolves the intent or no file exists, the callbacks are answered with null.
     */
    public final void openCamera(final Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                PackageManager.PERMISSION_GRANTED != PermissionChecker.checkSelfPermission(activity, Manifest.permission.CAMERA)) {
            // request camera permission
            ActivityCompat.requestPermissions(activity, new String[] { Manifest.permission.CAMERA },
                    994);
            return;
        }
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (captureIntent.resolveActivity(activity.getPackageManager()) != null) {
            // Create the File where the photo should go
            try {
                pendingImageFile = createImageFile();
                // The raw absolute path is also sent under a custom extra, alongside the content
                // Uri added below.
                captureIntent.putExtra("extra_photo_path", pendingImageFile.getAbsolutePath());
            } catch (Exception e) {
                KLog.error("FileChooserManager", "can not create tmp file", e);
            }

            // Continue only if the File was successfully created
            if (pendingImageFile != null) {
                // A content Uri is needed to hand a private file to another app. getUriForFile
                // throws if the path is not covered by the provider's configuration.
                Uri photoURI = FileProvider.getUriForFile(activity, AppConstant.getFileProvider(), pendingImageFile);
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            } else {
                // Nulling the intent routes this case to clearCallbacks below.
                captureIntent = null;
            }
            if (captureIntent != null) {
                activity.startActivityForResult(captureIntent, 1);
            } else {
                clearCallbacks();
            }
        } else {
            clearCallbacks();
        }
    }

    /**
     * Mirrors openCamera for video, using permission request 170, result request code 2 and an
     * .mp4 target.
     */
    public final void recordVideo(final Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                PackageManager.PERMISSION_GRANTED != PermissionChecker.checkSelfPermission(activity, Manifest.permission.CAMERA)) {
            // request camera permission
            ActivityCompat.requestPermissions(activity, new String[] { Manifest.permission.CAMERA },
                    170);
            return;
        }
        Intent captureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        if (captureIntent.resolveActivity(activity.getPackageManager()) != null) {
            // Create the File where the video should go
            try {
                pendingVideoFile = createVideoFile();
                captureIntent.putExtra("extra_video_path", pendingVideoFile.getAbsolutePath());
            } catch (Exception e) {
                KLog.error("FileChooserManager", "can not create tmp file", e);
            }
            if (pendingVideoFile != null) {
                Uri videoURI = FileProvider.getUriForFile(activity, AppConstant.getFileProvider(), pendingVideoFile);
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, videoURI);
            } else {
                captureIntent = null;
            }
            if (captureIntent != null) {
                activity.startActivityForResult(captureIntent, 2);
            } else {
                clearCallbacks();
            }
        } else {
            clearCallbacks();
        }
    }

    /**
     * With RESULT_OK, code 3 reports the picked Uri, and codes 1 and 2 report the pending capture
     * file. Any other outcome, such as a cancelled activity, missing data or an unmatched code,
     * answers null. Both callbacks are then dropped.
     */
    public void handleActivityResult(final Activity activity, int requestCode, final int resultCode, final Intent data) {
        // With no waiting callback there is nothing to answer, so state is left untouched.
        if (fileCallback == null && filePathsCallback == null) {
            KLog.error("FileChooserManager", "[FileChooserManager]can not find mValueCallback");
            return;
        }
        boolean postCallback = false;
        if (resultCode == Activity.RESULT_OK) {
            // 选择文件
            if (requestCode == 3 &&
                    data != null && data.getData() != null) {
                String path = "";
                try {
                    path = MediaUtility.getPath(activity, data.getData());
                } catch (Exception e) {
                    KLog.error("FileChooserManager", "data: %s, exception: %s", data.getData(), e);
                }
                // Example: if MediaUtility resolves a filesystem path, a file Uri for it is sent.
                // If it throws or returns empty, the original content Uri from the chooser is sent
                // instead.
                Uri uri = TextUtils.isEmpty(path) ? data.getData() : Uri.fromFile(new File(path));
                if (fileCallback != null) {
                    // answer via the old API
                    fileCallback.onReceiveValue(uri);
                }
                if (filePathsCallback != null) {
                    // answer via the new API
                    filePathsCallback.onReceiveValue(new Uri[] { uri });
                }
                postCallback = true;
            } else if (requestCode == 1 && pendingImageFile != null) {
                if (fileCallback != null) {
                    fileCallback.onReceiveValue(Uri.fromFile(pendingImageFile));
                }
                if (filePathsCallback != null) {
                    filePathsCallback.onReceiveValue(new Uri[] { Uri.fromFile(pendingImageFile) });
                }
                postCallback = true;
            } else if (requestCode == 2 && pendingVideoFile != null) {
                if (fileCallback != null) {
                    fileCallback.onReceiveValue(Uri.fromFile(pendingVideoFile));
                }
                if (filePathsCallback != null) {
                    filePathsCallback.onReceiveValue(new Uri[] { Uri.fromFile(pendingVideoFile) });
                }
                postCallback = true;
            }
        }
        // Every unhandled result still answers null, so the waiting callback learns the request
        // ended without a file.
        if (!postCallback) {
            if (fileCallback != null) {
                fileCallback.onReceiveValue(null);
            }
            if (filePathsCallback != null) {
                filePathsCallback.onReceiveValue(null);
            }
        }
        // Cleared after answering so that a later result cannot deliver into a finished request.
        fileCallback = null;
        filePathsCallback = null;
    }

    /**
     * Answers each set callback with null, then drops it, so a second call does nothing.
     */
    public final void clearCallbacks() {
        if (fileCallback != null) {
            fileCallback.onReceiveValue(null);
            fileCallback = null;
        }

        if (filePathsCallback != null) {
            filePathsCallback.onReceiveValue(null);
            filePathsCallback = null;
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void onRequestPermissionsResult(Activity activity, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Below API 23 there are no runtime permission requests to handle.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        // Only requests 994, 170 and 497 are handled; other codes leave the callbacks pending.
        // Example: code 170 with CAMERA granted calls recordVideo. A denial, an empty result or a
        // mismatched permission falls through to clearCallbacks.
        if (requestCode == 994
                || requestCode == 170
                || requestCode == 497) {
            if (permissions != null && permissions.length > 0 && grantResults != null && grantResults.length > 0) {
                // Only the first permission and its result decide the outcome.
                String permission = ArrayUtils2.getString(permissions, 0, null);
                int permissionResult = ArrayUtils2.getInt(grantResults, 0, PackageManager.PERMISSION_DENIED);
                if (Manifest.permission.CAMERA.equalsIgnoreCase(permission)) {
                    if (permissionResult == PackageManager.PERMISSION_GRANTED) {
                        if (requestCode == 994) {
                            openCamera(activity);
                        } else {
                            recordVideo(activity);
                        }
                        return;
                    }
                } else if (Manifest.permission.READ_EXTERNAL_STORAGE.equalsIgnoreCase(permission)) {
                    if (permissionResult == PackageManager.PERMISSION_GRANTED
                            && requestCode == 497) {
                        // Reuses the acceptType field stored by whichever entry point last chose
                        // the picker.
                        openFilePicker(activity, acceptType);
                        return;
                    }
                }
            }
            clearCallbacks();
        }
    }

    /**
     * Kept so that the picker can be reopened with the same type after a storage grant.
     */
    public String acceptType = null;

    /**
     * Stores the callback first. With capture enabled, it shows a dialog whose capture option
     * opens the camera for image types, video recording for video types, and answers null
     * otherwise; the other option opens the picker. Cancelling the dialog answers null. Without
     * capture, it opens the picker with the first accept type.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public void onShowFileChooser(final Activity activity, ValueCallback<Uri[]> filePathCallback,
                                  WebChromeClient.FileChooserParams fileChooserParams) {
        this.filePathsCallback = filePathCallback;
        if (fileChooserParams.isCaptureEnabled()) {
            String[] types = fileChooserParams.getAcceptTypes();
            // The capture path needs at least one accept type; with none, the callback is answered
            // with null.
            if (types == null || types.length <= 0) {
                clearCallbacks();
                return;
            }
            // This local shadows the field, and the field is updated only when the pick option is
            // clicked.
            String acceptType = ArrayUtils2.getString(types, 0, null);
            final boolean acceptImage = !TextUtils.isEmpty(acceptType) && acceptType.startsWith("image/");
            final boolean acceptVideo = !TextUtils.isEmpty(acceptType) && acceptType.startsWith("video/");
            View customView = LayoutInflater.from(activity).inflate(com.duowan.kiwi.ui.R.layout.web_browser_custom_dialog, null);
            final KiwiAlert.Builder builder = new KiwiAlert.Builder(activity);
            final KiwiAlert dialog = builder
                    .setCustomView(customView).setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            clearCallbacks();
                        }
                    }).create();
            customView.findViewById(R.id.option_capture).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (acceptImage) {
                        openCamera(activity);
                    } else if (acceptVideo) {
                        recordVideo(activity);
                    } else {
                        clearCallbacks();
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            customView.findViewById(R.id.option_photo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FileChooserManager2.this.acceptType = acceptType;
                    openFilePicker(activity, acceptType);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            if (dialog != null) {
                dialog.show();
            }
        } else {
            String[] types = fileChooserParams.getAcceptTypes();
            if (types == null || types.length <= 0) {
                return;
            }
            // Stored in the field before opening, so a storage-permission retry uses the same
            // type.
            acceptType = ArrayUtils2.getString(types, 0, null);
            openFilePicker(activity, acceptType);
        }
    }

    /**
     * Entry point for the single-Uri callback. A non-empty capture string shows the same
     * capture-or-pick dialog as onShowFileChooser; otherwise the picker opens with the given type.
     */
    public void onWebViewOpenFileChooser(final Activity activity,
                                         ValueCallback<Uri> uploadMsg, final String acceptType, String capture) {
        this.fileCallback = uploadMsg;

        if (!TextUtils.isEmpty(capture)) {
            final boolean acceptImage = !TextUtils.isEmpty(acceptType) && acceptType.startsWith("image/");
            final boolean acceptVideo = !TextUtils.isEmpty(acceptType) && acceptType.startsWith("video/");
            View customView = LayoutInflater.from(activity).inflate(com.duowan.kiwi.ui.R.layout.web_browser_custom_dialog, null);
            final KiwiAlert.Builder builder = new KiwiAlert.Builder(activity);
            final KiwiAlert dialog = builder
                    .setCustomView(customView).setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            clearCallbacks();
                        }
                    }).create();
            customView.findViewById(R.id.option_capture).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (acceptImage) {
                        openCamera(activity);
                    } else if (acceptVideo) {
                        recordVideo(activity);
                    } else {
                        clearCallbacks();
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            customView.findViewById(R.id.option_photo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FileChooserManager2.this.acceptType = acceptType;
                    openFilePicker(activity, acceptType);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            if (dialog != null) {
                dialog.show();
            }
        } else {
            this.acceptType = acceptType;
            openFilePicker(activity, acceptType);
        }
    }

    /**
     * Matches only the three activity request codes this class starts: 3 for the picker, 1 for the
     * camera and 2 for video. The permission codes go through onRequestPermissionsResult instead.
     */
    public boolean isFileChooserRequest(int requestCode) {
        return requestCode == 3 ||
                requestCode == 1 ||
                requestCode == 2;
    }
}
