package com.dallevex.live.config;

/**
 * Supplies the part appended to a Configs mark to form its storage key.
 */
public interface IConfigs {
    /**
     * 返回 Key 后缀
     * @return Key 后缀
     */
    String getKeySuffix();
}
