/*
 * Builds the single prop-cache database lazily on first access, dropping stored data when the
 * schema version changes.
 */
@file:JvmName("MobilePropsDatabaseKt")

package com.duowan.kiwi.props.impl.dao

import androidx.room.Room
import com.duowan.ark.app.BaseApp

val mobilePropsDatabase: MobilePropsDatabase by lazy {
    Room.databaseBuilder(
        BaseApp.gContext,
        MobilePropsDatabase::class.java,
        "mobile_props.db"
    ).fallbackToDestructiveMigration().build()

}
