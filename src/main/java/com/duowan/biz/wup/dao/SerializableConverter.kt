package com.duowan.biz.wup.dao

import androidx.room.TypeConverter
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * Room converter that stores a list of serializable items through Java serialization.
 */
open class SerializableConverter<T : Serializable> {

    @TypeConverter
    fun listToByteArray(list: List<T>?): ByteArray? {
        if (list == null) {
            return null
        }
        val bos = ByteArrayOutputStream()
        ObjectOutputStream(bos).use { it.writeObject(ArrayList(list)) }
        return bos.toByteArray()
    }

    @Suppress("UNCHECKED_CAST")
    @TypeConverter
    fun listFromByteArray(bytes: ByteArray?): List<T>? {
        if (bytes == null) {
            return null
        }
        return ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() as List<T> }
    }
}
