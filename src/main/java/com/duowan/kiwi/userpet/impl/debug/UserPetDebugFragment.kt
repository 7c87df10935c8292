/*
 * Debug preferences that act on the base pet folder under the files directory. One entry shows how
 * many entries the folder holds and how much space it takes; the other deletes the folder.
 */
package com.duowan.kiwi.userpet.impl.debug

import android.os.Bundle
import android.preference.PreferenceFragment

import com.duowan.ark.app.BaseApp
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.userpet.impl.download.UserPetBaseItem
import com.dallevex.mtp.utils.FileUtils

import java.io.File

class UserPetDebugFragment : PreferenceFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addPreferencesFromResource(R.xml.user_pet_debug)

        val print = findPreference("print_pet_dir_base_info")
        print.setOnPreferenceClickListener {
            val dirPath = BaseApp.gContext.filesDir.toString() + UserPetBaseItem.getDirName()
            val dir = File(dirPath)
            if (dir.exists()) {
                // Counts only direct children of the folder. The size from FileUtils is divided by
                // 1024 twice, so 5242880 bytes shows as 5.0MB.
                val dirCount = dir.list()!!.size
                val dirLength = FileUtils.getFileSize(dir)
                ToastUtil.showToast("目录个数=$dirCount \n 占用磁盘空间=${dirLength / 1024f / 1024f}MB")
            } else {
                ToastUtil.showToast("坐骑目录为空")
            }
            true
        }

        val delete = findPreference("clear_current_pet_dir")
        delete.setOnPreferenceClickListener {
            val dirPath = BaseApp.gContext.filesDir.toString() + UserPetBaseItem.getDirName()
            val dir = File(dirPath)
            if (dir.exists() && dir.isDirectory) {
                dir.deleteRecursively()
            }
            // The success toast is shown whether or not a folder existed, and the result of
            // deleteRecursively is not checked.
            ToastUtil.showToast("清除成功")
            true
        }
    }

}
