/*
 * Shows the fan badge prompt of the go-on-TV overlay. tryGetBadge first checks the TV state for
 * the given context, then reports a click. It shows a confirm dialog only if getBadgeConfig
 * resolves a badge item for the current presenter with a known prop. Confirming reports a second
 * click and posts a SendPropsPage event for the badge's gift type and count.
 */
package com.duowan.kiwi.gotv.impl.util

import android.content.Context
import android.net.Uri
import app.core.MapUtils
import app.core.OrientationUtil
import app.core.ListUtils
import app.core.ServiceCenter2
import com.duowan.HUYA.BadgeItemRsp
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.ref.RefManager
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.kiwi.badge.IBadgeComponent
import com.duowan.kiwi.gotv.api.IGoTVShowModule
import com.duowan.kiwi.gotv.impl.R
import com.duowan.kiwi.gotv.impl.common.utils.GoTVStateChecker
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.props.api.bean.PropItem
import com.duowan.kiwi.props.api.bean.PropsSendFrom
import com.duowan.kiwi.props.api.component.IPropsComponent
import com.duowan.kiwi.props.api.events.PropsEvents
import com.duowan.kiwi.ui.widget.AlertDialogFragment
import facebook.drawee.span.createSpan

class GoTVGetBadgeUtils {

    /**
     * The prop type is both the key for the dialog icon and the item sent on confirm.
     */
    data class GetBadgeConfig(val mGiftName: String, val mGiftCount: Int, val mGiftType: Int)

    companion object {

        /**
         * Returns null when there is no badge item, when the badge belongs to a presenter other
         * than the one in the current live room, or when no prop exists for the item type.
         */
        private fun getBadgeConfig(): GetBadgeConfig? {
            val badgeItem: BadgeItemRsp? = ServiceCenter2.getService(IBadgeComponent::class.java).getBadgeModule().badgeItem
            if (badgeItem == null) {
                return null
            }

            val presenterUid = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid
            if (presenterUid != badgeItem.lPid) {
                return null
            }
            val itemType = badgeItem.iItemType
            val prop: PropItem? = ServiceCenter2.getService(IPropsComponent::class.java).propsModule.getProp(itemType)
            if (prop == null) {
                return null
            }

            return GetBadgeConfig(prop.name, badgeItem.iItemCount, itemType)
        }

        /**
         * 校验上电视状态并上报点击，当前主播有可领取的粉丝勋章时弹出确认框
         */
        fun tryGetBadge(context: Context) {
            // An invalid state ends the call before any reporting, so no click is recorded.
            if (!GoTVStateChecker.instance.isStateValid(context)) {
                return
            }

            val ref = RefManager.getInstance().getUnBindViewRef("上电视浮层")
            val map: HashMap<String, String> = HashMap<String, String>()
            MapUtils.put(map, "tv_id", ServiceCenter2.getService(IGoTVShowModule::class.java).getCurrOnTVId().toString())
            // Orientation is read when each report is built, so the confirm report can differ from
            // this one if the screen rotated while the dialog was open.
            MapUtils.put(map, "screen_orientation",
                if (OrientationUtil.isLandscape()) "horizontal" else "vertical")
            // 上电视业务类型
            MapUtils.put(map, "tv_type", ServiceCenter2.getService(IGoTVShowModule::class.java).wrapOnTVType().toString())
            ServiceCenter2.getService(INewReportModule::class.java).eventWithLive("click/be_fans_up_tv", ref, map)

            // The first click report has already been sent even when this returns null, and in
            // that case no dialog appears.
            val config = getBadgeConfig() ?: return
            val text = BaseApp.gContext.getString(R.string.gotv_try_fans_get_badge_message)

            // Extra dialog content, in order: the prop icon span, then the gift count as text.
            val objects: MutableList<CharSequence> = ArrayList()
            val drawable: Uri = ServiceCenter2.getService(IPropsComponent::class.java).propsModule.getPropIconUri(config.mGiftType)
            ListUtils.add(objects, createSpan(context, drawable))
            ListUtils.add(objects, config.mGiftCount.toString())

            // The title is formatted with the gift name and count. The trailing empty lambda is
            // the cancel action, so cancelling reports nothing.
            AlertDialogFragment.show(
                context,
                BaseApp.gContext.getString(R.string.gotv_fans_get_badge_title, config.mGiftName, config.mGiftCount),
                text,
                objects,
                ArkValue.gContext.getString(R.string.confirm),
                ArkValue.gContext.getString(R.string.cancel),
                {
                    // The reference and map are built again here rather than reused, so the
                    // confirm report uses state from the moment of confirming.
                    val ref_ = RefManager.getInstance().getUnBindViewRef("上电视浮层")
                    val map_: HashMap<String, String> = HashMap<String, String>()
                    MapUtils.put(map_, "tv_id", ServiceCenter2.getService(IGoTVShowModule::class.java).getCurrOnTVId().toString())
                    MapUtils.put(map_, "screen_orientation",
                        if (OrientationUtil.isLandscape()) "horizontal" else "vertical")
                    // 上电视业务类型
                    MapUtils.put(map_, "tv_type", ServiceCenter2.getService(IGoTVShowModule::class.java).wrapOnTVType().toString())
                    ServiceCenter2.getService(INewReportModule::class.java).eventWithLive("click/be_fans_btn", ref_, map_)
                    // The purchase is not made directly here; it is posted as an event through
                    // ArkUtils.send with the badge's type and count.
                    ArkUtils.send(
                        PropsEvents.SendPropsPage(
                            config.mGiftType,
                            config.mGiftCount,
                            2,
                            PropsSendFrom.ON_TV_DANMU.source
                        )
                    )
                }
            ) { }
        }
    }

}
