/*
 * Moves the AiWidget files each user is currently using from the older AIWidgetFileUtil layout
 * into an "rm_aiwidget" root, then manages paths and JSON records under that root. The migration
 * runs once: disk() copies each uid's in-use widget folder and rewrites its paths, and diskSuc()
 * sets the done flag only when the old and new in-use widget ids match. Asset paths are the
 * widget's id folder plus the MD5 of the asset URL, so one URL always maps to the same file name.
 * Per-user in-use records live in "user/<uid>/config.json", and the saved widget list lives in
 * "user/mine/config.json".
 */
package com.duowan.live.aiwidget.util

import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.auk.util.L
import com.duowan.live.aiwidget.AIWidgetContext
import com.duowan.live.bean.FileCons
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dallevex.component.login.api.LoginApi
import com.dallevex.live.beauty.aiwidget.bean.AiWidget
import com.dallevex.live.beauty.aiwidget.bean.AiWidgetExtensionBean
import com.dallevex.live.beauty.aiwidget.bean.AiWidgetExtraBean
import com.dallevex.mtp.utils.FileUtils
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.security.NoSuchAlgorithmException
import app.core.AiWidgetConfigStore
import app.core.AiWidgetMessage
import io.reactivex.disposables.Disposable
import app.core.FileCopyUtils
import app.core.Md5Utils2

/**
 * AiWidget文件工具类
 */
class AiwidgetFileUtilV2 {
    companion object {
        const val TAG = "AiwidgetFileUtilV2"
        const val AIWIDGET_ROOT_DIRECTORY_NAME = "rm_aiwidget"
        const val AIWIDGET_USER_NAME = "user"
        const val AIWIDGET_MINE_NAME = "mine"

        /**
         * Runs disk() on the IO scheduler and diskSuc() on the main thread; it returns at once if
         * the migration flag is already set.
         */
        fun arrangeDisk() {
            if (AiWidgetConfigStore.getAiWidgetDiskV2Flag()) {
                return
            }
            // Only onNext(true) is emitted. An exception thrown inside disk() goes to the empty
            // onError, so diskSuc() is skipped and the flag stays unset, and the migration is
            // tried again on the next call.
            Observable.create(ObservableOnSubscribe<Boolean> {
                disk()
                it.onNext(true)
            })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Boolean> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onComplete() {
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onNext(t: Boolean) {
                        if (t) {
                            diskSuc()
                        }
                    }
                })
        }

        /**
         * Synchronous version of arrangeDisk: both steps run on the caller's thread, and any
         * exception from disk() reaches the caller before the flag is set.
         */
        fun arrangeEffectDisk() {
            if (AiWidgetConfigStore.getAiWidgetDiskV2Flag()) {
                return
            }
            disk()
            diskSuc()
        }

        /**
         * For every numeric-named uid folder in the old root, copies the contents of that uid's
         * in-use widget folder to rm_aiwidget/<id>, saves the rewritten record under the new
         * layout, and collects each migrated widget into the shared list.
         */
        fun disk() {
            L.info(TAG, "======start disk ==========")
            val newPath = getAIWidgetDirectoryPath()
            // File.delete() removes a directory only if it is empty, so leftovers from an earlier
            // run stay in place. Later path calls recreate the root.
            File(newPath).delete()

            val oldParentPath = AIWidgetFileUtil.getAIWidgetDir()
            val aiWidgetList = ArrayList<AiWidget>()
            val oldDirs = File(oldParentPath).listFiles()
            for (oldDir in oldDirs) {
                if (oldDir.isDirectory) {
                    L.info(TAG, "oldDir name:${oldDir.getName()}")
                    // Folder names are parsed as uids, so a non-numeric folder name throws
                    // NumberFormatException and ends the whole pass.
                    val uid = oldDir.name.toLong()
                    val aiWidget = AIWidgetFileUtil.getUsingAIWidgetByUid(uid)

                    if (aiWidget != null) {
                        val widgetDir = AIWidgetFileUtil.getWidgetDirByUid(uid, aiWidget.id)
                        val idListFiles = File(widgetDir).listFiles()
                        for (idListFile in idListFiles) {
                            val oldpath = idListFile.absolutePath
                            val newpath = getAIWidgetDirectoryPathById(aiWidget.id.toString()) + File.separator + idListFile.name
                            val result = FileCopyUtils.copyDirectory(oldpath, newpath)
                            L.info(TAG, "idListFiles oldpath:%s, newpath:%s, result:%b", oldpath, newpath, result);
                        }
                        // Removes the old widget folder prefix to get a relative part. For
                        // example, with widgetDir "/old/7/45" and filePath "/old/7/45/abc",
                        // oldFilePath is "/abc", and the new filePath becomes "<root>/45/abc".
                        val oldFilePath = aiWidget.filePath.replace(File(widgetDir).absolutePath, "")
                        val oldIconPath = aiWidget.iconPath.replace(File(widgetDir).absolutePath, "")
                        L.info(
                            TAG, "saveUsingAIWidget oldFilePath:%s, oldIconPath:%s, ids patent path:%s",
                            oldFilePath,
                            oldIconPath,
                            File(widgetDir).absolutePath
                        )
                        aiWidget.filePath = getAIWidgetDirectoryPathById(aiWidget.id.toString()) + oldFilePath
                        aiWidget.iconPath = getAIWidgetDirectoryPathById(aiWidget.id.toString()) + oldIconPath
                        saveUsingAIWidget(uid, aiWidget)
                        aiWidgetList.add(aiWidget)
                    }
                }
            }
            // The shared list is written only when at least one widget was migrated, so an
            // existing list is not replaced by an empty one.
            if (aiWidgetList.size > 0) {
                saveMyAIWidget(aiWidgetList)
                L.info(TAG, "save my aiwidget :" + aiWidgetList.toString())
            }
            L.info(TAG, "======end disk ==========")
        }

