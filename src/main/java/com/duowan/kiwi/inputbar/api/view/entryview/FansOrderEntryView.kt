/*
 * An input-bar entry that reports the Fans entry type and shows the c_grade icon. It decodes its
 * inherited vData payload as interactiveComInfo. When attached, it sets a click listener. On each
 * click, that listener builds an unbound-view ref whose path is picked by orientation and reports
 * the bringfans click event through INewReportModule.
 */
package com.duowan.kiwi.inputbar.api.view.entryview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.duowan.HUYA.interactiveComInfo
import com.duowan.ark.util.ref.RefManager
import com.duowan.ark.util.ref.data.RefInfo
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.inputbar.api.R
import com.duowan.kiwi.inputbar.api.view.BaseInputEntryView
import com.duowan.kiwi.inputbar.api.view.InputEntryType
import app.core.ServiceCenter2

@SuppressLint("ViewConstructor")
class FansOrderEntryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, isLandscape: Boolean = false) : BaseInputEntryView(context, attrs, defStyleAttr, isLandscape) {

    override var type: Int = InputEntryType.Fans.type


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The listener is set again on each attach, and it reads isLandscape at click time rather
        // than when it is set.
        this.setOnEntryClickListener(object : OnEntryClickListener {
            override fun onEntryClick(view: BaseInputEntryView) {
                // Uses the landscape module path when isLandscape is true, and the chat path
                // otherwise.
                val ref: RefInfo = RefManager.getInstance()
                        .getUnBindViewRef(if (isLandscape) "横屏模块/带粉入口" else "聊天/带粉入口")
                ServiceCenter2.getService(INewReportModule::class.java)
                        .eventWithRef("click/bringfans_liveresident_entrance", ref)
            }
        })
    }


    /**
     * Decodes vData into a new interactiveComInfo and may return null, so callers must check
     * before use.
     */
    override fun getData(): interactiveComInfo? {
        return WupHelper.parseJce(vData, interactiveComInfo())
    }

    override val iconResId: Int
        get() = R.drawable.c_grade

}
