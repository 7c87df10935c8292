/*
 * Loads paged evaluations for one master's skill from a remote service and publishes the list, the
 * total count and the filter configuration through BehaviorSubjects, so late subscribers get the
 * latest value. fetchEvaluateList picks either the regular or the "useless" endpoint. Both
 * endpoints read and advance one shared EvaluateContext cursor, and a refresh resets it. The first
 * regular response builds the filter configuration once and preselects the node given by the
 * constructor arguments. Later regular requests send the selection taken from that configuration
 * instead of the raw arguments.
 */
package com.dallevex.pitaya.accompany.skill.evaluate

import androidx.lifecycle.ViewModel
import com.duowan.HUYA.ACEvaluateFilter
import com.duowan.HUYA.ACFilterSelected
import com.duowan.HUYA.ACGetEvaluateListReq
import com.duowan.HUYA.ACGetEvaluateListRsp
import com.duowan.HUYA.ACGetUselessEvaluateListReq
import com.duowan.HUYA.ACGetUselessEvaluateListRsp
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.sendRequest
import com.dallevex.pitaya.biz.mutex.node.MutexGroup
import com.dallevex.pitaya.biz.mutex.node.Node
import com.dallevex.pitaya.biz.mutex.node.NodeGroup
import com.dallevex.pitaya.biz.mutex.node.TitleAndNodeGroup
import com.dallevex.pitaya.biz.mutex.node.jce.AcFilterConfig
import com.dallevex.pitaya.biz.mutex.node.selector.NodeSelectorFactory
import com.dallevex.pitaya.biz.mutex.node.selector.ToggleNodeSelectorFactory
import com.dallevex.pitaya.mvp.common.RefreshDataResult
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.annotations.SchedulerSupport
import io.reactivex.subjects.BehaviorSubject

