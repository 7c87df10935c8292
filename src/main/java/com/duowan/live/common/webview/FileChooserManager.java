/*
 * Singleton that answers a web page's file input requests. It stores the page's callback (one Uri
 * or a Uri array) and, when capture is requested, shows a camera-or-album dialog. It requests the
 * runtime permission and then starts the picker, photo or video activity under request codes 3, 1
 * and 2. The host activity must forward onActivityResult and onRequestPermissionsResult here, and
 * onActivityResult hands the chosen Uri to the stored callback. Callbacks, capture files and
 * acceptType live on the one shared instance, so only one request can be pending at a time.
 */
package com.duowan.live.common.webview;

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
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.dallevex.mtp.utils.MediaUtility;
import com.dallevex.permissions.Action;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.core.PermissionFacade;
import app.core.SafeArrays;

/**
 * webview选择文件的公用类
 */
public final class FileChooserManager {

    /**
     * Names capture files to the second, so two captures in the same second get the same file
     * name.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);

    //单个文件的回调
    public ValueCallback<Uri> uploadMessage = null;

    //文件数组的回调
    public ValueCallback<Uri[]> uploadMessageArray = null;

    /**
     * Set by startImageCapture and read by onActivityResult for code 1; it is not cleared after
     * delivery.
     */
    public File cameraImageFile = null;//拍照保存的文件

    /**
     * Set by startVideoCapture and read by onActivityResult for code 2; it is not cleared after
     * delivery.
     */
    public File videoFile = null;//录制视频的localpath

    /**
     * The MIME type from the latest album or file request, reused when permission result code 497
     * re-requests storage access.
     */
    public String acceptType = null;

    /**
     * The holder class is initialised on first use, which creates the single instance lazily.
     */
    public static FileChooserManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static final class SingletonHolder {
        public static final FileChooserManager INSTANCE = new FileChooserManager();
    }


    /**
     * 应用的外部文件目录，不可用时返回/sdcard
     */
    public static String getExternalFileDir(@NonNull Context context) {
        // getExternalFilesDir returns null when external storage is not available, hence the fixed
        // fallback path.
        File f = context.getExternalFilesDir(null);
        if (f == null) {
            return "/sdcard";
        }

        return f.getAbsolutePath();
    }

    //创建拍照保存的文件
    public final File createImageFile() {
        // The "webview" subfolder is created on demand; the mkdirs result is not checked before
        // the File is returned.
        File direct = new File(getExternalFileDir(ArkValue.gContext) + "/webview");
        if (!direct.exists()) {
            direct.mkdirs();
        }
        return new File(direct, String.format("%s.jpg", dateFormat.format(new Date())));
    }

    //创建录像保存的文件
    public final File createVideoFile() {
        File direct = new File(getExternalFileDir(ArkValue.gContext) + "/webview");
        if (!direct.exists()) {
            direct.mkdirs();
        }
        return new File(direct, String.format("%s.mp4", dateFormat.format(new Date())));
    }


    /**
     * When granted, the chooser opens; when denied, the page receives null and both callbacks are
     * cleared.
     */
    public final void requestStoragePermission(final Activity activity, final String acceptType) {
        PermissionFacade.with(activity).runtime()
                .request("android.permission.READ_EXTERNAL_STORAGE") //请求读取存储权限
                .onGranted(new Action<Void>() {
                    @Override
                    public void onAction(@Nullable Void data) {
                        startFileChooser(activity, acceptType);
                    }
                })
                .onDenied(new Action<Void>() {
                    @Override
                    public void onAction(@Nullable Void data) {
                        resetCallbacks();
                    }
                }).start();
    }

