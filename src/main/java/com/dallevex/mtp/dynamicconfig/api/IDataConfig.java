package com.dallevex.mtp.dynamicconfig.api;

import java.util.Map;

/**
 * 一份 key-value 配置
 */
public interface IDataConfig {

    Map<String, String> getMap();

    /**
     * 保存到 SharedPreferences
     *
     * @param async true 时后台写入
     */
    void saveToPrefs(boolean async);
}
