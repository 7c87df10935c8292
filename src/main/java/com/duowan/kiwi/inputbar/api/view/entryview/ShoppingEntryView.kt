/*
 * Input-bar shopping entry: getData decodes the base class's vData bytes into an
 * interactiveComInfo, and each attach to a window installs a click listener that sends a click
 * report tagged with a view ref picked by the isLandscape flag.
 */
package com.duowan.kiwi.inputbar.api.view.entryview

import android.content.Context
import android.util.AttributeSet
import com.duowan.HUYA.interactiveComInfo
import com.duowan.ark.util.ref.RefManager
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.inputbar.api.view.BaseInputEntryView
import com.duowan.kiwi.inputbar.api.view.InputEntryType
import app.core.ServiceCenter2

class ShoppingEntryView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        isLandscape: Boolean = false
) :
        BaseInputEntryView(context, attrs, defStyleAttr, isLandscape) {
    override var type: Int = InputEntryType.Shopping.type



    override fun getData(): interactiveComInfo? {
        // A fresh interactiveComInfo is handed in as the object the parser fills from vData.
        return WupHelper.parseJce<interactiveComInfo>(vData, interactiveComInfo())
    }

    override val iconResId: Int
        get() = R.drawable.ic_liveroom_entry_shopping_smartcar

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setOnEntryClickListener(object : BaseInputEntryView.OnEntryClickListener {
            override fun onEntryClick(view: BaseInputEntryView) {
                // isLandscape is read when the click happens, choosing between the two ref paths.
                val ref = if (isLandscape) {
                    RefManager.getInstance().getUnBindViewRef("横屏模块/小黄车入口")
                } else {
                    RefManager.getInstance().getUnBindViewRef("聊天/小黄车入口")
                }
                // The report module is looked up through ServiceCenter2 on every click.
                ServiceCenter2.getService(INewReportModule::class.java).eventWithRef("click/mshop_liveresident_entrance", ref)
            }

        })
    }
}
