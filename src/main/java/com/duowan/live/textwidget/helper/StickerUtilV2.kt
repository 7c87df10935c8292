/*
 * Builds sticker storage paths under an "rm_sticker" root and moves saved sticker files from the
 * older per-uid layout into it, once. disk() walks each uid directory of the old AI-widget folder
 * and copies files into paths built by the other methods here. StickerConfigStore's disk flag
 * guards the move: it is checked first and set last. Sticker files are stored by sticker id, and
 * user-private files by uid under "user".
 */
package com.duowan.live.textwidget.helper

import com.duowan.ark.ArkValue
import com.duowan.auk.util.L
import com.dallevex.live.customer.utils.StickerBgUtils
import com.dallevex.live.textwidget.bean.StickerBean
import com.dallevex.live.textwidget.utils.helper.PluginSaveHelper
import com.dallevex.live.textwidget.utils.helper.StickerUtils
import app.core.FileUtil3 as FileUtil
import app.core.MagicsStateHolder
import app.core.Md5Utils2
import app.core.StickerConfigStore
import java.io.File
import java.security.NoSuchAlgorithmException

class StickerUtilV2 {
    companion object {
        const val TAG = "StickerUtilV2"

        /**
         * The move runs at most once per set flag; isDelete decides whether the old folder is
         * removed afterwards.
         */
        fun disk(isDelete: Boolean) {
            // The flag is set at the end of this method, so once a full run has finished, later
            // calls return here.
            if (StickerConfigStore.isStickerDiskEnabled()) {
                return
            }

            L.info(TAG, "======start disk ==========")

            val oldRootPath = getRootDirectoryPath()
            // File.delete removes a directory only if it is empty, and the root is rebuilt by
            // getRootDirectoryPath when new paths are built below.
            File(oldRootPath).delete()

            val oldDirPath = StickerUtils.getAIWidgetDirectoryPath()
            val oldDirFiles = File(oldDirPath).listFiles()
            // Plain files in the old folder are skipped; each subdirectory stands for one user.
            for (oldDir in oldDirFiles) {
                if (!oldDir.isDirectory) {
                    continue
                }
                L.info(TAG, "oldDir name:" + oldDir.name)
                val dirName = oldDir.name
                // Directory names are taken as numeric uids.
                val uid = dirName.toLong()
                // The first pass lists with -2 and the second with 0; both copy files in the same
                // way.
                val listFav = PluginSaveHelper.getNewSavePluginStickerList(uid, -2)
                L.info(TAG, "listSticker:$listFav")
                for (info in listFav) {
                    // Entries with id 0 have no per-id folder to copy, so they are skipped.
                    if (info.id != 0) {
                        L.info(TAG, "sticker id= " + info.id)
                        val idPath = StickerUtils.getOldStickerDirectoryPathById(uid, info.id)
                        val idListFiles = File(idPath).listFiles()
                        for (f in idListFiles) {
                            val oldpath = f.absolutePath
                            // The new path drops the uid: id 12 goes to <root>/12/<name>, so files
                            // with the same id and name from different users go to the same path.
                            val newpath: String =
                                getStickerDirectoryPathById(info.id) + File.separator + f.name
                            val isSuccess = FileUtil.copyFile(oldpath, newpath)
                            L.info(
                                TAG,
                                "idListFiles oldpath:%s, newpath:%s, result:%b",
                                oldpath,
                                newpath,
                                isSuccess
                            )
                        }

                    }
                }
                val listEmoji = PluginSaveHelper.getNewSavePluginStickerList(uid, 0)
                L.info(TAG, "listSticker:$listEmoji")
                for (info in listEmoji) {
                    if (info.id != 0) {
                        L.info(TAG, "sticker id= " + info.id)
                        val idPath = StickerUtils.getOldStickerDirectoryPathById(uid, info.id)
                        val idListFiles = File(idPath).listFiles()
                        for (f in idListFiles) {
                            val oldpath = f.absolutePath
                            val newpath: String =
                                getStickerDirectoryPathById(info.id) + File.separator + f.name
                            val isSuccess = FileUtil.copyFile(oldpath, newpath)
                            L.info(
                                TAG,
                                "idListFiles oldpath:%s, newpath:%s, result:%b",
                                oldpath,
                                newpath,
                                isSuccess
                            )
                        }
                    }
                }

                //抠像背景图
                val oldAbCropPath = StickerBgUtils.getAIWidgetLivingBgDirectory(uid)
                val newAbCropPath = getAbCropPath(uid)
                // Each result is only logged, so a failed copy does not stop the move or keep the
                // flag from being set.
                val resultAbCrop = FileUtil.copyFile(oldAbCropPath, newAbCropPath)
                L.info(TAG, "oldAbCropPath:%s, newAbCropPath:%s, result:%b", oldAbCropPath, newAbCropPath, resultAbCrop)

                //自定义贴纸
                val oldCustomPath = StickerBgUtils.getAIWidgetCustomStickerDirectory(uid)
                val newCustomPath = getBaseCustomStickerDir(uid)
                val resultCustom = FileUtil.copyFile(oldCustomPath, newCustomPath)
                L.info(TAG, "oldCustomPath:%s, newCustomPath:%s, result:%b", oldCustomPath, newCustomPath, resultCustom)
            }
            // Deletion happens only after every uid directory has been processed.
            if (isDelete) {
                FileUtil.deleteFile(oldDirPath)
            }

            L.info(TAG, "delete oldDirPath")

            // The flag is set even when some copies failed.
            StickerConfigStore.setStickerDisk(true)
        }

        const val ROOT_DIRECTORY_NAME = "rm_sticker"

        const val ROOT_DIRECTORY_NAME_USER = "user"

        const val STICKER_CONFIG_NAME = "/config.json"
        fun getStickerDirectoryPathById(id: Int): String {
            return getRootDirectoryPath() + File.separator + id
        }

        /**
         * Returns <base>/rm_sticker and creates that last folder if it is missing.
         */
        fun getRootDirectoryPath(): String {

            // Debuggable builds use the app's external files directory and other builds use
            // internal filesDir.
            val rootFile: File =
                File(if (ArkValue.debuggable()) ArkValue.gContext.getExternalFilesDir("") else ArkValue.gContext.filesDir, ROOT_DIRECTORY_NAME)
            if (!rootFile.exists()) {
                // mkdir creates only the last level, and its result is not checked.
                rootFile.mkdir()
            }
            return rootFile.absolutePath
        }

        fun getStickerFilePath(stickerBean: StickerBean): String? {
            val path = getStickerDirectoryPathById(stickerBean.id)
            try {
                //文件名使用fileUrl的md5值
                val md5 = Md5Utils2.getMD5(stickerBean.fileUrl.toByteArray())
                return path + File.separator + md5
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }
            // Reached only when MD5 is not available.
            return null
        }
        /**
         * 用户贴纸等的私有文件夹
         */
        fun getUserStickerPath(uid: Long): String {
            // Gives <root>/user/<uid>, the base for the livingBg and custom_sticker paths below.
            return getRootDirectoryPath() + File.separator + ROOT_DIRECTORY_NAME_USER + File.separator + uid
        }

        /**
         * 返回抠像背景in贴纸保存的磁盘路径
         */
        fun getAbCropPath(uid: Long): String? {
            var path = getUserStickerPath(uid)
            val stickerInfo = MagicsStateHolder.getInstance().value
            // The holder's current value is added to the path as a string, so the result depends
            // on that state at call time.
            path = path + File.separator + "livingBg" + File.separator + stickerInfo
            return path
        }

        /**
         * 返回自定义贴纸保存的磁盘路径
         */
        fun getBaseCustomStickerDir(uid: Long): String? {
            var pathDirStr = getUserStickerPath(uid)
            // Gives <root>/user/<uid>/custom_sticker, the target for custom stickers copied by
            // disk().
            pathDirStr = pathDirStr + File.separator + "custom_sticker"
            return pathDirStr
        }
    }

}
