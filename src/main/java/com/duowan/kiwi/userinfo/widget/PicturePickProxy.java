/*
 * Lets a BaseActivity pick a picture from the camera or gallery, crop it, and hand back the
 * cropped file's path plus an optional MD5 of the source. The constructor or setPictureTag derives
 * three linked values from the private files directory and the tag: sourceFile, pictureUri
 * pointing at it, and cropFile. showPickPopup opens AvatarPopupWindow with pictureUri. Results
 * come back through ProxyLifeCycleCallback into onActivityResult. A camera or gallery result goes
 * to startCropActivity, which writes to cropFile, and the crop result calls cropListener.
 * Permission results arrive as bus events in onPermissionResult, which needs the register call
 * made in the constructor.
 */
package com.duowan.kiwi.userinfo.widget;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseActivity;
import com.duowan.ark.ui.LifeCycleManager;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.PermissionUtils;
import com.duowan.system.AppConstant;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.core.ArrayUtils2;
import app.core.CropRequest;
import app.core.PermissionRequestHelper;
import app.core.SystemActivityLauncher;

public class PicturePickProxy {

    private static final String TAG = "PicturePickProxy";
    /**
     * The tag names both working files, so two proxies in one activity need different tags to
     * avoid overwriting each other's pictures.
     */
    public String pictureTag = "default";
    public File sourceFile; //图片源文件
    public File cropFile; //裁剪之后生成的文件
    /**
     * Stays empty until startCropActivity computes it with the MD5 flag on. It becomes null if
     * getFileMD5 fails, and it keeps its old value when the flag is off.
     */
    public String sourceMd5 = "";

    /**
     * 裁剪图片的宽高，如果不设置，就会使用默认值
     */
    public int cropWidth = 0;
    /**
     * If either dimension is zero, startCropActivity falls back to a square crop sized by
     * computeCropSize.
     */
    public int cropHeight = 0;

    /**
     * App私有目录
     */
    public String storageDir;
    /**
     * Kept so that showPickPopup can refuse to open a second popup while one is still showing.
     */
    public AvatarPopupWindow popupWindow;
    public Activity activity;
    /**
     * On API 24 and up this is a FileProvider content URI, and before that a file URI. It stays
     * null if FileProvider throws.
     */
    public Uri pictureUri;
    public OnPictureCropListener cropListener;
    public PermissionRequestHelper permissionHelper;


    /**
     * 回调接口
     */
    public static interface OnPictureCropListener {
        void onCropFinished(String picture, String sourceMd5);
    }

    /**
     * Delegates first so the tag and file paths are set up, then overrides the crop size that the
     * other constructor leaves at zero.
     */
    public PicturePickProxy(Activity activity, String pictureTag, int cropWidth, int cropHeight) {
        this(activity, pictureTag);
        this.cropWidth = cropWidth;
        this.cropHeight = cropHeight;
    }

