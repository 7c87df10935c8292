/*
 * Reports whether the process runs as 64-bit and caches the answer in a static flag. After the
 * first call, later calls return the cached value and ignore the context.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.util.concurrent.atomic.AtomicBoolean;

public class Is64BitRuntime {


    public static volatile AtomicBoolean is64BitFlag;

    public static boolean isRuntime64Bit(Context context) {
        if (is64BitFlag != null) {
            return is64BitFlag.get();
        }

        if (Build.VERSION.SDK_INT >= 23) {
            is64BitFlag = new AtomicBoolean(Process.is64Bit());
            return is64BitFlag.get();
        }

        // Fallback for API levels below 23. It takes the 12 characters that end one before the
        // class loader string's last character and checks them for "64". For example, a
        // 20-character string yields substring(7, 19).
        String classLoader = context.getClassLoader().toString();
        String subStr;
        if (classLoader.length() > 13) {
            subStr = classLoader.substring(classLoader.length() - 13, classLoader.length() - 1);
        } else {
            subStr = "";
        }
        is64BitFlag = new AtomicBoolean(subStr.contains("64"));
        return is64BitFlag.get();
    }
}
