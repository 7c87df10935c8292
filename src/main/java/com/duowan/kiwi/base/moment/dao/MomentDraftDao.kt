/*
 * Reads, stores and removes moment drafts, each split into a content row plus a list of upload
 * items.
 */
package com.duowan.kiwi.base.moment.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.duowan.kiwi.base.moment.dao.po.PitayaMomentDraftContent
import com.duowan.kiwi.base.moment.data.PitayaMomentDraft
import com.duowan.kiwi.base.moment.data.UploadItem
import io.reactivex.Single

@Dao
interface MomentDraftDao {
    @Query("SELECT * FROM pitaya_moment_draft WHERE authorUid == :uid")
    @Transaction
    fun getDrafts(uid: Long): Single<List<PitayaMomentDraft>>

    @Insert
    fun insertDraftContent(draft: PitayaMomentDraftContent)

    @Insert
    fun insertUploadItem(uploadItems: List<UploadItem>)

    /**
     * Runs both inserts in one transaction, so a failure in either leaves neither the content nor
     * its media rows behind.
     */
    @Transaction
    fun insertDraft(draft: PitayaMomentDraft) {
        insertDraftContent(draft.content)
        insertUploadItem(draft.medias)
    }

    @Delete
    fun deleteDraft(draft: PitayaMomentDraftContent)

    /**
     * Deletes just the content row, which Room matches by its primary key localId.
     */
    fun deleteDraft(draft: PitayaMomentDraft) {
        deleteDraft(draft.content)
    }
}
