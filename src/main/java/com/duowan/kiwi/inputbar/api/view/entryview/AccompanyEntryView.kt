/*
 * A chat input-bar entry that reports the Accompany entry type and shows the ic_team_up icon. It
 * decodes its inherited vData payload as interactiveComInfo. Once the view is attached, it sets a
 * click listener. On each click, that listener builds an unbound-view ref whose path depends on
 * orientation and sends the teamup click event through INewReportModule.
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
class AccompanyEntryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, isLandscape: Boolean = false) : BaseInputEntryView(context, attrs, defStyleAttr, isLandscape) {

    override var type: Int = InputEntryType.Accompany.type


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The listener is set here rather than at construction, so a new listener object is set on
        // every attach. isLandscape is read on each click.
        this.setOnEntryClickListener(object : OnEntryClickListener {
            override fun onEntryClick(view: BaseInputEntryView) {
                // The landscape module path is used when isLandscape is true, and the chat path
                // otherwise.
                val ref: RefInfo = RefManager.getInstance()
                        .getUnBindViewRef(if (isLandscape) "横屏模块/组队入口" else "聊天/组队入口")
                ServiceCenter2.getService(INewReportModule::class.java)
                        .eventWithRef("click/teamup_liveresident_entrance", ref)
            }
        })

    }


    /**
     * Parses vData into a fresh interactiveComInfo. The result is nullable, so callers must handle
     * a payload that yields nothing.
     */
    override fun getData(): interactiveComInfo? {
        return WupHelper.parseJce(vData, interactiveComInfo())
    }

    override val iconResId: Int
        get() = R.drawable.ic_team_up
}
