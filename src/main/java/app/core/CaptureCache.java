/*
 * Manages two JPEG capture files, a report picture and a tip-off picture, kept in a fixed folder
 * under the app cache directory. Saves go through saveCaptureJpg, which creates the folder and
 * replaces any previous file. Loads either decode the report picture into a Bitmap or read the
 * tip-off picture as Base64 text. clearCaptureFiles removes both files on a background thread, and
 * zip bundles any list of files into one archive.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.dallevex.mtp.utils.IOUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class CaptureCache {

    /**
     * These are evaluated once, when the class loads, so every path below stays fixed for the life
     * of the process.
     */
    public static final String cacheDir = FileUtils2.getCacheDir().getAbsolutePath();
    public static final String captureDir = cacheDir + "/kiwi/filecache";
    public static final String reportPicPath = captureDir + File.separator + "mobilereportpic.jpg";
    public static final String tipOffPicPath = captureDir + File.separator + "mobilereportpic_tipoff.jpg";

    public static String getReportPicPath() {
        return reportPicPath;
    }

    public static String getTipOffPicPath() {
        return tipOffPicPath;
    }

    public static void clearCaptureFiles() {
        // Deletion runs asynchronously, so the files may still exist when this method returns.
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                deleteFile(getReportPicPath());
                deleteFile(getTipOffPicPath());
            }
        });
    }

    public static void deleteFile(String path) {
        File file = new File(path);
        // A file that does not exist is simply skipped.
        if (file.exists()) {
            file.delete();
        }
    }

    public static String getTipOffCapturePath() {
        return tipOffPicPath;
    }

    public static Bitmap loadReportPic(int sampler) {
        File file = new File(reportPicPath);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Values above 1 shrink the decoded image; for example, 4 yields a quarter of the width
        // and height. decodeFile returns null if the file is missing or cannot be decoded.
        options.inSampleSize = sampler;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    /**
     * 将导出的投诉截图转化为 base64字符串输出
     */
    public static String loadTipOffCaptureAsBase64() {

        File file = new File(getTipOffCapturePath());
        if (!file.exists()) {
            KLog.info("LiveRoomCaptureUtil", "====loadTipOffCaptureJPGAsBase64: not found capture file====");
            return null;
        }
        String base64Data = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // The buffer is sized from available() and filled by a single read, and the count read
            // is logged.
            int length = in.available();
            byte[] buffer = new byte[length];
            int readed = in.read(buffer);
            KLog.info("LiveRoomCaptureUtil", "====loadTipOffCaptureJPGAsBase64: %d====", readed);
            // Base64.DEFAULT wraps the output into lines, so the returned text contains line
            // breaks.
            base64Data = Base64.encodeToString(buffer, Base64.DEFAULT);

        } catch (Exception e) {
            KLog.info("LiveRoomCaptureUtil", "====loadTipOffCaptureJPGAsBase64 error: %s====", e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Null when the file is missing or reading failed.
        return base64Data;
    }

    public static boolean saveReportPic(Bitmap bitmap) {
        return saveCaptureJpg(bitmap, reportPicPath);
    }

    public static boolean saveCaptureJpg(Bitmap bitmap, String path) {
        File fileDir = new File(captureDir);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        // The old file is removed before the bitmap is checked, so passing a null or recycled
        // bitmap still clears the previous capture.
        deleteFile(path);

        if (bitmap == null || bitmap.isRecycled()) {
            KLog.info("LiveRoomCaptureUtil", "saveCaptureJPG bitmap is null or bitmap is isRecycled");
            return false;
        }

        BufferedOutputStream bufferedOutputStream = null;
        try {
            File outptr = new File(path);
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(outptr));
            // The image is encoded as JPEG at quality 80, and true is returned only after the
            // stream is flushed and closed without an IOException.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bufferedOutputStream);
            bufferedOutputStream.flush();
            bufferedOutputStream.close();
            return true;
        } catch (IOException ex) {
            KLog.error("LiveRoomCaptureUtil", ex);
        } finally {
            IOUtils.closeSilent(bufferedOutputStream);
        }
        return false;
    }

    public static boolean saveTipOffPic(Bitmap bitmap) {
        return saveCaptureJpg(bitmap, tipOffPicPath);
    }

    public static void zip(Collection<String> fileNames, String outputFilePath) {
        try {
            File fileDir = new File(outputFilePath);
            // An existing output file is replaced; if it cannot be deleted or recreated, the
            // method logs and returns without writing anything.
            if (fileDir.exists()) {
                if (!fileDir.delete()) {
                    KLog.error("can not delete a exists file : " + outputFilePath);
                    return;
                }
            }
            if (!fileDir.createNewFile()) {
                KLog.error("can not create a new zip file : " + outputFilePath);
                return;
            }
            try (FileOutputStream fileOutputStream = new FileOutputStream(outputFilePath);
                 ZipOutputStream zipOutputStream = new ZipOutputStream((fileOutputStream))) {
            zipOutputStream.setMethod(ZipOutputStream.DEFLATED);

            byte[] buf = new byte[1024];
            // Each existing input is stored under its bare file name, so two inputs with the same
            // name in different folders make putNextEntry throw a ZipException. Inputs that do not
            // exist are skipped.
            for (String fileName : fileNames) {
                File inputFile = new File(fileName);
                if (inputFile.exists()) {
                    zipOutputStream.putNextEntry(new ZipEntry(inputFile.getName()));
                    try (FileInputStream fileInputStream = new FileInputStream(inputFile)) {
                        int length;
                        // Copies the file in 1024-byte chunks; a read failure is rethrown as an
                        // IOException and ends the whole archive.
                        while ((length = fileInputStream.read(buf)) > 0) {
                            zipOutputStream.write(buf, 0, length);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        throw new IOException(e);
                    }
                }
            }
            zipOutputStream.closeEntry();
            zipOutputStream.close();
            fileOutputStream.close();
            System.out.println("ZIP file encrypted successfully.");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
