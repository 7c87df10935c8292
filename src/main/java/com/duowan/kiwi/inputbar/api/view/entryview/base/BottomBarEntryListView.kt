/*
 * Shows a horizontal row of input-bar entry views, while the view objects themselves are kept in
 * an activity-scoped view model. On the first attach to a window it subscribes to two streams.
 * Removed mini-app lists set whether the Fans entry is visible. Input entry data lists go through
 * setData into the view model and then through refreshAllEntryView. A refresh empties the row and
 * re-adds each stored view through addViewInLayout, which refuses a visible view once the
 * visible-child count reaches the configured maximum. setData records each view's visibility
 * beforehand, so onEntryAddedListener fires only for entries that were not visible before.
 */
package com.duowan.kiwi.inputbar.api.view.entryview.base

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.ui.accompany.skill.tryGetActivity
import com.duowan.kiwi.inputbar.api.IInputBarComponent
import com.duowan.kiwi.inputbar.api.R
import com.duowan.kiwi.inputbar.api.dynamic.DynamicConfigUtil
import com.duowan.kiwi.inputbar.api.utils.FansOrderEntryInfo
import com.duowan.kiwi.inputbar.api.view.BaseInputEntryView
import com.duowan.kiwi.inputbar.api.view.InputEntryData
import com.duowan.kiwi.inputbar.api.view.InputEntryType
import com.duowan.kiwi.interaction.api.IInteractionComponent
import com.duowan.kiwi.interaction.api.data.MiniAppEntryData
import com.dallevex.mtp.utils.DensityUtil
import app.core.ServiceCenter2

/**
 * mContext must be a ComponentActivity for the lazy view model to be created.
 */
