/*
 * Checks that external storage is usable, treating unmounted or missing storage as a pass. The
 * context given to the constructor is not kept.
 */
package app.core;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;

public class ExternalStorageChecker {
    public ExternalStorageChecker(@NonNull Context context){

    }

    /**
     * @return false only when the mounted external storage directory reports no modification time.
     */
    public boolean test() throws Throwable {
        // Unmounted storage counts as a pass, not a failure.
        if (!TextUtils.equals(Environment.MEDIA_MOUNTED, Environment.getExternalStorageState())) {
            return true;
        }

        File sdcardPath = Environment.getExternalStorageDirectory();
        if (!sdcardPath.exists()) {
            return true;
        }

        // File.lastModified returns 0 when the time cannot be read, so a mounted but unreadable
        // directory gives false.
        return sdcardPath.lastModified() > 0L;
    }
}
