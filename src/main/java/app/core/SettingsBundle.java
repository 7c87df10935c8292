/*
 * Plain mutable record of a setting: type, timestamp, optional url, string params, and name, value
 * and description text.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

public class SettingsBundle
{
    public int type;

    public long timestamp;
    public String url = null;
    public Map<String, String> params  = new HashMap<>();

    public String name  = "";
    public String value = "";
    public String description = "";
}
