/*
 * Reports whether the current process is 64-bit. On API 23 and up, both methods use
 * Process.is64Bit. Below that level, is64Bit always returns false, while is64BitFromClassLoader
 * inspects the class loader's string form.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.os.Process;

/**
 * 获取进程32/64位
 */
public class ProcessBitness {

    public static boolean is64Bit() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Process.is64Bit();
        }
        return false;
    }

    public static boolean is64BitFromClassLoader(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Process.is64Bit();
        }
        String classLoaderName = context.getClassLoader().toString();
        // Takes the 12 characters that end one before the last character. For a 20-character name
        // that is substring(7, 19). A name of 13 characters or fewer gives "", so the result is
        // false.
        String is64bit = classLoaderName.length() > 13 ? classLoaderName.substring(classLoaderName.length() - 13, classLoaderName.length() - 1) : "";
        if (is64bit.contains("64")) {
            return true;
        }
        return false;
    }
}
