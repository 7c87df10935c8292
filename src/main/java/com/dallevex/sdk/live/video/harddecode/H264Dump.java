/*
 * Writes raw frame bytes, one after another, to a file in an "hysdk" folder on external storage.
 * init opens the file, replacing any old one, and must succeed before fillFrame writes anything;
 * close ends the current file and is called by init first, so reopening never leaves an earlier
 * stream open.
 */
package com.dallevex.sdk.live.video.harddecode;

import android.os.Environment;

import com.dallevex.sdk.live.utils.YCLog;

import java.io.File;
import java.io.FileOutputStream;

public class H264Dump {
    public static final String TAG = "H264Dump";
    public static final String FILE_NAME = "rec.h264";

    public FileOutputStream outputStream;

    /* Checks if external storage is available for read and write */
    private boolean isExternalStorageWritable() {
        // Only MEDIA_MOUNTED counts; a read-only mount or any other state gives false.
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    public boolean init() {
        return init(FILE_NAME);
    }

    /**
     * Stops with false at the first failing step: storage not mounted, folder not creatable, old
     * file not deletable, or file creation failing or throwing. outputStream is then null, so
     * fillFrame returns false.
     */
    public boolean init(String name) {
        YCLog.info(TAG, "init");
        close();
        if (!isExternalStorageWritable()) {
            return false;
        }

        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/hysdk";
        File root = new File(rootPath);
        if (!root.exists()) {
            if (!root.mkdirs()) {
                return false;
            }
        }

        File file = new File(rootPath, name);
        if (file.exists()) {
            if (!file.delete()) {
                return false;
            }
        }

        YCLog.info(TAG, "dump to: %s", file.getAbsolutePath());

        try {
            if (!file.createNewFile()) {
                return false;
            }
            outputStream = new FileOutputStream(file);
        } catch (Exception e) {
            YCLog.error(TAG, e);
            return false;
        }
        return true;
    }

    /**
     * Logs every frame's size, writes the whole array, and turns an I/O error into a logged false.
     */
    public boolean fillFrame(byte[] frame) {
        YCLog.info(TAG, "fillFrame: %d", frame.length);
        if (outputStream == null) {
            return false;
        }

        try {
            outputStream.write(frame);
            return true;
        } catch (Exception e) {
            YCLog.error(TAG, e);
            return false;
        }
    }

    /**
     * Can be called repeatedly: a null stream returns early, and the stream is set to null even
     * when closing throws.
     */
    public void close() {
        YCLog.info(TAG, "close");
        if (outputStream == null) {
            return;
        }

        try {
            outputStream.close();
        } catch (Exception e) {
            YCLog.error(TAG, e);
        }
        outputStream = null;
    }
}
