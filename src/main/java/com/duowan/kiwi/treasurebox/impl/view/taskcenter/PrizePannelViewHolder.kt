/*
 * Binds one prize-panel row of the live treasure box page and lets the user claim every ready
 * reward of one prize type with a single tap. bindData fills the header from the panel module and
 * rebuilds the row of box views from the panel items. Before that, computeCanReceiveBox refills
 * two shared lists with the timing boxes and daily tasks that can be claimed now, and counts them
 * by their "revenue_prize_type" extend entry. Tapping a box view first asks the server whether a
 * popup should open instead; oneClickGetBox runs only when it does not, or when that query fails.
 * That coroutine claims matching boxes and then matching tasks one request at a time through
 * awardLiveBox and awardBannerTask. It merges the awards by name into one dialog event and always
 * ends by asking the treasure box module to reload box and task info.
 */
package com.duowan.kiwi.treasurebox.impl.view.taskcenter

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.duowan.HUYA.AwardLiveBoxReq
import com.duowan.HUYA.AwardLiveBoxRsp
import com.duowan.HUYA.AwardRevenueLiveBoxBannerTaskReq
import com.duowan.HUYA.AwardRevenueLiveBoxBannerTaskRsp
import com.duowan.HUYA.GetRevenueLiveBoxPopupWindowReq
import com.duowan.HUYA.GetRevenueLiveBoxPopupWindowRsp
import com.duowan.HUYA.LiveBoxAward
import com.duowan.HUYA.LiveBoxInfo
import com.duowan.HUYA.LiveBoxRevenueBannerDailyTask
import com.duowan.HUYA.LiveBoxRevenuePrizePanelAwardItem
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.http.v2.CacheType
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.util.image.ImageLoader
import com.duowan.biz.wup.KiwiWupFunction
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.common.base.coroutineDispatcher
import com.duowan.kiwi.common.base.viewScope
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.mvvm.repository.WebResponse
import com.duowan.kiwi.treasurebox.api.ITreasureBoxModule
import com.duowan.kiwi.treasurebox.api.event.GameLiveTreasureCallback
import com.duowan.kiwi.treasurebox.api.event.TreasureBoxCallback
import com.duowan.kiwi.treasurebox.impl.report.TreasureStatistic
import com.duowan.kiwi.treasurebox.impl.view.GetAllAwardListener
import com.duowan.kiwi.treasurebox.impl.view.PrizePoolBoxView
import com.duowan.kiwi.treasurebox.impl.wupfunction.WupFunction
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.taf.jce.JceStruct
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.kiwiui.widget.KiwiText
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.mtp.hyns.wup.WupError
import facebook.drawee.span.createSpan
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.core.KRouterCore
import app.core.MapUtils
import app.core.ParseUtil2
import app.core.OrientationUtil
import app.core.ListUtils
import app.core.ServiceCenter2
import kotlin.coroutines.resume

class PrizePannelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var prizePannelBg: KiwiImageView? = null
    private var userAvatar: KiwiImageView? = null
    private var title: KiwiText? = null
    private var subTitle: KiwiText? = null
    private var topRightBtn: KiwiImageView? = null
    private var boxTypeContainer: LinearLayout? = null
    private var boxContainer: LinearLayout? = null
    /**
     * Two positional slots for setRichText in bindData: the first takes the 16dp icon span and the
     * second the "×num " text, so each label reads as an icon followed by its count.
     */
    private val BOX_FORMAT = "%1\$s%2\$s"

    /**
     * Claimable daily tasks and timing boxes from the latest bind. computeCanReceiveBox clears and
     * refills both, and the award listener copies them at tap time.
     */
    private val dailyTaskList = mutableListOf<LiveBoxRevenueBannerDailyTask>()
    private val liveBoxInfoList = mutableListOf<LiveBoxInfo>()

    companion object {
        const val TAG = "PrizePannelViewHolder"
    }

    init {
        prizePannelBg = itemView.findViewById(R.id.prize_pannel_bg)
        userAvatar = itemView.findViewById(R.id.user_avatar)
        title = itemView.findViewById(R.id.title)
        subTitle = itemView.findViewById(R.id.subTitle)
        topRightBtn = itemView.findViewById(R.id.top_right_btn)
        boxTypeContainer = itemView.findViewById(R.id.box_type_container)
        boxContainer = itemView.findViewById(R.id.box_container)
    }

    fun bindData(info: TreasureBoxCallback.LiveBoxPageInfo) {
        // Returns without touching any view when the page has no prize panel module, so a recycled
        // holder keeps what its previous bind drew.
        val prizePanel = info.liveBoxRevenuePrizePanelModule ?: return
        ImageLoader.getInstance().displayImage(prizePanel.sBackImage, prizePannelBg)
        ImageLoader.getInstance().displayImage(prizePanel.sAvatar, userAvatar)
        ImageLoader.getInstance().displayImage(prizePanel.sRuleButton, topRightBtn)
        // The rule button opens the route string in sRuleAction through the router, using the
        // tapped view's context.
        topRightBtn?.onSingleClick {
            KRouterCore.builderFromString(prizePanel.sRuleAction).start(it.context)
        }
        title?.setText(prizePanel.sTitle)
        subTitle?.setText(prizePanel.sSubTitle)

        // 计算能领取的宝箱数量
        val canReceiveBoxMaps = computeCanReceiveBox(info)

        // 显示宝箱
        boxContainer?.removeAllViews()
        prizePanel.vPanelItem?.forEachIndexed { index, it ->
            val item = it
            // Zero width with weight 1 splits the row evenly among all box views that get added.
            val layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.weight = 1f
            // The gap depends on the item index, not on the views actually added, so if item 0
            // fails to parse, the first view drawn still gets a leading margin. For example, at
            // density 3 the landscape 4dp gives 12px and the portrait 12dp gives 36px.
            if (index != 0) {
                val dp = if (OrientationUtil.isLandscape()) 4f else 12f
                layoutParams.marginStart = (dp * Resources.getSystem().displayMetrics.density).toInt()
            }

            // Panel items of any type other than 0 or 1 add nothing.
            when (item.iType) {
                0 -> {//待领取
                    val prizeView = PrizePoolBoxView(itemView.context)
                    // The item payload is JCE bytes; an item that fails to parse is skipped and
                    // gets no view.
                    val liveBoxRevenuePrizePanelAwardItem = WupHelper.parseJce(item.vData, LiveBoxRevenuePrizePanelAwardItem())
                    if (liveBoxRevenuePrizePanelAwardItem == null) {
                        return@forEachIndexed
                    }
                    prizeView.bindData(liveBoxRevenuePrizePanelAwardItem)
                    // Looks up the count under the award item's iType as a decimal string, so
                    // iType 3 reads key "3". A type with no claimable box falls back to the
                    // default RevenueBox, or to 0.
                    val num = MapUtils.get(canReceiveBoxMaps, liveBoxRevenuePrizePanelAwardItem.iType.toString(), RevenueBox())?.num ?: 0
                    prizeView.setBoxCount(num)
                    prizeView.setAwardListener(object : GetAllAwardListener {
                        // The claim waits on getLiveBoxPopupWindow, which runs this block only
                        // when the server shows no popup of its own or the query fails.
                        override fun onGetAllAwardClicked(name: String?, type: Int) {
                            getLiveBoxPopupWindow {
                                // The claim loop works on copies of both lists taken here, so a
                                // later bindData that clears and refills them does not affect it.
                                // `num` is fixed at bind time.
                                oneClickGetBox(liveBoxInfoList.toList(), dailyTaskList.toList(), type, num, name)

                                // Reported only when the claim actually starts, not when the
                                // server popup replaced it.
                                TreasureStatistic.clickTreasureObtain(type, "待领取")
                            }
                        }
                    })
                    boxContainer?.addView(prizeView, layoutParams)
                }

                1 -> {//倒计时宝箱
                    val timingBoxView = PrizePoolBoxView(itemView.context)
                    // Countdown items carry a full LiveBoxInfo in their payload; a parse failure
                    // skips the item.
                    val timingBoxInfo = WupHelper.parseJce(item.vData, LiveBoxInfo())
                    if (timingBoxInfo == null) {
                        return@forEachIndexed
                    }
                    timingBoxView.bindData(timingBoxInfo)
                    boxContainer?.addView(timingBoxView, layoutParams)
                }
            }
        }

        // 显示奖池宝箱
        if (prizePanel.iType == 0) {
            // Only panels of type 0 get the per-type summary. computeBox counts every box and task
            // regardless of status, unlike the claimable counts above. boxTypeContainer is cleared
            // only in this branch, so other panel types keep any labels left by an earlier bind.
            val treasureBoxMaps = computeBox(info)
            boxTypeContainer?.removeAllViews()
            treasureBoxMaps.forEach {
                val treasureBox = it.value
                val textView = KiwiText(itemView.context)
                // Half-transparent black text at 10sp.
                textView.setTextColor(Color.parseColor("#80000000"))
                textView.textSize = 10f
                textView.setRichText(
                    BOX_FORMAT,
                    createSpan(
                        itemView.context,
                        Uri.parse(treasureBox.imageUrl),
                        (16f * Resources.getSystem().displayMetrics.density).toInt(),
                        (16f * Resources.getSystem().displayMetrics.density).toInt()
                    ),
                    "×${treasureBox.num} ")
                // Each label wraps its width and fills the container's height.
                boxTypeContainer?.addView(textView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
            }
        }
    }

    /**
     * Two passes over the page data add into one map. The first takes timing boxes with iStatus 1;
     * the second takes daily tasks from task entries of iType 2 whose iCanReceive is 1. An entry
     * with no revenue_prize_type, or an empty one, still joins its list but is not counted. A
     * repeated type is combined into the stored RevenueBox with plus; for example, two ready boxes
     * and one ready task of type "3" end up as one entry under "3".
     */
    private fun computeCanReceiveBox(info: TreasureBoxCallback.LiveBoxPageInfo): MutableMap<String, RevenueBox> {
        val canReceiveBoxMaps = HashMap<String, RevenueBox>()
        // Clearing here makes the lists reflect only the current bind.
        liveBoxInfoList.clear()
        dailyTaskList.clear()

        // 把所有可以领取的倒计时宝箱
        val timingBoxInfo = info.liveBoxRevenueTimingBoxModule
        timingBoxInfo?.vTimingBox?.forEach {
            if (it.iStatus == 1/*可领取*/) {
                liveBoxInfoList.add(it)
                it.mpExtend?.let { extendMap ->
                    val type = MapUtils.get(extendMap, "revenue_prize_type", "")
                    val extend = getRevenueBox(it.mpExtend!!)
                    // Timing boxes take the template's countdown image rather than
                    // revenue_prize_image from the extend map, and get an empty string when there
                    // is no template.
                    extend.imageUrl = it.tTemplate?.sTimingImage ?: ""
                    if (type.isNotEmpty()) {
                        if (type in canReceiveBoxMaps) {// 判断type是否存在canReceiveBoxMaps中
                            canReceiveBoxMaps[type] = canReceiveBoxMaps[type]!!.plus(extend)
                        } else {
                            canReceiveBoxMaps[type] = extend
                        }
                    }
                }
            }
        }

        // 把所有可以领取的任务任务添加type
        val taskInfo = info.liveBoxRevenueTaskModule
        taskInfo?.vTask?.forEach {
            if (it.iType == 2) {
                // A task entry whose payload fails to parse is skipped; the remaining entries are
                // still processed.
                val dailyTasks = WupHelper.parseJce(it.vData, LiveBoxRevenueBannerDailyTask()) ?: return@forEach
                if (dailyTasks.iCanReceive == 1) {
                    dailyTaskList.add(dailyTasks)
                    dailyTasks.mpExtend?.let { extendMap ->
                        val type = MapUtils.get(extendMap, "revenue_prize_type", "")
                        val extend = getRevenueBox(dailyTasks.mpExtend!!)
                        if (type.isNotEmpty()) {
                            if (type in canReceiveBoxMaps) {// 判断type是否存在canReceiveBoxMaps中
                                canReceiveBoxMaps[type] = canReceiveBoxMaps[type]!!.plus(extend)
                            } else {
                                canReceiveBoxMaps[type] = extend
                            }
                        }
                    }
                }
            }
        }
        return canReceiveBoxMaps
    }

    // 拿到所有盒子，用于显示
    private fun computeBox(info: TreasureBoxCallback.LiveBoxPageInfo): MutableMap<String, RevenueBox> {
        // Uses the same merge as computeCanReceiveBox but has no status or iCanReceive filter and
        // does not write the shared lists, so the summary covers every box and task on the page.
        val treasureBoxMaps = HashMap<String, RevenueBox>()

        // 把所有倒计时宝箱 添加type
        val timingBoxInfo = info.liveBoxRevenueTimingBoxModule
        timingBoxInfo?.vTimingBox?.forEach {
            it.mpExtend?.let { extendMap ->
                val type = MapUtils.get(extendMap, "revenue_prize_type", "")
                val extend = getRevenueBox(it.mpExtend!!)
                extend.imageUrl = it.tTemplate?.sTimingImage ?: ""
                if (type.isNotEmpty()) {
                    if (type in treasureBoxMaps) {// 判断type是否存在treasureBoxMaps中
                        treasureBoxMaps[type] = treasureBoxMaps[type]!!.plus(extend)
                    } else {
                        treasureBoxMaps[type] = extend
                    }
                }
            }
        }

        // 把所有任务添加type
        val taskInfo = info.liveBoxRevenueTaskModule
        taskInfo?.vTask?.forEach {
            if (it.iType == 2) {
                val dailyTasks = WupHelper.parseJce(it.vData, LiveBoxRevenueBannerDailyTask()) ?: return@forEach
                dailyTasks.mpExtend?.let { extendMap ->
                    val type = MapUtils.get(extendMap, "revenue_prize_type", "")
                    val extend = getRevenueBox(dailyTasks.mpExtend!!)
                    if (type.isNotEmpty()) {
                        if (type in treasureBoxMaps) {// 判断type是否存在treasureBoxMaps中
                            treasureBoxMaps[type] = treasureBoxMaps[type]!!.plus(extend)
                        } else {
                            treasureBoxMaps[type] = extend
                        }
                    }
                }
            }
        }
        return treasureBoxMaps
    }

    /**
     * Asks the server, as type 1 for the current presenter, whether a revenue popup should open.
     * If iEnable is 1, the window data is posted as a ShowRevenuePopupWindow event and action is
     * dropped. Any other value, or any error, runs action, so a tap either opens that popup or
     * starts the claim, never both.
     */
    private fun getLiveBoxPopupWindow(action: () -> Unit) {
        val wupReq = GetRevenueLiveBoxPopupWindowReq().also {
            it.tId = WupHelper.getUserId()
            it.iType = 1
            it.lPid = ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().presenterUid
        }
        object : WupFunction.TreasureBoxUiWupFunction.GetRevenueLiveBoxPopupWindow(wupReq) {
            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "GetRevenueLiveBoxPopupWindow onError:${error}")
                }
                action.invoke()
            }

            override fun onResponse(response: GetRevenueLiveBoxPopupWindowRsp, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "GetRevenueLiveBoxPopupWindow onResponse:$response")
                }
                if (response.iEnable == 1) {//可弹
                    ArkUtils.send(GameLiveTreasureCallback.ShowRevenuePopupWindow(response.tWindow))
                } else {
                    action.invoke()
                }
            }
        }.execute()

    }

    /**
     * A missing or non-numeric type or num becomes 0, and a missing image becomes an empty string.
     * For example, {"revenue_prize_type":"3","revenue_prize_num":"2"} gives type 3, num 2 and an
     * empty image.
     */
    private fun getRevenueBox(mpExtend: Map<String, String>): RevenueBox {
        val type = ParseUtil2.parseInt(MapUtils.get(mpExtend, "revenue_prize_type", "0"), 0)
        val num = ParseUtil2.parseInt(MapUtils.get(mpExtend, "revenue_prize_num", "0"), 0)
        val imageUrl = MapUtils.get(mpExtend, "revenue_prize_image", "")
        return RevenueBox(type, num, imageUrl)
    }

    /**
     * Claims every box with iStatus 1, then every task with iCanReceive 1, whose parsed
     * revenue_prize_type equals type, awaiting each request before sending the next. A response
     * without code 200 and a body throws with the server's sMessage, which is toasted. That throw
     * stops all later claims and skips the dialog, even for claims already made. count and name
     * pass through to the dialog unchanged.
     */
    @SuppressLint("AvoidThrowException")
    fun oneClickGetBox(boxInfoList: List<LiveBoxInfo>, bannerTaskList: List<LiveBoxRevenueBannerDailyTask>, type: Int, count: Int, name: String?) {
        // The coroutine is tied to the item view's scope; cancelling that scope cancels the
        // request in flight through invokeOnCancellation in the award helpers.
        itemView.viewScope.launch(coroutineDispatcher) {
            try {
                // 领取到的盲盒列表
                val awardLiveBoxRspList = ArrayList<AwardLiveBoxRsp>()
                // 按下标取，列表在挂起期间可能被清空
                var boxIndex = 0
                // The size is re-read on every pass, and ListUtils returns a default instead of
                // throwing if the list shrinks between the check and the read.
                while (boxIndex < boxInfoList.size) {
                    val liveBoxInfo = ListUtils.get(boxInfoList, boxIndex, LiveBoxInfo())
                    liveBoxInfo.mpExtend?.let { map ->
                        val boxId = ParseUtil2.parseInt(MapUtils.get(map, "revenue_prize_type", "0"), 0)
                        if (liveBoxInfo.iStatus == 1 && boxId == type) {
                            val awardLiveBoxRsps = awardLiveBox(liveBoxInfo)
                            // Reported after every claim attempt returns, whether or not the claim
                            // succeeded.
                            TreasureStatistic.reportInteractiveCoreBehavior("complete", liveBoxInfo.iId)

                            val rsp = awardLiveBoxRsps.data
                            if (awardLiveBoxRsps.code == 200 && rsp != null) {
                                awardLiveBoxRspList.add(rsp)
                            } else {
                                // When the response carries no sMessage, the exception has no
                                // message and the toast shows an empty string.
                                throw Exception(rsp?.sMessage)
                            }
                        }
                    }
                    boxIndex++
                }
                // 领取到的任务列表
                val awardBannerTaskRspList = ArrayList<AwardRevenueLiveBoxBannerTaskRsp>()
                var taskIndex = 0
                // Tasks are claimed only after all boxes are done, using the same match on the
                // parsed prize type.
                while (taskIndex < bannerTaskList.size) {
                    val liveBoxDailyTasksInfo = ListUtils.get(bannerTaskList, taskIndex, LiveBoxRevenueBannerDailyTask())
                    liveBoxDailyTasksInfo.mpExtend?.let { map ->
                        val boxId = ParseUtil2.parseInt(MapUtils.get(map, "revenue_prize_type", "0"), 0)
                        if (liveBoxDailyTasksInfo.iCanReceive == 1 && boxId == type) {
                            val awardBannerTaskRsp = awardBannerTask(liveBoxDailyTasksInfo)
                            TreasureStatistic.reportInteractiveCoreBehavior("complete", liveBoxDailyTasksInfo.iId)

                            val rsp = awardBannerTaskRsp.data
                            if (awardBannerTaskRsp.code == 200 && rsp != null) {
                                awardBannerTaskRspList.add(rsp)
                            } else {
                                throw Exception(rsp?.sMessage)
                            }
                        }
                    }
                    taskIndex++
                }

                // 聚合盲盒和任务奖励
                val awardList1: List<LiveBoxAward> = awardLiveBoxRspList.flatMap { it.vAward ?: emptyList() }
                val awardList2: List<LiveBoxAward> = awardBannerTaskRspList.flatMap { it.vAward ?: emptyList() }
                // 把 awardList1 和 awardList2 合并，并对相同 sName 的奖励的 iCount 进行相加
                val mergedAwardsMap = (awardList1 + awardList2).groupBy { it.sName }  // 按 sName 分组
                // 创建合并后的奖励列表
                val mergedAwardList = mergedAwardsMap.values.map { awards ->
                    val mergedAward = LiveBoxAward()
                    mergedAward.apply {
                        iType = awards.firstOrNull()?.iType ?: 0  // 使用第一个相同 sName 的 iType
                        iCount = awards.sumOf { it.iCount }  // 计算相同 sName 的 iCount 总和
                        sName = awards.firstOrNull()?.sName // 使用第一个相同 sName 的 sName
                        sIcon = awards.firstOrNull()?.sIcon // 使用第一个相同 sName 的 sIcon
                    }
                }
                // Reached even when nothing matched type; the dialog is then sent with an empty
                // award list.
                TreasureStatistic.showSuccessWindow(0, "5", type.toString())
                // 共领取xx个xx宝箱
                ArkUtils.send(GameLiveTreasureCallback.ShowTreasureBoxAwardDialog(ArrayList(mergedAwardList), count, name, type.toString()))
                KLog.info("oneClickGetBox", "AwardLiveBoxRsp success: ${awardLiveBoxRspList.size}， AwardRevenueLiveBoxBannerTaskRsp success: ${awardBannerTaskRspList.size}")
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                KLog.error("oneClickGetBox", "oneClickGetBox failed:", e)
                ToastUtil.showToast(e.message?:"")
            }finally{
                // Runs after success, failure and cancellation alike, so the panel data is
                // reloaded in every case.
                ServiceCenter2.getService(ITreasureBoxModule::class.java).queryWholeBoxAndTaskInfo()
            }
        }
    }

    /**
     * Turns the callback-style request into a suspending call that always resumes with a
     * WebResponse instead of throwing. A success becomes code 200 with the decoded body. An error
     * that carries a typed AwardLiveBoxRsp keeps its code and body, so the caller can show
     * sMessage. Any other error becomes an empty body with a CallbackError of -1.
     */
    private suspend fun awardLiveBox(boxInfo: LiveBoxInfo): WebResponse<AwardLiveBoxRsp> {
        return suspendCancellableCoroutine { continuation ->
            val wupReq = AwardLiveBoxReq().apply {
                tId = WupHelper.getUserId()
                iBoxId = boxInfo.iId
                iResourceType = boxInfo.iResourceType
                iFromType = 1
                lPid = ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().presenterUid
                // The box's extend map is sent back as is, or an empty map when it is null.
                mpExtend = boxInfo.mpExtend ?: mutableMapOf()
            }

            val wupFunction = object : KiwiWupFunction<JceStruct, JceStruct>(wupReq) {
                override fun getFuncName(): String = "awardLiveBox"

                override fun getServantName(): String = "wupui"

                // A retry count of 1 and a timeout value of 30000, both read by KiwiWupFunction.
                override fun getMaxRetryTimes(): Int = 1

                override fun getTimeout(): Int = 30000

                override fun getRspProxy(): JceStruct = AwardLiveBoxRsp()

                override fun onError(error: DataException?, fromCache: Boolean) {
                    super.onError(error, fromCache)
                    // The isActive check stops a callback from resuming a continuation that is
                    // already cancelled or already resumed; a second resume would throw.
                    if (continuation.isActive) {
                        val response = if (error?.cause is WupError && (error.cause as WupError).mResponse is AwardLiveBoxRsp) {
                            val wupError = (error.cause as WupError)
                            WebResponse<AwardLiveBoxRsp>(
                                    code = wupError.mCode,
                                    data = wupError.mResponse as AwardLiveBoxRsp,
                                    exception = CallbackError(wupError.mCode, wupError.message, fromCache)
                                )
                        } else {
                            WebResponse<AwardLiveBoxRsp>(
                                    data = AwardLiveBoxRsp(),
                                    exception = CallbackError(-1, error?.message, fromCache)
                                )
                        }
                        continuation.resume(response)
                    }
                }

                override fun onResponse(response: JceStruct, fromCache: Boolean) {
                    super.onResponse(response, fromCache)
                    if (continuation.isActive) {
                        // getRspProxy supplies AwardLiveBoxRsp as the decode target, and this cast
                        // relies on that.
                        val res = WebResponse(code = 200, data = response as AwardLiveBoxRsp)
                        continuation.resume(res)
                    }
                }
            }
            wupFunction.execute(CacheType.NetOnly)
            // Cancelling the awaiting coroutine also cancels the network request.
            continuation.invokeOnCancellation {
                wupFunction.cancel()
            }
        }

    }

    /**
     * Uses the same bridge as awardLiveBox, but for a daily task. The request carries only the
     * user, the task id and the presenter uid, and errors are wrapped the same way.
     */
    private suspend fun awardBannerTask(task: LiveBoxRevenueBannerDailyTask): WebResponse<AwardRevenueLiveBoxBannerTaskRsp> {
        return suspendCancellableCoroutine { continuation ->
            val wupReq = AwardRevenueLiveBoxBannerTaskReq().apply {
                tId = WupHelper.getUserId()
                iTaskId = task.iId
                lPid = ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().presenterUid
            }

            val wupFunction = object : KiwiWupFunction<JceStruct, JceStruct>(wupReq) {
                override fun getFuncName(): String = "awardRevenueLiveBoxBannerTask"

                override fun getServantName(): String = "wupui"

                override fun getMaxRetryTimes(): Int = 1

                override fun getTimeout(): Int = 30000

                override fun getRspProxy(): JceStruct = AwardRevenueLiveBoxBannerTaskRsp()

                override fun onError(error: DataException?, fromCache: Boolean) {
                    super.onError(error, fromCache)
                    if (continuation.isActive) {
                        // Keeps the server's code and typed body when the error carries one, so
                        // oneClickGetBox can toast its sMessage.
                        val response = if (error?.cause is WupError && (error.cause as WupError).mResponse is AwardRevenueLiveBoxBannerTaskRsp) {
                            val wupError = (error.cause as WupError)
                            WebResponse<AwardRevenueLiveBoxBannerTaskRsp>(
                                    code = wupError.mCode,
                                    data = wupError.mResponse as AwardRevenueLiveBoxBannerTaskRsp,
                                    exception = CallbackError(wupError.mCode, wupError.message, fromCache)
                                )
                        } else {
                            WebResponse<AwardRevenueLiveBoxBannerTaskRsp>(
                                    data = AwardRevenueLiveBoxBannerTaskRsp(),
                                    exception = CallbackError(-1, error?.message, fromCache)
                                )
                        }
                        continuation.resume(response)
                    }
                }

                override fun onResponse(response: JceStruct, fromCache: Boolean) {
                    super.onResponse(response, fromCache)
                    if (continuation.isActive) {
                        val res = WebResponse(code = 200, data = response as AwardRevenueLiveBoxBannerTaskRsp)
                        continuation.resume(res)
                    }
                }
            }
            wupFunction.execute(CacheType.NetOnly)
            // Registered right after execute, so cancellation at any later point reaches the
            // request.
            continuation.invokeOnCancellation {
                wupFunction.cancel()
            }
        }
    }
}
