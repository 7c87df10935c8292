/*
 * Serves a content provider on the /res_task path so other apps can check support, list their
 * downloaded game resource packages, and delete those packages. Each caller is identified from the
 * Binder uid, and it only sees or deletes entries whose packageName equals the first package name
 * for that uid. Listing and deleting both work on the resource list returned by the
 * IGameDownloadHelper service from ServiceCenter2. Deleting removes matching entries from that
 * shared list after deleting their files. Insert, update and getType store and change nothing.
 */
package com.duowan.kiwi.download.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
import android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Binder
import androidx.core.content.FileProvider
import app.core.FileDeleter
import app.core.ServiceCenter2
import com.duowan.ark.util.KLog
import com.duowan.kiwi.download.IGameDownloadHelper
import com.duowan.kiwi.kotlinext.so
import java.io.File

/**
 * 向调用方应用提供游戏资源包的查询与删除
 */
class GameDownloadProvider : ContentProvider() {

    /**
     * Keys for URI query parameters and cursor column names. QUERY picks the query action, and
     * FINISH or FILE picks the delete mode.
     */
    companion object {
        const val TAG = "GameDownloadProvider"

        const val QUERY = "query"
        const val UPDATE = "update"

        // query
        const val SUPPORT = "support"
        const val LIST = "list"

        // delete
        const val FILE = "file"
        const val FINISH = "finish"

        // list
        const val STATE = "state"
        /**
         * Column names of the list cursor, in the order that cursor declares them.
         */
        const val FILE_NAME = "fileName"
        const val MD5 = "md5"
        const val CURRENT_LENGTH = "currentLength"
        const val FILE_LENGTH = "fileLength"
        const val FILE_URI = "fileUri"
    }

    /**
     * No setup is done here; the resource list is fetched from ServiceCenter2 on each query or
     * delete.
     */
    override fun onCreate(): Boolean {
        return true
    }

    /**
     * Any other path returns null. A missing or unknown query action also returns null, because
     * the cursor is never created.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        if (uri.path != "/res_task") {
            return null
        }
        var cursor: MatrixCursor? = null
        val action = uri.getQueryParameter(QUERY)
        when(action) {
            SUPPORT -> {
                //支持版本, 目前都支持
                val column = arrayOf(SUPPORT)
                cursor = MatrixCursor(column)

                // The value is fixed at 1, so the support cursor always has one row with one
                // column.
                val isSupportStore = 1
                KLog.info(TAG, "[query=$SUPPORT] isSupportStore: $isSupportStore")
                cursor.addRow(arrayOf(isSupportStore))
            }
            LIST -> {
                //查询已下载的游戏资源包
                val callingUid = Binder.getCallingUid()
                val callingPackages = context?.packageManager?.getPackagesForUid(callingUid)
                val callingPackageName = callingPackages?.get(0)
                val packageInfo = if (callingPackageName != null && context!= null && context?.packageManager != null) context?.packageManager?.getPackageInfo(
                        callingPackageName, 0) else null
                // In this branch versionCode is only logged; without package info it is 0.
                val versionCode = packageInfo?.versionCode ?: 0

                val gameResList = ServiceCenter2.getService(IGameDownloadHelper::class.java).gameResHelper
                        .getGameResList()
                KLog.info(TAG, "[query=$LIST] gameResList: $gameResList, callingPackageName: $callingPackageName, versionCode: $versionCode")
                val column = arrayOf(FILE_NAME, MD5, FILE_LENGTH, STATE, CURRENT_LENGTH, FILE_URI)
                cursor = MatrixCursor(column)
                gameResList?.forEach {
                    if (it.packageName == callingPackageName) {
                        //0, 未下载（等待下载）
                        //1, 进行中
                        //2, 成功
                        //3, 失败(需要重新下载)

                        val localFile = it.fileUri?.let { path -> File(path) }
                        // Maps the internal status to the four public states above. Statuses -1, 0
                        // and 4 give 0, and statuses 2 and 3 give 1. Status 5 gives 2 only when
                        // the path names an existing regular file; otherwise it gives 3, or 0 when
                        // there is no path. Any other status gives 3. Example: status 5 whose file
                        // was removed reports 3, so the caller downloads again.
                        val state = when(it.status) {
                            -1, 0 -> 0
                            2, 3 -> 1
                            4 -> 0
                            5 -> if (localFile == null) 0 else if (localFile.isFile && localFile.exists()) 2 else 3
                            else -> 3
                        }

                        // The caller gets a content uri from the app's FileProvider authority
                        // instead of the raw path. Without a path or a context, the column holds
                        // an empty string.
                        val uri2 = if (localFile == null) "" else context?.let {
                            FileProvider.getUriForFile(it,
                                    "com.duowan.kiwi.fileprovider", localFile).toString()
                        } ?: ""
                        // Read and write access to that uri is granted to the calling package so
                        // it can open the file through the provider.
                        context?.grantUriPermission(callingPackageName, Uri.parse(uri2),
                                FLAG_GRANT_READ_URI_PERMISSION
                                        or FLAG_GRANT_WRITE_URI_PERMISSION)
                        // Values follow the column order declared for the cursor.
                        cursor.addRow(arrayOf(
                                it.fileName,
                                it.md5,
                                it.fileLength,
                                state,
                                it.currentLength,
                                uri2
                        ))
                    }
                }
            }
        }
        return cursor
    }

    /**
     * Returns an empty string instead of a MIME type for every uri.
     */
    override fun getType(uri: Uri): String? {
        return ""
    }

