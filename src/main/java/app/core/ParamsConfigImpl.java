/*
 * Adds saving to the parameter map inherited from BaseParamsConfig: the map is serialized to JSON
 * and written under one fixed preference key.
 */
package app.core;

import android.content.SharedPreferences;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.dynamicconfig.api.IParamsConfig;

import java.util.Map;

/**
 * 内存key-value结构的动态配置
 */
public class ParamsConfigImpl extends BaseParamsConfig implements IParamsConfig {
    public ParamsConfigImpl(Map<String, String> params, SharedPreferences preferences) {
        super(params, preferences);
    }

    /**
     * 保存到文件中
     * 由用户决定保存时机
     */
    @Override
    public void saveToPrefs(boolean async) {
        // Without preferences nothing is written; the failure is only logged.
        if (mPrefs == null) {
            MTPApi.LOGGER.error("ParamsConfig", "ParamsConfig saveToPrefs fail mPrefs is null");

            return;
        }

        String strConfig = DynamicConfigManager2.toJson(mMap);

        // apply returns at once and writes in the background; commit writes before returning.
        if (async) {
            mPrefs.edit().putString("d4ff1ee32df4cbcc3e57b31e0ea2f2c5", strConfig).apply();
        } else {
            mPrefs.edit().putString("d4ff1ee32df4cbcc3e57b31e0ea2f2c5", strConfig).commit();
        }
    }
}
