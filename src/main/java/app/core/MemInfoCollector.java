/*
 * Writes a plain-text memory diagnostic into a BufferedWriter the caller supplies. collectMemInfo
 * writes start and end markers and, between them, calls the helpers in a fixed order: Java and
 * native heap sizes, ps and top output, open file descriptors, then several /proc files. Each dump
 * helper writes a separator and a '>>>>' header, flushes, catches its own failures and flushes
 * again in finally, so one failed section does not stop the others. The writer is never closed
 * here, so the caller keeps ownership of it.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.system.Os;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 采集内存信息
 */
public class MemInfoCollector {

    private static final String TAG = "MemInfoCollector";

    /**
     * 将内存需要的信息 dump 到流对象
     */
    public static void collectMemInfo(Context ctx, BufferedWriter bufferedWriter) {
        // A null context or writer writes nothing at all, not even the markers.
        if (ctx == null || bufferedWriter == null) {
            Log.e(TAG, "ctx or bufferedWriter is null");
            return;
        }

        // genHeapInfo is the only callee that lets IOException escape; if it throws, this catch
        // logs it and every later section is skipped.
        try {
            bufferedWriter.write("\n------------- collect mem info start ---------\n");

            // beginGenHeapInfo
            genHeapInfo(ctx, bufferedWriter);

            // collect ps
            String cmd = "ps ";
            // From API 26 the -AT flags are passed to ps; earlier releases run it with no options.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                cmd = "ps -AT";
            }
            dumpCommandOutput(bufferedWriter, cmd);

            // top  仅在 O/8.0 以上执行
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                // The check is strictly greater than O, so top runs only from API 27, for one
                // iteration (-n 1), per thread (-H), with TID, VIRT and RES columns added.
                dumpCommandOutput(bufferedWriter, "top -H -O TID -O VIRT -O RES -n 1");
            }

            // dump fd
            dumpFdInfo(bufferedWriter);

            // proc self status
            dumpFileContent(bufferedWriter, "/proc/self/status");

            // proc self stat
            dumpFileContent(bufferedWriter, "/proc/self/stat");

            // proc mem info
            dumpFileContent(bufferedWriter, "/proc/meminfo");

            // proc self maps
            dumpFileContent(bufferedWriter, "/proc/self/maps");

            // proc self cpuset
            dumpFileContent(bufferedWriter, "/proc/self/cpuset");

            // proc self cgroup
            dumpFileContent(bufferedWriter, "/proc/self/cgroup");

