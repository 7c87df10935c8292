/*
 * Writes images into the shared picture collection through MediaStore and returns the content Uri
 * of the new entry, or null when a step fails. Each saveToAlbum entry point first calls
 * insertMediaImage to create the row, then opens an output stream on its Uri, writes the bytes and
 * calls finishPending to publish the entry. On Android 10 and later the row is placed under
 * Pictures by relative path and marked pending while it is written. On older versions a real file
 * path under the public Pictures directory is chosen and renamed to avoid clashes. That file is
 * handed back through an OutputFileTaker so its size can be recorded.
 */
package com.duowan.biz.util

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.OutputStream
import java.util.Locale

const val TAG = "ImageSaveToGallery"

/**
 * Default subfolder under Pictures for copyToAlbum, and also the folder name that getHuyaAlbumDir
 * uses in app-private storage.
 */
const val HUYA_ALBUM_DIR = "huya"

/**
 * 保存到相册的文件夹 (Pictures)
 */
private val ALBUM_DIR = Environment.DIRECTORY_PICTURES

/**
 * 复制图片到相册
 *
 * @return Uri 返回保存成功图片的 Uri, 否则返回 null
 */
fun File.copyToAlbum(
    context: Context,
    fileName: String,
    relativePath: String? = HUYA_ALBUM_DIR
): Uri? {
    // Either failure ends the copy with null before a stream is opened, so no MediaStore row is
    // created.
    if (!this.canRead() || !this.exists()) {
        KLog.info(TAG, "check: read file error: $this")
        return null
    }
    return FileInputStream(this).use { inputStream ->
        inputStream.saveToAlbum(context, fileName, relativePath)
    }
}

fun getHuyaAlbumDir(): File {
    // Points into the app's private files directory, not the shared gallery, and the folder is not
    // created here.
    return File(BaseApp.gContext.filesDir, HUYA_ALBUM_DIR)
}

/**
 * Maps the extension, case-insensitively, to a MIME type; any other extension gives null, and
 * insertMediaImage then leaves MIME_TYPE unset.
 */
private fun getMimeType(fileName: String): String? {
    return when {
        fileName.lowercase(Locale.ROOT).run { endsWith(".png") } -> "image/png"
        fileName.lowercase(Locale.ROOT).run { endsWith(".jpg") || endsWith(".jpeg") } -> "image/jpeg"
        fileName.lowercase(Locale.ROOT).run { endsWith(".webp") } -> "image/webp"
        fileName.lowercase(Locale.ROOT).run { endsWith(".gif") } -> "image/gif"
        else -> null
    }
}

/**
 * Chooses the compression for Bitmap.saveToAlbum from the extension: .webp uses the lossless
 * format from API 30 and the older WEBP constant below that, while unknown extensions such as .bmp
 * fall back to PNG.
 */
private fun getBitmapFormat(fileName: String): Bitmap.CompressFormat =
    when {
        fileName.lowercase(Locale.ROOT).run { endsWith(".png") } -> Bitmap.CompressFormat.PNG
        fileName.lowercase(Locale.ROOT).run { endsWith(".jpg") || endsWith(".jpeg") } -> Bitmap.CompressFormat.JPEG
        fileName.lowercase(Locale.ROOT).run { endsWith(".webp") } -> {
            if (Build.VERSION.SDK_INT >= 30) {
                Bitmap.CompressFormat.WEBP_LOSSLESS
            } else {
                Bitmap.CompressFormat.WEBP
            }
        }

        else -> Bitmap.CompressFormat.PNG
    }

/**
 * Returns null instead of throwing when the Uri cannot be opened, so callers skip writing and
 * return null through their safe call.
 */
private fun outputStream(uri: Uri, resolver: ContentResolver): OutputStream? {
    return try {
        resolver.openOutputStream(uri)
    } catch (e: FileNotFoundException) {
        KLog.error(TAG, "save: open stream error: $e")
        null
    }
}

private fun finishPending(uri: Uri, context: Context, resolver: ContentResolver, outputFile: File?) {
    val values = ContentValues()
    // Below Android 10 the size comes from the real file recorded by insertMediaImage, and a media
    // scanner broadcast updates the index; from Android 10, clearing IS_PENDING is what makes the
    // entry visible.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        if (outputFile != null) {
            values.put(MediaStore.Images.Media.SIZE, outputFile.length())
        }
        resolver.update(uri, values, null, null)
        // Ensure that this file is visible to external applications
        context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
    } else {
        values.put(MediaStore.Images.Media.IS_PENDING, 0)
        resolver.update(uri, values, null, null)
    }
}

/**
 * Used only below Android 10 to test whether a candidate path is taken. A readable file on disk
 * yields its file Uri, otherwise a MediaStore row whose DATA equals the path yields its content
 * Uri, and null means the name is free.
 */
