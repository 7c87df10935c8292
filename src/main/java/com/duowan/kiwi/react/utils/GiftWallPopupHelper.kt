/*
 * Shows a confirmation dialog before a gift is sent from a React Native page, and stores a "no
 * more reminders" choice in Config so callers can skip the dialog later. isNeedShowDialog reads
 * that stored flag, which defaults to true until the confirm button writes false.
 * showGiftWallDialog looks up the prop, builds a KiwiDialog with the price text and icon, and
 * reports a show event. On confirm it posts Event_Web.SendPropsFromReact on the ArkUtils bus; on
 * cancel it rejects the Promise. Both buttons report a click event carrying the anchor uid, gift
 * id, suit name and checkbox state.
 */
package com.duowan.kiwi.react.utils

import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.ark.util.ref.RefManager
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.kiwi.common.event.Event_Web
import com.duowan.kiwi.props.api.component.IPropsComponent
import com.facebook.react.bridge.Promise
import com.dallevex.huyaui.R
import com.dallevex.huyaui.dialog.HuyaDialog
import com.dallevex.huyaui.widget.HuyaImageView
import com.dallevex.kiwiui.dialog.KiwiDialog
import com.dallevex.mtp.utils.Config
import app.core.DensityUtil
import app.core.ServiceCenter2

const val TAG = "GiftWallPopupHelper"
/**
 * Passed to RefManager as the unbound view ref location for both the show and click reports.
 */
const val CUR_LOCATION = "点亮礼物弹窗"
const val SHOW_REPORT = "show/light_gift_popup"
const val CLICK_REPORT = "click/light_gift_popup"

object GiftWallPopupHelper {

    @JvmStatic
    fun isNeedShowDialog(): Boolean {
        return getDialogIsNeedShow();
    }

    @JvmStatic
    fun showGiftWallDialog(giftId: Int, giftCount: Int, suitName: String, uid: Long, promise: Promise) {
        // Without a top activity, or (below) an unknown gift id, it rejects the promise and returns.
        val topActivity = BaseApp.gStack.currentActivity ?: run {
            promise.reject("-1", "no current activity")
            return
        }
        val propItem = ServiceCenter2.getService(IPropsComponent::class.java).getPropsModule().getProp(giftId)
        if (propItem == null) {
            KLog.error(TAG, "propItem == null,礼物不存在")
            promise.reject("-1", "prop not found")
            return
        }
        // Starts from the stored flag, so it is true when nothing has been saved. The checkbox
        // callback below overwrites it whenever the box is toggled, and both button handlers read
        // its value at click time.
        var isNoMoreReminders = getDialogIsNeedShow()

        KiwiDialog().apply {
            cancelTouchOutside(false)
            withClose(false)
            withTitle("点亮礼物")
            withContent("确认消耗${propItem.mYB}虎牙币送出一个${propItem.name}吗？")
            withDialogStyle(HuyaDialog.ShowStyle.CENTER)
            withCustomize(HuyaDialog.CustomAreaStyle.BOTTOM) { contentView ->
                val ivGiftImage = contentView.findViewById<HuyaImageView>(R.id.hyui_dialog_iv_bottom)
                val giftImageParams = ivGiftImage.layoutParams
                // 75 dp is converted to pixels for the device density before the icon view is
                // sized.
                giftImageParams.width = DensityUtil.dpToPx(75)
                giftImageParams.height = DensityUtil.dpToPx(75)
                ivGiftImage.layoutParams = giftImageParams
                ivGiftImage.setImageURI(ServiceCenter2.getService(IPropsComponent::class.java).getPropsModule().getPropIconUri(propItem.id))
            }
            withPositive("确认", emptyArray()) {
                // A true flag persists needShow=false, so later isNeedShowDialog calls return
                // false. An unchecked box leaves the stored value unchanged, and the cancel
                // handler never writes it.
                if (isNoMoreReminders) {
                    setDialogIsNeedShow(false)
                }
                reportClickGiftWallDialog(uid, giftId, true, isNoMoreReminders, suitName)
                // Confirm path leaves the promise to the send-result listener registered by the
                // caller; only the cancel path settles it here (rejecting with code "-1").
                ArkUtils.send(Event_Web.SendPropsFromReact(uid, giftId, giftCount))
                true
            }
            withNegative("取消", emptyArray()) {
                reportClickGiftWallDialog(uid, giftId, false, isNoMoreReminders, suitName)
                promise.reject("-1", "user cancel")
                true
            }
            withSubContent("不再提醒", emptyArray())
            dismissOnConfigurationChanged(true)
            withSubCheckBox(true) { v ->
                isNoMoreReminders = v
            }
            // The show event is reported while the dialog is still being configured, before show()
            // is called.
            reportShowGiftWallDialog(uid, giftId, suitName)
        }.show(topActivity, "GiftWallPopup")
    }

    private fun reportShowGiftWallDialog(anchorUid: Long, propId: Int, suitName: String) {
        val declareArgs: Map<String, String> = mapOf(
            Pair("anchor_uid", anchorUid.toString()),
            Pair("gift_id", propId.toString()),
            Pair("suit_name", suitName),
        )
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef(SHOW_REPORT, RefManager.getInstance().getUnBindViewRef(CUR_LOCATION), declareArgs)
    }

    private fun reportClickGiftWallDialog(anchorUid: Long, propId: Int, isConfirm: Boolean, isReminder: Boolean, suitName: String) {
        val clickBtn = if (isConfirm) "confirm" else "cancel"
        // is_remind is "1" when the checkbox state was true at click time. For example, confirming
        // with the box checked sends button_name=confirm and is_remind=1.
        val reminders = if (isReminder) "1" else "0"
        val declareArgs: Map<String, String> = mapOf(
            Pair("anchor_uid", anchorUid.toString()),
            Pair("gift_id", propId.toString()),
            Pair("button_name", clickBtn),
            Pair("is_remind", reminders),
            Pair("suit_name", suitName),
        )
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef(CLICK_REPORT, RefManager.getInstance().getUnBindViewRef(CUR_LOCATION), declareArgs)
    }

    /**
     * Config key shared by the getter and setter below; a missing entry reads as true.
     */
    const val KEY_GIFT_WALL_DIALOG_IS_NEED_SHOW = "key_gift_wall_dialog_is_need_show"

    private fun setDialogIsNeedShow(needShow: Boolean) {
        val ins = Config.getInstance(BaseApp.gContext)
        ins.setBoolean(KEY_GIFT_WALL_DIALOG_IS_NEED_SHOW, needShow)
    }

    private fun getDialogIsNeedShow(): Boolean {
        val ins = Config.getInstance(BaseApp.gContext)
        return ins.getBoolean(KEY_GIFT_WALL_DIALOG_IS_NEED_SHOW, true)
    }

}
