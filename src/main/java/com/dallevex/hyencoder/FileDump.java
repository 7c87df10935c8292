/*
 * Writes raw byte arrays one after another into a single file in a "hysdk" directory under
 * external storage. One of the init methods must succeed before fillFrame writes anything; until
 * then, and after close, fillFrame returns false. close releases the stream and can be called more
 * than once.
 */
package com.dallevex.hyencoder;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

public class FileDump {
    public static final String TAG = "FileDump";
    public static final String FILE_NAME = "hycencoder";
    public FileOutputStream outputStream;

    private boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        // Only the MEDIA_MOUNTED state counts as writable; read-only or removed storage makes init
        // fail.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    public void close() {
        HYCLog.info(TAG, "close");
        if (outputStream == null) {
            return;
        }
        try {
            outputStream.close();
        } catch (Exception e) {
            HYCLog.error(TAG, e);
        }

        outputStream = null;
    }

    public boolean fillFrame(byte[] data) {
        if (outputStream == null) {
            return false;
        }

        try {
            // Each call appends the whole array; an IOException is logged and reported as false,
            // leaving the stream open.
            outputStream.write(data);
        } catch (Exception e) {
            HYCLog.error(TAG, e);
            return false;
        }

        return true;
    }

    public boolean init() {
        // Builds a name such as "hycencoder12345.raw" from the current time in milliseconds, so
        // separate runs normally get separate files.
        String fileName = FILE_NAME + System.currentTimeMillis() + ".raw";
        return init(fileName);
    }

    public boolean init(String fileName) {
        HYCLog.info(TAG, "init");
        if (!isExternalStorageWritable()) {
            return false;
        }

        File storageDir = Environment.getExternalStorageDirectory();
        String dirPath = storageDir.getAbsolutePath() + "/hysdk";
        File dirFile = new File(dirPath);
        if (!dirFile.exists()) {
            if(dirFile.mkdirs() == false) {
                return false;
            }
        }
        File file = new File(dirPath, fileName);
        // An existing file with the same name is deleted first, so each dump starts empty instead
        // of appending to old data.
        if (file.exists()) {
            if(file.delete() == false) {
                return false;
            }
        }
        HYCLog.info(TAG, "dump to: %s", file.getAbsolutePath());
        try {
            if(file.createNewFile() == false) {
                return false;
            }
            outputStream = new FileOutputStream(file);
        } catch (Exception e) {
            HYCLog.error(TAG, e);
            return false;
        }

        return true;
    }
}
