/*
 * Static wrappers around PluginProcessor.getInstance(context) that return false or null when it
 * gives null, and otherwise delegate to the processor.
 */
package app.core;

import android.content.Context;

import java.util.List;

public class PluginHelper {
    public static boolean isPluginReady(Context context) {
        PluginProcessor processor = PluginProcessor.getInstance(context);
        // Readiness comes from the static PluginProcessor.isReady(), not from the instance; the
        // instance is only checked for null.
        return processor != null && PluginProcessor.isReady();
    }

    public static String getPluginToken(Context context) {
        PluginProcessor processor = PluginProcessor.getInstance(context);
        return processor != null ? processor.getToken() : null;
    }

    public static boolean checkPluginAccess(Context context, List<String> exposePluginIds) {
        PluginProcessor processor = PluginProcessor.getInstance(context);
        return processor != null && processor.checkAccess(exposePluginIds);
    }

    public static List filterPluginAccess(Context context, List<String> pluginIds) {
        PluginProcessor processor = PluginProcessor.getInstance(context);
        return processor!=null? processor.filterAccess(pluginIds):null;
    }

}
