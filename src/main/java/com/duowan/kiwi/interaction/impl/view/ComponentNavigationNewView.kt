/*
 * Turns a list of interaction component views into a bar of buttons and keeps a running count of
 * how many are shown. Each button is a NewComponentView inflated from a landscape or portrait
 * layout. doUpdateView rebuilds the bar each time it runs: it clears the container, inserts the ad
 * view and shows only the first one or two component views. It then reports how many slots were
 * used to the interaction module, tells the update listener and sends events. Lookups by component
 * id search only the children currently in the container. The popup, auto-show and tip hooks do
 * nothing.
 */
package com.duowan.kiwi.interaction.impl.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.kiwi.interaction.api.IInteractionComponent
import com.duowan.kiwi.interaction.api.IInteractionConfig
import com.duowan.kiwi.interaction.api.data.ComponentNavigationExtraInfo
import com.duowan.kiwi.interaction.api.data.ComponentPanelItemInfo
import com.duowan.kiwi.interaction.api.events.InteractionEvents
import com.duowan.kiwi.interaction.api.view.IComponentNavigationView
import com.duowan.kiwi.interaction.api.view.button.ComponentView
import com.duowan.kiwi.interaction.api.view.button.IComponentLayout
import com.duowan.kiwi.interaction.api.view.button.NewComponentView
import com.duowan.kiwi.livead.api.event.ComponentAdOnlyBlinkAnimationEvent
import com.duowan.kiwi.popuppipeline.api.PipelineEvent
import kotlin.math.min
import app.core.ListUtils
import app.core.ServiceCenter2