            bufferedWriter.write("\n------------- collect mem info end ---------\n");
        } catch (Throwable throwable) {
            Log.e(TAG, "genHeapInfo E!!!", throwable);
        }
    }

    /**
     * Lists /proc/<pid>/fd for this process and writes the descriptor count, then one 'name ->
     * target' line per descriptor.
     */
    public static void dumpFdInfo(BufferedWriter bufferedWriter) {
        try {
            bufferedWriter.write("\n\n================================================\n");
            bufferedWriter.write(">>>> contextOfFile: " + "getFdInfoToFile" + " \n");
            bufferedWriter.flush();
            // If the directory cannot be listed, listFiles returns null and reading the length
            // below throws; the outer catch logs it and the finally block still flushes.
            final File[] fdFiles = new File("/proc/" + android.os.Process.myPid() + "/fd").listFiles();
            int nbFiles = fdFiles.length;
            bufferedWriter.write(String.format("fdinfo, total is %s.", nbFiles));
            bufferedWriter.write("\n");
            for (int i = 0; i < nbFiles; i++) {
                // Os.readlink needs API 21, so below that only the count is written.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // A descriptor may be closed between listing and readlink, so each failure is
                    // logged and the loop moves on to the next descriptor.
                    try {
                        bufferedWriter.write(String.format("fdinfo, %s -> %s", fdFiles[i].getName(),
                                Os.readlink(fdFiles[i].getAbsolutePath())));
                        bufferedWriter.write("\n");
                    } catch (Throwable e) {
                        Log.e(TAG, String.format("fdinfo, read %s link fail, maybe this fd is released!", fdFiles[i]), e);
                    }
                }
            }
        } catch (Throwable throwable) {
            Log.e(TAG, "getFdInfoToFile e:", throwable);
        } finally {
            try {
                bufferedWriter.flush();
            } catch (IOException e) {
                Log.e(TAG, "getFdInfoToFile flush fail e:", e);
            }
        }
    }

    /**
     * Copies a text file into the writer line by line, ending every line with \n; a file that
     * cannot be opened leaves only its header.
     */
    public static void dumpFileContent(BufferedWriter bufferedWriter, String filePath) {
        try {
            bufferedWriter.write("\n\n================================================\n");
            bufferedWriter.write(">>>> " + "contextOfFile" + ": " + filePath + "\n");
            // Flushing before the file is opened makes the header reach the output even when
            // opening fails.
            bufferedWriter.flush();
            InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(filePath));
            BufferedReader reader = new BufferedReader(inputStreamReader, 1024);
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    bufferedWriter.write(line);
                    bufferedWriter.write("\n");
                }
            } finally {
                // Closed on every path, including when reading or writing throws.
                reader.close();
            }
        } catch (Throwable th) {
            Log.e(TAG, "loadFileContext e:", th);
        } finally {
            try {
                bufferedWriter.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs cmd as a child process, which inherits this process's environment and working directory
     * through the null arguments, and copies its standard output line by line; standard error is
     * not read.
     */
    public static void dumpCommandOutput(BufferedWriter bufferedWriter, String cmd) {
        // A null writer or an empty command returns without writing anything.
        if (bufferedWriter == null || TextUtils.isEmpty(cmd)) {
            return;
        }

        try {
            bufferedWriter.write("\n\n================================================\n");
            bufferedWriter.write(">>>> " + cmd + "\n");
            bufferedWriter.flush();
            Process proc = Runtime.getRuntime().exec(cmd, null, null);
            try {
                InputStreamReader inputStreamReader = new InputStreamReader(proc.getInputStream());
                BufferedReader reader = new BufferedReader(inputStreamReader, 1024);
                try {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        bufferedWriter.write(line);
                        bufferedWriter.write("\n");
                    }
                } finally {
                    reader.close();
                }
            } finally {
                // destroy runs after the reader is closed, even when reading throws, so the child
                // process is terminated on every path past exec.
                proc.destroy();
            }
        } catch (Throwable th) {
            Log.e(TAG, "crash!", th);
        } finally {
            try {
                bufferedWriter.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike the other helpers, this one passes IOException from the writer up to its caller.
     */
    public static void genHeapInfo(Context context, BufferedWriter bufferedWriter) throws IOException {
        if (context == null || bufferedWriter == null) {
            Log.e(TAG, "ctx or bufferedWriter is null");
            return;
        }

        long vss = Runtime.getRuntime().maxMemory();
        long allocated = Runtime.getRuntime().totalMemory();
        long free = Runtime.getRuntime().freeMemory();
        String msg = "javaHeap: maxMemory:%sM || total:%sM | used:%sM | free:%sM";

        // Shifting right by 20 divides by 1,048,576 and truncates, so bytes become whole
        // megabytes: a maxMemory of 268435456 prints 256, and 1572863 bytes prints 1.
        String javaHeap = String.format(msg,
                vss >> 20, // maxMemory
                allocated >> 20, //  total
                (allocated - free) >> 20, //  used
                free >> 20); //  free

        // Each summary is logged at error level as well as written to the writer.
        Log.e(TAG, javaHeap);

        bufferedWriter.write("\n\n================================================\n");
        bufferedWriter.write(">>>> " + "javaHeap" + "\n");
        bufferedWriter.write(javaHeap);

        // nativeHeap output info
        long nativeHeapAllocatedSize = Debug.getNativeHeapAllocatedSize();
        long nativeHeapFreeSize = Debug.getNativeHeapFreeSize();
        String nativeInfo = "nativeHeap: total:%sM | used:%sM | free:%sM ";

        String nativeHeap = String.format(nativeInfo,
                Debug.getNativeHeapSize() >> 20, //  total
                nativeHeapAllocatedSize >> 20, //  used
                nativeHeapFreeSize >> 20); // free

        Log.e(TAG, nativeHeap);

        bufferedWriter.write("\n\n================================================\n");
        bufferedWriter.write(">>>> " + "nativeHeap" + "\n");
        bufferedWriter.write(nativeHeap);

        bufferedWriter.flush();
    }

}