private fun queryMediaImage28(
    resolver: ContentResolver,
    imagePath: String
): Uri? {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return null
    val file = File(imagePath)
    if (file.canRead() && file.exists()) {
        KLog.info(TAG, "query: path: $imagePath exists")
        return Uri.fromFile(file)
    }
    val imageFilePath = imagePath
    val projection = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA)
    val selection = MediaStore.Images.Media.DATA + " == ?"
    val selectionArgs = arrayOf(imagePath)
    val externalUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    val query = resolver.query(externalUri, projection, selection, selectionArgs, null)
    query?.use { cursor ->
        if (cursor.moveToNext()) {
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val id = cursor.getLong(idColumn)
            val existsUri = ContentUris.withAppendedId(externalUri, id)
            KLog.info(TAG, "query: path: $imageFilePath exists uri: $existsUri")
            return existsUri
        }
    }
    return null
}

/**
 * 保存图片到相册, <br></br>
 * 若存在同名文件, 则自动重命名文件名
 *
 * @param fileName  文件名（需要加上后缀名（.jpg、.png 等），或者后续自动重命名）
 * @param outputFileTaker 拿到文件的回调
 */
private fun insertMediaImage(
    resolver: ContentResolver,
    fileName: String,
    relativePath: String?,
    outputFileTaker: OutputFileTaker? = null
): Uri? {
    val values = ContentValues()
    val mimeType = getMimeType(fileName)
    if (mimeType != null) {
        values.put(MediaStore.Images.Media.MIME_TYPE, mimeType)
    }
    // MediaStore date columns are in seconds, hence the division of the millisecond clock.
    val date = System.currentTimeMillis() / 1000
    values.put(MediaStore.Images.Media.DATE_ADDED, date)
    values.put(MediaStore.Images.Media.DATE_MODIFIED, date)
    var imageCollection: Uri
    // From Android 10 the provider places the file from DISPLAY_NAME and RELATIVE_PATH, e.g.
    // relativePath huya gives Pictures/huya; IS_PENDING 1 hides it until finishPending runs.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // 这样保存到相册
        val path = if (relativePath != null) {
            ALBUM_DIR + "/" + relativePath
        } else {
            ALBUM_DIR
        }
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        values.put(MediaStore.Images.Media.RELATIVE_PATH, path)
        values.put(MediaStore.MediaColumns.IS_PENDING, 1)
        imageCollection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
    } else {
        // Below Android 10 the absolute path is chosen here, so the directory must exist before
        // the insert.
        var path = Environment.getExternalStoragePublicDirectory(ALBUM_DIR)
        if (relativePath != null) {
            path = File(path, relativePath)
        }
        if (!path.exists() && !path.mkdirs()) {
            KLog.error(TAG, "save: error: can't create Pictures directory")
            return null
        }
        var file = File(path, fileName)
        val fileNameWithoutExtension = file.nameWithoutExtension
        val fileExtension = file.extension
        var index = 1
        var queryUri = queryMediaImage28(resolver, file.absolutePath)
        // Suffixes are always built from the original base name: if a.png is taken, a(1).png is
        // tried, then a(2).png, until queryMediaImage28 returns null.
        while (queryUri != null) {
            val newName = "$fileNameWithoutExtension($index).$fileExtension"
            file = File(path, newName)
            queryUri = queryMediaImage28(resolver, file.absolutePath)
            index += 1
        }
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
        val filePath = file.absolutePath
        KLog.info(TAG, "save file: $filePath")
        values.put(MediaStore.Images.Media.DATA, filePath)
        // Handed back so finishPending can read the written file's length.
        outputFileTaker?.file = file
        imageCollection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    }
    // Any insert exception becomes a null Uri, which the callers log and return.
    val result = try {
        resolver.insert(imageCollection, values)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
    return result
}

/**
 * 保存位图到相册
 */
fun Bitmap.saveToAlbum(
    context: Context,
    fileName: String,
    relativePath: String? = null,
    quality: Int = 100 // 0 - 100
): Uri? {
    val resolver = context.contentResolver
    val outputFileTaker = OutputFileTaker()
    val uri = insertMediaImage(resolver, fileName, relativePath, outputFileTaker)
    if (uri == null) {
        KLog.info(TAG, "insert: error: uri == null")
        return null
    }
    // compress writes into the MediaStore stream, and finishPending runs before use closes it; the
    // Uri is the block's result.
    return outputStream(uri, resolver)?.use {
        this.compress(getBitmapFormat(fileName), quality, it)
        finishPending(uri, context, resolver, outputFileTaker.file)
        uri
    }
}

/**
 * @param fileName 文件名（需要加上后缀名（.jpg、.png 等）
 */
fun InputStream.saveToAlbum(
    context: Context,
    fileName: String,
    relativePath: String?
): Uri? {
    val resolver = context.contentResolver
    val outputFileTaker = OutputFileTaker()
    val uri = insertMediaImage(resolver, fileName, relativePath, outputFileTaker)
    if (uri == null) {
        KLog.info(TAG, "insert: error: uri == null")
        return null
    }
    // The input stream is closed here as well as the output stream, and the Uri is returned only
    // after the copy and finishPending complete without throwing.
    return outputStream(uri, resolver)?.use { out ->
        this.use { input ->
            input.copyTo(out)
            finishPending(uri, context, resolver, outputFileTaker.file)
        }
        uri
    }
}
