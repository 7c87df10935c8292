package core;

import android.os.Build;

/**
 * CPU checks for the live side: the streamer does not support x86 devices.
 */
public class CpuUtils {

    /**
     * True when the device's preferred ABI is x86 or x86_64.
     */
    public static boolean isCpuInvalid() {
        String[] abis = Build.SUPPORTED_ABIS;
        return abis != null && abis.length > 0 && abis[0] != null && abis[0].startsWith("x86");
    }
}
