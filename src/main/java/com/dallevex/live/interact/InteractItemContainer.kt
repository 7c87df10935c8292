/*
 * Inflates one quick-entry item (an icon over a background ring, a state label, a red dot and a
 * tip bubble with an optional action button) and drives it through IInteractFastEntrance calls.
 * Changes to the state label are mirrored into the MutableLiveData<StateData> from bindStateData,
 * so that must be bound before showState, hideState or setStateStyle for observers to see
 * anything. The tip is guarded by isTipShowing and the auto-hide runnable, and a custom item view
 * added here replaces both icons until it is removed.
 */
package com.dallevex.live.interact

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import app.core.DensityUtil5
import app.core.MapUtils2
import app.core.ViewInflater
import com.duowan.live.common.framework.AbsPresenter
import com.duowan.live.common.framework.BaseViewContainer
import com.duowan.live.common.widget.CircleImageView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dallevex.ciku.reddot.RedDotView
import com.dallevex.live.base.ui.bindView
import com.dallevex.live.interact.game.api.bean.BaseComponentInfo
import com.dallevex.live.interact.game.api.bean.StateData
import com.dallevex.live.interact.helper.InteractJumpHelper
import com.dallevex.live.interact.helper.InteractShapeHelper

class InteractItemContainer : BaseViewContainer<AbsPresenter>, IInteractFastEntrance {

    private val ivItemIcon: CircleImageView by bindView(R.id.iv_item_fast)
    private val ivBgIcon: CircleImageView by bindView(R.id.iv_bg_item_fast)
    private val tvState: TextView by bindView(R.id.tv_item_state)
    private val rdvItem: RedDotView by bindView(R.id.rdv_item_fast)
    private val rlRootView: ConstraintLayout by bindView(R.id.cl_content_view)

    private val tvTipBg: TextView by bindView(R.id.tv_item_tip_bg)
    private val tvAction: TextView by bindView(R.id.tv_item_action_btn)
    private val vTriangle: View by bindView(R.id.v_item_fast_traiangle)
    private val clTip: LinearLayout by bindView(R.id.cl_item_tip_view)
    private val flState: FrameLayout by bindView(R.id.fl_item_state)

    /**
     * Created on the first jumpUrl call if still null and reused after that; a caller may assign
     * its own helper beforehand.
     */
    var mJumpHelper: InteractJumpHelper? = null
    /**
     * Used as the item icon's border width by both updateItemIcon overloads, so set it before
     * updating the icon.
     */
    var iconPadding = 0

    var mInfo: BaseComponentInfo? = null
    /**
     * Stored and returned as given; nothing in this class reads it.
     */
    private var mRunningHeavy = 0

    /**
     * While null, the state-label methods update only the views and record nothing.
     */
    var stateData: MutableLiveData<StateData>? = null

    /**
     * Set true by showTip and false only by hideTip, so a second showTip is ignored until the
     * current tip is hidden.
     */
    var isTipShowing = false
        private set

    /**
     * Starts at construction time; showTip then sets it to the intended end of the tip, e.g.
     * showTime 3000 at 10000 ms gives 13000.
     */
    private var lastShowTipTime = System.currentTimeMillis()

    /**
     * One shared instance, so removeCallbacks in hideTip cancels exactly the runnable that showTip
     * posted.
     */
    private val autoHideTipRunnable = Runnable { hideTip() }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun createPresenter(): AbsPresenter? {
        return null
    }

    /**
     * Inflates with attachToRoot true, so every bindView lookup resolves against children of this
     * container and must not run before init.
     */
    override fun init() {
        ViewInflater.inflate(context, R.layout.interact_item_container, this, true)
    }

    override fun setComponentInfo(info: BaseComponentInfo?) {
        mInfo = info
    }

    fun bindStateData(data: MutableLiveData<StateData>) {
        stateData = data
    }

    override fun getComponentInfo(): BaseComponentInfo? {
        return mInfo
    }

    override fun setRunningHeavy(runningHeavy: Int) {
        mRunningHeavy = runningHeavy
    }

    override fun getRunningHeavy(): Int {
        return mRunningHeavy
    }

    override fun setRedDotId(id: Int) {
        rdvItem.setRedDotId(id)
    }

    override fun setRedDotId(id: Int, filterChildIds: List<Int>?) {
        rdvItem.setRedDotId(id, filterChildIds)
    }

    override fun consumeRedDot() {
        rdvItem.consumeByClick()
    }

    override fun hide() {
        visibility = View.GONE
    }

    override fun show() {
        visibility = View.VISIBLE
    }

    /**
     * Styles 1 and 2 pick a background; any other value leaves the background as it is but is
     * still recorded.
     */
    override fun setStateStyle(style: Int) {
        when (style) {
            1 -> {
                tvState.setBackground(resources.getDrawable(R.drawable.interact_state_bg, null))
            }
            2 -> {
                tvState.setBackground(resources.getDrawable(R.drawable.interact_state_result, null))
            }
        }

        // The local shadows the property. The style is written into the existing StateData in
        // place and re-set to notify observers, and if no value exists yet the style is not
        // recorded.
        var stateData = stateData?.value
        this.stateData?.value = stateData?.also {
            it.style = style
        }
    }

    override fun showState(content: String) {
        var text: String
        try {
            // Shows the "content" entry of a JSON object, with "" passed as the default. Content
            // that fails to parse is shown as is. The LiveData keeps the raw content, so
            // {"content":"Live"} displays Live but stores the whole JSON.
            text = MapUtils2.get(Gson().fromJson(content, object : TypeToken<Map<String?, String?>>() {}.type), "content", "")
        } catch (e: Exception) {
            text = content
        }

        tvState.visibility = View.VISIBLE
        tvState.text = text

        var stateData = stateData?.value
        if (stateData == null) {
            // With no earlier value, a fresh StateData is built from true, the raw content and
            // style 1.
            this.stateData?.value = StateData(
                    true,
                    content,
                    1)
        } else {
            stateData?.let {
                it.text = content
                it.visible = true
                this.stateData?.value = it
            }
        }
    }

