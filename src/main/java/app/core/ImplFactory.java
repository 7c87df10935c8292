/*
 * Creates an object by class name through its no-arg constructor. It returns defaultVal when the
 * name is null or anything fails, such as an unknown class.
 */
package app.core;

import android.util.Log;

public class ImplFactory {
    public static <T> T getImpl(String className, T defaultVal) {
        if (className == null) {
            LogUtil3.infof("ClassUtils", "className is null get default value %s", defaultVal);
            return defaultVal;
        }

        LogUtil3.infof("ClassUtils", "getImpl className %s", className);

        try {
            return (T) Class.forName(className).newInstance();
        } catch (Exception e) {
            DownloadLog.error("ClassUtils", Log.getStackTraceString(e));
        }

        return defaultVal;
    }
}
