/*
 * Publishes one moment draft per intent on the IntentService worker, taking it from the draft
 * extra or rebuilding it from a failed-moment record. While the request runs, the draft sits in
 * MomentDraftStore and MomentPublisher.isPublishing is true. Success moves the returned moment
 * into the author's MomentStore, failure turns the draft into an ErrorMomentInfo record, and both
 * outcomes clear the flag.
 */
package com.dallevex.pitaya.moment.activity

import android.annotation.SuppressLint
import android.app.IntentService
import android.content.Intent
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.moment.dao.po.PitayaMomentDraftContent
import com.duowan.kiwi.base.moment.data.ErrorMomentInfo
import com.duowan.kiwi.base.moment.data.PitayaMomentDraft
import com.duowan.kiwi.base.moment.model.ErrorMomentStore
import com.duowan.kiwi.base.moment.model.MomentDraftStore
import com.duowan.kiwi.base.moment.model.MomentStore
import com.dallevex.pitaya.moment.MomentPublisher
import com.dallevex.pitaya.moment.R

class PublisherService : IntentService("publishing") {

    override fun onCreate() {
        super.onCreate()
        // If the process dies mid-handling, the system redelivers the last intent so the draft is
        // retried.
        setIntentRedelivery(true)
    }

    @SuppressLint("CheckResult")
    override fun onHandleIntent(intent: Intent?) {
        val intentDraft = intent?.getParcelableExtra<PitayaMomentDraft>("draft")
        val info = intent?.getParcelableExtra<ErrorMomentInfo>("momentInfo")
        val draft = if (info == null) {
            intentDraft
        } else {
            ErrorMomentStore.deleteErrorMomentInfo(info)
            // A retried failure has its error record removed first; an explicit draft extra takes
            // precedence over conversion.
            intentDraft ?: MomentPublisher.convertErrorMomentInfo2Draft(info)
        }
        draft?.also { publishingDraft ->
            MomentPublisher.isPublishing.set(true)
            MomentPublisher.publish(publishingDraft).doOnSubscribe {
                MomentDraftStore.insertMomentDraft(publishingDraft)
                ToastUtil.showToastResId(R.string.moment_publishing)
            }.subscribe({ rsp ->
                MomentDraftStore.deleteMomentDraft(publishingDraft)
                val store = MomentStore.of(publishingDraft.content.authorUid)
                // The new moment goes to index 0, the top of that author's list.
                store.insertData(0, rsp.tMoment!!)
                MomentPublisher.isPublishing.set(false)
            }, { e ->
                KLog.error("PublisherService", e)
                MomentDraftStore.deleteMomentDraft(publishingDraft)
                MomentPublisher.convertDraft2ErrorMomentInfo(publishingDraft).apply {
                    draftLocalId = PitayaMomentDraftContent.generateId(publishingDraft.content.text)
                    ErrorMomentStore.insertErrorMomentInfo(this)
                }
                MomentPublisher.isPublishing.set(false)
            })
        }
    }
}
