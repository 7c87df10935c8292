/*
 * Keeps per-user lists of error moment records in memory, backed by a database DAO. Each uid maps
 * to a DraftListStore cached in a concurrent map, created on first lookup. A read queries the DAO
 * only when the store has no observer, seeds the store with the result and returns the store's
 * stream, while later reads share that stream. Inserts and deletes write to the DAO and then to
 * the in-memory store on the single scheduler, logging and swallowing errors. When a store goes
 * inactive it drops itself and every other unobserved store from the map.
 */
package com.duowan.kiwi.base.moment.model

import android.annotation.SuppressLint
import app.core.MapUtils
import com.duowan.ark.util.KLog
import com.duowan.kiwi.base.moment.dao.ErrorMomentInfoDao
import com.duowan.kiwi.base.moment.dao.momentDatabase
import com.duowan.kiwi.base.moment.data.ErrorMomentInfo
import com.duowan.kiwi.base.moment.model.core.DataStore
import com.duowan.kiwi.base.moment.model.core.SimpleDataStore
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap

object ErrorMomentStore {

    const val TAG = "ErrorMomentStore"

    @JvmField
    val map = ConcurrentHashMap<String, DataStore<ErrorMomentInfo>>()

    private val dao: ErrorMomentInfoDao
        get() = momentDatabase.errorMomentInfoDao()

    private fun of(key: String): DataStore<ErrorMomentInfo> {
        // A lookup for an unseen key creates an empty store and caches it under that key.
        return map[key] ?: DraftListStore(key).also { map[key] = it }
    }

    private fun of(uid: Long): DataStore<ErrorMomentInfo> {
        // For uid 42 the key is "personal-42".
        return of("personal-$uid")
    }

    private fun clone(draft: ErrorMomentInfo): ErrorMomentInfo {
        return draft.clone()
    }

    /**
     * Builds a predicate matching records by draftLocalId, which deleteErrorMomentInfo passes to
     * removeData.
     */
    fun errorMomentInfo(draftLocalId: String): (ErrorMomentInfo) -> Boolean = { it: ErrorMomentInfo ->
        it.draftLocalId == draftLocalId
    }

    // Drops stores that nobody observes any more
    @SuppressLint("AvoidJavaCollection")
    private fun trimSize() {
        map.entries.removeAll {
            it.value.hasObserver().not()
        }
    }

    fun getErrorMomentInfo(uid: Long): Observable<List<ErrorMomentInfo>> {
        return of(uid).let { store ->
            if (store.hasObserver().not()) {
                dao.getMomentInfo(uid).onErrorReturn {
                    KLog.error(TAG, it)
                    emptyList()
                }.subscribeOn(Schedulers.single()).flatMapObservable {
                    store.setData(it)
                    store.data
                }
            } else {
                store.data
            }
        }
    }

    fun getCurrentErrorMomentInfo(uid: Long): List<ErrorMomentInfo> {
        // Returns the in-memory snapshot without touching the database; for a uid not yet read,
        // this creates an empty store.
        return of(uid).currentData
    }

    fun deleteErrorMomentInfo(info: ErrorMomentInfo) {
        Completable.create {
            dao.deleteMomentInfo(info)
            // The database row goes first, then the in-memory entry. If the DAO call throws, the
            // store is left unchanged and onErrorResumeNext logs and swallows the error, so the
            // failure callback below is not reached.
            of(info.lUid).removeData(errorMomentInfo(info.draftLocalId))
            it.onComplete()
        }.subscribeOn(Schedulers.single()).onErrorResumeNext {
            KLog.error(TAG, it)
            Completable.complete()
        }.subscribe({
            KLog.info(TAG, "deleteErrorMomentInfo success")
        }, {
            KLog.error(TAG, "deleteErrorMomentInfo fail:${it.message}")
        })
    }

    fun insertErrorMomentInfo(info: ErrorMomentInfo) {
        Completable.create {
            dao.insertMomentInfo(info)
            // Index 0 puts the newest record at the front of the list.
            of(info.lUid).insertData(0, info)
            it.onComplete()
        }.subscribeOn(Schedulers.single()).onErrorResumeNext {
            KLog.error(TAG, it)
            Completable.complete()
        }.subscribe({
            KLog.info(TAG, "insertErrorMomentInfo success")
        }, {
            KLog.error(TAG, "insertErrorMomentInfo fail:${it.message}")
        })
    }

    class DraftListStore(val key: String) : SimpleDataStore<ErrorMomentInfo>(
        emptyList(), ErrorMomentStore::clone
    ) {
        /**
         * Removes this store and every other store without an observer, so the next
         * getErrorMomentInfo reloads from the database.
         */
        override fun onInactive() {
            MapUtils.remove(map, key)
            trimSize()
        }
    }
}
