/*
 * Builds the shared beauty settings panel, with three tab pages (face, makeup, filter) and two
 * adjustment seek bars that subclasses drive through abstract hooks. Inflation happens in init,
 * event-bus registration in onCreate, and every onResume reruns initData and initView. initView
 * builds a new ContrastHelper, wires the seek bars, rebuilds the tab pages and restores the last
 * selected tab. SettingCacheInfo (mCache) holds state shared across these steps and with the
 * ContrastHelper, such as the preview mode, the current page and the style strength snapshot used
 * by reportBeautyStyleLeft. Tab selection flows through switchPage, which persists the tab and
 * dispatches to the subclass page switchers.
 */
package com.duowan.live.beauty.newui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.duowan.ark.ArkUtils
import app.core.ToastUtil3
import com.duowan.auk.util.L
import com.duowan.live.beauty.config.BeautyConfigManager
import com.duowan.live.beauty.config.ChannelBeautyConfig
import com.duowan.live.beauty.data.BeautyMakeupConfigBean
import com.duowan.live.beauty.filter.BaseBeautyFilterOperatorContainer
import com.duowan.live.beauty.filter.FilterSettingCallback
import com.duowan.live.beauty.makeup.BaseBeautyMakeupOperatorContainer
import com.duowan.live.beauty.makeup.MakeupSettingCallback
import com.duowan.live.beauty.newui.api.IBeautySettingView
import com.duowan.live.beauty.newui.api.IRestartOldBeauty
import com.duowan.live.beauty.newui.data.SettingCacheInfo
import com.duowan.live.beauty.newui.helper.ContrastHelper
import com.duowan.live.beauty.newui.sface.StyleFaceBaseContainer
import com.duowan.live.beauty.presenter.BeautyPresenter
import com.duowan.live.beauty.presenter.IBeautyInterface
import com.duowan.live.common.framework.BaseViewContainer
import com.duowan.live.common.widget.tabview.TabContainer
import com.duowan.live.layout.AiWidgetCancelLayout
import com.duowan.live.bean.LiveBeautyFilterConfigBean
import com.dallevex.live.view.PointTextSeekBar
import app.core.BeautyDataSupport
import app.core.MagicsStateHolder
import app.core.BeautyReportHelper
import app.core.BeautyStyleHelper
import app.core.StatReporter2
import app.core.DensityUtil5
import java.lang.ref.WeakReference

