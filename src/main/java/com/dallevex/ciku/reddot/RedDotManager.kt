/*
 * Singleton that stores red dot configs in a per-user Room database, syncs them from the server
 * and notifies listeners keyed by dot id. update(uid) must run first: it opens the database,
 * fetches the config, diffs it into the table and then notifies every listener on the main thread.
 * getRedDot reads one dot and lifts it to a visible TYPE_DOT when any descendant is still valid
 * and unconsumed. consumeRedDot marks a matching dot as consumed and notifies that dot and its
 * ancestors. Before update runs, redDotDao is null, so reads return default data and
 * updateDatabase errors.
 */
package com.dallevex.ciku.reddot

import android.annotation.SuppressLint

import androidx.room.Room
import androidx.room.RoomDatabase

import com.duowan.HUYA.GetPresenterRedDotCfgReq
import com.duowan.HUYA.GetPresenterRedDotCfgRsp
import com.duowan.HUYA.PresenterRedDotCfg
import com.duowan.ark.ArkValue
import com.duowan.auk.util.L
import com.dallevex.ciku.reddot.dao.RedDotDao
import com.dallevex.ciku.reddot.dao.RedDotData
import com.dallevex.ciku.reddot.dao.RedDotData.Companion.INVALID_ID
import com.dallevex.ciku.reddot.dao.RedDotDatabase
import com.dallevex.ciku.reddot.wup.RedDotWupApi
import com.dallevex.live.common.api.BaseApi
import com.dallevex.live.ns.rxjava.WupObserver
import com.dallevex.mtp.hyns.NS

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.jvm.JvmStatic

/**
 * 负责管理数据更新以及本地储存，对外提供查询红点的功能。
 */
class RedDotManager {

    /**
     * 监听
     */
    interface RedDotListener {
        /**
         * 红点状态改变时，实现此方法，主动去获取最新的红点状态
         */
        fun onRedDotStateChange()
    }

    /**
     * Maps each dot id to its listeners; registerListener avoids duplicates and unRegisterListener
     * drops lists that become empty.
     */
    private val redDotListenerMap = HashMap<Int, MutableList<RedDotListener>>()
    /**
     * Replaced on each update(uid); the previous database is closed first.
     */
    private var redDotDatabase: RedDotDatabase? = null
    private var redDotDao: RedDotDao? = null

    /**
     * A Kotlin object is initialized on first access, so the manager is created lazily and exactly
     * once.
     */
    private object SingletonHolder {
        private val instance = RedDotManager()

        fun getInstance(): RedDotManager {
            return instance
        }
    }

    /**
     * 找到所有祖先结点，除自己外（防止有环，死循环）
     */
    private fun findAllAncestor(parentId: Int, result: MutableList<Int>) {
        if (parentId == INVALID_ID) {
            return
        }
        val data = if (redDotDao != null) redDotDao!!.query(parentId) else null
        if (data != null && data.valid) {
            if (!result.contains(data.id)) {
                result.add(data.id)
                findAllAncestor(data.parentId, result)
            } else {
                L.error(TAG, "findAllAncestor failed. is not a tree, repeat id = " + data.id)
            }
        }
    }

    /**
     * Returns the stored row, or RedDotData(id) when there is no DAO or no row. posterityIds
     * collects every descendant visited across the whole recursion, so a cycle such as A→B→A stops
     * instead of looping.
     */
    private fun getRedDotInternal(
        @RedDotId id: Int,
        filterChildIds: List<Int>?,
        posterityIds: MutableList<Int>
    ): RedDotData {
        if (redDotDao != null) {
            val redDotData = redDotDao!!.query(id)
            if (redDotData != null) {

                // 这里递归防止出现环，导致死循环，比如A->B, B->C, C->A
                var childIds: List<Int>? = null
                if (filterChildIds == null || filterChildIds.isEmpty()) {
                    if (redDotDao != null) {
                        childIds = redDotDao!!.queryChildIds(id)
                    }
                } else {
                    if (redDotDao != null) {
                        childIds = redDotDao!!.queryChildIds(id, filterChildIds)
                    }
                }
                if (childIds != null && !childIds.isEmpty()) {
                    var childNotConsume = false
                    for (childId in childIds) {
                        // A repeated id ends the scan of all remaining siblings, not just this
                        // child.
                        if (posterityIds.contains(childId)) {
                            L.error(TAG, "getRedDot failed, is not a tree, repeat id = $childId")
                            break
                        }

                        // 只要存在一个子结点还存在，则父结点也存在
                        posterityIds.add(childId)
                        // The child's result may itself have been lifted by its own descendants,
                        // so liveness propagates through every level.
                        val childData = getRedDotInternal(childId, filterChildIds, posterityIds)
                        if (childData.valid && !childData.consume) {
                            childNotConsume = true
                            L.info(TAG, "getRedDotInternal : parent $id force show, child $childId")
                            // The first live child is enough; the remaining siblings are not
                            // visited.
                            break
                        }
                    }

                    // 如果子结点还存在，则让父结点也以DOT类型强制显示
                    if (childNotConsume) {
                        // Only the returned object changes and nothing is written back. Example: A
                        // is consumed with type T, and its child B is valid and unconsumed; A is
                        // returned with consume=false and type TYPE_DOT. A's own valid flag is
                        // left as stored.
                        redDotData.consume = false
                        redDotData.type = RedDotData.TYPE_DOT
                    }
                }
                return redDotData
            }
        }
        return RedDotData(id)
    }

