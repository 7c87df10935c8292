/*
 * Writes a Java heap dump to a timestamped .hprof file when external storage is mounted, and
 * reports success or failure through a callback. The dump directory is resolved lazily by
 * getDumpDir unless setBaseDir has set it first. deleteRecursively clears files or directory
 * trees.
 */
package com.duowan.biz.report.monitor.util;

import android.os.Debug;
import android.os.Environment;
import android.text.TextUtils;

import com.duowan.ark.util.KLog;
import com.duowan.system.AppConstant;
import com.dallevex.mtp.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.core.ArrayUtils2;

public class HprofHelper {
    private static final String TAG = "HprofHelper";
    /**
     * Null until getDumpDir or setBaseDir fills it.
     */
    public static String dumpDir;

    public interface DumpCallBackInterface{
        void onDumpFinished(boolean result);
    }

    /**
     * Runs on the caller's thread and blocks while the heap is written. The callback gets false if
     * storage is not mounted or the dump throws IOException.
     */
    public static void dumpHprof(DumpCallBackInterface dcbi) {
        boolean result = false;
        long currentTime = System.currentTimeMillis();
        // The file name has one-second resolution, so two dumps in the same second use the same
        // path.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd_HH.mm.ss");
        String datetime = formatter.format(new Date(currentTime));
        if (Environment.MEDIA_MOUNTED.equals(FileUtils.getExternalStorageState())) {
            File file = new File(getDumpDir());
            if(!file.exists()) {
                file.mkdirs();
            }

            String path = file.getAbsolutePath();
            // Makes sure a separator comes before the file name.
            if(!path.endsWith("/")) {
                path += "/";
            }
            path = path + datetime + ".hprof";
            try {
                Debug.dumpHprofData(path);
                result = true;
            } catch (IOException e) {
                KLog.error(TAG, e);
            }
        }
        if(dcbi != null) {
            dcbi.onDumpFinished(result);
        }
    }

    /**
     * Depth-first delete that stops at the first failure, which can leave part of the tree in
     * place. Returns false for a null or missing path.
     */
    public static boolean deleteRecursively(File dir) {
        if (null == dir || !dir.exists()) {
            return false;
        }
        if (dir.isDirectory()) {
            String[] children = dir.list();
            // list returns null when the directory cannot be read, so the delete fails.
            if (children == null) {
                return false;
            }
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(dir,
                        ArrayUtils2.getString(children, i, "1970-01-01_00.00.01")));
                if (!success) {
                    return false;
                }
            }
        }
        // The directory is now empty or this is a file so delete it
        return dir.delete();
    }

    /**
     * Fills in a default directory on first call, chosen by AppConstant.getPitaya().
     */
    public static String getDumpDir() {
        if (TextUtils.isEmpty(dumpDir)) {
            if (AppConstant.getPitaya()) {
                dumpDir = "/sdcard/pitaya/hprof/";
            } else {
                dumpDir = "/sdcard/kiwi/hprof/";
            }
        }
        return dumpDir;
    }

    /**
     * A non-empty dir gets the fixed subdirectory appended. With an empty dir, any value already
     * set is kept, and the default is used only if none exists.
     */
    public static void setBaseDir(String dir) {
        if (!TextUtils.isEmpty(dir)) {
            dumpDir = dir + "/pitaya/hprof/";
        }

        if (TextUtils.isEmpty(dumpDir)) {
            dumpDir = "/sdcard/pitaya/hprof/";
        }
    }
}
