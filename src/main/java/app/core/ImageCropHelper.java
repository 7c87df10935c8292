package app.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.duowan.auk.util.L;

import java.io.File;

/**
 * Crops a picked picture with the system crop activity into outputPath at outputX x outputY
 * (also the aspect ratio); the result comes back to activity under requestCode. The crop result
 * carries the output path as "key_crop_image_path" when the crop app echoes the request's extras.
 */
public class ImageCropHelper {

    private static final String TAG = "ImageCropHelper";

    public static final String KEY_CROP_IMAGE_PATH = "key_crop_image_path";

    /**
     * False when nothing could be started (no activity, picture or path, or no crop activity).
     */
    public static boolean cropImage(Activity activity, Uri uri, String outputPath, int outputX, int outputY, int requestCode) {
        if (activity == null || uri == null || TextUtils.isEmpty(outputPath)) {
            L.error(TAG, "cropImage return, activity, uri or output path is empty");
            return false;
        }
        File output = new File(outputPath);
        File parent = output.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        Intent intent = ImageCropper.cropIntent(uri, Bitmap.CompressFormat.PNG.toString(), true, Uri.fromFile(output),
                outputX, outputY);
        intent.putExtra(KEY_CROP_IMAGE_PATH, outputPath);
        try {
            activity.startActivityForResult(intent, requestCode);
            return true;
        } catch (ActivityNotFoundException e) {
            L.error(TAG, "no crop activity");
            return false;
        }
    }
}
