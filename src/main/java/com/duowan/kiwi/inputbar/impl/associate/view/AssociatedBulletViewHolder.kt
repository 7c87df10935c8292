/*
 * Binds one suggested style row and handles taps on it. The adapter calls config once when the
 * holder is created and onBindViewHolder on each bind, which passes the item to MessageStyleView.
 * A tap needs a top Activity and a logged-in user. It returns to the default selection when the
 * style is already current and otherwise authenticates it. A granted style becomes the module's
 * current message style item, and both outcomes are reported.
 */
package com.duowan.kiwi.inputbar.impl.associate.view

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.ArrayUtils2
import app.core.ColorUtils3
import app.core.MapUtils
import app.core.ServiceCenter2
import com.duowan.HUYA.AuthUserMessageFormatRsp
import com.duowan.ark.app.BaseApp
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.kiwi.base.login.ui.ILoginUI
import com.duowan.kiwi.inputbar.api.IInputBarModule
import com.duowan.kiwi.inputbar.api.bean.MessageStyleInfo
import com.duowan.kiwi.inputbar.api.listener.IAuthMessageStyleListener
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.MessageStyleView
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.bean.AssociateMessageStyleItem
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.bean.DynamicMessageStyleItem
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.utils.MessageStyleBarSelectionUtil
import com.dallevex.mtp.utils.FP

class AssociatedBulletViewHolder : RecyclerView.ViewHolder {
    val view: View

    /**
     * 消息格式控件
     */
    private val mMessageStyleBulletView: MessageStyleView

    constructor(view: View) : super(view) {
        this.view = view
        mMessageStyleBulletView = view.findViewById(R.id.associate_bullet_view)
    }

    /**
     * Only true changes anything: both the fans-group label and the style view switch to the
     * landscape bullet background; false keeps the layout defaults.
     */
    fun config(usePCLandscapeStyle: Boolean) {
        if (usePCLandscapeStyle) {
            view.findViewById<View>(R.id.tv_fans_group).setBackgroundResource(R.drawable.bg_associated_bullet_landscape)
            mMessageStyleBulletView.config(R.drawable.bg_associated_bullet_landscape)
        }
    }

    fun onBindViewHolder(item: AssociateMessageStyleItem?, position: Int) {
        // The listener is replaced on every bind and captures that bind's item, so a recycled row
        // acts on its current item; a null item makes the tap do nothing.
        view.setOnClickListener {
            if (item != null) {
                onAssociatedBulletViewClick(item)
            }
        }
        mMessageStyleBulletView.update(item)
    }

    /**
     * 点击联想弹幕
     */
    private fun onAssociatedBulletViewClick(item: DynamicMessageStyleItem) {
        // Taps are ignored when the top context is not an Activity.
        val activity = BaseApp.gStack.topContext as? Activity ?: return
        if (!(ServiceCenter2.getService(ILoginUI::class.java)).loginAlert(activity, R.string.login_alert_message)) { // 没有登录, 直接返回
            return
        }
        authMessageStyle(item)
    }

    /**
     * 鉴权消息格式
     */
    private fun authMessageStyle(item: DynamicMessageStyleItem) {
        // 检查选择状态
        val currentMessageStyle = (ServiceCenter2.getService(IInputBarModule::class.java)).currentMessageStyleItem
            ?: return
        // Styles are compared by formatId only; tapping the current style resets to the default
        // selection without authenticating or reporting.
        if (item.formatId == currentMessageStyle.formatId) {
            // 重复点击, 修改颜色为默认颜色
            MessageStyleBarSelectionUtil.setDefaultSelection()
            return
        }
        item.authenticate(object : IAuthMessageStyleListener {
            override fun onSuccess(formatId: Long, response: AuthUserMessageFormatRsp) {
                // Only iEffectFlag 1 counts as granted; any other value shows the tapped item's
                // error tip instead.
                if (response.iEffectFlag == 1) { // 更新按钮颜色
                    val info = MessageStyleBarSelectionUtil.getMessageStyleInfoByFormatId(formatId)
                    if (info != null) {
                        // This shadows the tapped item with a new AssociateMessageStyleItem built
                        // from the looked-up info; the tip and report below still use the tapped
                        // item.
                        val item = buildMessageStyleItem(info)
                        // 更新选中状态 设置自动联想的值
                        MessageStyleBarSelectionUtil.setSelectionFormatId(-90L, false)
                        (ServiceCenter2.getService(IInputBarModule::class.java)).setCurrentMessageStyleItem(item);
                    }
                } else { // 权限不够树立, 弹窗提示
                    item.showTipOnError(response)
                }
                // Granted and refused responses are both reported; onFailed sends nothing.
                report(item.formatId, response.iEffectFlag == 1) // 上报
            }

            override fun onFailed() {}
        })

    }

    /**
     * Same rule as the view's builder: the last color entry is used, and white when the array is
     * empty.
     */
    fun buildMessageStyleItem(info: MessageStyleInfo): AssociateMessageStyleItem {
        // 展示最后的颜色
        var color = Color.WHITE
        if (!FP.empty(info.color)) {
            color = ArrayUtils2.getInt(info.color, info.color.size - 1, Color.WHITE)
        }
        return AssociateMessageStyleItem(ColorUtils3.withOpaqueAlpha(color), info.formatId, info.senceType, info)
    }

    /**
     * 上报
     */
    fun report(formatId: Long, authMessageStylePassed: Boolean) {
        // 是否有权限使用
        val accessLimit = if (authMessageStylePassed) "0" else "1"
        val map = HashMap<String, String?>()
        MapUtils.put(map, "formatid", formatId.toString())
        MapUtils.put(map, "authority", accessLimit)
        (ServiceCenter2.getService(IReportModule::class.java)).eventWithProps("usr/click/aibarrage", map)
    }
}
