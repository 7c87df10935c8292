/*
 * Hosts a tabbed sticker picker: a sliding tab strip over a ViewPager whose pages come from the
 * presenter built in createPresenter. Callers pass tab data to updateData. The presenter copies it
 * and calls back updateView, which binds the adapter and tab titles. Each page gets this container
 * as its sticker listener, so a tap returns to onStickerClick, which adjusts the sticker info and
 * broadcasts it. updateView needs init to have found both views, since it dereferences them with
 * !!.
 */
package com.dallevex.live.textwidget.view.tabcontainer

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.viewpager.widget.ViewPager

import com.duowan.ark.ArkUtils
import com.duowan.live.common.framework.BaseViewContainer
import com.duowan.live.common.widget.SlidingTabLayout
import com.dallevex.live.conventional.view.tab.PluginStickerNormalContainer
import com.dallevex.live.textwidget.adapter.TabStickerAdapter
import com.dallevex.live.textwidget.bean.StickerBean
import com.dallevex.live.textwidget.bean.TabStickerInfo

import java.util.ArrayList

import app.core.PluginStickerAddEvent

class StickerTabContainer : BaseViewContainer<StickerTabContract.StickerTabPresenter>, PluginStickerNormalContainer.IPluginStickerListener, StickerTabContract.IView {

    private var mStlIndicator: SlidingTabLayout? = null
    private var mViewPager: ViewPager? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun createPresenter(): StickerTabContract.StickerTabPresenter {
        val model = StickerTabContract.StickerTabModule(context)
        return StickerTabContract.StickerTabPresenter(context, this, model)
    }

    override fun init() {
        LayoutInflater.from(context).inflate(R.layout.sticker_tab_container, this)
        mStlIndicator = findViewById(R.id.stl_indicator)
        mViewPager = findViewById(R.id.view_pager)
    }

    /**
     * Sets first = 1 on the sticker info, then adjusts it by type before sending. Type 6 gets a
     * fixed text. Type 8 gets color and strokeColor parsed from textColor and textStrokeColor, and
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse. A null
     * stickerBean throws NullPointerException.
     */
    override fun onStickerClick(stickerBean: StickerBean?, isShowToast: Boolean) {
        stickerBean!!.pluginStickerInfo.run {
            first = 1
            when (type) {
                6 -> {
                    text = " # # "
                }
                8 -> {
                    color = Color.parseColor(textColor)
                    strokeColor = Color.parseColor(textStrokeColor)
                }
            }
        }
        // Posts the sticker through ArkUtils rather than a direct callback, so any subscriber for
        // PluginStickerAddEvent gets it.
        ArkUtils.send(PluginStickerAddEvent(stickerBean.pluginStickerInfo, isShowToast))
    }

    /**
     * 设置轮转数据
     */
    fun updateData(data: List<TabStickerInfo>?, isGame: Boolean) {
        mBasePresenter.updateData(data, isGame)
    }

    /**
     * Builds a fresh adapter on each call, with the presenter's page views keyed by tabId. The tab
     * strip is bound only when there is at least one tab name, so with empty data the pager gets
     * an empty adapter and the indicator is not rebound.
     */
    override fun updateView(isGame: Boolean, data: ArrayList<TabStickerInfo>) {
        val adapter = TabStickerAdapter(context)
        adapter.setInfos(data)
        adapter.setViews(mBasePresenter.getTabViews(isGame, data, this))
        mViewPager!!.adapter = adapter

        val tabsList = mBasePresenter.getTabsNameList(data)
        if (null != tabsList && tabsList.size > 0) mStlIndicator!!.setViewPager(
            mViewPager,
            tabsList.toTypedArray()
        )
    }
}
