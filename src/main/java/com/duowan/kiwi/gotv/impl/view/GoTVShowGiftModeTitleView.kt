/*
 * Shows the gift-mode header of an on-TV event: the mode name, the prize line with its icon, the
 * supporter line and a countdown. The layout and two styled attributes are read once at
 * construction. When the view is attached to a window, it subscribes to three feeds on the module
 * (setting info, custom config and a UI colour map) and to the timer presenter, and it drops all
 * four on detach. The data callbacks all lead into updateGiftInfo or onUiThemeChanged, which
 * rewrite the same text views. The presenter drives updateTimer and anchorMode through the timer
 * view interface.
 */
package com.duowan.kiwi.gotv.impl.view

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.KRouterCore
import app.core.MapUtils
import app.core.ParseUtil2
import app.core.ServiceCenter2
import com.duowan.HUYA.OnTVAwardItem
import com.duowan.HUYA.OnTVCfgDiy
import com.duowan.HUYA.OnTVSettingInfo
import com.duowan.ark.app.BaseApp
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.gotv.api.GoTVShowTimerPresenter
import com.duowan.kiwi.gotv.api.IGoTVComponent
import com.duowan.kiwi.gotv.api.view.IGoTVShowTimerView
import com.duowan.kiwi.ui.utils.onSingleClick
import com.facebook.drawee.view.SimpleDraweeView

