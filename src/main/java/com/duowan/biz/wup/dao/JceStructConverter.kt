package com.duowan.biz.wup.dao

import androidx.room.TypeConverter
import com.duowan.taf.jce.JceInputStream
import com.duowan.taf.jce.JceOutputStream
import com.duowan.taf.jce.JceStruct

/**
 * Room converter that stores a jce struct, or a list of them, as its encoded bytes in one column.
 */
open class JceStructConverter<T : JceStruct>(private val clazz: Class<T>) {

    @TypeConverter
    fun toByteArray(value: T?): ByteArray? {
        return value?.toByteArray()
    }

    @TypeConverter
    fun fromByteArray(bytes: ByteArray?): T? {
        if (bytes == null) {
            return null
        }
        val struct = clazz.newInstance()
        struct.readFrom(JceInputStream(bytes))
        return struct
    }

    @TypeConverter
    fun listToByteArray(list: List<T>?): ByteArray? {
        if (list == null) {
            return null
        }
        val os = JceOutputStream()
        os.write(list, 0)
        return os.toByteArray()
    }

    @TypeConverter
    fun arrayListFromByteArray(bytes: ByteArray?): ArrayList<T>? {
        if (bytes == null) {
            return null
        }
        // the list prototype holds one element, which tells the reader the element type
        val proto = arrayListOf(clazz.newInstance())
        return JceInputStream(bytes).read(proto, 0, false)
    }
}