    /**
     * Used after a successful sync, because any id may have changed.
     */
    private fun notifyAllListener() {
        for (list in redDotListenerMap.values) {
            for (listener in list) {
                listener.onRedDotStateChange()
            }
        }
    }

    /**
     * Notifies listeners for the given ids, skipping ids that have none.
     */
    private fun notifyListener(ids: List<Int>) {
        for (id in ids) {
            val list = redDotListenerMap[id]
            if (list == null || list.isEmpty()) {
                L.info(TAG, "notifyListener: list is empty.")
                continue
            }
            for (listener in list) {
                listener.onRedDotStateChange()
            }
        }
    }

    /**
     * 更新本地数据库
     */
    private fun updateDatabase(rsp: GetPresenterRedDotCfgRsp): Observable<Boolean> {
        // Diffs the server config against the table on the subscribing thread. It emits false when
        // vCfg is null, an error when no DAO is open, and true after the writes.
        return Observable.create { emitter: ObservableEmitter<Boolean> ->
            if (rsp.vCfg == null) {
                emitter.onNext(false)
                return@create
            }
            val newDataMap: MutableMap<Int, PresenterRedDotCfg> = HashMap()
            for (presenterRedDotCfg in rsp.vCfg!!) {
                // If the config repeats an iId, the later entry wins.
                newDataMap[presenterRedDotCfg.iId] = presenterRedDotCfg
            }

            val dao = redDotDao

            // 如果数据库未初始化，结束
            if (dao == null) {
                emitter.onError(IllegalStateException("redDotDao == null"))
                return@create
            }

            // 获取本地数据库记录
            val oldDataList = dao.queryAll()

            // 插入新的 RedDotData
            val insertList = ArrayList<RedDotData>()

            // 更新版本过期的RedData
            val updateList = ArrayList<RedDotData>()
            if (oldDataList != null) {
                for (dbData in oldDataList) {
                    // Removing matched entries leaves newDataMap holding only ids the database has
                    // never seen.
                    val newData = newDataMap.remove(dbData.id)

                    // 如果cfg在新数据集中为空，则表示旧数据失效
                    if (newData == null) {
                        // Rows missing from the server are kept and marked invalid rather than
                        // deleted, and are written only when that flag actually changes.
                        if (dbData.valid) {
                            dbData.valid = false
                            updateList.add(dbData)
                        }
                        continue
                    }
                    // Only a strictly higher version rewrites the row and resets consume. An equal
                    // version keeps the local consume state.
                    if (dbData.version < newData.iVersion) {
                        dbData.parentId = newData.iParentId
                        dbData.type = newData.iType
                        dbData.vanishCond = newData.iVanishCond
                        dbData.valid = true
                        dbData.version = newData.iVersion
                        dbData.consume = false // 如果cfg版本更新，则重置消除状态
                        updateList.add(dbData)
                    }
                }
            }

            // 剩余的cfg为本地没有的新红点
            for (newData in newDataMap.values) {
                // Entries with INVALID_ID are logged and never inserted.
                if (newData.iId != INVALID_ID) {
                    insertList.add(RedDotData(newData.iId, newData.iParentId, newData.iVersion, newData.iType, newData.iVanishCond))
                } else {
                    L.error(TAG, "updateDatabase id is zero, newRedDotCfg = $newData")
                }
            }
            if (!insertList.isEmpty()) {
                dao.insertList(insertList)
                L.info(TAG, "updateDatabase : insert")
            }
            if (!updateList.isEmpty()) {
                dao.updateList(updateList)
                L.info(TAG, "update: size = $updateList")
            }
            emitter.onNext(true)
        }
    }

