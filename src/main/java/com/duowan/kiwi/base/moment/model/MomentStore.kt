/*
 * Caches moment lists in map by key, either "personal-<uid>" or any caller-given key, creating a
 * MomentListStore the first time a key is asked for. Each store copies items with clone, which
 * also copies the comment and attachment lists. When a store loses its last observer, it removes
 * itself and every other store that has no observer.
 */
package com.duowan.kiwi.base.moment.model

import android.annotation.SuppressLint
import com.duowan.HUYA.CommentInfo
import com.duowan.HUYA.MomentInfo
import com.duowan.kiwi.base.moment.model.core.DataStore
import com.duowan.kiwi.base.moment.model.core.SimpleDataStore
import app.core.MapUtils
import java.util.concurrent.ConcurrentHashMap

object MomentStore {

    class MomentListStore(val key: String) :
        SimpleDataStore<MomentInfo>(cloneSupport = ::clone) {

        /**
         * Removes this store's own key, then prunes every other store that has no observer.
         */
        override fun onInactive() {
            MapUtils.remove(map, key)
            MomentStore.trimSize()
            super.onInactive()
        }
    }

    @JvmField
    val map = ConcurrentHashMap<String, DataStore<MomentInfo>>()

    private fun clone(momentInfo: MomentInfo): MomentInfo {
        // Starts from the object's clone(), then replaces the moment's lists, and each comment's
        // reply and attach lists, with new ArrayLists so that list edits on the copy do not reach
        // the source lists.
        return (momentInfo.clone() as MomentInfo).apply {
            this.vComment = ArrayList(this.vComment)
            this.vComment?.forEach {
                it.vComment = ArrayList(it.vComment)
                it.vCommentAttach = ArrayList(it.vCommentAttach)
            }
            this.vMomentAttachment = ArrayList(this.vMomentAttachment)
        }
    }

    @JvmStatic
    fun of(uid: Long) = of("personal-$uid")

    @JvmStatic
    fun of(key: String): DataStore<MomentInfo> {
        return map[key] ?: kotlin.run {
            val store = MomentListStore(key)
            map[key] = store
            store
        }
    }

    fun moment(momId: Long): (MomentInfo) -> Boolean = { it.lMomId == momId }

    fun comment(comId: Long): (CommentInfo) -> Boolean = { it.lComId == comId }

    // remove all DataStore which have no observer
    @SuppressLint("AvoidJavaCollection")
    private fun trimSize() {
        map.entries.removeAll { !it.value.hasObserver() }
    }

    /**
     * Applies the block to each store in map at the time of the call, for example to update one
     * moment in every cached list.
     */
    inline fun all(each: DataStore<MomentInfo>.() -> Unit) {
        map.values.forEach { it.each() }
    }
}