        /**
         * Compares the in-use widget from the old layout with the one read for the logged-in uid
         * from the new layout.
         */
        fun diskSuc() {
            var oldAiWidget = AIWidgetFileUtil.getUsingAIWidget()
            val newAiWidget = getUsingAIWidget()
            // This is a plain equality check on the ids, so it also passes when both are null.
            // When the ids differ, nothing here runs and the flag stays unset.
            if (!(oldAiWidget?.id != newAiWidget?.id)) {
                if (newAiWidget != null) {
                    val pasterName = newAiWidget.pasterName
                    val desc = newAiWidget.desc
                    // Sends the migrated file path and id through ArkUtils so listeners switch to
                    // the relocated files.
                    ArkUtils.send(
                        AiWidgetMessage(
                            newAiWidget.filePath,
                            newAiWidget.id.toString(),
                            true,
                            AiWidgetExtraBean(pasterName, desc)
                        )
                    )
                    L.info(TAG, "reset new aiwidget filePath:" + newAiWidget.filePath);

                }
                AiWidgetConfigStore.setAiWidgetDiskV2Flag(true)
                //更新记录
                val context = AIWidgetContext.getInstance()
                // The current widget is set even when it is null, which clears it.
                context.setCurrentAiWidget(newAiWidget)
                L.info(TAG, "finish arrange disk");
            }
        }

        /**
         * 获取AiWidget根目录，如果没有则创建
         */
        fun getAIWidgetDirectoryPath(): String? {
            // Debuggable builds store data under the external files dir and release builds under
            // the internal files dir, so the two do not share data.
            val filePath = if (ArkValue.debuggable()) FileCons.sExternalFilesDir else FileCons.sFilesDir
            val rmAiwidgetDir = File(filePath, AIWIDGET_ROOT_DIRECTORY_NAME)
            if (!rmAiwidgetDir.exists()) {
                // mkdir creates only the last level, so it relies on the files dir already
                // existing. Its result is not checked.
                rmAiwidgetDir.mkdir()
            }
            return rmAiwidgetDir.absolutePath
        }

        /**
         * 根据id获取AiWidget所在的文件夹目录
         */
        fun getAIWidgetDirectoryPathById(id: String): String {
            // Example: id "45" gives "<root>/45". The id folder itself is not created here.
            return getAIWidgetDirectoryPath() + File.separator + id
        }


        /**
         * 根据AiWidgetExtensionBean获取AiWidget的扩展文件目录
         */
        fun getAIWidgetExtensionFilePath(
            widget: AiWidget,
            aiWidgetExtensionBean: AiWidgetExtensionBean
        ): String? {
            val aiWidgetDirectoryPathById =
                getAIWidgetDirectoryPathById(widget.id.toString())

            val extFileUrl = aiWidgetExtensionBean.extFileUrl

            return try {
                // The extension file name is the MD5 of its URL, so the same URL reuses the same
                // file inside the widget's folder.
                val md5 = Md5Utils2.getMD5(extFileUrl.toByteArray())
                aiWidgetDirectoryPathById + File.separator + md5
            } catch (e: NoSuchAlgorithmException) {
                // When hashing throws NoSuchAlgorithmException the path is null, and callers must
                // handle null.
                e.printStackTrace()
                null
            }
        }


