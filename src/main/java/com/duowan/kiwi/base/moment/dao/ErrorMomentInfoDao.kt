/*
 * Room data-access interface for the error_moment_info table. It inserts and deletes single rows,
 * and reads one user's rows newest first as an RxJava Single.
 */
package com.duowan.kiwi.base.moment.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.duowan.kiwi.base.moment.data.ErrorMomentInfo
import io.reactivex.Single

@Dao
interface ErrorMomentInfoDao {
    @Insert
    fun insertMomentInfo(momentInfo: ErrorMomentInfo)

    @Delete
    fun deleteMomentInfo(momentInfo: ErrorMomentInfo)

    @Query("SELECT * from error_moment_info WHERE lUid == :uid ORDER BY iCTime DESC")
    fun getMomentInfo(uid: Long): Single<List<ErrorMomentInfo>>
}
