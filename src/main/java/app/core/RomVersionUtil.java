package app.core;

import android.os.Build;

public class RomVersionUtil {
    /**
     * 小米 MAX / NOTE 机型
     */
    public static boolean isMiMaxOrNote() {
        String model = Build.MODEL == null ? "" : Build.MODEL.toUpperCase();
        return model.startsWith("MI MAX") || model.startsWith("MI NOTE");
    }
}
