/*
 * Binds one row of a ranked hot-barrage style list inside a RecyclerView. onBindViewHolder shows a
 * medal drawable for the top three positions and a plain number for the rest. It also fills in the
 * hot value and a preview of the style. A click needs a current Activity and a passed login check.
 * After that it reports the click and authenticates the style. When authentication succeeds with
 * the effect flag set, the style info is looked up by format id, rebuilt as a HotMessageStyleItem
 * and set as the input bar's current message style.
 */
package com.duowan.kiwi.inputbar.impl.view.hotbarrage

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.duowan.HUYA.AuthUserMessageFormatRsp
import com.duowan.ark.app.BaseApp
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.kiwi.base.login.ui.ILoginUI
import com.duowan.kiwi.inputbar.api.IInputBarModule
import com.duowan.kiwi.inputbar.api.bean.MessageStyleInfo
import com.duowan.kiwi.inputbar.api.listener.IAuthMessageStyleListener
import com.duowan.kiwi.inputbar.impl.R
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.MessageStyleView
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.bean.DynamicMessageStyleItem
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.bean.HotMessageStyleItem
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.utils.MessageStyleBarSelectionUtil
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.mtp.utils.FP
import app.core.ArrayUtils2
import app.core.ColorUtils3
import app.core.MapUtils
import app.core.ServiceCenter2

class HotBarrageViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    //k=rank,v=pic
    private val rankMap = mapOf(
        0 to R.drawable.h_i_hot_bulletin_item_rank_one,
        1 to R.drawable.h_i_hot_bulletin_item_rank_two,
        2 to R.drawable.h_i_hot_bulletin_item_rank_three,
    )

    private val rankInvalid = -1

    private val mRankPic: SimpleDraweeView = view.findViewById(R.id.hot_barrage_rank_pic)

    private val mRankNum: TextView = view.findViewById(R.id.hot_barrage_rank_number)

    private val mBulletView: MessageStyleView = view.findViewById(R.id.associate_bullet_view)

    private val mHotValue: TextView = view.findViewById(R.id.hot_value)

    // 鉴权动态样式，通过后设为当前弹幕样式
    private fun authMessageStyle(item: DynamicMessageStyleItem) {
        item.authenticate(object : IAuthMessageStyleListener {
            override fun onSuccess(formatId: Long, response: AuthUserMessageFormatRsp) {
                // Only an iEffectFlag of 1 applies the style; any other value lets the item show
                // its own error tip from the response.
                if (response.iEffectFlag == 1) {
                    val info = MessageStyleBarSelectionUtil.getMessageStyleInfoByFormatId(formatId)
                    if (info != null) {
                        val newItem = buildMessageStyleItem(info)
                        // The style bar selection is reset to -90L before the rebuilt item becomes
                        // the current style.
                        MessageStyleBarSelectionUtil.setSelectionFormatId(-90L, false)
                        ServiceCenter2.getService(IInputBarModule::class.java).setCurrentMessageStyleItem(newItem)
                    }
                } else {
                    item.showTipOnError(response)
                }
            }

            override fun onFailed() {

            }

        })
    }

    private fun buildMessageStyleItem(info: MessageStyleInfo): HotMessageStyleItem {
        // Takes the last entry of the color list, for example index 1 of a two-entry list, using
        // white when the list is empty or as the read's fallback; the alpha is then forced to
        // opaque.
        val colorInt = if (FP.empty(info.color)) {
            Color.WHITE
        } else {
            ArrayUtils2.getInt(info.color, info.color.size - 1, Color.WHITE)
        }
        return HotMessageStyleItem(
            ColorUtils3.withOpaqueAlpha(colorInt),
            info.formatId,
            info.senceType,
            -1,
            info
        )
    }

    private fun report(formatId: Long) {
        val map = HashMap<String, String>()
        MapUtils.put(map, "formatid", formatId.toString())
        ServiceCenter2.getService(IReportModule::class.java).eventWithProps("usr/click/airank", map)
    }

    fun onBindViewHolder(item: HotMessageStyleItem?, position: Int) {
        // Example: position 1 finds the second medal drawable, while position 5 finds nothing, so
        // the text reads "6" and the medal view is hidden.
        val rankIndex = MapUtils.get(rankMap, position, rankInvalid)
        if (rankIndex == rankInvalid) {
            mRankNum.text = (position + 1).toString()
            mRankNum.visibility = View.VISIBLE
            mRankPic.visibility = View.GONE
        } else {
            mRankNum.visibility = View.GONE
            mRankPic.visibility = View.VISIBLE
            mRankPic.setActualImageResource(MapUtils.get(rankMap, position, rankInvalid))
        }
        mHotValue.text = item?.hotValue.toString()
        // The preview is shown without selection state and stretched to the row before the item is
        // applied.
        mBulletView.setShowSelectState(false)
        mBulletView.changeToMatchParent()
        mBulletView.update(item)
        view.setOnClickListener {
            // The login prompt needs an Activity to host it; when there is none, the click does
            // nothing.
            val stackTop = BaseApp.gStack.currentActivity
            if (!(stackTop is Activity && stackTop != null)){
                return@setOnClickListener
            }
            if (item != null) {
                // Reporting and authentication run only when loginAlert returns true; otherwise
                // nothing more happens on this click.
                if (ServiceCenter2.getService(ILoginUI::class.java).loginAlert(stackTop, R.string.hy_user_login_required_b_style)) {
                    report(item.formatId)
                    authMessageStyle(item)
                }
            }
        }
    }
}
