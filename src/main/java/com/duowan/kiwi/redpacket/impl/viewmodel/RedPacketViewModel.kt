/*
 * Keeps the live room's red packet entrance state: which packet is shown, its countdown, the
 * red-dot count and the icon urls, all published as LiveData. getRedPacketInfo fetches the initial
 * list once per room, and onRedPacketNotify folds later push updates into the same shared
 * redPacketInfoList. Every change re-sorts that list through a PriorityQueue of
 * RedPacketPriorityTask, and the head becomes the shown packet. The shown packet's state picks a
 * countdown that either ticks showTime or, when it ends, clears the list. lServTime must be set
 * from the server before sorting, cleaning or timing, because expiry and remaining time are
 * measured against it.
 */
package com.duowan.kiwi.redpacket.impl.viewmodel

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.core.ListUtils
import app.core.SafeQueueOps
import app.core.ServiceCenter2
import com.duowan.HUYA.GetRedBagEntranceInfoRsp
import com.duowan.HUYA.NotifyRedBagInfo
import com.duowan.HUYA.RedBagCommReq
import com.duowan.HUYA.RedBagEntranceInfo
import com.duowan.ark.http.v2.CacheType
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.inputbar.api.IInputBarComponent
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.mvvm.viewmodel.BaseViewModel
import com.duowan.kiwi.redpacket.impl.status.ERedPacketStatus
import com.duowan.kiwi.redpacket.impl.utils.RedPacketPriorityTask
import com.duowan.kiwi.redpacket.impl.utils.toRedBagEntranceInfo
import com.dallevex.mtp.utils.FP
import java.util.PriorityQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class RedPacketViewModel : BaseViewModel() {

    private val _redDotCount = MutableLiveData<Int>()
    val redDotCount: MutableLiveData<Int> = _redDotCount
    private val _url = MutableLiveData<String>()
    val url: MutableLiveData<String> = _url
    private val _redPacketInfo = MutableLiveData<RedBagEntranceInfo>()
    private val redPacketInfo: LiveData<RedBagEntranceInfo> = _redPacketInfo
    /**
     * Publishes the packet only once both a non-empty url and a non-null packet exist, whichever
     * arrives last. Null packets never pass through this path, so hiding has to set this value
     * directly.
     */
    private val _redPacketData = MediatorLiveData<RedBagEntranceInfo>().apply {
        addSource(_url) {
            if (!FP.empty(url.value) && redPacketInfo.value != null) {
                value = redPacketInfo.value
            }
        }
        addSource(_redPacketInfo) {
            if (!FP.empty(url.value) && redPacketInfo.value != null) {
                value = redPacketInfo.value
            }
        }
    }
    val redPacketData: MediatorLiveData<RedBagEntranceInfo> = _redPacketData
    private val _showTime = MutableLiveData<Long>()
    val showTime: MutableLiveData<Long> = _showTime
    private val _isDisappear = MutableLiveData<Boolean>()
    val isDisappear: MutableLiveData<Boolean> = _isDisappear

    private var redPacketInfoList = CopyOnWriteArrayList<RedBagEntranceInfo>()

    private var dealRedDotCount: Int = 0
    private var remainTime = 0L
    private var countJob: Job? = null
    var redPacketIsOpenUrl: String? = null
    var redPacketWinPrizeUrl: String? = null
    private var lServTime = 0L
    private val mRefreshed = AtomicBoolean(false)

    /**
     * Registered with observeForever, so it runs without a lifecycle owner and must be removed in
     * onCleared. It reports the packet as visible only when the packet is non-null and iState is
     * not 0.
     */
    private val redPacketInfoObser = Observer<RedBagEntranceInfo> {
        ServiceCenter2.getService(IInputBarComponent::class.java).giftDirectModule.onRedPacketShow(it != null && it.iState != 0)
    }

    init {
        KLog.info(TAG, "[init]")
        redPacketInfo.observeForever(redPacketInfoObser)
    }

    /**
     * Used for NONE-state notifications. On an empty list the packet becomes the shown one.
     * Otherwise it is only merged into the sorted list, and the shown packet and timer stay
     * unchanged. The id is not checked, so a repeated notify adds a second entry.
     */
    private fun addRedPacketToList(redPacket: RedBagEntranceInfo) {
        if (redPacketInfoList.isEmpty()) {
            _redPacketInfo.value = redPacket
            ListUtils.add(redPacketInfoList, redPacket)
            return
        }
        val priorityQueue = PriorityQueue<RedPacketPriorityTask>()
        if (redPacketInfoList.isNotEmpty()) {
            redPacketInfoList.forEach {
                SafeQueueOps.add(priorityQueue, RedPacketPriorityTask(it))
            }
            SafeQueueOps.add(priorityQueue, RedPacketPriorityTask(redPacket))
            ListUtils.clear(redPacketInfoList)
        }
        while (!priorityQueue.isEmpty()) {
            val task = SafeQueueOps.poll(priorityQueue)
            val item = task.info
            ListUtils.add(redPacketInfoList, item)
        }
    }

    @MainThread
    private fun changeRedPacketState(item: RedBagEntranceInfo) {
        if (redPacketInfoList.isEmpty() || redPacketInfoList.size < 1) {
            ListUtils.add(redPacketInfoList, item)
            KLog.info(TAG, "[changeRedPacketState] -> only one redPacket show")
            _redPacketInfo.value = item
            initTime(item)
            return
        }
        if (!isInRedPacketList(item.lRedBagId, redPacketInfoList)) {
            ListUtils.add(redPacketInfoList, item)
        }
        val priorityQueue = PriorityQueue<RedPacketPriorityTask>()
        for (item1 in redPacketInfoList) {
            if (item1.lRedBagId == item.lRedBagId) {
                item1.iState = item.iState
                item1.iWin = item.iWin
            }
            KLog.info(TAG, "[changeRedPacketState] -> redPacketInfoList.item.id = ${item1.lRedBagId}")
            SafeQueueOps.add(priorityQueue, RedPacketPriorityTask(item1))
        }
        KLog.info(TAG, "[changeRedPacketState] -> queue = ${priorityQueue.size}")
        ListUtils.clear(redPacketInfoList)
        while (!priorityQueue.isEmpty()) {
            val task = SafeQueueOps.poll(priorityQueue)
            val item2 = task.info
            ListUtils.add(redPacketInfoList, item2)
        }

        cleanRedPacketList(redPacketInfoList)

        if (redPacketInfo.value != null) {
            _redPacketInfo.value = redPacketInfoList.firstOrNull()
            initTime(redPacketInfoList.firstOrNull())

            var toShowItem = redPacketInfoList.firstOrNull()
            KLog.info(TAG, "[changeRedPacketState] -> toShow redPacket id = ${toShowItem?.lRedBagId}")

            toShowItem = redPacketInfoList.firstOrNull()
            KLog.info(TAG, "[changeRedPacketState] -> toShow redPacket state= ${toShowItem?.iState}")
        }
    }

    private fun cleanRedPacketList(list: CopyOnWriteArrayList<RedBagEntranceInfo>) {
        if (list.isNotEmpty()) {
            // The for loop walks a snapshot of the CopyOnWriteArrayList, so removing entries
            // inside it does not disturb the iteration. An entry whose award display time is at or
            // before the server time is treated as expired.
            for (item in list) {
                if (item.lAwardShowTime <= lServTime) {
                    ListUtils.remove(list, item)
                }
            }
        }
    }

    /**
     * Each unit of mills lasts one second. For example, mills 3 with START emits showTime 2, 1 and
     * 0, one second apart, and then 0 again after the loop. A value of 0 or less skips the loop
     * and goes straight to the ending branch.
     */
    private fun dealCountDown(mills: Long, status: Int) {
        // The old job is cancelled first so that only one job decrements the shared remainTime.
        countJob?.cancel()
        remainTime = mills
        countJob = viewModelScope.launch(Dispatchers.Main) {
            if (isActive && remainTime > 0) {
                delay(1000L)
                do {
                    --remainTime
                    if (status == ERedPacketStatus.START.value) {
                        _showTime.value = remainTime
                    }
                    if (!isActive) {
                        break
                    }
                    if (remainTime <= 0) {
                        break
                    }
                    delay(1000L)
                } while (true)
            }

            if (remainTime <= 0) {
                if (status == ERedPacketStatus.START.value) {
                    _showTime.value = 0L
                } else if (status == ERedPacketStatus.RESULT.value) {
                    dealRedDotCount = 0
                    _isDisappear.value = false
                    ListUtils.clear(redPacketInfoList)
                }
            }
        }
    }

    private fun dealNotify(notify: RedBagEntranceInfo) {
        changeRedPacketState(notify)
        dealNotifyRedDot(notify)
    }

    @MainThread
    private fun dealNotifyRedDot(notify: RedBagEntranceInfo) {
        dealRedDotCount = 0
        if (redPacketInfoList.isEmpty() || redPacketInfoList.size < 2) {
            return
        }
        for (item in redPacketInfoList) {
            if (item.iState == ERedPacketStatus.START.value) {
                dealRedDotCount++
            }
        }
        KLog.info(TAG, "[dealNotifyRedDot] -> dealRedDotCount = $dealRedDotCount")
        if (notify.iState == ERedPacketStatus.START.value) {
            if (dealRedDotCount >= 2) {
                _redDotCount.value = dealRedDotCount
            }
            return
        }
        if (notify.iState == ERedPacketStatus.SETTING.value || notify.iState == ERedPacketStatus.RESULT.value) {
            _redDotCount.value = ((redDotCount.value ?: 0) - 1).coerceAtLeast(0)
        }
    }

    private fun dealRedPacketNotify(servTime: Long, redPacketInfo: RedBagEntranceInfo) {
        KLog.info(TAG, "[dealRedPacketNotify] RedBagEntranceInfo = $redPacketInfo")
        // Stored before any list work, because sorting cleanup and initTime measure against this
        // time.
        lServTime = servTime
        if (redPacketInfo.iState == ERedPacketStatus.NONE.value) {
            addRedPacketToList(redPacketInfo)
        } else {
            dealNotify(redPacketInfo)
        }
    }

    private suspend fun getRedPacketEntranceInfo(): GetRedBagEntranceInfoRsp? {
        if (!isRedPacketEntryCanShow()) {
            KLog.error(TAG, "[getRedPacketEntranceInfo] never show red packet entry.")
            return null
        }
        val req = RedBagCommReq().apply {
            tId = WupHelper.getUserId()
            lPid = ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().presenterUid
        }
        // Bridges the callback request to a suspend call. Cancelling the coroutine cancels the
        // network request, and an error yields null.
        return suspendCancellableCoroutine { continuation ->
            val request = RedPacketEntranceInfoRequest("getRedBagEntranceInfo", "wupui", continuation, null, null, 1, 30000, req)
            request.execute(CacheType.NetOnly)
            continuation.invokeOnCancellation { request.cancel() }
        }
    }

    /**
     * START counts down to lEndTime and updates showTime. For example, lEndTime 1060 and lServTime
     * 1000 give 60 ticks. RESULT raises isDisappear and counts down to lAwardShowTime. Any other
     * state or a null item leaves a running countdown untouched.
     */
    private fun initTime(item: RedBagEntranceInfo?) {
        KLog.info(TAG, "[initTime] -> item -> = $item")
        if (item != null && item.iState == ERedPacketStatus.START.value) {
            dealCountDown(item.lEndTime - lServTime, ERedPacketStatus.START.value)
        } else if (item != null && item.iState == ERedPacketStatus.RESULT.value) {
            _isDisappear.value = true
            dealCountDown(item.lAwardShowTime - lServTime, ERedPacketStatus.RESULT.value)
        }
    }

    private fun isInRedPacketList(infoId: Long, list: List<RedBagEntranceInfo>): Boolean {
        var exit = false
        for (item in list) {
            if (infoId == item.lRedBagId) {
                exit = true
                break
            }
        }
        return exit
    }

    private fun isRedPacketEntryCanShow(): Boolean {
        // The dynamic config key can hide the entrance; true is passed as the default.
        return ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean("key_red_packet_entry_can_show", true)
    }

    /**
     * Returns 0 for a list of at most one entry. Otherwise it counts the START packets, so START,
     * START, RESULT gives 2 and a single START gives 0.
     */
    private fun returnRedDot(servTime: ArrayList<RedBagEntranceInfo>): Int {
        if (servTime.size <= 1) {
            return 0
        }
        var count = 0
        for (item in servTime) {
            if (item.iState == ERedPacketStatus.START.value) {
                count++
            }
        }
        return count
    }

    /**
     * Returns a new list in the order the PriorityQueue polls RedPacketPriorityTask items.
     */
    private fun returnRedPacketList(servTime: ArrayList<RedBagEntranceInfo>): CopyOnWriteArrayList<RedBagEntranceInfo> {
        val priorityQueue = PriorityQueue<RedPacketPriorityTask>()
        for (item in servTime) {
            SafeQueueOps.add(priorityQueue, RedPacketPriorityTask(item))
        }
        val list = CopyOnWriteArrayList<RedBagEntranceInfo>()
        while (!priorityQueue.isEmpty()) {
            val task = SafeQueueOps.poll(priorityQueue)
            val item2 = task.info
            ListUtils.add(list, item2)
        }
        return list
    }

    @MainThread
    private fun updateRedPacket(redPacketRsp: GetRedBagEntranceInfoRsp) {
        // The url is published even when the response has no packets, and in that case the current
        // list is kept. Otherwise the list is replaced wholesale and the red dot count is taken
        // from the unsorted server list.
        lServTime = redPacketRsp.lSrvTime
        // A missing UI field leaves the url null.
        redPacketWinPrizeUrl = redPacketRsp.tUI?.tAudienceUI?.sAudienceRedBagIconRunning
        redPacketIsOpenUrl = redPacketRsp.tUI?.tAudienceUI?.sAudienceRedBagIconHadOpen
        KLog.info(TAG, "[updateRedPacket] -> redPacket url = $redPacketWinPrizeUrl")
        _url.value = redPacketIsOpenUrl
        val redPacketList = redPacketRsp.vRedBagInfos
        if (redPacketList == null || redPacketList.isEmpty()) {
            return
        }
        redPacketInfoList = returnRedPacketList(redPacketList)
        val showItem = redPacketInfoList.firstOrNull()
        _redPacketInfo.value = showItem
        KLog.info(TAG, "[updateRedPacket] -> show_redPacket  = $showItem")
        initTime(showItem)
        _redDotCount.value = returnRedDot(redPacketList)
    }

    fun getRedPacketInfo() {
        // getAndSet makes only the first call per room start a fetch until onLeaveLivingRoom
        // clears the flag. A null result leaves the state unchanged, but the flag stays set.
        if (mRefreshed.getAndSet(true)) {
            return
        }
        viewModelScope.launch(Dispatchers.Main) {
            getRedPacketEntranceInfo()?.apply {
                updateRedPacket(this)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        ListUtils.clear(redPacketInfoList)
        dealRedDotCount = 0
        // Removes the forever observer so the ViewModel is not kept alive, and tells the gift
        // module to hide the packet.
        redPacketInfo.removeObserver(redPacketInfoObser)
        ServiceCenter2.getService(IInputBarComponent::class.java).giftDirectModule.onRedPacketShow(false)
    }

    fun onLeaveLivingRoom() {
        // Resetting the flag lets the next room fetch again. Setting the packet to null makes the
        // observer report it hidden.
        mRefreshed.set(false)
        countJob?.cancel()
        _redPacketInfo.value = null
        if (redPacketInfoList.isNotEmpty()) {
            ListUtils.clear(redPacketInfoList)
            // Clears the mediator directly so the entrance hides even though the cached url
            // stays.
            _redPacketData.value = null
        }
    }

    fun onRedPacketNotify(notice: NotifyRedBagInfo) {
        // Notify type 3 is ignored. Other types are converted, and a null tInfo drops the notice.
        if (notice.iNotifyType == 3) {
            return
        }
        if (!isRedPacketEntryCanShow()) {
            KLog.error(TAG, "[getRedPacketNotify] never show red packet entry.")
            return
        }
        val info = notice.tInfo?.toRedBagEntranceInfo()
        info?.apply {
            dealRedPacketNotify(notice.lSrvTime, this)
        }
    }

    companion object {
        const val TAG = "RedPacketViewModel"
    }
}
