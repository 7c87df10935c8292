/*
 * Resumes unfinished moment publishes from stored drafts. A draft id is loaded, finished drafts
 * are simply deleted, and pending ones are removed from the store and handed to PublisherService.
 * All of this is skipped while MomentPublisher reports a publish in progress.
 */
package com.dallevex.pitaya.moment.activity

import android.content.Context
import android.content.Intent
import app.core.Disposable
import io.reactivex.disposables.Disposables
import com.duowan.kiwi.base.moment.data.PitayaMomentDraft
import com.duowan.kiwi.base.moment.model.MomentDraftStore
import com.dallevex.pitaya.moment.MomentPublisher

object MomentDraftResumer {

    private fun publishDraft(context: Context, draft: PitayaMomentDraft) {
        val intent = Intent(context, PublisherService::class.java)
        intent.putExtra("draft", draft)
        context.startService(intent)
    }

    /**
     * The publishing flag is checked again here because it may have changed since
     * tryPublishMomentDraft checked it.
     */
    private fun tryPublishDraft(context: Context, draft: PitayaMomentDraft) {
        if (draft.content.isPublishDone) {
            MomentDraftStore.deleteMomentDraft(draft)
        } else if (!MomentPublisher.isPublishing.get()) {
            MomentDraftStore.deleteMomentDraftAsync(draft).subscribe {
                publishDraft(context, draft)
            }
        }
    }

    fun tryPublishMomentDraft(context: Context, draftId: Long): Disposable {
        val disposable = if (MomentPublisher.isPublishing.get()) {
            Disposables.empty()
        } else {
            // getDraft's first emission is a collection, which is flattened so each draft is tried
            // separately.
            MomentDraftStore.getDraft(draftId).firstElement().flattenAsFlowable { it }.subscribe {
                tryPublishDraft(context, it)
            }
        }
        // the service hands out app.core's Disposable: it disposes the rx subscription
        return object : Disposable {
            override fun dispose() = disposable.dispose()

            override fun isDisposed(): Boolean = disposable.isDisposed
        }
    }

}
