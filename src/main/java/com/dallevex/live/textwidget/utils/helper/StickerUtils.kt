/*
 * Finds where downloaded sticker packages are stored on disk and decodes their images and
 * config.json. Directory paths come from one of two layouts. When
 * StickerConfigStore.isStickerDiskEnabled() is true, the paths come from StickerUtilV2; otherwise
 * they are built under a "sticker" folder in the app files directory, followed by the user's uid.
 * Each package sits in a folder for its id, in a subfolder named by the MD5 of its fileUrl. The
 * path getters create missing directories as a side effect. getStickerConfig reads config.json as
 * UTF-8 text, parses it with Gson and fills in absolute image paths and fields copied from the
 * StickerBean.
 */
package com.dallevex.live.textwidget.utils.helper

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.NinePatch
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.text.TextUtils

import com.duowan.ark.ArkValue
import com.duowan.auk.util.L
import com.duowan.live.bean.FileCons
import com.duowan.live.textwidget.helper.StickerUtilV2
import com.google.gson.Gson
import com.dallevex.component.login.api.LoginApi
import com.dallevex.live.textwidget.bean.PluginStickerInfo
import com.dallevex.live.textwidget.bean.StickerBean
import com.dallevex.mtp.utils.FileUtils

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.io.StringWriter
import java.io.Writer
import java.security.NoSuchAlgorithmException

import app.core.StickerConfigStore
import app.core.getMD5
import app.core.DensityUtil

object StickerUtils {
    private const val TAG = "StickerUtils"
    const val STICKER_ROOT_DIRECTORY_NAME = "sticker"
    const val STICKER_CONFIG_NAME = "/config.json"

    /**
     * Shared decode options for getBitmapFromFile. With inDensity 480 and inTargetDensity set to
     * the screen dpi, BitmapFactory scales images by the ratio of the two. For example, on a 320
     * dpi screen a 300 px wide image decodes 200 px wide.
     */
    private val opt = BitmapFactory.Options().apply {
        inPreferredConfig = Bitmap.Config.ARGB_8888
    }

    init {
        // Runs once, on first access to the object, so ArkValue.gContext must already be set by
        // then.
        opt.inTargetDensity = ArkValue.gContext.resources.displayMetrics.densityDpi
        opt.inScreenDensity = opt.inTargetDensity
        opt.inDensity = 240 * 2 // 优先用XXHDPI的资源
    }

    /**
     * Reads 4096 characters at a time until read returns -1 and returns the total number of
     * characters copied. It closes neither stream; the caller does that.
     */
    private fun copy(input: Reader, output: Writer): Int {
        var count = 0
        var n: Int
        val buffer = CharArray(1024 * 4)
        while (-1 != input.read(buffer).also { n = it }) {
            output.write(buffer, 0, n)
            count += n
        }
        return count
    }

    @JvmStatic
    fun getBitmapByPath(path: String?): Bitmap? {
        if (TextUtils.isEmpty(path)) {
            return null
        }
        val options = BitmapFactory.Options()
        options.inPreferredConfig = Bitmap.Config.ARGB_8888
        return BitmapFactory.decodeFile(path, options)
    }

    @JvmStatic
    fun getBitmapFromFile(filePath: String?): Bitmap? {
        if (TextUtils.isEmpty(filePath)) {
            return null
        }
        return BitmapFactory.decodeFile(filePath, opt)
    }

    @JvmStatic
    val customStickerDirectoryPath: String
        get() {
            // Without the disk layout this resolves to the same folder as
            // userStickerDirectoryPath. mkdir creates only the uid level, which works because
            // getAIWidgetDirectoryPath has already created its parent.
            if (StickerConfigStore.isStickerDiskEnabled()) {
                return StickerUtilV2.getUserStickerPath(LoginApi.getUid())
            } else {
                //将自定义的内容放在挂件的路径下
                val file =
                    File(getAIWidgetDirectoryPath(), LoginApi.getUid().toString() + "")
                if (!file.exists()) {
                    file.mkdir()
                }
                return file.absolutePath
            }

        }

    @JvmStatic
    fun getImageFromFile(context: Context?, filePath: String?): Drawable? {
        if (context == null) {
            return null
        }

        // Uses the density-scaled decode. A bitmap that carries a valid nine-patch chunk is
        // wrapped as a stretchable NinePatchDrawable with empty padding; any other bitmap becomes
        // a plain BitmapDrawable.
        getBitmapFromFile(filePath)?.let {
            val chunk: ByteArray? = it.ninePatchChunk
            return if (NinePatch.isNinePatchChunk(chunk)) {
                L.info(TAG, "getImageFromFile，点9：true")
                NinePatchDrawable(context.resources, it, chunk, Rect(), null)
            } else {
                L.info(TAG, "getImageFromFile，点9：false")
                BitmapDrawable(context.resources, it)
            }
        }

        return null
    }