        /**
         * 根据AiWidget获取其安利Icon文件的路径
         */
        fun getAIWidgetIconPath(widget: AiWidget): String? {
            val aiWidgetDirectoryPathById =
                getAIWidgetDirectoryPathById(widget.id.toString())

            var iconUrl = widget.iconUrl

            return try {
                // Same naming scheme as the asset path, but keyed on iconUrl, so the icon sits
                // next to the main file in the id folder.
                val md5 = Md5Utils2.getMD5(iconUrl.toByteArray())
                aiWidgetDirectoryPathById + File.separator + md5
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
                null
            }
        }

        /**
         * 根据AiWidget获取其安利文件的路径
         */
        fun getAIWidgetFilePath(widget: AiWidget): String? {
            val aiWidgetDirectoryPathById =
                getAIWidgetDirectoryPathById(widget.id.toString())

            return try {
                // The main asset is named by the MD5 of fileUrl. isExistAiWidget and
                // deleteMyAiWidget use this path.
                val md5 = Md5Utils2.getMD5(widget.fileUrl.toByteArray())
                aiWidgetDirectoryPathById + File.separator + md5
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
                null
            }
        }

        fun getAiWidgetMinePathUid(): String {
            // This path is keyed on the fixed "mine" name and not on a uid, so every account on
            // the device reads and writes the same list file.
            val parent = File(getAIWidgetDirectoryPath() + File.separator + AIWIDGET_USER_NAME + File.separator + AIWIDGET_MINE_NAME)
            if (!parent.exists()) {
                parent.mkdirs()
            }
            return File(parent, "config.json").absolutePath
        }

        fun getAiWidgetUserPathUid(uid: Long): String {
            // Creates "<root>/user/<uid>" with mkdirs, including any missing parent folders.
            val parent = File(
                getAIWidgetDirectoryPath() + File.separator + AIWIDGET_USER_NAME + File.separator + uid
            )
            if (!parent.exists()) {
                parent.mkdirs()
            }
            return parent.absolutePath
        }

        fun getMyAIWidget(): List<AiWidget>? {  //当前用户安利列表
            val file = File(getAiWidgetMinePathUid())
            // Starts as an empty list, so a missing, unreadable or malformed file gives an empty
            // list. Gson can still return null when the file holds JSON null.
            var aiWidgetList: List<AiWidget>? = ArrayList()
            try {
                if (file.exists()) {
                    val bytes = FileUtils.fileToByteArray(file)
                    if (bytes != null) {
                        aiWidgetList = Gson().fromJson(
                            String(bytes),
                            object : TypeToken<List<AiWidget>>() {}.type
                        )
                    }
                }
            } catch (e: Exception) {
                L.error(TAG, e)
            }
            return aiWidgetList
        }

        fun getUseWidgetFilePath(uid: Long): String {     //用户正在使用的安利
            val parent = File(getAiWidgetUserPathUid(uid))
            if (!parent.exists()) {
                parent.mkdirs()
            }
            return File(parent, "config.json").absolutePath
        }

        fun getUsingAIWidget(): AiWidget? {
            // Reads the record for the uid that LoginApi reports at call time, so after an account
            // switch it returns the other user's widget.
            val file = File(getUseWidgetFilePath(LoginApi.getUid()))
            var aiWidget: AiWidget? = null
            try {
                // A missing file, unreadable bytes or a parse failure all give null, the same
                // result as having no widget in use.
                if (file.exists()) {
                    val bytes = FileUtils.fileToByteArray(file)
                    if (bytes != null) {
                        aiWidget = Gson().fromJson(
                            String(bytes),
                            AiWidget::class.java
                        )
                    }
                }
            } catch (e: Exception) {
                L.error(TAG, e)
            }
            return aiWidget
        }

        /**
         * 检查AiWidget是否已经存在本地的文件夹里（不检查文件夹内部文件完整性）
         *
         * @param widget
         * @return true 存在，false 不存在
         */
        fun isExistAiWidget(widget: AiWidget): Boolean {
            val filePath = getAIWidgetFilePath(widget)
            // Only the main asset file is checked. The icon and extensions are not.
            return FileUtils.isFileExisted(filePath)
        }

