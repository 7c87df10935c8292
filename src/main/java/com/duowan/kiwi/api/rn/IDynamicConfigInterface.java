/*
 * Declares a dynamic-configuration key name as a shared string constant.
 */
package com.duowan.kiwi.api.rn;

public interface IDynamicConfigInterface {
    String ENABLE_BEAUTY_KIT_ALL_RN = "enable_beauty_kit_all_rn";//是否允许所有创作端rn里都使用美颜sdk

}
