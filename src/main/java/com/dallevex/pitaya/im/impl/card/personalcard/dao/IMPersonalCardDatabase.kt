/*
 * Holds one process-wide Room database that is built lazily on first access, using a separate file
 * name in the test environment.
 */
package com.dallevex.pitaya.im.impl.card.personalcard.dao

import androidx.room.Room
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp

val imExtraDatabase: ImExtraDatabase by lazy {
    val fileName = if (ArkValue.isTestEnv()) "im_extra_test.db" else "im_extra.db"
    Room.databaseBuilder(BaseApp.gContext, ImExtraDatabase::class.java, fileName).build()
}
