/*
 * Builds a debug preference screen with two click actions on the noble resource directory. That
 * directory is the app files directory with BaseNobleResDownloadItem.getDirName() appended. One
 * action reports how many entries the directory holds and how much space it takes in MB. The other
 * deletes it recursively. Both listeners return true, so the click counts as handled.
 */
package com.duowan.kiwi.noble.impl.debug

import android.os.Bundle
import android.preference.Preference
import android.preference.PreferenceFragment
import com.duowan.ark.app.BaseApp
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.noble.impl.R
import com.duowan.kiwi.noble.impl.download.item.BaseNobleResDownloadItem
import com.dallevex.mtp.utils.FileUtils
import java.io.File

class PrivilegeDebugFragment : PreferenceFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addPreferencesFromResource(R.xml.privilege_debug_preference)

        findPreference("print_privilege_dir_base_info").onPreferenceClickListener = Preference.OnPreferenceClickListener {
            // The directory name is joined straight onto filesDir as a string, and no separator is
            // added here.
            val path = BaseApp.gContext.filesDir.toString() + BaseNobleResDownloadItem.getDirName()
            val file = File(path)
            if (file.exists()) {
                // list() counts only the direct entries, files and subdirectories alike, not
                // nested contents.
                val fileCount = file.list().size
                val capacity = FileUtils.getFileSize(file)
                // The size is divided by 1024 twice to give MB; for example, 3145728 gives 3.0MB.
                ToastUtil.showToast("目录个数=$fileCount \n 占用磁盘空间=" + capacity / 1024f / 1024f + "MB")
            } else {
                ToastUtil.showToast("贵族目录为空")
            }
            true
        }

        findPreference("clear_current_privilege_dir").onPreferenceClickListener = Preference.OnPreferenceClickListener {
            val path = BaseApp.gContext.filesDir.toString() + BaseNobleResDownloadItem.getDirName()
            val file = File(path)
            if (file.exists() && file.isDirectory) {
                file.deleteRecursively()
            }
            // The success toast is shown even when there was no directory to delete.
            ToastUtil.showToast("清除成功")
            true
        }
    }
}
