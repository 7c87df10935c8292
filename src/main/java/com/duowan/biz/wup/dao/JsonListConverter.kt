package com.duowan.biz.wup.dao

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Room converter that stores a list as JSON text in one column.
 */
open class JsonListConverter<T>(private val clazz: Class<T>) {

    private val gson = Gson()

    @TypeConverter
    fun listToString(list: List<T>?): String? {
        return list?.let { gson.toJson(it) }
    }

    @TypeConverter
    fun arrayListFromString(json: String?): ArrayList<T>? {
        if (json == null) {
            return null
        }
        return gson.fromJson(json, TypeToken.getParameterized(ArrayList::class.java, clazz).type)
    }

    fun listFromString(json: String?): List<T>? {
        return arrayListFromString(json)
    }
}
