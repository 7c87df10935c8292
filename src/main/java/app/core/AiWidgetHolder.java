/*
 * Keeps one process-wide holder for a scene config and widget type; callers assign the public
 * fields and read them back through the getters, which return null until assigned.
 */
package app.core;

import com.dallevex.live.beauty.base.api.IAiWidgetType;

public class AiWidgetHolder {
    public AiSceneConfig config;
    public IAiWidgetType widgetType;

    public static AiWidgetHolder getInstance() {
        return SingletonHolder2.INSTANCE;
    }

    public IAiWidgetType getWidgetType() {
        return widgetType;
    }

    public AiSceneConfig getConfig() {
        return config;
    }

    /**
     * The JVM initializes this nested class on the first getInstance call, so INSTANCE is created
     * lazily and only once.
     */
    public static final class SingletonHolder2 {
        public static AiWidgetHolder INSTANCE = new AiWidgetHolder();
    }
}
