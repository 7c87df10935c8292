/*
 * Builds a new list on every call, holding three plugin name strings added through ListUtils.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public class PluginWhiteList {
    public static List<String> getPluginWhiteList() {
        List<String> list = new ArrayList<>();
        ListUtils.add(list, "openlive");
        ListUtils.add(list, "videotool");
        ListUtils.add(list, "yowa");
        return list;
    }
}
