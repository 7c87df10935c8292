/*
 * Prunes the on-disk AiWidget directory down to the widget in use. When the V2 disk flag is set,
 * cleanAiWidget deletes the whole directory if nothing is in use. Otherwise it deletes numerically
 * named sub-directories other than the in-use id, and entries under user not named after the
 * logged-in uid. It then saves the in-use widget as a one-element list. When the flag is clear it
 * calls disk() then diskSuc() instead, and isNumeric decides which names count as widget ids.
 */
package com.dallevex.aiwidget.manager

import app.core.AiWidgetConfigStore
import core.FileCleaner
import com.duowan.auk.util.L
import com.duowan.live.aiwidget.util.AiwidgetFileUtilV2
import com.dallevex.component.login.api.LoginApi
import com.dallevex.live.beauty.aiwidget.bean.AiWidget
import java.io.File
import java.util.regex.Pattern

class EffectCleanManager {

    companion object {
        const val TAG = "EffectCleanManager"

        /**
         * 清除 AiWidget 资源
         */
        fun cleanAiWidget(uid: Long) {
            if (AiWidgetConfigStore.getAiWidgetDiskV2Flag()) {
                L.info(TAG, "cleanAiWidget AiwidgetConfig.getKeyAiWidgetDisk() = ${AiWidgetConfigStore.getAiWidgetDiskV2Flag()}")
                // 找到指定的目标文件夹
                val usingBean = AiwidgetFileUtilV2.getUsingAIWidget()
                val filePath = AiwidgetFileUtilV2.getAIWidgetDirectoryPath()
                val file = File(filePath)
                // listFiles returns null when the directory is missing or unreadable; orEmpty
                // below turns that into zero iterations.
                val files = file.listFiles()
                // 没有正在使用的挂件时，删除整个目录
                if (usingBean == null) {
                    FileCleaner.delete(filePath)
                } else {
                    for (file1 in files.orEmpty()) {
                        val fileName = file1.getName()
                        // Example: with in-use id 42, directory 42 is kept and 17 is deleted; a
                        // name like cache fails isNumeric and is left alone.
                        if (isNumeric(fileName) && fileName != usingBean.id.toString() + "") {
                            // 数字命名的挂件目录，且不是正在使用的挂件
                            FileCleaner.delete(file1.getAbsolutePath())
                            L.info(TAG, "cleanAiWidget path:" + file1.getAbsolutePath())
                        } else if (fileName == "user") {
                            val userPath = filePath + File.separator + "user"
                            val userFile = File(userPath)
                            if (!userFile.exists()) {
                                continue
                            }
                            val userFileList = userFile.listFiles()
                            for (file2 in userFileList) {
                                // Only the entry matching the current login uid survives, e.g. uid
                                // 1001 keeps user/1001 and deletes every sibling.
                                if (file2.getName() != LoginApi.getUid().toString() + "") {
                                    FileCleaner.delete(file2.getAbsolutePath())
                                    L.info(TAG, "cleanAiWidget path:" + file2.getAbsolutePath())
                                }
                            }
                        }
                    }
                    val usingBeanList: MutableList<AiWidget> = ArrayList()
                    usingBeanList.add(usingBean)
                    AiwidgetFileUtilV2.saveMyAIWidget(usingBeanList)
                }
            } else {
                L.info(TAG, "cleanAiWidget AiwidgetConfig.getKeyAiWidgetDisk() = ${AiWidgetConfigStore.getAiWidgetDiskV2Flag()}")
                AiwidgetFileUtilV2.disk()
                AiwidgetFileUtilV2.diskSuc()
            }
        }

        /**
         * 判断字符串是否只由数字组成
         */
        fun isNumeric(str: String?): Boolean {
            // matches() requires the whole string to fit, so 123 is true and 12a is false; the
            // star also accepts zero digits.
            val pattern = Pattern.compile("[0-9]*")
            val isNum = pattern.matcher(str)
            return isNum.matches()
        }
    }
}