@SuppressLint("InflateParams")
class ComponentNavigationNewView : ComponentNavigationView, IComponentNavigationView {
    constructor(context: Context?):this(context, null, 0) {
    }
    constructor(context: Context?, isLandScape:Boolean):this(context,null, 0, isLandScape) {
    }
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) :this(context, attrs, defStyle, false){

    }

    /**
     * Passes isLandScape to the superclass for both orientation arguments, turns off child
     * clipping and turns off auto-play for this bar.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int, isLandScape : Boolean) : super(context, attrs, isLandScape, isLandScape) {
        clipChildren = false
        setIsLandscape(mIsLandscape, mIsLandscape)
        mIsLandscape = isLandScape
        mShowAutoPlay = false
    }

    /**
     * Left empty, so this bar does not react when a pipeline popup is shown or dismissed.
     */
    override fun onShowPipelinePopup(ev: PipelineEvent.ShowPipelinePopupEvent?) {

    }

    override fun onPopupDismiss(event: PipelineEvent.DismissPipelinePopupEvent?) {

    }
    override fun createComponentView(componentPanelItemInfo: ComponentPanelItemInfo?,
                                     config: IInteractionConfig?): ComponentView {
        // The layout's root must be a NewComponentView, or the cast below throws
        // ClassCastException.
        val id = if (isLandscape) {
            //横屏
            R.layout.comp_component_button_landscape_new
        } else {
            //竖屏
            R.layout.comp_component_button_new
        }
        // Inflated with no parent, which is why InflateParams is suppressed; the root's layout
        // params only take effect once a parent adds the view.
        val componentView = LayoutInflater.from(context).inflate(id, null) as NewComponentView
        componentView.setComponentType(componentPanelItemInfo?.componentType)

        componentView.setStyleType(IComponentLayout.StyleType.DEFAULT_BUTTON)

        KLog.info(TAG,"setComponentInfo: "+componentPanelItemInfo?.interactiveComInfo )
        // When componentPanelItemInfo is null, null is passed on as the component info.
        componentView.setComponentInfo(componentPanelItemInfo?.interactiveComInfo, isLandscape, false)


        return componentView
    }

    /**
     * 收口更新view的动作
     */
    public override fun doUpdateView() {
        KLog.info(TAG, "doUpdateView")
        // Clearing first means calling this again re-adds the buttons instead of adding a second
        // copy of each.
        mComponentComponentLayout?.removeAllViews()
        mInsertedAdView = addAdToComponent()
        var realPresetCount = 0
        mComponentNavigationListener?.let {
            val extraInfo: ComponentNavigationExtraInfo = it.componentNavigationExtraInfo
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "getComponentNavigationExtraInfo : $extraInfo")
            }

            //不同情况按钮排列不同逻辑处理
            val isShowTreasure = extraInfo.treasureMapHeight > 0
            //存储信息
            val displayDatas: MutableList<ComponentView> = ArrayList()
            // When a treasure map is shown, only one slot is allowed. For example, a
            // treasureMapHeight of 120 with three views copies just the first view; with no
            // treasure map and one view, displayCount is 1.
            val displayMax = if (isShowTreasure) 1 else 2
            if(ListUtils.size(mComponentViews) > displayMax) {
                ListUtils.addAll(displayDatas, ListUtils.subListCopy(mComponentViews, 0, displayMax, ArrayList()),false)
            } else {
                ListUtils.addAll(displayDatas, mComponentViews,false)
            }
            val displayCount = min(displayMax, displayDatas.size)

            // The number of slots actually used comes back from the style method. It stays 0 when
            // the listener is null, and that 0 is still reported below.
            realPresetCount = if (isLandscape) {//横屏显示
                setLandscapeStyle(displayDatas, extraInfo, displayCount)
            } else { //竖屏显示
                setPortraitStyle(displayDatas, extraInfo, displayCount, 0)
            }
        } ?: KLog.error(TAG, "mComponentNavigationListener is null error!!!")
        //更新互动常驻组件的口数
        if (isLandscape) {
            // The module keeps separate landscape and portrait counts, so only the count for the
            // current orientation is changed.
            ServiceCenter2.getService(IInteractionComponent::class.java).getModule().updateLandscapePresetCount(realPresetCount)
        } else {
            ServiceCenter2.getService(IInteractionComponent::class.java).getModule().updatePresetCount(realPresetCount)
        }

        //通知界面更新完成
        mOnUpdateViewListener?.onUpdateCompleted()

        if (isLandscape) {//特殊处理
            ArkUtils.send(ComponentAdOnlyBlinkAnimationEvent())
        }
        // True when any entry in mComponentViews is non-null, including views beyond the one or
        // two that were displayed.
        var hasA = false
        for (view in mComponentViews) {
            if (view != null) {
                view.componentType
                //存在组件
                hasA = true
                break
            }
        }
        //派发互动组件更新事件
        ArkUtils.send(InteractionEvents.InteractionUpdateEvent(hasA))
    }

    /**
     * 根据mComId来获取对应ComponentView
     */
    override fun findComponentViewBymComId(mComId: Int): ComponentView? {
        // Checks the container's direct children in order and returns the first ComponentView
        // whose id matches; other kinds of child fail the safe cast and are skipped.
        val childCount = mComponentComponentLayout?.childCount
        if (mComponentComponentLayout == null) {
            return null
        }
        if (childCount != null && childCount > 0) {
            for (i in 0 until childCount) {
                if ((mComponentComponentLayout?.getChildAt(i) as? ComponentView)?.let { it.getComponentId() == mComId
                                    } == true) {
                    return mComponentComponentLayout?.getChildAt(i) as ComponentView
                }
            }
        }
        return null
    }

    /**
     * 根据mComId来获取对应ComponentView坐标位置
     */
    override fun findComponentViewLocalBymComId(mComId: Int): IntArray {
        // Stays [0, 0] when no view matches, so the caller cannot tell that apart from a view at
        // the screen origin.
        val location = IntArray(2)
        findComponentViewBymComId(mComId)?.getLocationOnScreen(location)
        return location
    }

    /**
     * 设置当前页面自动显示的componentView
     *
     * @param componentId
     */
    override fun setAutoViewToShowCurrentView(componentId: Int) {

    }

    /**
     * 显示文案提示
     *
     * @param componentView
     */
    override fun showTip(componentView: ComponentView?) {
    }
}