    /**
     * 获取挂件背景图 本地路径
     */
    @JvmStatic
    fun getStickerBgFilePath(stickerBean: StickerBean): String? {
        // Builds the path id folder/MD5(fileUrl)/livingBg.png inside the package folder. Returns
        // null only if MD5 hashing throws NoSuchAlgorithmException.
        val stickerDirectoryPathById = getStickerDirectoryPathById(stickerBean.id)
        try {
            return (stickerDirectoryPathById + File.separator + stickerBean.fileUrl
                .toByteArray()
                .getMD5() + File.separator + "livingBg.png")
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return null
    }

    //config.json
    @JvmStatic
    fun getStickerConfig(stickerBean: StickerBean?): PluginStickerInfo? {
        if (stickerBean == null) {
            return null
        }
        var configPath = stickerBean.filePath.toString() + STICKER_CONFIG_NAME
        if(StickerConfigStore.isStickerDiskEnabled()){
            // In the disk layout this overwrites filePath on the caller's bean, and the image
            // paths set below use the new value.
            stickerBean.filePath = StickerUtilV2.getStickerFilePath(stickerBean)
            configPath =  stickerBean.filePath.toString() + STICKER_CONFIG_NAME
        }
        var config: PluginStickerInfo? = null
        val s = readFileToString(configPath)
        // A missing or empty file leaves config null, so null is returned; a Gson parse failure is
        // logged and also returns null.
        if (!TextUtils.isEmpty(s)){
            try {
                config = Gson().fromJson(s, PluginStickerInfo::class.java)
            }catch (e: Exception){
                L.error(TAG, e)
                return null
            }

        }
        config?.let {
            // Turns the image names from config.json into full paths by joining them to the
            // package folder with "/".
            it.imageFilePath = stickerBean.filePath + "/" + it.stickerImagename
            it.finishImageFilePath = stickerBean.filePath + "/" + it.finishImagename
            it.id = stickerBean.id
            it.stickerName = stickerBean.pasterName
            it.secondCategory = stickerBean.secondCategory
            // Only positive sizes go through DensityUtil.convert; zero or negative values are kept
            // as they are.
            if (it.textSize > 0) {
                it.textSize = DensityUtil.convert(it.textSize)
            }
        }
        return config
    }

    /**
     * 获取 挂件 解压的 路径
     */
    @JvmStatic
    fun getStickerDirectoryPathById(id: Int): String {
        // Legacy path is userStickerDirectoryPath/id. The StickerUtilV2 path is always computed
        // but used only when the disk layout is enabled. mkdirs then creates every missing level.
        var path = (userStickerDirectoryPath + File.separator + id)
        val newPath = StickerUtilV2.getStickerDirectoryPathById(id)
        if (StickerConfigStore.isStickerDiskEnabled()) {
            path = newPath
        }
        val file = File(path)
        if (!file.exists()) {
            file.mkdirs()
        }
        return path
    }


    /**
     * 获取 挂件 zip包 本地路径
     */
    @JvmStatic
    fun getStickerFilePath(stickerBean: StickerBean): String? {
        // Same as getStickerBgFilePath without the livingBg.png part. hasDowned checks whether
        // this folder exists.
        val stickerDirectoryPathById = getStickerDirectoryPathById(stickerBean.id)
        try {
            return (stickerDirectoryPathById + File.separator + stickerBean.fileUrl
                .toByteArray()
                .getMD5())
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return null
    }

    @JvmStatic
    val userStickerDirectoryPath: String
        get() {
            if (StickerConfigStore.isStickerDiskEnabled()) {
                return StickerUtilV2.getRootDirectoryPath()
            } else {
                //将自定义的内容放在挂件的路径下
                val file =
                    File(getAIWidgetDirectoryPath(), LoginApi.getUid().toString() + "")
                if (!file.exists()) {
                    file.mkdir()
                }
                return file.absolutePath
            }
        }

    /**
     * 判断是否已经下载
     */
    @JvmStatic
    fun hasDowned(stickerBean: StickerBean): Boolean {
        // getStickerDirectoryPathById has just created the id folder, so in practice the result
        // depends on whether the MD5-named package folder exists.
        val stickerDirectoryPathById = getStickerDirectoryPathById(stickerBean.id)
        if (FileUtils.isFileExisted(stickerDirectoryPathById)) {
            try {
                if (FileUtils.isFileExisted(stickerDirectoryPathById + File.separator+ stickerBean.fileUrl
                        .toByteArray().getMD5())
                )
                    return true
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }
        }
        return false
    }

    /**
     * 获取挂件 根路径
     */
    fun getAIWidgetDirectoryPath(): String {
        // Debuggable builds store stickers in the external files directory, all other builds in
        // internal files.
        val rootPath: String? =
            if (ArkValue.debuggable()) FileCons.sExternalFilesDir else FileCons.sFilesDir
        val file = File(rootPath, STICKER_ROOT_DIRECTORY_NAME + "")
        if (!file.exists()) {
            file.mkdir()
        }

        return file.absolutePath
    }

    /**
     * 获取旧版本 挂件 路径
     */
    fun getOldStickerDirectoryPathById(currentUserId: Long, packageId: Int): String {
        // Older layout root/userId/packageId. mkdir creates only the last level, and the path
        // string is returned whether or not the folder was made.
        val folderName = getAIWidgetDirectoryPath() + File.separator+ currentUserId + File.separator + packageId
        val folder = File(folderName)
        if (!folder.exists()) {
            folder.mkdir()
        }
        return folderName
    }

    fun isLand(context: Context?): Boolean {
        // A null context counts as not landscape.
        return context != null && context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * Returns null for an empty path, a missing file or any read error. The stream is closed in
     * finally on every path.
     */
    fun readFileToString(
        filePath: String?
    ): String? {
        if (TextUtils.isEmpty(filePath)) {
            return null
        }
        val file = File(filePath!!)
        if (!file.exists()) {
            return null
        }

        var inputStream: FileInputStream? = null
        try {
            inputStream = FileInputStream(file)
            return readToString(inputStream, "UTF-8")
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return null
    }

    /**
     * Decodes with the given charset; an unsupported encoding or a read failure is printed and
     * gives null.
     */
    fun readToString(inputStream: InputStream?, encoding: String?): String? {
        var reader: InputStreamReader? = null
        try {
            val writer = StringWriter()
            reader = InputStreamReader(inputStream, encoding)
            copy(reader, writer)
            return writer.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (reader != null) {
                try {
                    reader.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return null
    }
}
