/*
 * Shows a full-screen overlay dialog with a title, a body, one action button and award rows built
 * from a prize list. The init block inflates the layout and finds every child view, so all
 * lateinit fields are set before show can be called. show fills the texts, rewires the button,
 * fills the award containers and then makes the overlay visible. The close button, a touch on the
 * backdrop or a press of the action button each hide it again.
 */
package com.duowan.kiwi.treasurebox.impl.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.duowan.HUYA.UserLevelTaskPrize
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.treasurebox.impl.util.TreasureBoxAwardDialogHelper
import app.core.ListUtil
import com.dallevex.kiwiui.widget.KiwiButton
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.kiwiui.widget.KiwiText

/**
 * A null context fails here at construction because of the non-null assertion.
 */
class QuestionDialogView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context!!, attrs, defStyle) {

    lateinit var mTitle: KiwiText
    lateinit var mContent: KiwiText
    lateinit var mAwardHint: KiwiText
    lateinit var mBtn: KiwiButton
    lateinit var mAwardContainer1: LinearLayout
    lateinit var mAwardContainer2: LinearLayout
    lateinit var mAwardContainer3: LinearLayout
    lateinit var mContentLayout: View
    lateinit var mCloseBtn: KiwiImageView

    init {
        initView()
    }

    private fun initView() {
        inflate(context, R.layout.question_dialog_view, this)
        setBackgroundColor(BaseApp.gContext.resources.getColor(R.color.question_dialog_background))
        mTitle = findViewById(R.id.tv_title)
        mContent = findViewById(R.id.tv_content)
        mAwardHint = findViewById(R.id.award_hint)
        mBtn = findViewById(R.id.btn)
        mAwardContainer1 = findViewById(R.id.box_task_award_container_1)
        mAwardContainer2 = findViewById(R.id.box_task_award_container_2)
        mAwardContainer3 = findViewById(R.id.box_task_award_container_3)
        mContentLayout = findViewById(R.id.content_layout)
        mCloseBtn = findViewById(R.id.close_btn)
        mCloseBtn.setOnClickListener {
            visibility = View.GONE
        }
        // Any touch on the backdrop hides the overlay and consumes the event.
        setOnTouchListener { _, _ ->
            visibility = View.GONE
            true
        }
        // Touches inside the content are consumed so they don't dismiss the dialog
        mContentLayout.setOnTouchListener { _, _ -> true }
    }

    fun show(vPrize: ArrayList<UserLevelTaskPrize>, sTitle: String, sBody: String, sButtonText: String,
        onClickListener: OnClickListener) {

        // Titles longer than 8 characters are cut to 8 plus an ellipsis: a 10-character title
        // shows 8 characters and then the ellipsis. An exactly 8-character title stays unchanged.
        // The body uses the same rule with 50 characters.
        mTitle.text = if (sTitle.length > 8) "${sTitle.subSequence(0, 8)}\u2026" else (sTitle)
        mContent.text = if (sBody.length > 50) "${sBody.subSequence(0, 50)}\u2026" else (sBody)
        mBtn.text = if (sButtonText.isEmpty()) BaseApp.gContext.getString(R.string.box_task_dialog_confirm) else sButtonText
        // The listener is replaced on every show call, and the overlay is hidden before the
        // caller's listener runs.
        mBtn.setOnClickListener {
            visibility = View.GONE
            onClickListener.onClick(mBtn)
        }

        mAwardHint.visibility = if (ListUtil.isEmpty(vPrize)) View.GONE else View.VISIBLE
        // A factory that builds a BoxTaskAwardItem from icon and count text is passed with the
        // prizes and the three containers.
        TreasureBoxAwardDialogHelper.addAwardsView({ awardIcon: String?, awardCntText: String ->
            BoxTaskAwardItem(BaseApp.gContext, awardIcon, awardCntText)
        }, null, vPrize, mAwardContainer1, mAwardContainer2, mAwardContainer3)
        visibility = View.VISIBLE
    }

}