class GoTVShowGiftModeTitleView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, style: Int = 0
) : ConstraintLayout(context, attributeSet, style), IGoTVShowTimerView {

    /**
     * Built with this view as its target; its bindValue and unbindValue calls follow the attach
     * and detach hooks below.
     */
    private val presenter: GoTVShowTimerPresenter = GoTVShowTimerPresenter(this)

    //领奖模式标题
    private val titleLayoutLeft: View by lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.title_layout_left) }
    //倒计时布局标题
    private val titleLayoutRight: View by lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.title_layout_right) }
    //领奖模式文字
    private val onTvModeName: TextView by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.gotv_mode_name) }
    private val awardBg: View by lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.award_bg) }
    //时间
    private val timer: TextView by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.timer) }
    private val tvSupporterName by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.tv_supporter_name) }
    //奖品
    private val tvAwardName by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.tv_award_name) }
    //奖品图标
    private val portraitImg: SimpleDraweeView by lazy(LazyThreadSafetyMode.NONE) { findViewById<SimpleDraweeView>(R.id.award_portrait) }
    private val textContainer: LinearLayout by lazy(LazyThreadSafetyMode.NONE) { findViewById<LinearLayout>(R.id.container) }
    private val timerContainer: View by lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.timer_container) }
    private val timerTitle: TextView by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.timer_title) }

    //奖品与人数展示 默认样式
    private val awardTitle: TextView by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.award_title) }
    private val awardTitleBg: View by lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.award_title_bg) }
    /**
     * Set only from the show_award_title attribute in init. It decides the award title visibility
     * and the background height, and it gates whether sTitle is written.
     */
    private var showAwardTitle = false

    /**
     * Default text colours, used when the UI map is null, lacks a key or fails to parse.
     */
    private val supporterTextColor: Int by lazy(LazyThreadSafetyMode.NONE) {
        resources.getColor(R.color.white)
    }
    private val awardTextColor: Int by lazy(LazyThreadSafetyMode.NONE) {
        resources.getColor(R.color.yellow_ffd94b)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_gotv_show_gift_mode_title, this)
        // The order of this array fixes the indices read below: 0 is mode_name and 1 is
        // show_award_title.
        val attrs = intArrayOf(R.attr.mode_name, R.attr.show_award_title)
        val typedArray:TypedArray =context.obtainStyledAttributes(attributeSet,attrs, 0, 0)
        showAwardTitle=typedArray.getBoolean(1, false)
        setAwardModeName(typedArray.getString(0))
        typedArray.recycle()

        val backVisibility = findViewById<View>(R.id.back)
        backVisibility?.onSingleClick {
            KRouterCore
                .builderFromString("https://blog.app.example/product/433")
                .start(it.context)
        }

        // Clicking this area sets the module's on-TV status to true.
        titleLayoutRight?.onSingleClick {
            ServiceCenter2.getService(IGoTVComponent::class.java).module.setOnTVStatus2(true)
        }
        awardTitle.visibility=if(showAwardTitle) View.VISIBLE else View.GONE
        awardTitleBg.visibility=if(showAwardTitle) View.VISIBLE else View.GONE
        val layoutParams = awardBg.layoutParams as ViewGroup.LayoutParams
        // Background height in dp, taller when the award title is shown. It is converted with the
        // system display density, so 201 at density 3.0 gives 603 px.
        val awardTitleHeight = if (showAwardTitle) 201 else 194
        val dm = Resources.getSystem().displayMetrics
        layoutParams.height = (awardTitleHeight * dm.density).toInt()
        awardBg.layoutParams = layoutParams
    }

    private fun bindValue() {
        val module = ServiceCenter2.getService(IGoTVComponent::class.java).module
        module.bindOnTVSettingInfo(this, object : ViewBinder<GoTVShowGiftModeTitleView, OnTVSettingInfo>() {
            override fun bindView(view: GoTVShowGiftModeTitleView, onTVSettingInfo: OnTVSettingInfo?): Boolean {
                // With no setting, updateGiftInfo gets a null award, so both prize lines are set
                // to empty strings.
                if (onTVSettingInfo == null) {
                    updateGiftInfo(null, 0, module.isTVCfgDiy, module.tvCfgDiy)
                    return false
                }
                //贡献总数
                val supportCount: Int = onTVSettingInfo.iPartic2
                updateGiftInfo(onTVSettingInfo.tAward, supportCount, module.isTVCfgDiy, module.tvCfgDiy)
                // Only a non-empty sTitle replaces the title; an empty one leaves the previous
                // text in place.
                if(showAwardTitle && !TextUtils.isEmpty(onTVSettingInfo.sTitle)){
                    awardTitle.text=onTVSettingInfo.sTitle
                }
                return false
            }

        })

        module.bindTVCfgDiy(this, object : ViewBinder<GoTVShowGiftModeTitleView, OnTVCfgDiy>() {
            override fun bindView(view: GoTVShowGiftModeTitleView?, onTVCfgDiy: OnTVCfgDiy?): Boolean {
                // Reads the latest setting from the module rather than the callback argument, so a
                // config change re-renders the current award and count. Nothing happens unless
                // custom config is on and a setting exists.
                val onTVSettingInfo = module.onTVSettingInfo
                if (!module.isTVCfgDiy || onTVSettingInfo == null) {
                    return false
                }
                updateGiftInfo(onTVSettingInfo.tAward, onTVSettingInfo.iPartic2, true, module.tvCfgDiy)

                return false
            }

        })

        module.bindUIData(this,object : ViewBinder<GoTVShowGiftModeTitleView,HashMap<String,String>?>(){
            override fun bindView(view: GoTVShowGiftModeTitleView?, t: HashMap<String,String>?): Boolean {
                onUiThemeChanged(t)
                return false
            }
        })


        presenter.bindValue()
    }

    /**
     * A non-null map overrides each colour on its own. parseColor falls back to the default for a
     * missing key, and any thrown error also restores the default. A null map resets both colours
     * through the elvis branch.
     */
    private fun onUiThemeChanged(goTVShowUIInfo: HashMap<String,String>?){
        goTVShowUIInfo?.also {
            try {
                val noPrizeColor = ParseUtil2.parseColor(MapUtils.get(it, "noPrizeColor", null), supporterTextColor)
                tvSupporterName.setTextColor(noPrizeColor)
            }catch (e:Exception){
                KLog.error(TAG,"parse noPrizeColor error")
                tvSupporterName.setTextColor(supporterTextColor)
            }
            try {
                val noPrizeColor = ParseUtil2.parseColor(MapUtils.get(it, "prizeColor", null), awardTextColor)
                tvAwardName.setTextColor(noPrizeColor)
            }catch (e:Exception){
                KLog.error(TAG,e)
                tvAwardName.setTextColor(awardTextColor)
            }
        }?:also {
            tvSupporterName.setTextColor(supporterTextColor)
            tvAwardName.setTextColor(awardTextColor)
        }
    }

    /**
     * Mirrors bindValue, so the module and the presenter keep no binding to a detached view.
     */
    private fun unbindValue() {
        val module = ServiceCenter2.getService(IGoTVComponent::class.java).module
        module.unbindOnTVSettingInfo(this)
        module.unbindTVCfgDiy(this)
        module.unbindUIData(this)
        presenter.unbindValue()
    }

    /**
     * The supporter label uses the custom panel name when custom config is on and that name is
     * non-empty; otherwise it uses the default string. A null award makes both lines empty and
     * leaves the icon unchanged.
     */
    internal fun updateGiftInfo(tAward: OnTVAwardItem?, iPartic: Int, tvCfgDiy: Boolean, cfgDiy: OnTVCfgDiy?) {
        var name = BaseApp.gContext.getString(R.string.gotv_show_top_support_name)
        if (tvCfgDiy && cfgDiy != null && cfgDiy.tPanel != null && !TextUtils.isEmpty(cfgDiy.tPanel!!.sName)) {
            name = cfgDiy.tPanel!!.sName
        }

        val supporter = tAward?.run {context.getString(R.string.gotv_show_top_supporter, name)} ?: ""
        val gift = tAward?.run { context.getString(R.string.gotv_show_top_gift, sAwardName, iAwardNum) } ?: ""

        tvSupporterName.text = supporter
        tvAwardName.text = gift
        // The icon is loaded only when both the award and its icon URL are non-null; otherwise the
        // previous image stays.
        tAward?.run{ sAwardIcon?.run { ImageLoader.getInstance().displayImage(this, portraitImg) } }
    }

    /**
     * Hides the whole countdown block; the next updateTimer call makes it visible again.
     */
    override fun anchorMode() {
        timerContainer.visibility = View.GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindValue()
    }

    override fun onDetachedFromWindow() {
        // Unbinds before the superclass detach runs.
        unbindValue()
        super.onDetachedFromWindow()
    }

    /**
     * A null or empty name is ignored, so the current text stays, including any text set from the
     * mode_name attribute.
     */
    fun setAwardModeName(awardModeName:String?){
        if(!TextUtils.isEmpty(awardModeName)){
            onTvModeName.text=awardModeName
        }
    }

    fun updateOrientation(isLandscape: Boolean) {
        // Landscape aligns the text to the start and centres it vertically; portrait centres it on
        // both axes.
        textContainer.gravity = if (isLandscape) Gravity.START or Gravity.CENTER else Gravity.CENTER
    }

    /**
     * Status 0 shows the ended title and hides the time. Any other status shows the running title
     * with leftTime.
     */
    override fun updateTimer(timerStatus: Int, leftTime: String?) {
        timerContainer.visibility = View.VISIBLE
        if (timerStatus == 0) {
            timerTitle.setText(R.string.gotv_show_top_timer_ended)
            timer.visibility = View.GONE
        } else {
            timerTitle.setText(R.string.gotv_show_top_timer_running)
            timer.visibility = View.VISIBLE
            timer.text = leftTime
        }
    }

}
