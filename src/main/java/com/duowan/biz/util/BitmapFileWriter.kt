package com.duowan.biz.util

import android.graphics.Bitmap
import java.io.File

/**
 * Writes the bitmap into this file as a full-quality JPEG (the share cache files are .jpg); a null
 * bitmap throws, so callers that catch count it as a failed write.
 */
fun File.write(bitmap: Bitmap?) {
    outputStream().use { bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, it) }
}