    /**
     * Echoes the uri back without storing anything.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return uri
    }

    /**
     * Uses the same path check as query, so other paths delete nothing and return 0.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        if (uri.path != "/res_task") {
            return 0
        }
        val callingUid = Binder.getCallingUid()
        val callingPackages = context?.packageManager?.getPackagesForUid(callingUid)
        val callingPackageName = callingPackages?.get(0)
        val packageInfo = if (callingPackageName != null) context?.packageManager?.getPackageInfo(callingPackageName,
                0) else null
        val versionCode = packageInfo?.versionCode ?: 0
        // result is only ever 0 or 1; it is not a count of deleted rows.
        var result = 0
        // finish=true deletes by package and version code, and a missing package name is passed as
        // an empty string. Otherwise each repeated file parameter is read as a gameResBundleId.
        if (uri.getQueryParameter(FINISH) == "true") {
            KLog.debug(TAG, "[delete] start to delete all finished file and packageName: $callingPackageName, versionCode: $versionCode")
            result = deleteAllFileWithPackageName(callingPackageName ?: "", versionCode.toLong())
        } else {
            val fileList = uri.getQueryParameters(FILE)
            if (fileList != null) {
                KLog.debug(TAG, "[delete] start to delete some file: $fileList")
                fileList.forEach {
                    deleteConfirmFile(it, callingPackageName).so { result = 1 }
                }
            }
        }
        return result
    }

    /**
     * Changes nothing and always reports 0 rows.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    /**
     * Entries must match both packageName and versionCode, so resources of the caller's other
     * versions stay. Each match is removed from the shared list, whether or not it had a file
     * path.
     */
    private fun deleteAllFileWithPackageName(packageName: String, versionCode: Long): Int {
        //删除所有相关资源包
        val gameResList = ServiceCenter2.getService(IGameDownloadHelper::class.java).gameResHelper
                .getGameResList()
        var result = 0
        gameResList?.forEach {
            if (it.packageName == packageName && it.versionCode == versionCode) {
                it.fileUri?.let { path ->
                    (FileDeleter.delete(File(path)) > 0).so { result = 1 }
                }
                gameResList.remove(it)
            }
        }
        return result
    }

    /**
     * Only entries of the calling package with the given bundle id are touched. A null package
     * name matches nothing, so the method returns false.
     */
    private fun deleteConfirmFile(gameResBundleId: String, packageName: String?): Boolean {
        val gameResList = ServiceCenter2.getService(IGameDownloadHelper::class.java).gameResHelper
                .getGameResList()
        var result = false
        gameResList?.forEach {
            if (it.gameResBundleId == gameResBundleId && packageName != null && it.packageName == packageName) {
                it.fileUri?.let { path ->
                    (FileDeleter.delete(File(path)) > 0).so { result = true }
                }
                gameResList.remove(it)
            }
        }
        return result
    }

    private fun deleteConfirmFile(gameResBundleId: String): Boolean {
        val gameResList = ServiceCenter2.getService(IGameDownloadHelper::class.java).gameResHelper
                .getGameResList()
        var result = false
        gameResList?.forEach {
            if (it.gameResBundleId == gameResBundleId) {
                it.fileUri?.let { path ->
                    (FileDeleter.delete(File(path)) > 0).so { result = true }
                }
                gameResList.remove(it)
            }
        }
        return result
    }
}
