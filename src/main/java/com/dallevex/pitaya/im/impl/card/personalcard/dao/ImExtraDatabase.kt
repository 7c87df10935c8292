/*
 * Declares the Room database that holds IMPersonalCard rows at schema version 1. It registers the
 * three JCE converters so the card's struct-typed fields can be stored, and it exposes the card
 * DAO.
 */
package com.dallevex.pitaya.im.impl.card.personalcard.dao

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.dallevex.pitaya.im.impl.card.personalcard.IMPersonalCard

@Database(entities = [IMPersonalCard::class], version = 1)
@TypeConverters(UserBaseConverter::class, BackgroundWallItemConverter::class, ACUserInterestGroupConverter::class)
abstract class ImExtraDatabase : RoomDatabase() {

    abstract fun personalCardDao(): IMPersonalCardDao
}
