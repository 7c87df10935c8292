/*
 * Measures disk usage of a directory tree in kilobytes. getFolderLabel starts a depth-first walk
 * in generateChildFileList, which totals every file below the root and appends one entry per
 * direct child of the root to the caller's list, named by its path relative to the root.
 */
package com.duowan.kiwi.cache

import android.content.Context
import com.duowan.ark.util.KLog
import com.dallevex.mtp.utils.FileUtils
import java.io.File
import app.core.ListUtils

object FileSizeMonitor {
    /**
     * Returns the total KB under file. An empty or unlistable directory adds 0, and integer
     * division makes a 1023-byte file count as 0 KB.
     */
    private fun generateChildFileList(file: File, ret: MutableList<ChildFile>, rootfile: File, currentdeep: Int): Long {
        var filesize = 0L
        var childfilelist: Array<File>? = null
        childfilelist = file.listFiles()
        if (childfilelist != null && childfilelist.isNotEmpty()) {
            for (tmpfile in childfilelist) {
                var tmpsize = 0L
                if (tmpfile.isDirectory) {
                    tmpsize = generateChildFileList(tmpfile, ret, rootfile, currentdeep+1)
                    // True only when called at depth 0, so each listed subdirectory carries its
                    // full recursive total.
                    if(currentdeep+1<=1){
                      ListUtils.add(ret, ChildFile(tmpfile.absolutePath.replaceFirst(rootfile.absolutePath, ""), tmpsize))
                    }
                } else {
                    // size in KB
                    tmpsize = tmpfile.length() / 1024
                    // Files deeper than the root count toward totals but get no entry.
                    if(currentdeep<1){
                        ListUtils.add(ret, ChildFile(tmpfile.absolutePath.replaceFirst(rootfile.absolutePath,""),tmpsize))
                    }
                }
                filesize += tmpsize
            }
        }
        return filesize
    }

    /**
     * If the external lookup throws, the internal size alone is returned.
     */
    private fun getCacheSize(context: Context): Long {
        var size = com.dallevex.mtp.utils.FileUtils.getFileSize(context.cacheDir)
        try {
            size += com.dallevex.mtp.utils.FileUtils.getFileSize(context.externalCacheDir)
        } catch (e: Exception) {
        }
        return size
    }

    private fun getFileSize(context: Context): Long {
        var size = com.dallevex.mtp.utils.FileUtils.getFileSize(context.filesDir)
        try {
            size += com.dallevex.mtp.utils.FileUtils.getFileSize(context.getExternalFilesDir(null))
        } catch (e: Exception) {
        }
        return size
    }


    fun getFolderLabel(rootfile: File, ret: MutableList<ChildFile>): Long {
        var tmptag = "FileSizeMonitor"
        KLog.debug(tmptag, "start")
        val filesize = generateChildFileList(rootfile, ret, rootfile, 0)
        KLog.debug(tmptag, "end")
        return filesize
    }
    data class ChildFile(var filename:String,var size:Long)
}