        /**
         * 检查AiWidget是否已经完成了下载
         *
         * @param widget 要检查的AiWidget
         * @return true 已经下载完成， false 没有下载完成
         */
        fun hasDowned(widget: AiWidget): Boolean {
            val aiWidgetDirectoryPathById =
                getAIWidgetDirectoryPathById(widget.id.toString())

            try {
                // The id folder, the fileUrl-named file and the iconUrl-named file must all exist.
                // A hashing failure counts as not downloaded.
                if (FileUtils.isFileExisted(aiWidgetDirectoryPathById)) {
                    val md5FilePath = aiWidgetDirectoryPathById + File.separator + Md5Utils2.getMD5(
                        widget.fileUrl.toByteArray()
                    )
                    val iconPath = aiWidgetDirectoryPathById + File.separator + Md5Utils2.getMD5(
                        widget.iconUrl.toByteArray()
                    )
                    if (FileUtils.isFileExisted(md5FilePath)) {
                        if (FileUtils.isFileExisted(iconPath)) {
                            return true
                        }
                    }
                }
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }
            return false
        }

        /**
         * 检查AiWidget的扩展信息是否已经完成了下载
         *
         * @param widget 要检查的AiWidget
         *
         * @return true 已经下载完成， false 没有下载完成
         */
        fun hasExtensionDowned(
            widget: AiWidget,
            aiWidgetExtensionBean: AiWidgetExtensionBean
        ): Boolean {
            val aiWidgetDirectoryPathById =
                getAIWidgetDirectoryPathById(widget.id.toString())

            val extFileUrl = aiWidgetExtensionBean.extFileUrl

            try {
                if (FileUtils.isFileExisted(aiWidgetDirectoryPathById)) {

                    val md5FilePath = aiWidgetDirectoryPathById + File.separator + Md5Utils2.getMD5(
                        extFileUrl.toByteArray()
                    )
                    // Only the presence of the file is checked. Its size and content are not
                    // verified.
                    if (FileUtils.isFileExisted(md5FilePath)) {
                        return true
                    }
                }
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }
            return false
        }

        /**
         * 保存当前用户的安利列表
         *
         * @param aiWidgetList 要保存的AiWidget列表
         */
        fun saveMyAIWidget(aiWidgetList: List<AiWidget>) {
            // Serializes the whole list and overwrites the file, so callers must pass the full
            // list and not only new entries. Write errors are printed, not thrown, and the caller
            // is not told.
            val jsonStr = Gson().toJson(aiWidgetList)
            var out: OutputStream? = null
            try {
                out = FileOutputStream(File(getAiWidgetMinePathUid()))
                val writeBuff = jsonStr.toByteArray()
                out.write(writeBuff)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    out?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        fun saveUsingAIWidget(uid: Long, widget: AiWidget?) {
            // A null widget deletes the uid's record file, which getUsingAIWidget then reports as
            // no widget.
            if (widget == null) {
                File(getUseWidgetFilePath(uid)).delete()
                return
            }
            val gson = Gson()
            val json = gson.toJson(widget)
            var out: OutputStream? = null
            try {
                // Kotlin's toByteArray uses UTF-8, which matches String(bytes) when the record is
                // read back.
                val file = File(getUseWidgetFilePath(uid))
                out = FileOutputStream(file)
                val writeBuff = json.toByteArray()
                out.write(writeBuff)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    out?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Removes the widget's files and clears the extension config for its id. The widget is not
         * removed from the shared list, so the caller must update that separately.
         */
        fun deleteMyAiWidget(widget: AiWidget) {
            try {
                FileUtils.removeDir(getAIWidgetFilePath(widget))
                FileUtils.removeDir(getAIWidgetIconPath(widget))
                if (widget.aiWidgetExtensionBeans != null) {
                    val size = widget.aiWidgetExtensionBeans.size
                    for (i in 0 until size) {
                        // The config is cleared only for extensions whose path could be computed.
                        // Any exception here is logged and stops the remaining deletions.
                        val aiWidgetExtensionFilePath =
                            getAIWidgetExtensionFilePath(widget, widget.aiWidgetExtensionBeans.get(i))
                        if (aiWidgetExtensionFilePath != null) {
                            FileUtils.removeDir(aiWidgetExtensionFilePath)
                            AiWidgetConfigStore.setAiWidgetExtension(widget.id.toString(), null)
                        }
                    }
                }
            } catch (e: Exception) {
                L.error(TAG, e)
            }
        }
    }

}
