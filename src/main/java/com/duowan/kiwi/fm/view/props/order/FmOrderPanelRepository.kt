/*
 * Builds the list of orderable skills for the panel and publishes it through a replaying subject.
 * State arrives from three places: the chosen anchor via onAnchorChanged, the mic seat list bound
 * in onCreate, and the server response fetched by refreshSkillInfoOnSeat. Each of these updates
 * its fields and then calls onDataChanged, which merges them into one FmOrderSkillModel. Nothing
 * is emitted until both an anchor and a skill map exist. The mic list binding is made on ON_CREATE
 * and removed on ON_DESTROY.
 */
package com.duowan.kiwi.fm.view.props.order

import android.annotation.SuppressLint
import androidx.annotation.AnyThread
import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.core.MapUtils
import app.core.OnMicAnchorInfo
import app.core.ListUtils
import app.core.ServiceCenter2
import com.duowan.HUYA.AccompanyOrderRequirement
import com.duowan.HUYA.GetMasterSkillInfoOnSeatReq
import com.duowan.HUYA.GetMasterSkillInfoOnSeatRsp
import com.duowan.HUYA.MasterSkillInfoOnSeat
import com.duowan.HUYA.MeetingSeat
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.sendRequest
import com.duowan.kiwi.accompany.api.IAccompanyComponent
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.meeting.api.IMeetingComponent
import com.duowan.kiwi.props.api.fragment.api.IAnchorInfo
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class FmOrderPanelRepository : LifecycleObserver {

    companion object {
        const val TAG = "FmOrderPanelRepo"
    }

    /**
     * A BehaviorSubject, so a late subscriber at once gets the latest model.
     */
    private val mutableCurrentSkillList = BehaviorSubject.create<FmOrderSkillModel>()

    @get:AnyThread
    val currentSkillInfo: Observable<FmOrderSkillModel> = mutableCurrentSkillList

    /**
     * Read fresh on every access, so it follows the accompany module's current invitation; it is
     * null when there is no invitation or requirement.
     */
    private val currentDispatchSkill: AccompanyOrderRequirement?
        get() = ServiceCenter2.getService(IAccompanyComponent::class.java).dispatchModule
            .orderInvitationInfo?.tRequirement

    private var currentAnchor: IAnchorInfo? = null

    /**
     * Keyed by seat user uid. It stays null until the first response or an empty mic list, and
     * onDataChanged emits nothing while it is null.
     */
    private var uidToSkillInfo: Map<Long, MasterSkillInfoOnSeat>? = null

    private var extInfo: Map<String, String>? = null

    /**
     * The uids of the last seat list that set off a refresh; seatsChange compares against it.
     */
    private var lastSeats: Set<Long> = emptySet()

    @AnyThread
    private fun getMasterSkillInfoOnSeat(): Single<GetMasterSkillInfoOnSeatRsp> {
        val request = GetMasterSkillInfoOnSeatReq()
        // The request is keyed by the current user's id and the presenter's uid.
        request.tId = WupHelper.getUserId()
        request.lUid = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid
        return sendRequest("pitaya_ui", "getMasterSkillInfoOnSeat", request, GetMasterSkillInfoOnSeatRsp())
    }

    @SuppressLint("AvoidJavaCollection")
    @AnyThread
    @Synchronized
    private fun onDataChanged(logTag: String, resetSelectedSkill: Boolean) {
        // Called from the binder, from response callbacks and from onAnchorChanged, so it is
        // synchronized and snapshots the fields once.
        val currentTarget = currentAnchor
        val uidToSkillInfo = uidToSkillInfo

        val currentDispatchSkill = currentDispatchSkill
        // A missing key falls back to "0", giving 0. A non-numeric value gives null, and a null
        // extInfo gives null too.
        val rewardSkillId = extInfo?.let { MapUtils.get(it, "rewardskill", "0").toIntOrNull() }
        val lotterySkillId = extInfo?.let { MapUtils.get(it, "lotteryskill", "0").toIntOrNull() }
        KLog.info(TAG, "lottery: $lotterySkillId    reward: $rewardSkillId")
        if (currentTarget == null || uidToSkillInfo == null) {
            return
        }

        val dispatchingSkill: FmOrderSkill?
        val rewardSkill: FmOrderSkill?
        if (currentTarget is OnMicAnchorInfo) {
            // 连麦模式有专属处理哦
            if (uidToSkillInfo.isEmpty()) {
                // In on-mic mode an empty skill map ends the call without emitting.
                return
            }
            val allMicList = ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.micList
            // 过滤出麦位类型为 0 或 2 的用户 uid
            val uidOnMicList = allMicList
                ?.filter { it.iSeatTypeV2 == 0 || it.iSeatTypeV2 == 2 }
                ?.map { it.lUid }
            // 映射为uid->discount & reward的对应Map
            val uidToDiscountRewardMap = uidToSkillInfo.mapValues { (_, rep) ->
                val discount = rep.mpId2Discount[rewardSkillId]
                val reward = rep.vSkill?.find { it.tBase?.iId == rewardSkillId }
                discount to reward
            }
            // 将mic列表和全uid的map表取个交集，并要求有打赏技能
            val filterMap = uidToDiscountRewardMap.filter { (uid, record) ->
                uidOnMicList?.contains(uid) == true && record.second != null
            }
            // Fallback when no on-mic uid has the reward skill: take the first matching reward
            // skill from any seat's skills and pair it with an empty uid map. If none matches, the
            // list is empty.
            val skillModels = if (filterMap.isEmpty()) {
                val allSkills = uidToSkillInfo.values.flatMap { it.vSkill.orEmpty() }
                allSkills.find { it.tBase?.iId == rewardSkillId }?.let { foundReward ->
                    listOf(FmOrderSkill(uidToDiscountAndSkill = emptyMap(), rewardSkill = foundReward))
                } ?: emptyList()
            } else {
                listOf(FmOrderSkill(filterMap))
            }
            // On-mic emissions always set reset to true, whatever was passed in, and they return
            // before the closing log.
            mutableCurrentSkillList.onNext(FmOrderSkillModel(true, skillModels))
            return
        } else {
            val rep = MapUtils.get(uidToSkillInfo, currentTarget.uid, null)
            val vSkill = rep?.vSkill
            if (rep != null && vSkill != null) {
                // A mutable list, so the dispatch and reward skills can be moved in place.
                val skillModels = vSkill.mapTo(mutableListOf()) {
                    FmOrderSkill(
                        jce = it,
                        owner = rep.tUserBase,
                        rewardSkillId = rewardSkillId,
                        lotterySkillId = lotterySkillId,
                        discount = rep.mpId2Discount
                    )
                }
                // 当前有在派单的技能，放到第一位
                dispatchingSkill = (currentDispatchSkill?.let { requirement ->
                    skillModels.indexOfFirst { it.id == requirement.iSkillId }
                        .takeIf { it >= 0 }
                        ?.let { index ->
                            ListUtils.remove(skillModels, index).also { ListUtils.add(skillModels, 0, it) }
                        }
                })

                // 有打赏技能，将打赏技能放到第二位
                rewardSkill = (rewardSkillId?.takeIf {
                    skillModels.size > 1 && it != currentDispatchSkill?.iSkillId
                }?.let { reward ->
                    skillModels.indexOfFirst { it.id == reward }
                        .takeIf { it >= 0 }
                        ?.let { index ->
                            ListUtils.remove(skillModels, index).also { ListUtils.add(skillModels, 1, it) }
                        }
                })
                mutableCurrentSkillList.onNext(FmOrderSkillModel(resetSelectedSkill, skillModels))
            } else {
                // The anchor is not in the map or has no skill list, so an empty model is emitted
                // carrying an error and no reset.
                mutableCurrentSkillList.onNext(
                    FmOrderSkillModel(false, emptyList(), NoSuchElementException("No GetMasterSkillInfoOnSeatRsp"))
                )
                dispatchingSkill = null
                rewardSkill = null
            }
        }
        KLog.info(TAG, "data changed by $logTag, resetSelectedSkill = $resetSelectedSkill, dispatchingSkill = ${dispatchingSkill?.name}, rewardSkill = ${rewardSkill?.name}")
    }

    @MainThread
    private fun seatsChange(seats: List<MeetingSeat>): Boolean {
        // A size difference counts as a change. At equal size, any uid not seen before counts. For
        // example, last {1,2} and new seats [2,3] give true, and lastSeats becomes {2,3}.
        var result = true
        val uids = seats.mapTo(mutableSetOf()) { it.lUid }
        if (uids.size == lastSeats.size) {
            result = seats.any { !lastSeats.contains(it.lUid) }
        }
        if (result) {
            lastSeats = seats.mapTo(mutableSetOf()) { it.lUid }
        }
        return result
    }

    fun onAnchorChanged(anchor: IAnchorInfo) {
        currentAnchor = anchor
        KLog.info(TAG, "onAnchorChanged uid: ${anchor.uid} name: ${anchor.name}")
        // A new anchor resets the selected skill.
        onDataChanged("onTargetChanged", true)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.bindMicList(
            this,
            object : ViewBinder<FmOrderPanelRepository, ArrayList<MeetingSeat>>() {
                override fun bindView(p: FmOrderPanelRepository, seats: ArrayList<MeetingSeat>?): Boolean {
                    // A null or empty list sets empty (not null) maps so onDataChanged can still
                    // emit. Clearing lastSeats makes the next non-empty list trigger a refresh.
                    if (seats.isNullOrEmpty()) {
                        uidToSkillInfo = emptyMap()
                        extInfo = emptyMap()
                        lastSeats = emptySet()
                        onDataChanged("micListChange", false)
                    } else if (seatsChange(seats)) {
                        refreshSkillInfoOnSeat("micListChange")
                    }
                    return false
                }
            })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.unBindMicList(this)
    }

    fun refreshSkillInfoOnSeat(logTag: String) {
        // On error rsp is null, so both maps become empty and an emission still follows. The
        // callback runs on whatever thread delivers the result.
        getMasterSkillInfoOnSeat().subscribe { rsp, error ->
            this.uidToSkillInfo = rsp?.mpPos2Info?.values?.associateBy { it.lUid } ?: emptyMap()
            this.extInfo = rsp?.mpExtInfo ?: emptyMap()
            onDataChanged(logTag, false)
        }
    }
}
