/*
 * Keeps one in-memory draft list per user, stored in map under the key "personal-<uid>" and filled
 * from the database the first time that uid is touched. getDraft, insertMomentDraftAsync and
 * deleteMomentDraftAsync all go through initDraftStore first, so the cache is loaded before it is
 * read or changed. Database reads and writes, and the matching cache updates, run on
 * Schedulers.single(), so they are done one at a time. Failures are logged and turned into an
 * empty list or a normal completion, so callers never receive an error.
 */
package com.duowan.kiwi.base.moment.model

import com.duowan.ark.util.KLog
import com.duowan.kiwi.base.moment.dao.MomentDraftDao
import com.duowan.kiwi.base.moment.dao.momentDatabase
import com.duowan.kiwi.base.moment.data.PitayaMomentDraft
import com.duowan.kiwi.base.moment.model.core.DataStore
import com.duowan.kiwi.base.moment.model.core.SimpleDataStore
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

object MomentDraftStore {

    const val TAG = "MomentDraftStore"

    class DraftListStore(val key: String) :
        SimpleDataStore<PitayaMomentDraft>(emptyList(), ::clone) {

        override fun onInactive() {
            // no-op: the cached drafts are kept when there are no observers
        }
    }

    private val dao: MomentDraftDao
        get() = momentDatabase.momentDraftDao()

    private fun initDraftStore(uid: Long): Single<DataStore<PitayaMomentDraft>> {
        val store = of(uid)
        // Only the first call for each uid loads from the database; every later call for that
        // uid returns the cached store without reading the database again.
        return if (loadedUids.putIfAbsent(uid, true) != null) {
            Single.just(store)
        } else {
            // This flag is set as soon as a load for any uid begins, and nothing shown here clears
            // it.
            initFromDb.set(true)
            dao.getDrafts(uid)
                .onErrorReturn {
                    KLog.error(TAG, it)
                    emptyList()
                }.flatMap {
                    store.setData(it)
                    Single.just(store)
                }.subscribeOn(Schedulers.single())
        }
    }

    @JvmField
    val map = ConcurrentHashMap<String, DataStore<PitayaMomentDraft>>()

    @JvmField
    val initFromDb = AtomicBoolean()

    /**
     * Holds the uids whose database load has already started; entries are only ever added here.
     */
    private val loadedUids = ConcurrentHashMap<Long, Boolean>()

    /**
     * Passed to SimpleDataStore as the function it uses to copy each draft.
     */
    private fun clone(momentDraft: PitayaMomentDraft): PitayaMomentDraft {
        return momentDraft.copy()
    }

    /**
     * 个人的draft
     */
    private fun of(uid: Long) = of("personal-$uid")

    private fun of(key: String): DataStore<PitayaMomentDraft> {
        return map[key] ?: kotlin.run {
            val store = DraftListStore(key)
            map[key] = store
            store
        }
    }

    @JvmStatic
    fun draft(localId: String): (PitayaMomentDraft) -> Boolean {
        return { it.content.localId == localId }
    }

    fun deleteMomentDraft(draft: PitayaMomentDraft) {
        this.deleteMomentDraftAsync(draft).subscribe({
            KLog.info(TAG, "deleteMomentDraft success")
        }) { KLog.error(TAG, "deleteMomentDraft fail:" + it.message) }
    }

    /**
     * Order: load the author's cache, delete the row, then remove the entry from the cache. If
     * dao.deleteDraft throws, the cache step is skipped and the error is logged, and the
     * Completable still completes normally.
     */
    fun deleteMomentDraftAsync(draft: PitayaMomentDraft): Completable {
        val deleteCompletable = initDraftStore(draft.content.authorUid) // 初始化cache
            .observeOn(Schedulers.single())
            .doOnSuccess { store ->
                dao.deleteDraft(draft) // 数据库删除
                store.removeData(draft(draft.content.localId)) // cache删除
            }
            .ignoreElement()
            .onErrorResumeNext {
                KLog.error(TAG, it)
                Completable.complete()
            }
        return deleteCompletable
    }

    /**
     * Does not trigger a load, so for a uid not yet loaded this returns the store's starting empty
     * list.
     */
    fun getCurrentDraft(uid: Long): List<PitayaMomentDraft> {
        return of(uid).currentData
    }

    fun getDraft(uid: Long): Observable<List<PitayaMomentDraft>> {
        return initDraftStore(uid).flatMapObservable {
            it.data
        }
    }

    fun insertMomentDraft(draft: PitayaMomentDraft) {
        // No error handler is needed here, because insertMomentDraftAsync already turns errors
        // into completion.
        this.insertMomentDraftAsync(draft).subscribe()
    }

    fun insertMomentDraftAsync(draft: PitayaMomentDraft): Completable {
        val insertCompletable = initDraftStore(draft.content.authorUid)
            .observeOn(Schedulers.single())
            .doOnSuccess { store ->
                dao.insertDraft(draft)
                // Index 0 puts the new draft at the front of the cached list.
                store.insertData(0, draft)
            }.ignoreElement()
            .onErrorResumeNext {
                KLog.error(TAG, it)
                Completable.complete()
            }
        return insertCompletable
    }
}
