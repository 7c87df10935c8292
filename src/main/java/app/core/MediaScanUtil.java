package app.core;

import android.media.MediaScannerConnection;

import com.duowan.ark.ArkValue;

/**
 * Tells the media store about a file saved to shared storage, so the gallery shows it.
 */
public class MediaScanUtil {

    public static void scanFile(String path) {
        MediaScannerConnection.scanFile(ArkValue.gContext, new String[]{path}, null, null);
    }
}
