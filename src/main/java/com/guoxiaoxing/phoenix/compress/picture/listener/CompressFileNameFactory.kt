package com.guoxiaoxing.phoenix.compress.picture.listener

import android.content.Context
import java.io.File

/**
 * Supplies the output file name for a compressed copy of sourceFile.
 */
interface CompressFileNameFactory {

    /**
     * 压缩文件名称的生成方法
     *
     * @param context 上下文
     * @param sourceFile 原始图片文件
     * @return 生成压缩文件的名称
     */
    fun getExpectName(context: Context, sourceFile: File): String
}
