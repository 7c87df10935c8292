/*
 * Single access point that hands out the interaction feature's UI factory, UI extender, data
 * module and config registry.
 */
package com.duowan.kiwi.interaction.api;

public interface IInteractionComponent {
    /**
     * 互动UI模块
     *
     * @return
     */
    IInteractionUI getUI();

    /**
     * 扩展模块，提供UI相关的默认实现
     *
     * @return
     */
    IInteractionUIExtender getUIExtender();

    /**
     * 数据模块
     *
     * @return
     */
    IComponentModule getModule();

    IInteractionConfigManager getConfigManager();
}
