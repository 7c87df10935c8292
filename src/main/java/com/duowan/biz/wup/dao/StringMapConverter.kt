package com.duowan.biz.wup.dao

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Room converter that stores a string map as JSON text in one column.
 */
class StringMapConverter {

    private val gson = Gson()

    @TypeConverter
    fun fromStringMap(map: Map<String, String>?): String? {
        return map?.let { gson.toJson(it) }
    }

    @TypeConverter
    fun fromString(json: String?): Map<String, String>? {
        if (json == null) {
            return null
        }
        return gson.fromJson(json, object : TypeToken<HashMap<String, String>>() {}.type)
    }
}