    override fun hideState() {
        tvState.visibility = View.GONE

        var stateData = stateData?.value
        // Only an existing value is marked invisible; with no value nothing is recorded.
        this.stateData?.value = stateData?.also {
            it.visible = false
        }
    }

    fun showBackgroundShape() {
        ivBgIcon.visibility = View.VISIBLE
    }

    fun hideBackgroundShape() {
        ivBgIcon.visibility = View.GONE
    }

    override fun showTip(data: InteractTipData) {
        if (isTipShowing) {
            return
        }
        isTipShowing = true
        lastShowTipTime = System.currentTimeMillis() + data.showTime

        tvTipBg.apply {
            visibility = View.VISIBLE
            // The tip text is capped at 221 dp here and narrowed to 150 dp below when an action
            // button shares the row.
            maxWidth = DensityUtil5.dp2px(221f)
            text = data.text
            setTextColor(data.textColor)
        }

        clTip.apply {
            background =
                InteractShapeHelper.createActionTipDrawable(data.bgColors)
            visibility = View.VISIBLE
        }

        // The action button appears only when a callback exists; hideTip sets it GONE, so no
        // earlier button carries over.
        if (data.actionCallback != null) {
            tvAction.apply {
                visibility = VISIBLE
                text = data.actionText
                setTextColor(data.actionTextColor)
                // A supplied drawable takes precedence over building one from actionBgColors.
                background = data.drawable?: InteractShapeHelper.createActionDrawable(data.actionBgColors)
                setOnClickListener {
                    data.actionCallback?.doAction()
                }
            }

            tvTipBg.maxWidth = DensityUtil5.dp2px(150f)
            // Swallows clicks on the tip text while an action button is shown
            tvTipBg.setOnClickListener {

            }
        }

        vTriangle.apply {
            // The pointer takes the last bubble colour, so bgColors must not be empty; last()
            // throws on an empty list.
            background = InteractShapeHelper.createRightTriangleDrawable(
                    data.bgColors.last()
            )
            visibility = View.VISIBLE
        }

        if (data.autoClose) {
            // The auto-close delay is fixed at 5 s regardless of data.showTime; the posted
            // hide is cancelled when the tip is hidden.
            tvTipBg.postDelayed(autoHideTipRunnable, 5000L)
        }
    }

    override fun hideTip() {
        // Also works with no tip showing: the views are simply hidden again and the flag cleared.
        tvTipBg.removeCallbacks(autoHideTipRunnable)
        isTipShowing = false
        clTip.visibility = View.GONE
        tvTipBg.visibility = View.GONE
        tvAction.visibility = View.GONE
        vTriangle.visibility = View.GONE
    }

    /**
     * Returns the end time set by showTip, not the time the tip appeared.
     */
    override fun getLastShowTipTime(): Long {
        return lastShowTipTime
    }

    override fun setEntranceClickListener(listener: View.OnClickListener) {
        // Only taps on the state frame reach the listener, not taps on the whole container.
        flState.setOnClickListener(listener)
    }

    override fun updateItemIcon(resId: Int) {
        ivItemIcon.setBorderWidth(iconPadding)
        ivItemIcon.borderColor = context.resources.getColor(R.color.ClrE3FFFFFF)
        // Both overloads clear the background ring's border and give the item icon a fixed-colour
        // border of iconPadding width.
        ivBgIcon.borderWidth = 0
        ivItemIcon.setImageResource(resId)
    }

    override fun updateItemIcon(bitmap: Bitmap?) {
        ivItemIcon.setBorderWidth(iconPadding)
        ivItemIcon.borderColor = context.resources.getColor(R.color.ClrE3FFFFFF)
        ivBgIcon.borderWidth = 0
        ivItemIcon.setImageBitmap(bitmap)
    }

    override fun jumpUrl(url: String, from: String, activity: Activity?) {
        if (mJumpHelper == null) {
            mJumpHelper = InteractJumpHelper()
        }

        // jumpUrl is called with the helper as receiver, so the helper does the routing.
        mJumpHelper?.run {
            jumpUrl(url, from, activity)
        }
    }

    override fun addCustomItemView(view: View) {
        // Custom views default to a 60 x 60 dp slot.
        addCustomItemView(view, 60f, 60f)
    }

    fun addCustomItemView(view: View, dpW: Float, dpH: Float) {
        val params = ConstraintLayout.LayoutParams(
                DensityUtil5.dp2px(dpW), DensityUtil5.dp2px(dpH)
        )
        params.topMargin = 0
        params.bottomMargin = 0
        params.rightMargin = 0
        // Pinning to the parent's right, top and bottom centres the view vertically against the
        // right edge.
        params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID

        view.layoutParams = params
        // Index 0 draws the custom view beneath the other children, such as the red dot and state
        // label.
        rlRootView.addView(view, 0)
        ivBgIcon.visibility = View.GONE
        ivItemIcon.visibility = View.GONE
    }

    override fun removeCustomItemView(view: View) {
        rlRootView.removeView(view)
        // Both icons become visible again, even if hideBackgroundShape had hidden the ring before
        // the custom view was added.
        ivBgIcon.visibility = View.VISIBLE
        ivItemIcon.visibility = View.VISIBLE
    }
}
