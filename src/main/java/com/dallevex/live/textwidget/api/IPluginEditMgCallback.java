/*
 * Edit-session callbacks; getPluginUpdateEvent returns a BitmapHolder3 looked up by plugin id.
 */
package com.dallevex.live.textwidget.api;

import app.core.BitmapHolder3;

/**
 *@Description 贴纸编辑管理回调
 */
public interface IPluginEditMgCallback {
    void onSaveFinish();

    void onGlobalLayoutPluginLayout();

    void onBack();

    BitmapHolder3 getPluginUpdateEvent(String pluginId);
}