abstract class BaseBeautySetContainer :
    BaseViewContainer<BeautyPresenter?>, MakeupSettingCallback, FilterSettingCallback,
    IBeautySettingView, IBeautyInterface.IView, AiWidgetCancelLayout.ICancelEffectClick {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Shared panel state; the same instance is handed to each ContrastHelper built in initView.
     */
    val mCache = SettingCacheInfo()

    var mClickListener: IRestartOldBeauty? = null

    var faceContainer: StyleFaceBaseContainer? = null
    var makeupContainer: BaseBeautyMakeupOperatorContainer? = null
    var filterContainer: BaseBeautyFilterOperatorContainer? = null
    private var mContrastHelper: ContrastHelper? = null
    /**
     * Held weakly; initView passes whatever it still refers to into each new ContrastHelper.
     */
    var mDialogFragment: WeakReference<DialogFragment>? = null

    /**
     * Each lazy view is looked up on first access, so it needs the layout inflated by init; in
     * edit mode init returns before inflating.
     */
    val mViewBeautyContrast: View by lazy { findViewById(R.id.view_beauty_contrast) }
    val mTvAdjustBeauty: TextView by lazy { findViewById(R.id.tv_adjust_beauty) }
    val mTvAdjustMakeUp: TextView by lazy { findViewById(R.id.tv_adjust_makeup) }
    val mSbAdjustBeauty: PointTextSeekBar by lazy { findViewById(R.id.sb_adjust_beauty) }
    val mSbAdjustValue: PointTextSeekBar by lazy { findViewById(R.id.sb_adjust_value) }
    val mTcBeauty: TabContainer by lazy { findViewById(R.id.tc_beauty) }
    val mLayoutCancelAiwidget: AiWidgetCancelLayout by lazy { findViewById(R.id.layout_cancel_aiwidget) }

    abstract fun getBeautyLayoutResId(): Int
    abstract fun switchBeautyPage()
    abstract fun switchMakePage()
    abstract fun switchFilterPage()
    abstract fun onShowMakeUpTv()
    abstract fun onHideMakeUpTv()
    abstract fun onAdjustValueProgressChanged(seekBar: PointTextSeekBar?, progress: Int, fromSbAdjustValue: Boolean, isDragEnd: Boolean)

    override fun init() {

        // Layout preview skips inflation, so the lazy view properties must not be touched there.
        if (isInEditMode) {
            return
        }
        val inflaterLan = LayoutInflater.from(context)
        // Attaches the subclass layout to this container, giving the lazy properties their views.
        inflaterLan.inflate(getBeautyLayoutResId(), this, true)
    }

    override fun onCreate() {
        super.onCreate()
        L.debug(TAG, "onCreate: ")
        // Registration is paired with ArkUtils.unregister in onDestroy.
        ArkUtils.register(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the helper, listeners and tab pages are rebuilt each time the
        // panel comes back.
        initData()
        initView()
    }

    override fun onDestroy() {
        ArkUtils.unregister(this)
        mContrastHelper?.onDestroy()
        super.onDestroy()
    }

    abstract fun initData()


    /**
     * Type 1 covers the filter and type 2 the makeup; any other type does nothing.
     */
    override fun cancelEffectClick(type: Int) {
        if (type == 1) {
            val filterBean = ChannelBeautyConfig.getLastFilter()
            // With no stored last filter nothing happens; with "filter_none" the value bar stays
            // as it is.
            filterBean?.let {
                if ("filter_none" != it.getId()) {
                    onlyShowAdjustValue()
                }
            }

        } else if (type == 2) {
            // When the makeup key is "id_makeup_none", all adjustment bars are hidden instead of
            // showing the value bar.
            if ("id_makeup_none" == ChannelBeautyConfig.getMakeupNoneKey()) {
                hideAllAdjustSb()
                return
            }
            onlyShowAdjustValue()
        }
    }

    override fun onMakeupSet(it: BeautyMakeupConfigBean?) {
        mBasePresenter?.markMakeupChanged(it)

    }

    override fun onFilterSet(it: LiveBeautyFilterConfigBean?) {
        mBasePresenter?.markFilterChanged(it)
    }


    override fun hideAdjustMakeUpTv() {
        mTvAdjustMakeUp.let {
            // onHideMakeUpTv fires only on a change into GONE, so repeated calls do not notify the
            // subclass again.
            if (it.visibility != View.GONE) {
                it.visibility = GONE
                onHideMakeUpTv()
            }
        }
    }

    /**
     * Leaves only the value bar showing: the makeup label is hidden, the value bar shown and the
     * beauty label and bar hidden.
     */
    override fun onlyShowAdjustValue() {
        hideAdjustMakeUpTv()
        if (mSbAdjustValue.visibility != View.VISIBLE) {
            mSbAdjustValue.visibility = View.VISIBLE
        }
        hideAdjustBeauty()
    }

    override fun showAdjustTwoSeekbar() {
        // Each bar becomes visible together with its label, and only when that label was not yet
        // visible.
        if (mTvAdjustBeauty.visibility != View.VISIBLE) {
            mTvAdjustBeauty.visibility = View.VISIBLE
            mSbAdjustBeauty.visibility = View.VISIBLE
        }
        if (mTvAdjustMakeUp.visibility != View.VISIBLE) {
            mTvAdjustMakeUp.visibility = View.VISIBLE
            mSbAdjustValue.visibility = View.VISIBLE
            // onShowMakeUpTv fires only when the makeup label changes to visible.
            onShowMakeUpTv()
        }
    }

    override fun hideAdjustBeauty() {
        if (mTvAdjustBeauty.visibility != View.INVISIBLE) {
            mTvAdjustBeauty.visibility = View.GONE
            mSbAdjustBeauty.visibility = View.INVISIBLE
        }
    }

    /**
     * Builds the tab pages in face, makeup, filter order, records each created container in its
     * field and leaves out any factory that returns null.
     */
    open fun getBeautyViewList(mContext: Context?): ArrayList<View>? {
        val list = ArrayList<View>()
        createFaceContainer(mContext)?.let {
            list.add(it)
            faceContainer = it
        }
        // The makeup container gets the value seek bar and the current preview mode flag, so it
        // reads that flag as it was at this call.
        val makeup = createMakeupContainer(mContext, mSbAdjustValue, mCache.isLivePreviewMode)
        // the build flavor is fixed to "live" here, so the makeup page is always shown
        if (makeup != null && "live" != "magicsdk") {
            list.add(makeup)
            makeupContainer = makeup
        }
        createFilterContainer(mContext)?.let {
            list.add(it)
            filterContainer = it
        }
        return list
    }

    abstract fun createFilterContainer(mContext: Context?): BaseBeautyFilterOperatorContainer?

    abstract fun createFaceContainer(mContext: Context?): StyleFaceBaseContainer?

    abstract fun createMakeupContainer(mContext: Context?, view: View?, isLivePreviewMode: Boolean): BaseBeautyMakeupOperatorContainer?

    override fun createPresenter(): BeautyPresenter? {
        return BeautyPresenter(this)
    }

    /**
     * isBeauty picks the upper beauty bar; otherwise the value bar gets the progress, the default
     * marker position and the text display.
     */
    override fun setSbAdjustValue(progress: Int, defaultProgress: Int, showTextProgress: Boolean, isBeauty: Boolean) {
        if (isBeauty) {
            mSbAdjustBeauty!!.progress = progress
            mSbAdjustBeauty!!.setPointProgress(defaultProgress)
            mSbAdjustBeauty!!.showTextProgress()
        } else {
            mSbAdjustValue!!.progress = progress
            mSbAdjustValue!!.setPointProgress(defaultProgress)
            mSbAdjustValue!!.showTextProgress()
        }
    }

    private fun initView() {
        /*
        美肤对比
         */
        mContrastHelper = ContrastHelper(mCache, R.id.view_beauty_contrast)
        mContrastHelper?.setDialogFragment(mDialogFragment?.get())
        mViewBeautyContrast!!.setOnTouchListener(mContrastHelper)
        // The contrast icon shows only when the magics state is disabled, the panel is in live
        // preview mode and the icon was not marked gone; otherwise it is GONE.
        if (!MagicsStateHolder.getInstance().isEnabled && mCache.isLivePreviewMode) {
            if (!mCache.mContrastIconGone) {
                mViewBeautyContrast!!.visibility = View.VISIBLE
            } else {
                mViewBeautyContrast!!.visibility = View.GONE
            }
        } else {
            mViewBeautyContrast!!.visibility = View.GONE
        }
        // Both bars report to the same hook; the third argument tells them apart (false for the
        // beauty bar, true for the value bar).
        mSbAdjustBeauty!!.setProgressListener { sb, progress, isDragEnd -> onAdjustValueProgressChanged(sb, progress, false, isDragEnd) }
        mSbAdjustBeauty!!.setProgressColor(MagicsStateHolder.getInstance().getMagicCode())
        mSbAdjustValue!!.setProgressListener { sb, progress, isDragEnd -> onAdjustValueProgressChanged(sb, progress, true, isDragEnd) }
        mSbAdjustValue!!.setProgressColor(MagicsStateHolder.getInstance().getMagicCode())
        mLayoutCancelAiwidget!!.setOnCancelEffectClick(this)
        // Each rebuild starts with no adjustment bar showing.
        hideAllAdjustSb()
        initTabView()
        onOldBeauty()
    }

    /**
     * The value bar and makeup label are hidden together, and only while the value bar is not
     * already GONE.
     */
    override fun hideAllAdjustSb() {
        hideAdjustBeauty()
        if (mSbAdjustValue!!.visibility != GONE) {
            hideAdjustMakeUpTv()
            mSbAdjustValue!!.visibility = GONE
        }
    }

    /**
     * As in setSbAdjustValue, isBeauty selects the beauty bar, otherwise the value bar.
     */
    override fun setSbAdjustRange(min: Int, max: Int, isBeauty: Boolean) {
        if (isBeauty) {
            mSbAdjustBeauty!!.setMin(min)
            mSbAdjustBeauty!!.max = max
        } else {
            mSbAdjustValue!!.setMin(min)
            mSbAdjustValue!!.max = max
        }
    }

    private fun initTabView() {
        // Title order matches the BEAUTY, MAKEUP and FILTERS indexes tested in onTabSelected.
        val titles = ArrayList<String>()
        titles.add(context.getString(R.string.hyzs_beauty_face))
        titles.add(context.getString(R.string.hyzs_beauty_panel_makeup))
        titles.add(context.getString(R.string.hyzs_beauty_filters))
        mTcBeauty!!.setTabPage(titles, getBeautyViewList(context))
        // Keeps all three pages alive off screen, since the limit equals the title count.
        mTcBeauty!!.setOffscreenPageLimit(titles.size)
        mTcBeauty!!.setListener(object : TabContainer.Listener {
            override fun onTabSelectBefore(newIndex: Int, oldIndex: Int): Boolean {
                return false
            }

            override fun onTabSelected(index: Int) {
                // Each tab change hides the cancel-effect layout before the page switch.
                mLayoutCancelAiwidget!!.visibility = View.INVISIBLE
                if (index == BEAUTY) {
                    switchPage(BEAUTY)
                    BeautyReportHelper.reportBeautyEntry(mCache.isLivePreviewMode)
                    StatReporter2.event("usr/click/meiyan", "用户/点击/美颜")
                } else if (index == MAKEUP) {
                    switchPage(MAKEUP)
                    StatReporter2.event("usr/click/meizhuang", "用户/点击/美妆")
                } else if (index == FILTERS) {
                    switchPage(FILTERS)
                    StatReporter2.event("usr/click/lvjing", "用户/点击/滤镜")
                }
            }
        })
        // Restores the tab last saved by switchPage, so the panel reopens on the page the user
        // left.
        mTcBeauty!!.setCurrentTab(ChannelBeautyConfig.getLastBeautyTabSelect())
    }

    private fun onOldBeauty() {
        // The restart-old-beauty entry appears only when the old beauty method is in use.
        if (BeautyConfigManager.getInstance().isNewBeautyMethod) {
            return
        }
        val restartOldBeauty = findViewById<View>(R.id.rl_right_top)
        restartOldBeauty?.visibility = View.VISIBLE
        // Adds 55dp of right padding to the tab group when the top-right restart entry is shown.
        mTcBeauty.setTabGroupPadding(0, 0, DensityUtil5.dpToPx(55f), 0)
        restartOldBeauty?.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                // When the magics state is hidden or visible, the click only shows a toast;
                // otherwise the presenter is notified before the listener restarts the old beauty.
                if (MagicsStateHolder.getInstance().isHidden || MagicsStateHolder.getInstance().isVisible) {
                    ToastUtil3.show(R.string.magic_status_unsupported_oldBeauty)
                } else {
                    mBasePresenter?.notifyBeautyFace()
                    mClickListener?.restartOldBeauty()
                }
            }
        })
    }

    /**
     * Returns false until initView has created a ContrastHelper; after that the helper's answer is
     * passed through.
     */
    fun onBeautyContrast(action: Int): Boolean {
        return if (mContrastHelper != null) {
            mContrastHelper!!.onBeautyContrast(action)
        } else false
    }

    open fun switchTitle(id: Int) {
        mCache.mCurrentPageId = id
    }

    fun switchPage(id: Int) {
        L.info(TAG, "switchPage id:$id")
        // Persisted first, so the tab restored on the next initView is the one chosen here.
        ChannelBeautyConfig.setLastBeautyTabSelect(id)
        switchTitle(id)
        if (id == BEAUTY) {
            switchBeautyPage()

            // 统计最后设置风格强度
            mCache.mReportLeftStyleStrength = ChannelBeautyConfig.getSavedStyleProgress(mCache.mCurrentStyleID)
        } else if (id == MAKEUP) {
            switchMakePage()
        } else if (id == FILTERS) {
            switchFilterPage()
        }
    }

    /**
     * Reports only when styles are enabled; a change of style id is reported right away, whatever
     * the mode.
     */
    fun reportBeautyStyleLeft() {
        if (!BeautyStyleHelper.isStyleEnabled()) {
            return
        }
        val lastId = ChannelBeautyConfig.getLastBeautyStyleNew()
        if (lastId != mCache.mCurrentStyleID) {
            BeautyDataSupport.reportStyleLeft(mCache.mBeautyStyleBean)
            return
        }
        // In HD mode with the same style, a different strength is reported too: a snapshot of 50
        // against a saved progress of 70 sends a report, while 50 against 50 does not.
        if (BeautyConfigManager.getInstance().isHdMode) {
            val lastStyleProgress = ChannelBeautyConfig.getSavedStyleProgress(mCache.mCurrentStyleID)
            if (lastStyleProgress != mCache.mReportLeftStyleStrength) {
                BeautyDataSupport.reportStyleLeft(mCache.mBeautyStyleBean)
                return
            }
        }
    }

    open fun onServerBeautyParamsRsp() {

    }

    /**
     * Works before or after initView: the reference is kept for future helpers and also given to
     * the current one.
     */
    fun setHostDialogFragment(dialogFragment: DialogFragment) {
        mDialogFragment = WeakReference<DialogFragment>(dialogFragment)
        mContrastHelper?.setDialogFragment(dialogFragment)
    }

    /**
     * The cache flag is read during onResume (makeup container, contrast icon), so a later change
     * shows there only after the next resume.
     */
    fun setPreviewMode(isLivePreviewMode: Boolean) {
        mCache.isLivePreviewMode = isLivePreviewMode
        mBasePresenter?.setIsLive(isLivePreviewMode)
    }

    /** 设置美肤开关的按钮是否消失  */
    fun setContrastIconGone(isGone: Boolean) {
        mCache.mContrastIconGone = isGone
        // Applied at once regardless of preview mode; the next initView applies the full
        // visibility rule again.
        mViewBeautyContrast?.visibility = if (isGone) GONE else VISIBLE
    }

    companion object {
        var TAG: String = "BaseNewBeautySettingContainer"
            private set
        /**
         * Tab indexes, matching the title order built in initTabView.
         */
        val BEAUTY = 0
        var MAKEUP = 1
        var FILTERS = 2
    }
}
