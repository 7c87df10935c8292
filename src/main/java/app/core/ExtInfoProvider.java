/*
 * Global hook whose implementation adds extra key/value entries to a map.
 */
package app.core;

import java.util.Map;

public abstract class ExtInfoProvider {
    public static volatile ExtInfoProvider INSTANCE;


    public abstract void addExtInfo(Map<String, String> map);
}
