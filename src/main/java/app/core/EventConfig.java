package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * 埋点参数校验的白名单：名单里的事件不做校验
 */
public class EventConfig {

    public static final List<String> EVENT_WHITE_LIST = new ArrayList<>();

    public static List<String> getEventWhiteList() {
        return EVENT_WHITE_LIST;
    }
}
