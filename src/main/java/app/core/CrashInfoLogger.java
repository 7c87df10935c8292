/*
 * Writes process diagnostics under the CrashInfo tag: open descriptor count, the open-file limit,
 * live thread count, virtual memory size and matching process listing. The methods are static and
 * independent, and each reads its source once. Only printVss lets read failures reach the caller;
 * the others swallow or log them.
 */
package app.core;

import com.duowan.ark.util.KLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Map;

public class CrashInfoLogger {

    private static final String TAG = "CrashInfo";

    public static void logFdCount() {
        File[] fds;
        // listFiles returns null when the directory can't be listed, and in that case nothing is
        // logged.
        fds = new File("proc/self/fd").listFiles();
        if (fds != null) {
            KLog.info(TAG, "fdcount " + fds.length);
        }
    }

    public static void logOpenFileLimits() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(
                    new InputStreamReader(new FileInputStream("proc/self/limits")), 1024);

            String line = null;
            // Scans to end of file and logs every line that mentions the open-files limit; a read
            // error goes to the empty catch, and the finally block still closes the reader.
            do {
                line = reader.readLine();
                if (line != null && line.contains("Max open files")) {
                    KLog.info(TAG, line);
                }
            } while (line != null);
            reader.close();
        } catch (IOException ex) {
        } catch (Exception ex) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ex) {
                }

            }
        }
    }

    public static void logThreadCount() {
        Map<Thread, StackTraceElement[]> threadList;
        // The map has one entry per live thread, so its size is the thread count.
        threadList = Thread.getAllStackTraces();
        if (threadList != null) {
            KLog.info(TAG, "threadcoutn " + threadList.size());
        }
    }

    /**
     * Logs the VmSize row of the status file; read errors go to the caller.
     */
    public static void printVss() throws IOException {
        BufferedReader reader = new BufferedReader(
                new InputStreamReader(new FileInputStream("/proc/self/status")), 1024);
        try {
            String line = null;
            do {
                line = reader.readLine();
                // Stops at the first VmSize row; the finally block closes the reader whether the
                // loop ends by break, end of file or exception.
                if (line != null && line.startsWith("VmSize")) {
                    KLog.info(TAG, line);
                    break;
                }
            } while (line != null);
        } finally {
            reader.close();
        }
    }

    public static void logProcessInfo() {
        BufferedReader reader = null;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(new String[]{"sh", "-c", "ps | grep kiwi"});
            // Blocks until the shell pipeline exits, then reads its captured standard output line
            // by line.
            process.waitFor();
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line = null;
            do {
                line = reader.readLine();
                if (line != null && line.contains("com.duowan.kiwi") && !line.contains("com.duowan.kiwi:")) { //skip the app's sub-processes
                    KLog.info(TAG, line);
                }
            } while (line != null);
        } catch (Exception e) {
            KLog.error(TAG, e);
        } finally {
            if (process != null) {
                process.destroy();
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
