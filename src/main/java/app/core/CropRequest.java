package app.core;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.duowan.ark.ui.BaseActivity;
import com.duowan.ark.util.KLog;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the image crop library (uCrop, not served), under the name its caller uses: the
 * crop is made at once, without the library's crop screen: the centre area of the requested
 * aspect ratio, scaled down to the maximum size and written to the output uri in the requested
 * format. The result reaches the activity's lifecycle callbacks as the crop screen's result
 * (request code 69) would.
 */
public class CropRequest {
    private static final String TAG = "CropRequest";
    public static final int REQUEST_CROP = 69;

    public static class Options {
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            this.format = format;
        }
    }

    private final Uri source;
    private final Uri output;
    private float aspectX;
    private float aspectY;
    private int maxWidth;
    private int maxHeight;
    private Options options = new Options();

    private CropRequest(Uri source, Uri output) {
        this.source = source;
        this.output = output;
    }

    public static CropRequest of(Uri source, Uri output) {
        return new CropRequest(source, output);
    }

    public CropRequest withAspectRatio(float x, float y) {
        aspectX = x;
        aspectY = y;
        return this;
    }

    public CropRequest withMaxResultSize(int width, int height) {
        maxWidth = width;
        maxHeight = height;
        return this;
    }

    public CropRequest withOptions(Options options) {
        this.options = options;
        return this;
    }

    public void start(Activity activity) {
        boolean ok = crop(activity);
        if (ok && activity instanceof BaseActivity) {
            ((BaseActivity) activity).getLifeCycleManager().onActivityResult(REQUEST_CROP, Activity.RESULT_OK, new Intent().setData(output));
        }
    }

    private boolean crop(Activity activity) {
        Bitmap src;
        try (InputStream is = activity.getContentResolver().openInputStream(source)) {
            src = BitmapFactory.decodeStream(is);
        } catch (Exception e) {
            KLog.error(TAG, "open source failed: %s", e);
            return false;
        }
        if (src == null) {
            KLog.error(TAG, "source is not an image: %s", source);
            return false;
        }
        int w = src.getWidth();
        int h = src.getHeight();
        if (aspectX > 0 && aspectY > 0) {
            if (w * aspectY > h * aspectX) {
                w = Math.round(h * aspectX / aspectY);
            } else {
                h = Math.round(w * aspectY / aspectX);
            }
        }
        Bitmap cropped = Bitmap.createBitmap(src, (src.getWidth() - w) / 2, (src.getHeight() - h) / 2, w, h);
        float scale = 1f;
        if (maxWidth > 0 && w > maxWidth) {
            scale = Math.min(scale, (float) maxWidth / w);
        }
        if (maxHeight > 0 && h > maxHeight) {
            scale = Math.min(scale, (float) maxHeight / h);
        }
        if (scale < 1f) {
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
        }
        try (OutputStream os = activity.getContentResolver().openOutputStream(output)) {
            return cropped.compress(options.format, 90, os);
        } catch (Exception e) {
            KLog.error(TAG, "write output failed: %s", e);
            return false;
        }
    }
}
