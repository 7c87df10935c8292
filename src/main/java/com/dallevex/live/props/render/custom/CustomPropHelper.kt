/*
 * Loads the custom prop configuration for one prop type. It looks up the prop item, finds its
 * unzipped resource directory and reads diy.json from there. The JSON is parsed leniently with
 * Gson into a CustomPropBean. Null is returned when the file is missing or when reading or parsing
 * throws.
 */
package com.dallevex.live.props.render.custom

import app.core.PropDownloadSource
import app.core.PropResUtil
import com.duowan.auk.util.L
import com.duowan.live.one.module.props.PropsMgr
import com.duowan.live.one.module.props.prop.PropItem
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.StringReader

object CustomPropHelper {

    const val TAG: String = "CustomPropHelper"

    @JvmStatic
    fun getCustomPropBean(itemType: Int) : CustomPropBean? {
        val propItem: PropItem = PropsMgr.getInstance().findAllPropItem(itemType)
        // The prop item, wrapped as a DiyDanmu download source, picks which unzipped resource
        // directory is searched.
        val dir = PropResUtil.getUnzipDir(PropDownloadSource.DiyDanmu(propItem))

        // The config must sit directly under that directory with the fixed name diy.json.
        val filePath: String = dir.absolutePath + "/diy.json"
        val jsonFile = File(filePath)

        if (!jsonFile.exists()) {
            L.error(TAG, "!jsonFile.exists() path：$jsonFile")
            return null
        }
        try {
            val fis = FileInputStream(jsonFile)
            // Bytes are read in chunks of 10 and only the bytes each read returns are kept; the
            // whole file is decoded once, so a multibyte character split across chunks stays whole.
            var bytes = ByteArray(10)
            val sb = ByteArrayOutputStream()
            var count = 0
            while (fis.read(bytes).also { count = it } != -1) {
                sb.write(bytes, 0, count)
                bytes = ByteArray(10)
            }
            fis.close()

            L.debug(TAG, "json:$sb")
            val jsonReader = JsonReader(StringReader(sb.toString("UTF-8")))
            // Lenient mode lets the reader accept relaxed JSON, such as unquoted names or
            // comments, that strict parsing would reject.
            jsonReader.isLenient = true
            val gsonB = Gson()
            return gsonB.fromJson(jsonReader, CustomPropBean::class.java)
        } catch (e: Exception) {
            // A failure is logged with its message and falls through to the null return, so
            // callers get the same null as for a missing file.
            L.error(TAG, e.message)
        }
        return null
    }

}