    public final void startFileChooser(Activity activity, String acceptType) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(TextUtils.isEmpty(acceptType) ? "*/*" : acceptType);
        // Request code 3 is the one onActivityResult treats as a file pick.
        activity.startActivityForResult(Intent.createChooser(intent, "File Chooser"), 3);
    }

    public final void requestImageCapture(final Activity activity) {
        PermissionFacade.with(activity).runtime().request("android.permission.CAMERA")
                .onGranted(new Action<Void>() {
                    @Override
                    public void onAction(@Nullable Void data) {
                        startImageCapture(activity);
                    }
                })
                .onDenied(new Action<Void>() {
                    // A camera denial does nothing, so the stored callbacks stay pending.
                    @Override
                    public void onAction(@Nullable Void data) {

                    }
                }).start();
    }

    /**
     * The output file is passed twice: once as a plain path extra and once as a FileProvider
     * content Uri under the authority package name plus ".fileprovider". If no camera app resolves
     * the intent, the page receives null.
     */
    public final void startImageCapture(Activity activity) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            // Create the File where the photo should go
            try {
                cameraImageFile = createImageFile();

                takePictureIntent.putExtra("extra_photo_path", cameraImageFile.getAbsolutePath());
            } catch (Exception ex) {
                // Error occurred while creating the File
                L.error("FileChooserManager", "can not create tmp file", ex);
            }
            // Continue only if the File was successfully created
            if (null != cameraImageFile) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", cameraImageFile));
            } else {
                takePictureIntent = null;
            }
            if (takePictureIntent != null) {
                // Request code 1 tells onActivityResult to deliver cameraImageFile.
                activity.startActivityForResult(takePictureIntent, 1);
            }
        } else {
            // No app can take the picture, so the page is answered with null.
            resetCallbacks();
        }
    }

    public final void requestVideoCapture(final Activity activity) {
        PermissionFacade.with(activity).runtime().request("android.permission.CAMERA")
                .onGranted(new Action<Void>() {
                    @Override
                    public void onAction(@Nullable Void data) {
                        startVideoCapture(activity);
                    }
                })
                .onDenied(new Action<Void>() {
                    @Override
                    public void onAction(@Nullable Void data) {

                    }
                }).start();
    }

    /**
     * Mirrors startImageCapture, with a video intent, a video file and request code 2.
     */
    public final void startVideoCapture(Activity activity) {
        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takeVideoIntent.resolveActivity(activity.getPackageManager()) != null) {
            // Create the File where the video should go
            try {
                this.videoFile = createVideoFile();

                takeVideoIntent.putExtra("extra_video_path", this.videoFile.getAbsolutePath());
            } catch (Exception ex) {
                // Error occurred while creating the File
                L.error("FileChooserManager", "can not create tmp file", ex);
            }
            // Continue only if the File was successfully created
            if (null != videoFile) {
                takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", videoFile));
            } else {
                takeVideoIntent = null;
            }
            if (takeVideoIntent != null) {
                // Request code 2 tells onActivityResult to deliver videoFile.
                activity.startActivityForResult(takeVideoIntent, 2);
            }
        } else {
            resetCallbacks();
        }
    }

    /**
     * 处理选择或拍摄的结果并回调给webview
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // With nothing pending, for example after the callbacks were already answered, the result
        // is dropped.
        if (uploadMessage == null && uploadMessageArray == null) {
            L.error("FileChooserManager", "[FileChooserManager]can not find mValueCallback");
            return;
        }

        boolean resultSent = false;
        // Any result other than RESULT_OK skips all three branches and ends in a null answer.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 3) {
                // 文件选择
                if (data != null && data.getData() != null) {
                    Uri result = data.getData();

                    String file = "";
                    try {
                        // Tries to turn the returned content Uri into a file path; if this throws
                        // or gives an empty path, the original content Uri is sent instead.
                        file = MediaUtility.getPath(activity, data.getData());
                    } catch (Exception e) {
                        L.error("FileChooserManager", e.getMessage());
                        e.printStackTrace();
                    }

                    if (!TextUtils.isEmpty(file)) {
                        result = Uri.fromFile(new File(file));
                    }
                    // Both callback forms may be set, and each gets the same Uri, the array form
                    // wrapped as a one-element array.
                    if (uploadMessage != null) {
                        uploadMessage.onReceiveValue(result);
                    }
                    if (uploadMessageArray != null) {
                        uploadMessageArray.onReceiveValue(new Uri[]{result});
                    }
                    resultSent = true;
                }
            } else if (requestCode == 1) {
                // 拍照 原图上传
                if (null != cameraImageFile) {
                    if (uploadMessage != null) {
                        uploadMessage.onReceiveValue(Uri.fromFile(cameraImageFile));
                    }
                    if (uploadMessageArray != null) {
                        uploadMessageArray.onReceiveValue(new Uri[]{Uri.fromFile(cameraImageFile)});
                    }
                    resultSent = true;
                }
            } else if (requestCode == 2) {
                // 录像
                if (videoFile != null) {
                    if (uploadMessage != null) {
                        uploadMessage.onReceiveValue(Uri.fromFile(videoFile));
                    }
                    if (uploadMessageArray != null) {
                        uploadMessageArray.onReceiveValue(new Uri[]{Uri.fromFile(videoFile)});
                    }
                    resultSent = true;
                }
            }
        }

        //没有结果时向webview发送空结果
        if (!resultSent) {
            // A cancelled or empty result still answers each pending callback with null so the
            // page's request is closed.
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
            }
            if (uploadMessageArray != null) {
                uploadMessageArray.onReceiveValue(null);
            }
        }

        // Clearing both makes any later result for this request hit the early return above.
        uploadMessage = null;
        uploadMessageArray = null;
    }

    /**
     * Answers each pending callback with null and clears it; a callback that is already null is
     * skipped.
     */
    public final void resetCallbacks() {
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }

        if (uploadMessageArray != null) {
            uploadMessageArray.onReceiveValue(null);
            uploadMessageArray = null;
        }
    }

    /**
     * 返回码是否属于webview内部的选择照片
     */
    public boolean isChooserRequestCode(int requestCode) {
        // These are the codes used by startImageCapture, startVideoCapture and startFileChooser,
        // so the host can route only these results here.
        return (requestCode == 3
                || requestCode == 1
                || requestCode == 2);
    }

    /**
     * 权限授予结果
     */
    public void onRequestPermissionsResult(final Activity activity, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Acts only on API 23 and up and only for codes 994, 170 and 497, reading just the first
        // permission. A granted CAMERA with 994 retries photo capture; with 170 or 497 it retries
        // video capture. A granted READ_EXTERNAL_STORAGE with 497 retries storage using the stored
        // acceptType. Every other case under these codes, such as a denial, another permission or
        // empty arrays, answers null through resetCallbacks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (requestCode == 994 || requestCode == 170 || requestCode == 497)) {
            if (permissions != null && permissions.length > 0 && grantResults != null && grantResults.length > 0) {
                String permission = SafeArrays.getString(permissions, 0, "");
                int grantResult = SafeArrays.getInt(grantResults, 0, 0);
                if ("android.permission.CAMERA".equalsIgnoreCase(permission)) {
                    if (grantResult == PackageManager.PERMISSION_GRANTED) {
                        if (requestCode == 994) {
                            requestImageCapture(activity);
                        } else {
                            requestVideoCapture(activity);
                        }
                        return;
                    }
                } else if ("android.permission.READ_EXTERNAL_STORAGE".equalsIgnoreCase(permission)) {
                    if (grantResult == PackageManager.PERMISSION_GRANTED && requestCode == 497) {
                        requestStoragePermission(activity, acceptType);
                        return;
                    }
                }
            }
            resetCallbacks();
        }
    }

    /**
     * onShowFileChooser 文件选择的处理
     */
    public void onShowFileChooser(final Activity context, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Stored first so that every branch below, including the early null answer, can respond
        // through it.
        uploadMessageArray = filePathCallback;
        // Capture mode lets the user choose between camera and album; otherwise the storage picker
        // is requested directly.
        if (fileChooserParams.isCaptureEnabled()) {
            // camera
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            if (acceptTypes == null || acceptTypes.length <= 0) {
                resetCallbacks();
                return;
            }

            final String acceptType = SafeArrays.getString(acceptTypes, 0, "");
            final boolean openImage = !TextUtils.isEmpty(acceptType) && acceptType.startsWith("image/");
            final boolean openVideo = !TextUtils.isEmpty(acceptType) && acceptType.startsWith("video/");
            LayoutInflater inflater = LayoutInflater.from(context);
            // The custom layout holds the camera and album buttons; cancelling the dialog answers
            // the page with null.
            View mLayout = inflater.inflate(R.layout.layout_open_media_chooser, null);

            final KiwiAlert.Builder dialog = new KiwiAlert.Builder(context);
            dialog.setCustomView(mLayout);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    resetCallbacks();
                }
            });
            // The alert is created before the listeners are attached so each button can dismiss it
            // after acting.
            final KiwiAlert alert = dialog.create();

            //拍照按钮
            View open_camera = mLayout.findViewById(R.id.btn_open_camera);
            open_camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (openImage) {
                        requestImageCapture(context);
                    } else if (openVideo) {
                        requestVideoCapture(context);
                    } else {
                        resetCallbacks();
                    }


                    if (null != alert) {
                        alert.dismiss();
                    }
                }
            });

            //从相册选择按钮
            View open_album = mLayout.findViewById(R.id.btn_open_album);
            open_album.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saved on the shared instance so that a later permission result with code 497
                    // can repeat the request with the same type.
                    FileChooserManager.this.acceptType = acceptType;
                    requestStoragePermission(context, acceptType);

                    if (null != alert) {
                        alert.dismiss();
                    }
                }
            });

            if (alert != null) {
                alert.show();
            }
        } else {
            // file
            String[] acceptTypes = fileChooserParams.getAcceptTypes();

            // With no accept types, nothing is started here and the stored callback is left
            // pending.
            if (acceptTypes != null && acceptTypes.length > 0) {
                acceptType = SafeArrays.getString(acceptTypes, 0, "");
                requestStoragePermission(context, acceptType);
            }
        }
    }

    /**
     * openFileChooser 文件选择的处理
     */
    public void onWebViewOpenFileChooser(final Activity context, ValueCallback<Uri> filePathCallback, final String acceptType, String capture) {
        // Handles the single-Uri callback form; the flow matches onShowFileChooser, except that
        // any non-empty capture string opens the dialog and acceptType comes from the caller.
        uploadMessage = filePathCallback;

        if (!TextUtils.isEmpty(capture)) {
            final boolean openImage = !TextUtils.isEmpty(acceptType) && acceptType.startsWith("image/");
            final boolean openVideo = !TextUtils.isEmpty(acceptType) && acceptType.startsWith("video/");
            LayoutInflater inflater = LayoutInflater.from(context);
            View mLayout = inflater.inflate(R.layout.layout_open_media_chooser, null);

            final KiwiAlert.Builder dialog = new KiwiAlert.Builder(context);
            dialog.setCustomView(mLayout);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    resetCallbacks();
                }
            });
            final KiwiAlert alert = dialog.create();

            //拍照按钮
            View open_camera = mLayout.findViewById(R.id.btn_open_camera);
            open_camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (openImage) {
                        requestImageCapture(context);
                    } else if (openVideo) {
                        requestVideoCapture(context);
                    } else {
                        resetCallbacks();
                    }


                    if (null != alert) {
                        alert.dismiss();
                    }
                }
            });

            //从相册选择按钮
            View open_album = mLayout.findViewById(R.id.btn_open_album);
            open_album.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FileChooserManager.this.acceptType = acceptType;
                    requestStoragePermission(context, acceptType);

                    if (null != alert) {
                        alert.dismiss();
                    }
                }
            });

            if (alert != null) {
                alert.show();
            }
        } else {
            this.acceptType = acceptType;
            requestStoragePermission(context, acceptType);
        }
    }
}
