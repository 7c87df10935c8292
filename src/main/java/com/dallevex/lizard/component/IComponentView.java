/*
 * Lets a view expose and replace the LZComponent bound to it, typed by the component class T.
 */
package com.dallevex.lizard.component;

import com.dallevex.lizard.component.manager.LZComponent;

/**
 * Describe: View与component绑定接口
 */
public interface IComponentView<T extends LZComponent> {

    /**
     * 获取View绑定的component
     *
     * @return LZComponent
     */
    T getComponent();

    void updateComponent(T component);
}
