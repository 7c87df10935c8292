/*
 * Keeps one MD5 string per Lua script path in the app-wide Config store. The key also carries a
 * debuggable flag, so debug and release builds keep separate values.
 */
package com.dallevex.live.lua

import com.duowan.ark.ArkValue
import com.dallevex.mtp.utils.Config
import app.core.Md5Utils2

/**
 *
 * <pre>
 *     desc  : lua资源配置
 * </pre>
 */
object LuaResourceConfig {
    const val TAG = "LuaResourceConfig"
    /**
     * Format arguments are the build flag (0 when debuggable, otherwise 1) and the script path.
     * For example, path "a.lua" in a release build gives "key_lua_file_md5_1_a.lua".
     */
    const val KEY_LUA_FILE_MD5 = "key_lua_file_md5_%d_%s"

    /**
     * 获取全局配置
     */
    @JvmStatic
    fun config(): Config? = Config.getInstance(ArkValue.gContext)

    /**
     * 获取lua文件md5
     */
    @JvmStatic
    fun getLuaFileMd5(path: String): String {
        // Returns an empty string when no Config instance is available or no value has been stored
        // for this path.
        return config()?.getString(
            String.format(
                KEY_LUA_FILE_MD5,
                if (ArkValue.debuggable()) 0 else 1,
                path
            ), ""
        ) ?: ""
    }

    /**
     * 设置lua文件MD5
     */
    @JvmStatic
    fun setLuaFileMd5(fileMd5: String, fileUrl: String?, path: String) {
        // The stored value is the MD5 of the fileUrl bytes, and the fileMd5 argument is not read.
        val realMd5 = Md5Utils2.getMD5(fileUrl?.toByteArray())
        config()?.setStringAsync(
            String.format(
                KEY_LUA_FILE_MD5,
                if (ArkValue.debuggable()) 0 else 1,
                path
            ), realMd5
        )
    }
}
