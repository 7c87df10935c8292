package app.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.duowan.auk.util.L;

/**
 * 调起系统裁剪：结果以请求码 REQUEST_CODE_CROP 回到 activity.onActivityResult，
 * 裁好的图写进 outputUri（部分机型同时在 "data" extra 里给出 Bitmap）。
 */
public class ImageCropper {
    public static final String TAG = "ImageCropper";
    public static final int REQUEST_CODE_CROP = 3000;

    /**
     * @param outputFormat Bitmap.CompressFormat 的名字
     * @param scale        是否允许缩放到输出尺寸
     * @param outputX      输出宽度，同时作为宽高比
     * @param outputY      输出高度
     * @param title        发起裁剪的页面名，只用于日志
     * @return 是否已调起裁剪
     */
    public static boolean cropImage(Activity activity, Uri uri, String outputFormat, boolean scale, Uri outputUri,
                                 int outputX, int outputY, String title) {
        if (activity == null || uri == null) {
            L.error(TAG, "cropImage return, activity or uri is null, from " + title);
            return false;
        }
        Intent intent = cropIntent(uri, outputFormat, scale, outputUri, outputX, outputY);
        try {
            activity.startActivityForResult(intent, REQUEST_CODE_CROP);
            return true;
        } catch (ActivityNotFoundException e) {
            // 没有系统裁剪（如模拟器）
            L.error(TAG, "no crop activity, from " + title);
            ToastUtil3.show(R.string.cover_no_support_emulator);
            return false;
        }
    }

    /**
     * The system crop request: uri cropped to outputX x outputY (also the aspect ratio) into outputUri.
     */
    public static Intent cropIntent(Uri uri, String outputFormat, boolean scale, Uri outputUri, int outputX, int outputY) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        if (outputX > 0 && outputY > 0) {
            intent.putExtra("aspectX", outputX);
            intent.putExtra("aspectY", outputY);
            intent.putExtra("outputX", outputX);
            intent.putExtra("outputY", outputY);
        }
        intent.putExtra("scale", scale);
        intent.putExtra("scaleUpIfNeeded", scale);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", outputFormat);
        intent.putExtra("noFaceDetection", true);
        if (outputUri != null) {
            intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, outputUri);
        }
        return intent;
    }
}