    /**
     * 消除红点
     *
     * @param id          需要消除的红点
     * @param consumeType 消除类型
     */
    @SuppressLint("CheckResult")
    fun consumeRedDot(@RedDotId id: Int, @VanishCond consumeType: Int) {
        // Runs the lookup and write on io, then notifies on the main thread. A consumeType that
        // does not match the stored vanishCond is a no-op.
        Observable.create(ObservableOnSubscribe { emitter: ObservableEmitter<List<Int>> ->

            // 防止非法ID出错了
            if (id == INVALID_ID) {
                emitter.onError(IllegalArgumentException("ID must not be " + RedDotData + ".INVALID_ID"))
                return@ObservableOnSubscribe
            }
            val data = if (redDotDao != null) redDotDao!!.query(id) else null

            // 只有消除条件合适，才消除
            if (data == null || !data.valid || data.consume || consumeType != data.vanishCond) {
                // An empty list makes notifyListener do nothing.
                emitter.onNext(emptyList())
                return@ObservableOnSubscribe
            }
            val needNotifyIds: MutableList<Int> = ArrayList()
            // Persisted before notifying, so listeners re-reading via getRedDot see the dot as
            // consumed.
            data.consume = true

            // 更新数据库
            redDotDao?.update(data)

            // 自己及祖先结点都需要通知
            needNotifyIds.add(id)
            // Ancestors are notified too, since getRedDotInternal may have been showing them only
            // because of this child.
            findAllAncestor(data.parentId, needNotifyIds)
            emitter.onNext(needNotifyIds)
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : WupObserver<List<Int>>() {
                override fun onError(e: Throwable) {
                    L.error(TAG, "consumeRedDot failed. id = $id, error = $e")
                }

                override fun onNext(ids: List<Int>) {
                    L.info(TAG, "consumeRedDot: onNext")
                    notifyListener(ids)
                }
            })
    }

    /**
     * Returns null before a database is open; a null or empty filter means all children.
     */
    fun getChildIds(@RedDotId parentId: Int, filterChildIds: List<Int>?): List<Int>? {
        return if (filterChildIds == null || filterChildIds.isEmpty()) {
            if (redDotDao != null) redDotDao!!.queryChildIds(parentId) else null
        } else {
            if (redDotDao != null) redDotDao!!.queryChildIds(parentId, filterChildIds) else null
        }
    }

    /**
     * 获取红点，不修改数据库
     */
    fun getRedDot(@RedDotId id: Int, filterChildIds: List<Int>?): Observable<RedDotData> {
        L.info(TAG, "getRedDot")
        return Observable.create { emitter: ObservableEmitter<RedDotData> ->
            val startTime = System.currentTimeMillis()
            L.info(TAG, "getRedDot start")

            // 防止非法ID出错了
            if (id == INVALID_ID) {
                emitter.onError(IllegalArgumentException("ID must not be " + RedDotData + ".INVALID_ID"))
            } else {
                emitter.onNext(getRedDotInternal(id, filterChildIds, ArrayList()))
            }
            L.info(TAG, "getRedDot end, time = " + (System.currentTimeMillis() - startTime))
        }
    }

    /**
     * 注册监听
     */
    fun registerListener(listener: RedDotListener, @RedDotId id: Int) {
        // An invalid id is only logged; the listener is still stored under it.
        if (id == INVALID_ID) {
            L.info(TAG, "registerListener fail, id must not be " + RedDotData + ".INVALID_ID")
        }
        var list = redDotListenerMap[id]
        if (list == null) {
            list = ArrayList()
            redDotListenerMap[id] = list
        }
        if (!list.contains(listener)) {
            list.add(listener)
        }
    }

    /**
     * 注销监听
     */
    fun unRegisterListener(listener: RedDotListener, @RedDotId id: Int) {
        // As with registration, an invalid id is only logged and removal still proceeds.
        if (id == INVALID_ID) {
            L.info(TAG, "unRegisterListener fail, id must not be " + RedDotData + ".INVALID_ID")
        }
        val list = redDotListenerMap[id]
        if (list == null) {
            return
        }
        list.remove(listener)
        if (list.isEmpty()) {
            redDotListenerMap.remove(id)
        }
    }

    /**
     * 更新红点
     * 基本功能只需要调用此方法，即可完成数据库更新以及监听通知
     */
    @SuppressLint("CheckResult")
    fun update(uid: Long) {
        if (redDotDatabase != null) {
            redDotDatabase!!.close()
        }
        // The file name includes the uid, so each user keeps separate consume state.
        redDotDatabase = Room.databaseBuilder(ArkValue.gContext, RedDotDatabase::class.java, "RedDot$uid")
            .build()
        redDotDao = redDotDatabase!!.redDotDao()
        val req = GetPresenterRedDotCfgReq()
        // The request's tId comes from BaseApi.getUserId(), not from the uid argument.
        req.tId = BaseApi.getUserId()
        NS.get(RedDotWupApi::class.java)
            .getRedDotCfg(req)
            .subscribeOn(Schedulers.io())
            .flatMap { rsp: GetPresenterRedDotCfgRsp -> updateDatabase(rsp) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : WupObserver<Boolean>() {
                override fun onError(e: Throwable) {
                    L.error(TAG, "update: $e")
                }

                override fun onNext(result: Boolean) {
                    // A false result (no cfg in the response) leaves listeners un-notified.
                    if (result) {
                        notifyAllListener()
                    } else {
                        L.error(TAG, "update red dot failed")
                    }
                }
            })
    }

    companion object {
        private const val TAG = "RedDotManager"
        /**
         * Exposed as a static method for Java callers.
         */
        @JvmStatic
        fun getInstance(): RedDotManager {
            return SingletonHolder.getInstance()
        }
    }
}
