/*
 * Room type converter between JSONObject and its string form; null maps to null both ways, and a
 * string that fails to parse is logged with printStackTrace and becomes null.
 */
package com.duowan.kiwi.common.cache.lfu

import androidx.room.TypeConverter
import org.json.JSONObject

class StatInfoConverter {
    @TypeConverter
    fun jsonToString(jsonObject: JSONObject?): String? {
        return jsonObject?.toString()
    }

    @TypeConverter
    fun stringToJson(str: String?): JSONObject? {
        return str?.let {
            try {
                JSONObject(str)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
