/*
 * Caches the app's external and internal files directory paths when the object first loads; the
 * external path is null whenever getExternalFilesDir returns null.
 */
package com.duowan.live.bean

import com.duowan.ark.ArkValue

object FileCons {


    //外部应用专属目录
    @JvmField
    val sExternalFilesDir: String? = ArkValue.gContext.getExternalFilesDir("")?.absolutePath

    @JvmField
    val sFilesDir: String = ArkValue.gContext.filesDir.absolutePath

    fun getSExternalFilesDir(): String? = sExternalFilesDir

    fun getSFilesDir(): String = sFilesDir
}
