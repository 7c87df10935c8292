/*
 * Contract for reading, binding to and changing the personalized-recommendation switch,
 * implemented by PersonalizeModule.
 */
package com.duowan.kiwi.personalize.api;

import com.duowan.ark.bind.ViewBinder;

/**
 * Description :  个性化推荐api
 */

public interface IPersonalizeModule {
    /**
     * 是否开启了个性化推荐
     */
    boolean isPersonalizeSwitchOn();

    /**
     * 绑定个性化推荐状态
     */
    <V> void bindPersonalizeState(V v, ViewBinder<V, Boolean> binder);

    /**
     * 解绑个性化推荐状态
     */
    <V> void unbindPersonalizeState(V v);

    /**
     * 设置个性化推荐状态
     */
    void switchPersonalizeState(boolean state);

    /**
     * @return 返回是否修改过个性化推荐开关且获取完成后的结果
     */
    boolean isChangePersonalizeSwitch();

    /**
     * PersonalizeModule ignores every call after the first.
     */
    void init();
}
