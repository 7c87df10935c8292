/*
 * Defines a message style whose access is decided outside the item. authenticateMessageStyle()
 * always returns false here, and authenticate(listener) hands formatId, senceType and the listener
 * to IInputBarModule.authUserMessageFormat. When that check fails, showTipOnError(rsp) reports the
 * click and shows an alert built from the response's jump toast; the no-argument showTipOnError
 * does nothing. getPubContainerTextColor replaces white text with a resource color when there is
 * no background or the background starts with white. Subclasses change the display flags and the
 * error tip.
 */
package com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.bean

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import com.duowan.HUYA.AuthUserMessageFormatRsp
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.kiwi.inputbar.api.IInputBarModule
import com.duowan.kiwi.inputbar.api.bean.MessageStyleInfo
import com.duowan.kiwi.inputbar.api.bean.MessageStyleItem
import com.duowan.kiwi.inputbar.api.event.InputBarEvent
import com.duowan.kiwi.inputbar.api.listener.IAuthMessageStyleListener
import com.duowan.kiwi.ui.widget.KiwiAlert
import com.dallevex.mtp.utils.FP
import app.core.ArrayUtils2
import app.core.ColorUtils3
import app.core.KRouterCore
import app.core.MapUtils
import app.core.ServiceCenter2

/**
 * messageStyle defaults to the dynamic style, so subclasses such as AssociateMessageStyleItem can
 * pass their own style while keeping this behaviour.
 */
open class DynamicMessageStyleItem(
    textColor: Int,
    formatId: Long,
    senceType: Int,
    messageStyleInfo: MessageStyleInfo?,
    messageStyle: MessageStyleItem.MessageStyle = MessageStyleItem.MessageStyle.MESSAGE_STYLE_DYNAMIC
) : MessageStyleItem(textColor, formatId, messageStyle, senceType, messageStyleInfo) {

    companion object {
        const val TAG = "DynamicMessageStyleItem"
    }

    fun authenticate(listener: IAuthMessageStyleListener) {
        KLog.info(TAG, "authenticate formatId = $formatId, senceType = $senceType")
        ServiceCenter2.getService(IInputBarModule::class.java).authUserMessageFormat(formatId, senceType, listener)
    }

    override fun needRecordSelection() = true

    override fun needShowAvatarInInput() = false

    override fun needShowPrefix() = false

    /**
     * The local check always fails for this type; the server check in authenticate() is a separate
     * path.
     */
    override fun authenticateMessageStyle() = false

    override fun getPubContainerTextColor(): Int {
        // Example: WHITE text with a null or empty vGroundColor returns the resource color, and so
        // does a list whose first entry is WHITE. WHITE text over a first entry of 0xFF000000
        // stays WHITE. Any non-white textColor is returned unchanged. ArrayUtils2.get is given
        // WHITE as its fallback.
        if (textColor == Color.WHITE) {
            if (FP.empty(messageStyleInfo?.vGroundColor)) {
                return ColorUtils3.getColor(2131101043)
            } else if (ArrayUtils2.get(messageStyleInfo?.vGroundColor, 0, Color.WHITE) == Color.WHITE) {
                return ColorUtils3.getColor(2131101043)
            }
        }
        return textColor
    }

    override fun showTipOnError() {}

    open fun showTipOnError(rsp: AuthUserMessageFormatRsp) {
        val map = LinkedHashMap<String, String>()
        MapUtils.put(map, "status", "2")
        ServiceCenter2.getService(INewReportModule::class.java).eventWithProps("click/danmu_color", map)
        // Both start empty, so a missing tJumpToast or null fields give an alert with an empty
        // message and no link button.
        var toast = ""
        var url = ""
        rsp.tJumpToast?.apply {
            toast = sToast ?: ""
            url = sJumpUrl ?: ""
        }
        KLog.info(TAG, "showTipOnError toast = $toast, url = $url")
        val ctx = BaseApp.gStack.currentActivity
        // A null current activity, or one that is not an Activity, shows nothing.
        if (ctx is Activity) {
            // Without a url the alert has only the dismiss button; with one it also has a button
            // that opens the url.
            if (FP.empty(url)) {
                KiwiAlert.Builder(ctx).apply {
                    setMessage(toast)
                    setNegativeButton("知道了")
                }.show()
            } else {
                KiwiAlert.Builder(ctx).apply {
                    setMessage(toast)
                    setNegativeButton("知道了")
                    setPositiveButton("去查看")
                    setOnClickListener { _, which ->
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            KRouterCore.builderFromString(url).start(ctx)
                            ArkUtils.send(InputBarEvent.CloseInputBoard())
                        }
                    }
                }.show()
            }
        }
    }
}