class PitayaEvaluateViewModel(
    private val masterUid: Long,
    private val skillId: Int = 0,
    private val filterGroupId: String = "",
    private val filterNodeId: String = ""
) : ViewModel() {

    /**
     * Mutable paging cursor. time is the server-supplied point to fetch from next, and hasMore
     * gates further calls; clear restores the first-page state.
     */
    data class EvaluateContext(var time: Long = SEED_START, var hasMore: Boolean = true, var trace: String = "") {

        companion object {
            const val SEED_START = 0L
        }

        fun clear() {
            time = SEED_START
            hasMore = true
            trace = ""
        }
    }

    val filterFactory: NodeSelectorFactory = ToggleNodeSelectorFactory()
    private var filterConfig: AcFilterConfig? = null

    private val onEvaluateCountChangedNotify = BehaviorSubject.create<Long>()
    val onEvaluateCountChanged: Observable<Long> = onEvaluateCountChangedNotify

    private val onFilterConfigChangedNotify = BehaviorSubject.create<AcFilterConfig>()
    val onFilterConfigChanged: Observable<AcFilterConfig> = onFilterConfigChangedNotify

    private val mutableEvaluateList = BehaviorSubject.create<RefreshDataResult<Any>>()
    val evaluateList: Observable<RefreshDataResult<Any>> = mutableEvaluateList

    private val context = EvaluateContext()

    /**
     * The reset runs before the hasMore check, so a refresh always reaches the server. When the
     * cursor is exhausted the call returns at once with onFinish(true) and emits nothing.
     */
    fun fetchEvaluateList(refresh: Boolean = true, loadUseless: Boolean = false, onFinish: ((Boolean) -> Unit)? = null) {
        if (refresh) {
            context.clear()
        }

        if (!context.hasMore) {
            onFinish?.invoke(true)
            return
        }

        val task = if (!loadUseless) {
            acGetEvaluateList()
        } else {
            acGetUselessEvaluateList()
        }
        // On error the result is null, so an empty list is emitted together with the error. The
        // refresh flag tells observers whether to replace the list or append to it.
        task.subscribe { result, e ->
            mutableEvaluateList.onNext(RefreshDataResult(refresh, result ?: emptyList(), e))
        }
    }

    @SchedulerSupport(SchedulerSupport.IO)
    private fun acGetEvaluateList(): Single<List<Any>> {
        val request = ACGetEvaluateListReq().also { req ->
            req.tId = WupHelper.getUserId()
            req.iSkillId = skillId
            req.lMTUid = masterUid
            req.lTime = context.time
            req.sTracing = context.trace
            // The filter comes from the built configuration when it yields a selection. Otherwise
            // it falls back to the arguments filter, which may be null.
            req.tFilter = filterConfig?.toSelectedResult()?.let { selected ->
                ACEvaluateFilter().also { filter -> filter.tSelected = selected }
            } ?: filterFromArguments()
        }
        return sendRequest(
            "accompanyui",
            "acGetEvaluateList",
            request,
            ACGetEvaluateListRsp()
        ).map { rsp ->
            context.hasMore = rsp.bHasMore
            context.time = rsp.lNextGetTime
            // The configuration is built only from the first response. Argument preselection is
            // applied before storing and emitting it, so subscribers see the node already toggled.
            if (filterConfig == null) {
                val filterConfig = AcFilterConfig.from(rsp.tFilter?.vGroup, rsp.tFilter?.vRcmd)
                selectedByArguments(filterConfig)
                this.filterConfig = filterConfig
                onFilterConfigChangedNotify.onNext(filterConfig)
            }
            onEvaluateCountChangedNotify.onNext(rsp.iEvNum)
            // On the last page, hidden evaluations are announced by appending a ReadMore item. For
            // example, bHasMore false with iUselessEvNum 3 gives the page's items followed by
            // ReadMore(3).
            if (!rsp.bHasMore && rsp.iUselessEvNum > 0L) {
                mutableListOf<Any>().also { list ->
                    rsp.tEvList?.let { list.addAll(it) }
                    list.add(PitayaEvaluateReadMoreViewBinder.ReadMore(rsp.iUselessEvNum))
                }
            } else {
                rsp.tEvList
            }
        }
    }

    @SchedulerSupport(SchedulerSupport.IO)
    private fun acGetUselessEvaluateList(): Single<List<Any>> {
        val request = ACGetUselessEvaluateListReq().also { req ->
            req.tId = WupHelper.getUserId()
            req.iSkillId = skillId
            req.lMTUid = masterUid
            req.lTime = context.time
        }
        return sendRequest(
            "accompanyui",
            "acGetUselessEvaluateList",
            request,
            ACGetUselessEvaluateListRsp()
        ).map { rsp ->
            context.hasMore = rsp.bHasMore == 1
            context.time = rsp.lNextGetTime
            rsp.tEvList
        }
    }

    /**
     * Both ids must be non-blank. The filter maps the group id to a one-element list holding the
     * node id.
     */
    private fun filterFromArguments(): ACEvaluateFilter? {
        if (filterGroupId.isBlank() || filterNodeId.isBlank()) {
            return null
        }
        return ACEvaluateFilter().also { result ->
            result.tSelected = ACFilterSelected().also { selected ->
                selected.mFilter = mapOf(filterGroupId to arrayListOf(filterNodeId))
            }
        }
    }

    /**
     * Finds the first group that is a MutexGroup with the matching id, then its node with the
     * matching sid, and toggles it through a selector from filterFactory with an empty callback.
     * If either lookup fails, nothing is selected.
     */
    private fun selectedByArguments(config: AcFilterConfig) {
        if (filterGroupId.isBlank() || filterNodeId.isBlank()) {
            return
        }
        val nodeGroups: List<TitleAndNodeGroup> = config.nodeGroups
        val target: NodeGroup? = nodeGroups.firstOrNull {
            (it.group as? MutexGroup)?.groupId == filterGroupId
        }?.group
        val targetNode = target?.flatMapList?.firstOrNull { it.sid == filterNodeId }
        if (target != null && targetNode != null) {
            filterFactory.create(target, false).toggleNode(target, targetNode) {
                // Do nothing.
            }
        }
    }
}