    public PicturePickProxy(Activity activity, String pictureTag) {
        // On this path the method returns before any field, file path or callback is set.
        if (!(activity instanceof BaseActivity)) {
            ArkUtils.crashIfDebug("not support this kind of activity:" + activity);
            return;
        }

        this.activity = activity;
        permissionHelper = new app.core.PermissionRequestHelper2(activity, null);

        this.pictureTag = pictureTag;

        // storageDir must be set before sourceFile and cropFile are built from it.
        initExternalFile();
        // 照相后生成的图片地址
        sourceFile = new File(storageDir, pictureTag);
        // From API 24 a file URI passed to another app's activity (camera, cropper) throws, so a
        // content URI from the app's FileProvider authority is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                String authority = AppConstant.getFileProvider();
                pictureUri = FileProvider.getUriForFile(this.activity.getApplicationContext(), authority, sourceFile);
            } catch (Exception e) {
                ArkUtils.crashIfDebug("%s.constructor Exception: %s", TAG, e);
            }
        } else {
            pictureUri = Uri.fromFile(sourceFile);
        }

        // 裁剪后生成的生成地址
        cropFile = new File(storageDir, "croped_" + pictureTag);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "PicturePickProxy init mPictureTag:%s", pictureTag);
        }
        ((BaseActivity) activity).getLifeCycleManager().addCallback(new ProxyLifeCycleCallback(this));
        // Needed for onPermissionResult to receive events; ProxyLifeCycleCallback.onDestroy undoes
        // it.
        ArkUtils.register(this);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void initExternalFile() {
        // Uses the app-private files directory, so the working files need no storage permission to
        // read or write.
        storageDir = activity.getFilesDir().getPath();
    }

    public Uri getPictureUri() {
        return pictureUri;
    }

    /**
     * 计算裁剪输出的最大边长：图片短边，最大不超过640
     *
     * @param file
     * @return
     */
    public final int computeCropSize(File file) {
        // Returns the image's shorter side, capped at 640. A 480x800 image gives 480 and a
        // 1080x1920 image gives 640. A missing or undecodable file also gives 640, because the
        // decoded width and height are not positive.
        if (file.exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Reads only the header for width and height, without allocating pixel memory.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            final int height = options.outHeight;
            final int width = options.outWidth;
            if (height > 0 && width > 0) {
                final int size = Math.min(height, width);
                if (size < 640) {
                    return size;
                }
            }
        }
        return 640;
    }

    public PermissionRequestHelper getPermissionRequestHelper() {
        return permissionHelper;
    }

    public String getPictureTag() {
        return pictureTag;
    }

    /**
     * Streams the file through MD5 in 8 KB chunks and returns 32 lowercase hex digits, or null if
     * the digest is unavailable, the file can't be opened, or reading fails.
     */
    public static String getFileMD5(File imagefile) {

        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e1) {
            return null;
        }
        InputStream is;
        try {
            is = new FileInputStream(imagefile);
        } catch (FileNotFoundException e) {
            return null;
        }

        byte[] buffer = new byte[8192];
        int read;
        try {
            while ((read = is.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            byte[] md5sum = digest.digest();
            // Signum 1 keeps the value positive. toString(16) drops leading zeros, so a digest
            // whose first byte is 0x0a yields 31 digits until the %32s padding and space
            // replacement restore the leading '0'.
            BigInteger bigInt = new BigInteger(1, md5sum);
            String output = bigInt.toString(16);
            output = String.format("%32s", output).replace(' ', '0');
            return output;
        } catch (Exception e) {
            KLog.info("getFileMD5 Excep. E:", e);
            return null;
        } finally {
            try {
                is.close();
            } catch (Exception e) {
                KLog.info("getFileMd5close", "is.close. E:" + e);
            }
        }
    }


    /**
     * Anything other than RESULT_OK, including a cancelled camera or crop, is ignored, and the
     * listener is not called.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        KLog.info(TAG, "onActivityResult requestCode:%s", requestCode);
        try {
            //ucrop裁剪的请求码
            if (requestCode == 69) {
                if (cropListener != null) {
                    cropListener.onCropFinished(cropFile.getAbsolutePath(), sourceMd5);
                }
                return;
            }
            switch (requestCode) {
                // 拍照返回
                case 1001:
                    // The camera was given pictureUri, so the photo is already in sourceFile.
                    startCropActivity(sourceFile, pictureUri);
                    break;

                // 相册选图返回
                case 1000:
                    // Gallery picks are copied into sourceFile first, so cropping always reads a
                    // private file through pictureUri. If the copy fails, cropping is not started.
                    if (intent == null) {
                        return;
                    }
                    Uri sourceUri = intent.getData();
                    try (InputStream is = this.activity.getContentResolver().openInputStream(sourceUri);) {
                        // The old file is removed so a shorter gallery image can't leave trailing
                        // bytes from an earlier picture.
                        if (sourceFile.exists()) {
                            sourceFile.delete();
                        }
                        try (FileOutputStream fos = new FileOutputStream(sourceFile)) {
                            // 字节数组
                            int len = 0;
                            byte[] bFile = new byte[8192];
                            while ((len = is.read(bFile)) > 0) {
                                fos.write(bFile, 0, len);
                            }
                            fos.flush();
                        }
                    } catch (Exception e) {
                        KLog.error(TAG, e);
                        return;
                    }
                    startCropActivity(sourceFile, pictureUri);
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            // Catches failures in starting the crop, so an error here is only logged.
            KLog.error(TAG, "onActivityResult fail:%s", e.getMessage());
        }
    }

    public void setCropListener(OnPictureCropListener cropListener) {
        this.cropListener = cropListener;
    }

    public void setCropWidth(int width) {
        this.cropWidth = width;
    }

    public void setCropHeight(int cropHeight) {
        this.cropHeight = cropHeight;
    }

    /**
     * Rebuilds the same three paths as the constructor. Call it before showPickPopup, since the
     * popup captures pictureUri when it is created.
     */
    public void setPictureTag(String pictureTag) {
        this.pictureTag = pictureTag;
        // 照相后生成的图片地址
        sourceFile = new File(storageDir, pictureTag);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                String authority = AppConstant.getFileProvider();
                pictureUri = FileProvider.getUriForFile(this.activity.getApplicationContext(), authority, sourceFile);
            } catch (Exception e) {
                ArkUtils.crashIfDebug("%s.constructor Exception: %s", TAG, e);
            }
        } else {
            pictureUri = Uri.fromFile(sourceFile);
        }

        // 裁剪后生成的生成地址
        cropFile = new File(storageDir, "croped_" + pictureTag);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "PicturePickProxy init pictureTag:%s", pictureTag);
        }
    }


    public void showPickPopup(Context context, View parent) {
        showPickPopup(context, parent, null);
    }

    /**
     * Ensures storageDir exists before the camera or a copy writes into it. Directory creation
     * errors are logged and do not stop the popup.
     */
    public void showPickPopup(Context context, View parent, ChoosePopupWindowBtnCallback callback) {
        try {
            final File file = new File(storageDir);
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (Exception exception) {
            KLog.info(TAG, "Exception=", exception);
        }

        if (null == context) {
            KLog.info(TAG, "context is null");
            return;
        }
        if (null != popupWindow && popupWindow.isShowing()) {
            KLog.error(TAG, "showPickPopup not work because is null or showing");
        } else {
            popupWindow = new AvatarPopupWindow(context, pictureUri, parent, callback);
            popupWindow.setPermissionRequestHelper(permissionHelper);
            popupWindow.showFromBottom();
        }
    }

    public void startCropActivity(File srcFile, Uri sourceUri) {
        // Removes any earlier crop output so a stale file can't be mistaken for the new result.
        if (cropFile.exists()) {
            cropFile.delete();
        }

        int sizeX;
        int sizeY;
        int width0;
        int height0;
        Uri destUri = Uri.fromFile(cropFile);
        // With a fixed size such as 300x200, the ratio is 300:200 and the maximum output is
        // 300x200. Otherwise a 1000x800 source gives a 1:1 ratio capped at 640x640.
        if (this.cropWidth != 0 && this.cropHeight != 0) {
            sizeX = this.cropWidth;
            sizeY = this.cropHeight;
            width0 = this.cropWidth;
            height0 = this.cropHeight;
        } else {
            int size = computeCropSize(srcFile);
            width0 = size;
            height0 = size;
            sizeX = 1;
            sizeY = 1;
        }
        // The MD5 is computed only when this config flag is true.
        boolean needMD5 = Config.getInstance(BaseApp.gContext).getBoolean(
                "key_need_upload_md5", false);
        if (needMD5) {
            long startMD5Time = System.currentTimeMillis();
            if (srcFile.exists()) {
                sourceMd5 = getFileMD5(srcFile);
            } else {
                KLog.error(TAG, "imageError!sourceimagefile not exists!");
            }
            long endMD5Time = System.currentTimeMillis();
            long useTime = endMD5Time - startMD5Time;
            KLog.error(TAG, "needuploadMD5 costTime = " + useTime + "sourceimageMd5:" + this.sourceMd5 + " ---sourceimagePath:" + srcFile);
        }
        KLog.info(TAG, "startCropActivity, open ucrop, targetFileUri: %s, cropOutputUri: %s", sourceUri, destUri);
        CropRequest.Options options = new CropRequest.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        CropRequest ucrop = CropRequest.of(sourceUri, destUri);
        ucrop.withAspectRatio(sizeX, sizeY);
        // The cropper's result returns through the host activity to onActivityResult, where it is
        // matched as the crop request.
        ucrop.withMaxResultSize(width0, height0).withOptions(options).start(this.activity);
    }


    @Subscribe
    public void onPermissionResult(PermissionUtils.PermissionResult result) {
        // Events for a closing activity or with empty arrays are dropped before touching the
        // helper or launching anything.
        if (activity.isFinishing() || activity.isDestroyed() ||
                FP.empty(result.permissions) || FP.empty(result.grantResults)) {
            return;
        }
        if (null != permissionHelper) {
            // The helper sees every result first, so its own pending requests are completed even
            // when the code below acts on the same result.
            permissionHelper.onRequestPermissionsResult(result.requestCode, result.permissions, result.grantResults);
        }
        String permission = Manifest.permission.CAMERA;
        String firstPermission = ArrayUtils2.getString(result.permissions, 0, "");
        if (permission.equalsIgnoreCase(firstPermission)) {
            int firstGrantResult = ArrayUtils2.getInt(result.grantResults, 0, 0);
            // A first grant result of 0 means granted. The camera then writes to pictureUri, and
            // its result comes back as request 1001.
            if (firstGrantResult == 0) {
                SystemActivityLauncher.openCamera(activity, pictureUri);
                return;
            }
        }

        permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        firstPermission = ArrayUtils2.getString(result.permissions, 0, "");
        // A storage result only recomputes storageDir; the file paths built from it are left as
        // they were.
        if (permission.equalsIgnoreCase(firstPermission)) {
            initExternalFile();
        }
    }


    /**
     * Adapts the activity lifecycle to the proxy. Only the activity-result and destroy hooks do
     * any work.
     */
    public static class ProxyLifeCycleCallback implements LifeCycleManager.LifeCycleCallback {
        public PicturePickProxy proxy;

        public ProxyLifeCycleCallback(PicturePickProxy proxy) {
            this.proxy = proxy;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onResume() {
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent intent) {
            proxy.onActivityResult(requestCode, resultCode, intent);
        }

        @Override
        public void onDestroy() {
            // Matches the register call in the constructor, so the bus drops the proxy when the
            // activity is destroyed.
            ArkUtils.unregister(proxy);
        }

        @Override
        public void onSaveInstanceState(@Nullable Bundle outState) {
        }

        @Override
        public void onVisibleToUser() {
        }

        @Override
        public void onInVisibleToUser() {
        }
    }

}
