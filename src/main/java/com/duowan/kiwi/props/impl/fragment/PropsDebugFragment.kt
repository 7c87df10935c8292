/*
 * Debug preference page that wires three preferences: one shows the entry count and disk size of
 * the props resource directory, one deletes that directory, and one clears the uniform resource
 * service's protocol cache. The directory path is built the same way in both places it is used.
 */
package com.duowan.kiwi.props.impl.fragment

import android.os.Bundle
import android.preference.PreferenceFragment
import com.duowan.ark.app.BaseApp
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.resinfo.api.ResDownloadItem
import com.duowan.kiwi.res.sync.IUniformResourceService
import app.core.ServiceCenter2
import java.io.File

/**
 * Props debug
 *
 */
class PropsDebugFragment : PreferenceFragment() {

    /**
     * The path is plain string concatenation with no separator added, the same form used by the
     * info listener in `onCreate`.
     */
    private fun clearPropResource() {
        val propsDir = File(
                BaseApp.gContext.filesDir.toString() + ResDownloadItem.getPropsDirName()
        )
        // Deletion happens only when the path exists and is a directory; a plain file at that path
        // is left alone.
        if (propsDir.exists() && propsDir.isDirectory)
            propsDir.deleteRecursively()
    }

    /**
     * Adds up file lengths and recurses into every non-file entry, so nested folders count fully.
     * For example, files of 100 and 200 bytes plus a subfolder holding 50 bytes give 350.
     */
    private fun getFolderSize(f: File): Long {
        var size: Long = 0
        val flist = f.listFiles()
        for (i in flist.indices) {
            if (flist[i].isFile)
                size += flist[i].length()
            else
                size += getFolderSize(flist[i])
        }
        return size
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        addPreferencesFromResource(R.xml.props_debug_preference_setting)

        // props dir base info
        val printPropsDirBaseInfo = findPreference("print_props_dir_base_info")
        printPropsDirBaseInfo.setOnPreferenceClickListener {
            val propsDir = File(
                BaseApp.gContext.filesDir.toString() + ResDownloadItem.getPropsDirName()
            )
            if (propsDir.exists()) {
                // The count covers only the direct entries of the directory, files and folders
                // alike, not their contents.
                val propsDirCount = propsDir.list().size
                // The bytes are converted to megabytes by dividing by 1024 twice, so 3,145,728
                // bytes is shown as 3.0.
                val propsDirSize: Float = getFolderSize(propsDir).toFloat()
                ToastUtil.showToast("礼物目录个数=" + propsDirCount + " \n " +
                        "占用磁盘空间=" + propsDirSize / 1024 / 1024 + "MB")
            } else {
                ToastUtil.showToast("礼物目录为空")
            }
            // Returning true marks the click as handled.
            true
        }


        // clear current props dir
        val clearPropsDir = findPreference("clear_current_props_dir")
        clearPropsDir.setOnPreferenceClickListener {
            clearPropResource()
            // The success toast is shown even when there was no directory to delete.
            ToastUtil.showToast("礼物资源目录清除成功")
            true
        }

        // clear new get res info cache
        val clearNewGetResInfoCache = findPreference("clear_new_get_res_info_cache")
        clearNewGetResInfoCache.setOnPreferenceClickListener {
            ServiceCenter2.getService(IUniformResourceService::class.java).clearProtocolCache()
            ToastUtil.showToast("清除协议缓存成功")
            true
        }
    }
}
