/*
 * Holds one shared barrage-count state in a DependencyProperty and pushes it to bound views.
 * `update` fills that state from the counter entries in a server MessageNotice's decoration
 * suffixes. `notifyDataChanged` rebuilds the state from the current value and marks it as cached.
 * `reset` clears the dismiss timer, the last-count record, the server flag and the property. The
 * helper's from-server flag is shared state: `update` sets it to true, `notifyDataChanged` and
 * `reset` set it to false, and `bind` reads it for each delivered value.
 */
package com.duowan.kiwi.barragecount.impl

import app.core.BindingHelper
import com.duowan.HUYA.MessageCounterDecorationInfo
import com.duowan.HUYA.MessageNotice
import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.barragecount.api.IBarrageCountSource
import com.duowan.kiwi.barragecount.api.data.BarrageCountData
import com.duowan.kiwi.barragecount.api.data.BarrageCountStatus
import com.duowan.kiwi.barragecount.api.listener.OnBindBarrageCountData
import com.duowan.kiwi.barragecount.api.record.BarrageCountRecord
import com.duowan.kiwi.barragecount.api.util.BarrageCountUtil
import com.duowan.kiwi.barragecount.impl.helper.BarrageCountHelper

object BarrageCountSource : IBarrageCountSource {
    @JvmField
    val TAG = javaClass.simpleName

    @JvmField
    val dataSource = DependencyProperty<BarrageCountData>(null)

    /**
     * 绑定数据
     */
    override fun <V : Any> bind(view: V?, callback: OnBindBarrageCountData<V>?) {
        // Each `bind` call captures its own `lastData`, so duplicate filtering is per bound view
        // and not shared between views.
        var lastData = BarrageCountData()
        // Unchecked cast so the Any-typed ViewBinder below can call the typed callback.
        callback as OnBindBarrageCountData<Any>?

        BindingHelper.bindingView(view, dataSource, object : ViewBinder<Any, BarrageCountData>() {
            override fun bindView(view: Any?, bindData: BarrageCountData?): Boolean {
                val data = bindData ?: BarrageCountData()

                // The current helper flag is stamped onto the data before comparing, so the
                // callback sees where the value came from.
                data.fromServer = BarrageCountHelper.isFromServer()

                // Identical consecutive data is dropped, but default data always passes, so a
                // cleared source reaches the callback every time.
                val hasChanged = !data.isTheSameAs(lastData) || data.isDefault()

                if (hasChanged) {
                    lastData = data

                    val from = if (BarrageCountHelper.isFromServer()) "server" else "cached"

                    KLog.info(TAG, "[bindView] $from data: $data.")

                    callback?.onBind(view, data)
                }

                return false
            }
        })
    }

    /**
     * 获取数据
     */
    override val data: BarrageCountData get() = dataSource.get() ?: BarrageCountData()

    override val tag: String get() = TAG

    override val isEmpty: Boolean get() = dataSource.get() == null

    override fun notifyDataChanged() {
        KLog.info(TAG, "[notifyDataChanged] cache changed.")

        dataSource.set(BarrageCountHelper.newData(dataSource.get()))

        BarrageCountHelper.dataFromServer(fromServer = false)
    }

    override fun reset() {
        KLog.info(TAG, "[reset] reset data source.")

        BarrageCountHelper.resetDismissTimer()

        BarrageCountRecord.resetLastCount()

        BarrageCountHelper.dataFromServer(fromServer = false)

        dataSource.reset()
    }

    override fun <V : Any> unbind(view: V?) {
        KLog.info(TAG, "[unbind] unbind data source.")

        BindingHelper.unbinding(view, dataSource)
    }

    /**
     * 接收弹幕计数全局通知，并根据通知消息决定是否显示弹幕计数
     */
    override fun update(msgNotice: MessageNotice?): Boolean {
        if (msgNotice == null) {
            return false
        }

        if (!BarrageCountHelper.canUpdateData(msgNotice)) {
            return false
        }

        // AI语音弹幕计数
        msgNotice.vDecorationSuffix?.forEach suffix@{ suffixInfo ->
            if (!BarrageCountHelper.isValidDecorationInfo(suffixInfo)) {
                // One invalid suffix aborts the whole notice with false, even if a later suffix is
                // valid.
                return false
            }

            if (!BarrageCountHelper.isBarrageCountInfo(suffixInfo)) {
                // Suffixes that are not barrage counts are skipped, and the loop moves on to the
                // next one.
                return@suffix
            }

            // ai语音弹幕计数消息
            val aiBarrageCountInfo = MessageCounterDecorationInfo()
            val barrageCountInfo = WupHelper.parseJce( suffixInfo.vData, aiBarrageCountInfo)

            // 检查弹幕计数消息可否处理
            if (barrageCountInfo == null || !BarrageCountHelper.canUpdateAiBarrageCountData(barrageCountInfo.eEggType, data.type)) {
                return@suffix
            }

            // 更新兜底自动消失时间
            val leftExpireTime = barrageCountInfo.iLeftExpiryTime
            // A non-positive remaining expiry rejects the notice before any timer or data change.
            if (leftExpireTime <= 0) {
                return false
            }

            // The timer starts before the iShow branch, so on the iShow == 0 path `reset`
            // immediately clears it again.
            BarrageCountHelper.startDismissTimerIfNeed(leftExpireTime)

            // 服务器要求清除数据
            if (barrageCountInfo.iShow == 0) {
                reset()
            } else {
                // 当前没有展示弹幕计数
                if (!BarrageCountUtil.isBarrageCountExisted()) {
                    // Nothing is shown yet, so the full data is built with Show status while
                    // keeping the current floating flag.
                    val newData = BarrageCountHelper.packUpData(
                        msgNotice.lPid,
                        false,
                        barrageCountInfo,
                        BarrageCountHelper.isNeedShowOnEditFirst(barrageCountInfo.eEggType),
                        dataFromServer = true,
                        BarrageCountStatus.Show,
                        data.isFloating)

                    dataSource.set(newData)
                } else {
                    // 已存在的时候，只更新计数，不更新样式。计数ID不一致时不处理
                    if (data.id != barrageCountInfo.iCounterId) {
                        return false
                    }

                    // An update keeps the displayed input-bar flag and status, and only the count
                    // values change.
                    val newData = BarrageCountHelper.packUpData(msgNotice.lPid, true, barrageCountInfo, data.needShowOnInputBar, dataFromServer = true, data.status, data.isFloating)

                    dataSource.set(newData)
                }

                BarrageCountHelper.dataFromServer(fromServer = true)
            }

            // Only the first counter suffix that gets this far is applied; any suffixes after it
            // are never examined.
            return true
        }

        // Reached when the suffix list is null or when every suffix was skipped.
        return false
    }
}
