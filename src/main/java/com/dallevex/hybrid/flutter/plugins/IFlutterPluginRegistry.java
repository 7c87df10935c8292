/*
 * Registers additional plugins against the plugin registry it is handed.
 */
package com.dallevex.hybrid.flutter.plugins;

import io.flutter.plugin.common.PluginRegistry;

/**
 * Flutter Page 级别 插件注册拓展
 */
public interface IFlutterPluginRegistry {

  void registerWith(PluginRegistry pluginRegistry);

}
