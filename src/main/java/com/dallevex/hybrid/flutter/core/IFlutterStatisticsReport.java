/*
 * Reporting hook for white-screen measurements; each entry converts to a map or to a readable
 * string.
 */
package com.dallevex.hybrid.flutter.core;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public interface IFlutterStatisticsReport {

    class FlutterWhiteScreenEntry {
        public String engineName;
        public String pageName;
        public double whiteScreenTime;
        public String url;

        /**
         * Map keys match the field names, and the time is boxed as a Double.
         */
        public Map<String, Object> toMap() {
            Map<String, Object> map = new HashMap<>();
            map.put("engineName", engineName);
            map.put("url", url);
            map.put("pageName", pageName);
            map.put("whiteScreenTime", whiteScreenTime);
            return map;
        }

        @NonNull
        @Override
        public String toString() {
            // Example: engine main, page home and time 1.234 give "main / home / 1.23", with the
            // URL on the next line.
            return String.format(Locale.US, "%s / %s / %.2f\n%s", engineName, pageName, whiteScreenTime, url);
        }
    }

    void reportWhiteScreen(FlutterWhiteScreenEntry entry);

}
