/*
 * Contract for querying, locating and installing a plugin by version string, with install success
 * reported as a boolean.
 */
package app.core;

import android.content.Context;

import java.io.File;

public interface PluginVersionManager {

	/**
	 * @return 读取当前已安装的版本
	 */
	String getCurrentVersion();

	/**
	 * @return 获取默认版本
	 */
	String getDefaultVersion();

	File getPluginDir();

	boolean installPlugin(Context context, String version, File path);
}
