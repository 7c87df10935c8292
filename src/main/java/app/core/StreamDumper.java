/*
 * Writes raw frame bytes to a file in an "hysdk" directory on external storage, using one
 * FileOutputStream field that the methods share. Calls go in order: startDump or startDefaultDump
 * opens a fresh, empty file; writeFrame appends bytes while a stream is open; close releases the
 * stream. Every failure is reported as a false return or a log entry, never as a thrown exception.
 */
package app.core;

import android.os.Environment;

import com.dallevex.hydecoder.api.HYCLog;

import java.io.File;
import java.io.FileOutputStream;

public class StreamDumper {

    private FileOutputStream outputStream;

    /**
     * Returns false if storage is not mounted, the directory cannot be created, an existing file
     * cannot be deleted, or creating or opening the file fails. An existing file with the same
     * name is deleted first, so each dump starts empty.
     */
    public boolean startDump(String recordFile) {
        HYCLog.info("StreamDump", "init");
        if (!isStorageMounted()) return false;

        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/hysdk";

        File dir = new File(filePath);
        boolean dirState = true;

        if (!dir.exists()) {
            dirState = dir.mkdirs();
        }

        // dirState stays true when the directory already exists, so only a failed mkdirs stops the
        // dump here.
        if (!dirState) return false;

        File file = new File(filePath, recordFile);
        if (file.exists()) {
            boolean del = file.delete();
            if (!del) return false;
        }

        HYCLog.info("StreamDump", "dump to: %s", file.getAbsolutePath());
        try {
            boolean created = file.createNewFile();
            if (!created) return false;

            // A previous stream left open is closed before the new one replaces it.
            close();
            outputStream = new FileOutputStream(file);
        } catch (Exception e) {
            HYCLog.error("StreamDump", e);
            return false;
        }

        return true;
    }

    /**
     * Once the stream is closed the field is set back to null, so a second close is a no-op and
     * writeFrame returns false. A failing close is only logged, and the stream is still dropped.
     */
    public void close() {
        HYCLog.info("StreamDump", "close");

        if (outputStream == null) {
            return;
        }

        try {
            outputStream.close();
        } catch (Exception e) {
            HYCLog.error("StreamDump", e);
        }

        outputStream = null;
    }

    public boolean startDefaultDump() {
        return startDump("toDecode.raw");
    }

    /**
     * frame must be non-null, because its length is logged before anything else. The method
     * returns false when no dump has been started or the write throws.
     */
    public boolean writeFrame(byte[] frame) {
        HYCLog.info("StreamDump", "fillFrame: %d", frame.length);

        if (outputStream == null) {
            return false;
        }

        try {
            outputStream.write(frame);
        } catch (Exception e) {
            HYCLog.error("StreamDump", e);
            return false;
        }

        return true;
    }

    /**
     * Only the fully writable MEDIA_MOUNTED state counts as ready; read-only and unmounted states
     * return false.
     */
    private boolean isStorageMounted() {
        boolean sdCardReady = false;

        String status = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(status)) {
            sdCardReady = true;
        }

        return sdCardReady;
    }

}
