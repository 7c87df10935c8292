/*
 * Keeps one IInteractionConfig per InteractionComponentType: register adds it, unRegister or clear
 * removes it, and getInteractionConfig looks it up.
 */
package com.duowan.kiwi.interaction.api;

import androidx.annotation.NonNull;

import com.duowan.kiwi.interaction.api.data.InteractionComponentType;

/**
 * 管理各组件类型对应的互动配置
 *
 */
public interface IInteractionConfigManager {

    void register(@NonNull InteractionComponentType type, @NonNull IInteractionConfig config);

    void unRegister(@NonNull InteractionComponentType type);

    void clear();

    IInteractionConfig getInteractionConfig(@NonNull InteractionComponentType type);

}
