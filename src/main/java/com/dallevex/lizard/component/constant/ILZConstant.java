/*
 * Reserved config keys for the current version, the older version key and the layout name.
 */
package com.dallevex.lizard.component.constant;

public interface ILZConstant {

    /**
     * 当前配置的版本key
     */
    String KEY_CONFIG_VERSION = "_ver";

    /**
     * 旧版本的配置key
     */
    String KEY_CONFIG_VERSION2 = "_version";

    /**
     * 布局名称的key
     */
    String KEY_CONFIG_NAME = "_name";
}
