/*
 * Fills one task-center banner row from the first task in a revenue task module, decoding its
 * payload by type and loading icon, background, title and button images. Type 1 payloads build
 * promotion banners whose button routes to a URL; type 2 payloads build daily banners whose button
 * requests an award through the treasure box service. When a payload's extension map is present,
 * the title gains an inline prize image and count. Show and click statistics use the presenter uid
 * read once per bind.
 */
package com.duowan.kiwi.treasurebox.impl.view.taskcenter

import android.content.res.Resources
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.duowan.HUYA.LiveBoxRevenueBannerDailyTask
import com.duowan.HUYA.LiveBoxRevenueBannerPromotionTask
import com.duowan.HUYA.LiveBoxRevenueTaskModule
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.treasurebox.api.ITreasureBoxModule
import com.duowan.kiwi.treasurebox.impl.report.TreasureStatistic
import com.duowan.kiwi.ui.utils.onSingleClick
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.kiwiui.widget.KiwiText
import facebook.drawee.span.createSpan
import app.core.KRouterCore
import app.core.MapUtils
import app.core.ParseUtil2
import app.core.ServiceCenter2

class RevenueBannerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Arguments fill this as title, a literal space, the prize image span, then "×N", so title
     * "Daily" with 3 prizes renders "Daily [image]×3".
     */
    private val CONTENT_FORMAT = "%1\$s %2\$s%3\$s"
    /**
     * Each view is looked up once per holder and is null if the layout lacks the id, hence the ?.
     * calls.
     */
    private var taskIcon: KiwiImageView? = itemView.findViewById(R.id.task_icon)
    private var taskTitle: KiwiText? = itemView.findViewById(R.id.task_title)
    private var taskBtn: KiwiImageView? = itemView.findViewById(R.id.task_btn)
    private var taskBg: KiwiImageView? = itemView.findViewById(R.id.task_bg)

    /**
     * Sent on promotion button clicks whose identity is 1; the method below covers identity 2.
     */
    private fun reportFansClubJoin() {
        ServiceCenter2.getService(INewReportModule::class.java)
            .eventWithProps("click/fansclub/join", mapOf("source" to "fans_open_banner"))
    }

    private fun reportSuperFansOpen() {
        ServiceCenter2.getService(INewReportModule::class.java)
            .eventWithProps("click/superfans_open", mapOf("source" to "superfans_open_banner"))
    }

    fun bindData(module: LiveBoxRevenueTaskModule) {
        // Only the first task is shown; a null or empty list binds nothing and leaves the views as
        // they were.
        val boxTask = module.vTask?.firstOrNull()
        if (boxTask != null) {
            // Read once per bind, so the click lambdas below report this captured value, not one
            // read at click time.
            val presenterUid = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid
            TreasureStatistic.showTreasureBanner(presenterUid, boxTask.iType, boxTask.iIdentity)
            // This auto-adjust config is passed only to the button image loads.
            val imageConfig = IImageLoaderStrategy.ImageDisplayConfigBuilder().apply { setAutoAdjust(true) }.build()
            // 1: promotion task, 2: daily task
            when (boxTask.iType) {
                1 -> {
                    // Decodes the raw payload into a fresh struct; a null result skips this whole
                    // branch.
                    val promotionTask = WupHelper.parseJce(boxTask.vData, LiveBoxRevenueBannerPromotionTask())
                    if (promotionTask != null) {
                        ImageLoader.getInstance().displayImage(promotionTask.sIcon, taskIcon)
                        ImageLoader.getInstance().displayImage(promotionTask.sBackImage, taskBg)
                        if (promotionTask.mpExtend != null) {
                            // A missing count key falls back to "0" before parsing.
                            val prizeNum = ParseUtil2.parseInt(MapUtils.get(promotionTask.mpExtend!!, "revenue_prize_num", "0"), 0)
                            // The span is 24 dp square in system density, e.g. density 2.75 gives
                            // 66 px per side.
                            val span = createSpan(itemView.context, Uri.parse(MapUtils.get(promotionTask.mpExtend!!, "revenue_prize_image", "")), (Resources.getSystem().displayMetrics.density * 24f).toInt(), (24f * Resources.getSystem().displayMetrics.density).toInt())
                            taskTitle?.setRichText(CONTENT_FORMAT, promotionTask.sTitle ?: "", span, "×$prizeNum")
                        } else {
                            taskTitle?.text = promotionTask.sTitle
                        }
                        ImageLoader.getInstance().displayImage(promotionTask.sButtonImage, taskBtn, imageConfig)
                        taskBtn?.onSingleClick {
                            // Promotion clicks route first, then report the click and store the
                            // task id in shared TreasureStatistic state.
                            KRouterCore.builderFromString(promotionTask.sButtonUrl).navigate(it.context)
                            TreasureStatistic.clickTreasureBanner(presenterUid, boxTask.iType, boxTask.iIdentity, promotionTask.sButtonUrl ?: "")
                            TreasureStatistic.boxId = promotionTask.iId
                            // Other identity values send no extra report.
                            when (boxTask.iIdentity) {
                                1 -> reportFansClubJoin()
                                2 -> reportSuperFansOpen()
                            }
                        }
                    }
                }
                2 -> {
                    run task@{
                        // return@task leaves only this run block, so a failed decode binds nothing
                        // for the daily task.
                        val dailyTask = WupHelper.parseJce(boxTask.vData, LiveBoxRevenueBannerDailyTask()) ?: return@task
                        ImageLoader.getInstance().displayImage(dailyTask.sIcon, taskIcon)
                        ImageLoader.getInstance().displayImage(dailyTask.sBackImage, taskBg)
                        taskTitle?.text = dailyTask.sTitle
                        if (dailyTask.mpExtend != null) {
                            val prizeNum = ParseUtil2.parseInt(MapUtils.get(dailyTask.mpExtend!!, "revenue_prize_num", "0"), 0)
                            val span = createSpan(itemView.context, Uri.parse(MapUtils.get(dailyTask.mpExtend!!, "revenue_prize_image", "")), (Resources.getSystem().displayMetrics.density * 24f).toInt(), (24f * Resources.getSystem().displayMetrics.density).toInt())
                            taskTitle?.setRichText(CONTENT_FORMAT, dailyTask.sTitle ?: "", span, "×$prizeNum")
                        } else {
                            taskTitle?.text = dailyTask.sTitle
                        }
                        ImageLoader.getInstance().displayImage(dailyTask.sButtonImage, taskBtn, imageConfig)
                        taskBtn?.onSingleClick {
                            // Daily clicks do not navigate; the click stat gets an empty URL and
                            // the award request carries the task id and presenter uid.
                            TreasureStatistic.clickTreasureBanner(presenterUid, boxTask.iType, boxTask.iIdentity, "")
                            ServiceCenter2.getService(ITreasureBoxModule::class.java).awardRevenueLiveBoxBannerTask(dailyTask.iId, presenterUid)
                            TreasureStatistic.reportInteractiveCoreBehavior("complete", dailyTask.iId)
                        }
                    }
                }
            }
        }
    }
}