class BottomBarEntryListView @JvmOverloads constructor(
    val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(mContext, attrs, defStyleAttr) {

    /**
     * Chooses which stored entry view list the view model returns. It starts from the XML
     * attribute read in init and can be reassigned later.
     */
    var isLandscape: Boolean = false
    /**
     * Keyed by the entry view's simple class name and filled at the start of setData, so two views
     * of the same class share one key and the later one wins.
     */
    private val lastChildrenVisible: MutableMap<String, Boolean> = mutableMapOf()
    var onEntryAddedListener: OnEntryAddedListener? = null

    private val viewModel: BottomBarEntryListViewModel by lazy {
        // Casts mContext directly, so the first access throws ClassCastException when the context
        // is not a ComponentActivity. It is created only on first use by setData,
        // refreshAllEntryView, findEntry or removeAllEntryViews.
        ViewModelProvider(mContext as ComponentActivity).get(BottomBarEntryListViewModel::class.java)
    }

    init {
        // Runs first so isLandscape holds the XML value before anything else reads it.
        obtainStyledAttributes(mContext, attrs, defStyleAttr)

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        dividerDrawable = ContextCompat.getDrawable(BaseApp.gContext, R.drawable.ic_input_entry_divider)
        // The divider drawable is assigned but stays hidden while dividers are set to none.
        showDividers = SHOW_DIVIDER_NONE
        // Adds 6dp on each horizontal side on top of any padding that came from XML.
        setPadding(paddingLeft + DensityUtil.dip2px(BaseApp.gContext, 6f), paddingTop, paddingRight + DensityUtil.dip2px(BaseApp.gContext, 6f), paddingBottom)
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // If no ComponentActivity is found, nothing is observed on this attach.
        val activity = mContext.tryGetActivity() as? ComponentActivity
        KLog.info(TAG, "onAttachedToWindow, activity: $activity.")
        activity?.apply {
            // The flag is never reset on detach, so later attaches of this view do not register
            // the observers a second time.
            if (!isObserved) {
                isObserved = true
                startObserveRemoveMiniAppList(this)
                startObserveInputEntryDataList(this)
            }
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        val activity = mContext.tryGetActivity() as? ComponentActivity
        KLog.info(TAG, "onDetachedFromWindow, activity: $activity.")
    }

    /**
     * Counts only children that are VISIBLE; INVISIBLE and GONE children are left out.
     */
    private fun visibleChildCount(): Int {
        var count = 0
        children.forEach { view ->
            if (view.isVisible) {
                count++
            }
        }

        KLog.info(TAG, "visibleChildCount: $count.")

        return count
    }

    private var isObserved = false

    private fun startObserveRemoveMiniAppList(activity: ComponentActivity) {
        val interactionModule = ServiceCenter2.getService(IInteractionComponent::class.java).module
        interactionModule.observeRemoveMiniAppList(activity) {
            KLog.info(TAG, "observeRemoveMiniAppList, removedMiniAppList: $it.")
            // A null or empty list hides the Fans entry and records that in FansOrderEntryInfo,
            // leaving the local mini-app map unchanged.
            if (it.isNullOrEmpty()) {
                ServiceCenter2.getService(IInputBarComponent::class.java).module.updateInputEntryVisible(InputEntryType.Fans.type, false)
                FansOrderEntryInfo.isVisible = false
            } else {
                // The id that the Fans entry depends on is chosen by whether the app runs in the
                // test environment.
                val miniAppId = if (ArkValue.isTestEnv()) {
                    1455
                } else {
                    10835
                }
                // Becomes true only when some element's comId equals that id.
                val shouldShow = it.map {miniAppEntryData ->
                    miniAppEntryData.comId
                }.contains(miniAppId)
                ServiceCenter2.getService(IInputBarComponent::class.java).module.updateInputEntryVisible(InputEntryType.Fans.type, shouldShow)
                FansOrderEntryInfo.isVisible = shouldShow

                // Builds a map from comId to miniAppInfo. Null elements are keyed at 0, and
                // duplicate comIds keep the last element's info.
                interactionModule.setLocalMiniAppInfoDataList(it.associateBy({
                    it?.comId ?: 0
                }, {
                    it?.miniAppInfo
                }))
            }
        }
    }

    private fun startObserveInputEntryDataList(activity: ComponentActivity) {
        ServiceCenter2.getService(IInputBarComponent::class.java).module.observeInputEntryDataList(activity) {
            KLog.info(TAG, "observeInputEntryDataList, dataList: $it.")
            // Also clears the row when the activity is finishing or destroyed, so views are not
            // rebuilt for a dying activity.
            if (it.isNullOrEmpty() || activity.isFinishing || activity.isDestroyed) {
                removeAllEntryViews()
            } else {
                // Passes needRefresh true so the row is rebuilt at once.
                setData(it, true)
            }
        }
    }

    // A visible entry is not added once the configured maximum of visible entries is reached.
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // Example: with a maximum of 4 and 4 visible children, a visible child is dropped while a
        // GONE child is still added.
        val needAddEntryCount = visibleChildCount()
        val maxEntryCount = DynamicConfigUtil.maxEntryCount()
        val reachedMaxCount = needAddEntryCount >= maxEntryCount
        val shouldSkip = child != null && child.isVisible
        KLog.info(TAG, "addView: ${child?.javaClass?.simpleName}, reachMaxCount: $reachedMaxCount, isVisibleView: $shouldSkip.")
        if (reachedMaxCount && shouldSkip) {
            return
        } else {
            super.addView(child, index, params)
        }
    }

    /**
     * Applies the same cap as addView and returns false when the view is dropped, which
     * refreshAllEntryView relies on to decide whether to notify.
     */
    public override fun addViewInLayout(child: View?, index: Int, params: ViewGroup.LayoutParams?, preventRequestLayout: Boolean): Boolean {
        val needAddEntryCount = visibleChildCount()
        val maxEntryCount = DynamicConfigUtil.maxEntryCount()
        val reachedMaxCount = needAddEntryCount >= maxEntryCount
        val shouldSkip = child != null && child.isVisible
        KLog.info(TAG, "addView: ${child?.javaClass?.simpleName}, reachMaxCount: $reachedMaxCount, isVisibleView: $shouldSkip.")
        if (reachedMaxCount && shouldSkip) {
            return false
        } else {
            return super.addViewInLayout(child, index, params, preventRequestLayout)
        }
    }

    /**
     * Only BaseInputEntryView children get their click listeners cleared; other children are left
     * as they are.
     */
    private fun removeEntryListeners() {
        children.forEach { view ->
            if (view is BaseInputEntryView) {
                view.clearAllEntryClickListeners()
            }
        }
    }

    fun removeAllListeners() {
        onEntryAddedListener = null
    }

    override fun removeAllViews() {
        super.removeAllViews()
        KLog.info(TAG, "removeAllViews, $this.")
    }

    fun removeAllEntryViews() {
        // Listeners are cleared first because removeEntryListeners walks the current children,
        // which removeAllViews would empty.
        removeEntryListeners()
        removeAllViews()
        lastChildrenVisible.clear()
        viewModel.clearCurrentEntryViewList()
    }

    fun refreshAllEntryView() {
        // Empties the row first. The stored views may still belong to another parent, so each one
        // is detached below before being added.
        removeAllViews()

        viewModel.getCurrentEntryViewList(isLandscape)
            .forEach { view ->
                val name = view.javaClass.simpleName
                val lastChildVisible = lastChildrenVisible.getOrDefault(name, false)

                // True when the view was not visible, or not recorded, at the last setData.
                // Example: a view hidden then and visible now triggers the listener, while a view
                // visible both times does not.
                val oldVisible = !lastChildVisible
                view.parent?.let {
                    (it as? ViewGroup)?.removeView(view)
                }

                // Inserting at index 0 puts each later view before the earlier ones, so the row
                // shows the list in reverse order.
                val addSuccess = addViewInLayout(view, 0, view.entryViewLayoutParams, false)
                KLog.info(TAG, "refreshAllEntryView, view: ${view.javaClass.simpleName}, addSuccess: $addSuccess")
                if (addSuccess) {
                    if (view.isVisible && oldVisible) {
                        onEntryAddedListener?.onEntryAdd(view)
                    }
                }
            }
    }

    @JvmOverloads
    fun setData(entryList: List<InputEntryData>?, needRefresh: Boolean = false) {
        // The snapshot is taken before parsing new data, so it reflects the previous views'
        // visibility.
        lastChildrenVisible.clear()
        viewModel.getCurrentEntryViewList(isLandscape)
            .forEach { view ->
                lastChildrenVisible[view.javaClass.simpleName] = view.isVisible
            }
        KLog.info(TAG, "setData, lastChildrenVisible: $lastChildrenVisible.")

        // Without needRefresh, the new views are stored but not shown until refreshAllEntryView
        // runs.
        viewModel.parseEntryData2ViewsAndSave(entryList, mContext, isLandscape)
        if (needRefresh) {
            refreshAllEntryView()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : BaseInputEntryView> findEntry(entryType: Int): T? {
        viewModel.getCurrentEntryViewList(isLandscape).forEach {
            if (it.type == entryType) {
                return it as T
            }
        }

        return null
    }

    /**
     * Called from refreshAllEntryView for each view that was added, is visible, and was not
     * visible at the last setData.
     */
    interface OnEntryAddedListener {
        fun onEntryAdd(entryView: BaseInputEntryView)
    }

    private fun obtainStyledAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Index 0 of the typed array refers to R.attr.isLandscape, the only attribute requested,
        // and the value defaults to false when absent.
        val typedArray = context.obtainStyledAttributes(attrs, intArrayOf(R.attr.isLandscape), defStyleAttr, 0)
        isLandscape = typedArray.getBoolean(0, false)
        typedArray.recycle()
    }

    companion object {
        const val TAG = "BottomBarEntryListView"
    }
}
