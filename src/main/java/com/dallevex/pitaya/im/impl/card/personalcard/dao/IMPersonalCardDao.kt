/*
 * Room access for personal cards: it inserts a card row and reads the im_personal_card row for a
 * session id as an RxJava Single.
 */
package com.dallevex.pitaya.im.impl.card.personalcard.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.dallevex.pitaya.im.impl.card.personalcard.IMPersonalCard
import io.reactivex.Single

@Dao
interface IMPersonalCardDao {

    @Insert
    fun insertCard(card: IMPersonalCard)

    /**
     * If no row matches, Room's Single signals an error instead of emitting a value.
     */
    @Query("SELECT * FROM im_personal_card WHERE sessionId == :sessionId")
    fun getCard(sessionId: Long): Single<IMPersonalCard>

}
