/*
 * Appends comma-joined lines to a single log file under a configured directory, and rewrites the
 * file from empty when the next line would push it past 50 KB. Every method synchronizes on the
 * class, so configure and writes never interleave.
 */
package app.core;

import android.text.TextUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public final class FileLog {

    public static String dir = "";
    public static String fileName = "";
    public static String prefix = "";

    /**
     * Compared against the file's byte length plus the new line's character count, not its encoded
     * byte size.
     */
    private static final long MAX_LOG_LENGTH = 50 * 1024L;

    public synchronized static void write(String msg) {
        List<String> pieces = new ArrayList<String>();
        pieces.add(msg);
        writeLines(pieces);
    }

    public synchronized static void writeLines(List<String> pieces) {
        // Logging stays off until configure supplies a non-empty file name and prefix; an empty
        // dir is not checked.
        if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(prefix)) {
            return;
        }

        // Builds prefix, then ", msg" for each piece: prefix "P" with pieces a and b gives "P, a,
        // b" followed by a newline.
        StringBuffer sb = new StringBuffer();

        sb.append(prefix);
        for (String msg : pieces) {
            sb.append(", " + msg);
        }
        sb.append("\n");

        try {
            File dir0 = new File(dir);
            if (!dir0.exists()) {
                dir0.mkdirs();
            }
            File file = new File(dir, fileName);
            if (!file.exists()) {
                file.createNewFile();
            }

            long fileSize = file.length();

            // appends while the file stays within the limit, otherwise starts it over
            FileWriter write;
            if (fileSize + sb.length() <= MAX_LOG_LENGTH) {
                write = new FileWriter(file, true);
            } else {
                write = new FileWriter(file);
            }
            try {
                write.write(sb.toString());
                write.flush();
            } finally {
                write.close();
            }
        } catch (Exception e) {
        }

    }

    public synchronized static void configure(String dir, String fileName, String prefix) {
        FileLog.dir = dir;
        FileLog.fileName = fileName;
        FileLog.prefix = prefix;
    }

    /**
     * A null throwable still writes a line that holds only the prefix, a comma and a space.
     */
    public synchronized static void logThrowable(Throwable t) {
        List<String> pieces = new ArrayList<String>();
        String log0 = "";
        if (null != t) {
            StringWriter sw = new StringWriter();
            t.printStackTrace(new PrintWriter(sw));
            log0 = sw.toString();
        }
        pieces.add(log0);

        writeLines(pieces);
    }
}
