package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * 长连接使用的动态配置：启动时取自 NsConfig，之后随动态配置下发整体替换
 */
public class DynamicConfigStore {

    private static final DynamicConfigStore INSTANCE = new DynamicConfigStore();

    public volatile Map<String, String> dynamicConfig = new HashMap<>();

    public static DynamicConfigStore getInstance() {
        return INSTANCE;
    }

    public void setDynamicConfig(Map<String, String> config) {
        dynamicConfig = config == null ? new HashMap<String, String>() : new HashMap<>(config);
    }

    public Map<String, String> getDynamicConfig() {
        return dynamicConfig;
    }
}
