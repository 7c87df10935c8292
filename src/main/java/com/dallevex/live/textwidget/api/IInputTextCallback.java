/*
 * Delivers the entered text together with the plugin it was typed for.
 */
package com.dallevex.live.textwidget.api;

import com.dallevex.live.bean.PluginInfo;

/**
 * @Description 输入文字完毕回调
 */
public interface IInputTextCallback {
    void onInputEnter(String text, PluginInfo plugInfo);
}
