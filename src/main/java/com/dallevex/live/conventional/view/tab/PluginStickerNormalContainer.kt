/*
 * Shows one tab of stickers as a grid and turns taps into sticker use or downloads. The
 * constructor hands the tab info to a StickerNormalContract.StickerPresenter and registers it
 * through onCreate. It then inflates the grid, whose column count comes from getColumn for the
 * presenter's tab type. A tap on a sticker that is already downloaded goes to the presenter's
 * useSticker; otherwise the adapter is tied to a shared or new downloader. The presenter calls
 * updateView back to refresh the grid, and it is destroyed when this view leaves the window.
 */
package com.dallevex.live.conventional.view.tab

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.live.common.framework.BaseViewContainer
import com.dallevex.live.downloader.AbstractLoader
import com.dallevex.live.textwidget.adapter.GridSpacingItemDecoration
import com.dallevex.live.textwidget.adapter.PluginStickerTabAdapter
import com.dallevex.live.textwidget.bean.StickerBean
import com.dallevex.live.textwidget.bean.TabStickerInfo
import com.dallevex.live.textwidget.download.StickerDownloader
import com.dallevex.live.textwidget.utils.helper.StickerUtils
import java.lang.ref.WeakReference
import app.core.ClickThrottle4
import app.core.DensityUtil
import app.core.InstanceHolder

class PluginStickerNormalContainer(context: Context, tabStickerInfo: TabStickerInfo?, isGame: Boolean, listener: IPluginStickerListener) : BaseViewContainer<StickerNormalContract.StickerPresenter>(context), PluginStickerTabAdapter.OnItemClickListener, StickerNormalContract.IView {

    private lateinit var mContext: Context
    private var mPluginStickerTabAdapter: PluginStickerTabAdapter? = null
    private var mPresenter: StickerNormalContract.StickerPresenter
    /**
     * Held weakly so this view does not keep the listener alive; it stays null until the init
     * block assigns it.
     */
    private var mListener: WeakReference<IPluginStickerListener>? = null
    private var isGame = false
    override fun init() {
    }

    override fun createPresenter(): StickerNormalContract.StickerPresenter? {
        return null
    }

    /**
     * Must run after the presenter holds its tab type, because the column count dereferences it
     * with !! and throws if no type was set.
     */
    private fun init(context: Context) {
        mContext = context
        // sticker list layout
        LayoutInflater.from(getContext()).inflate(2131494340, this, true)
        val recyclerView = findViewById<RecyclerView>(R.id.sticker_lists)
        mPluginStickerTabAdapter = PluginStickerTabAdapter(getContext(), mListener?.get())
        val spanCount: Int = getColumn(mPresenter.tabType!!)
        val gridLayoutManager = GridLayoutManager(mContext, spanCount)
        recyclerView.layoutManager = gridLayoutManager
        val spacing: Int = DensityUtil.dp2px(8f)
        // The decoration gets the same column count as the layout manager, with 8 dp of spacing
        // converted to pixels.
        recyclerView.addItemDecoration(GridSpacingItemDecoration(getColumn(mPresenter.tabType!!), 0, spacing))
        mPluginStickerTabAdapter!!.setData(mPresenter.tabStickerInfo)
        mPluginStickerTabAdapter!!.setOnItemClickListener(this)
        mPluginStickerTabAdapter!!.setGame(isGame)
        recyclerView.adapter = mPluginStickerTabAdapter
    }

    /**
     * Picks the column count from tab type and orientation: types 0, 1, 3, 4 and 5 give 3 in
     * portrait and 2 in landscape, type 2 gives 4 in portrait and 3 in landscape, and any other
     * type gives 2.
     */
    override fun getColumn(tabType: String): Int {
        val isScreenLand: Boolean = StickerUtils.isLand(mContext)
        var span = 3
        when (tabType) {
            "0", "1", "3", "4", "5" -> if (isScreenLand) {
                span = 2
            }
            "2" -> if (!isScreenLand) {
                span = 4
            }
            else -> span = 2
        }
        return span
    }

    override fun onDetachedFromWindow() {
        mPresenter.onDestroy()
        super.onDetachedFromWindow()
    }

    override fun onItemClick(stickerBean: StickerBean, position: Int, holder: PluginStickerTabAdapter.ViewHolder) {
        // Drops a tap that ClickThrottle4 reports as within 100 of the previous one, so rapid
        // repeats do not start duplicate work.
        if (ClickThrottle4.isWithinInterval(100)) {
            return
        }
        if (StickerUtils.hasDowned(stickerBean)) {
            mPresenter.useSticker(stickerBean)
        } else {
            // Loaders are shared by file path through InstanceHolder, so a sticker that already
            // has a loader reuses it and the adapter only attaches its download listener to this
            // holder; otherwise a new StickerDownloader is created, attached and registered.
            val abstractLoader: AbstractLoader? = InstanceHolder.getInstance().getLoader(stickerBean.filePath)
            if (abstractLoader == null) {
                val downloader = StickerDownloader(stickerBean)
                mPluginStickerTabAdapter?.downloadListener(stickerBean, downloader, holder)
                InstanceHolder.getInstance().addLoader(downloader)
            } else {
                mPluginStickerTabAdapter?.downloadListener(stickerBean, abstractLoader, holder)
            }
        }
    }

    /**
     * Lets the adapter route a sticker through the presenter's gift-count handling; true means the
     * sticker was consumed there.
     */
    override fun onUserDynamicSticker(stickerBean: StickerBean): Boolean {
        return mPresenter.handleDynamicGiftCountSticker(stickerBean)
    }

    override fun updateView() {
        mPluginStickerTabAdapter?.notifyDataSetChanged()
    }

    interface IPluginStickerListener {
        fun onStickerClick(stickerBean: StickerBean?, isShowToast: Boolean)
    }

    /**
     * Runs after the field initializers above, so mListener is still null when the presenter is
     * built and is only assigned afterwards. initData must come before init(context) because the
     * grid columns read the tab type, and tabStickerInfo must not be null here.
     */
    init {
        mPresenter = StickerNormalContract.StickerPresenter(this, mListener)
        mPresenter.initData(tabStickerInfo, tabStickerInfo!!.pasterType)
        this.isGame = isGame
        mListener = WeakReference(listener)
        mPresenter.onCreate()
        // Replaces the null reference the presenter received at construction with the real
        // listener, so useSticker can reach it.
        mPresenter.mListener = mListener
        init(context)
    }
}
