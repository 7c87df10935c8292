/*
 * Shows the background stickers in a grid and turns each click into an action. An item can switch
 * the background off, start adding a new one, apply a ready image, or start or join a download.
 * The presenter is built in a property initializer with a weak reference to this view. It fills
 * the grid through setData whenever handlerBgPath asks it to reload: on construction, after an
 * AddStickerBgEvent, and after a deletion. Choices reach the background manager as bus events, and
 * each choice also writes the per-orientation cache. The container stays registered on the bus
 * until it is detached.
 */
package com.dallevex.live.customer.view.tab

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.auk.signal.IASlot
import com.duowan.auk.util.L
import com.duowan.live.common.framework.BaseViewContainer
import com.dallevex.live.conventional.view.tab.PluginStickerNormalContainer
import com.dallevex.live.customer.adapter.PluginStickerTabBgAdapter
import com.dallevex.live.downloader.AbstractLoader
import com.dallevex.live.textwidget.adapter.GridSpacingItemDecoration
import com.dallevex.live.textwidget.bean.StickerBean
import com.dallevex.live.textwidget.bean.TabStickerInfo
import com.dallevex.live.textwidget.download.StickerDownloader
import com.dallevex.live.textwidget.event.AddStickerBgEvent
import com.dallevex.live.textwidget.event.PluginStickerBgEvent
import com.dallevex.live.textwidget.utils.helper.StickerUtils
import com.dallevex.live.ui.dialog.CommonDialog
import com.dallevex.mtp.utils.FileUtils
import java.io.File
import java.lang.ref.WeakReference
import java.util.ArrayList
import app.core.BgStateReporter
import app.core.DensityUtil
import app.core.InstanceHolder
import app.core.NamedText
import app.core.StickerConfigStore
import app.core.StickerProperties
import com.duowan.biz.util.ToastUtil

/**
 * description 背景相关处理
 */
class PluginStickerBgContainer(
        context: Context,
        private val mTabStickerInfo: TabStickerInfo,
        private val isGame: Boolean,
        listener: PluginStickerNormalContainer.IPluginStickerListener
) : BaseViewContainer<StickerBgContract.StickerBgPresenter?>(context), PluginStickerTabBgAdapter.OnItemClickListener,
        StickerBgContract.IView {
    protected var mContext: Context? = null

    private val mListener: WeakReference<PluginStickerNormalContainer.IPluginStickerListener>?
    protected var mIsLand = false
    /**
     * This initializer runs before the init block below, so the presenter exists when
     * init(context) calls handlerBgPath.
     */
    private var mPresenter: StickerBgContract.StickerBgPresenter = StickerBgContract.StickerBgPresenter(
            WeakReference(this), mTabStickerInfo)
    protected var mPluginStickerTabAdapter: PluginStickerTabBgAdapter? = null
    private var mConfiguration: Configuration? = null

    private fun init(context: Context) {
        mContext = context
        val inflater: LayoutInflater = LayoutInflater.from(getContext())
        inflater.inflate(R.layout.cos_plugin_sticker_tab, this, true)
        val recyclerView: RecyclerView = findViewById(R.id.sticker_lists)

        mPluginStickerTabAdapter = PluginStickerTabBgAdapter(mContext, mListener?.get(), mIsLand)
        recyclerView.layoutManager = GridLayoutManager(mContext, getColumn())
        recyclerView.addItemDecoration(GridSpacingItemDecoration(getColumn(), 0, DensityUtil.dp(8f)))
        handlerBgPath()
        mPluginStickerTabAdapter!!.setOnItemClickListener(this)
        recyclerView.adapter = mPluginStickerTabAdapter
        val resources: Resources = mContext!!.resources
        mConfiguration = resources.configuration
        // The orientation is read after the adapter is built. The cache writes in onItemClick key
        // on mConfiguration taken here, not on a fresh lookup.
        mIsLand = mConfiguration != null && Configuration.ORIENTATION_LANDSCAPE == mConfiguration!!.orientation
        ArkUtils.register(this)
    }

    override fun getColumn(): Int {
        // Landscape outside game mode gives 3 columns; every other case gives 4.
        return if (StickerUtils.isLand(mContext) && !isGame) 3 else 4
    }

    private fun handlerBgPath() {
        mPresenter.handlerBgPath()
    }

    override fun setData(data: ArrayList<StickerBean>?) {
        // A null list is ignored, so the grid keeps whatever it showed before.
        if (data == null) {
            return
        }
        mPluginStickerTabAdapter!!.setData(data)
    }

    override fun onItemClick(stickerBean: StickerBean, position: Int, holder: PluginStickerTabBgAdapter.ViewHolder) {
        val stickerType: Int = stickerBean.type
        // The "none" item goes straight to the bus as a SetPluginStickerEvent and clears the cache
        // for the orientation read in init.
        if (stickerType == STCIKER_BG_NONE) {
            ArkUtils.send(PluginStickerBgEvent.SetPluginStickerEvent(stickerBean))
            StickerConfigStore.setLivingBgCache(mConfiguration!!.orientation == Configuration.ORIENTATION_LANDSCAPE, "")
        } else if (stickerType == STCIKER_BG_ADD && mPresenter != null) {
            // getActivity can return null when the context chain holds no Activity, and that null
            // is passed on to the presenter.
            val activity: Activity? = getActivity(mContext)
            mPresenter.addStickerBg(activity)
        } else if (stickerBean.type == STCIKER_BG_CROP) {
            mPresenter.useStickerBg(stickerBean)
            StickerConfigStore.setLivingBgCache(mConfiguration!!.orientation == Configuration.ORIENTATION_LANDSCAPE, stickerBean.filePath)
        } else {
            // Items not yet downloaded look up a loader by filePath in InstanceHolder. When one
            // exists, the adapter attaches to it, so repeated clicks follow the same download
            // instead of starting another.
            val hasDown: Boolean = StickerUtils.hasDowned(stickerBean)
            if (hasDown) {
                mPresenter.useStickerBg(stickerBean)
                StickerConfigStore.setLivingBgCache(mConfiguration!!.orientation == Configuration.ORIENTATION_LANDSCAPE, stickerBean.filePath)
            } else {
                val loader: AbstractLoader? = InstanceHolder.getInstance().getLoader(stickerBean.filePath)
                if (loader == null) {
                    val downloader = StickerDownloader(stickerBean)
                    if (mPluginStickerTabAdapter != null) {
                        mPluginStickerTabAdapter!!.downloadListener(stickerBean, downloader, holder)
                    }
                    InstanceHolder.getInstance().addDownloader(downloader)
                } else {
                    if (mPluginStickerTabAdapter != null) {
                        mPluginStickerTabAdapter!!.downloadListener(stickerBean, loader, holder)
                    }
                }
            }
        }
        // The grid is refreshed after every kind of click, including clicks that only begin a
        // download.
        mPluginStickerTabAdapter!!.notifyDataSetChanged()
    }

    @IASlot(executorID = 1)
    fun addStickerBg(event: AddStickerBgEvent?) {
        handlerBgPath()
    }

    override fun onItemRemove(stickerBean: StickerBean, position: Int, holder: PluginStickerTabBgAdapter.ViewHolder) {
        val dialog: CommonDialog = CommonDialog.create(getContext())
        dialog.setTitle(ArkValue.gContext.getString(R.string.sticker_bg_delete_confirm))
        dialog.setConfirmClickListener { view ->
            val bgPath: String = stickerBean.filePath.replace(File.separatorChar.toString() + LIVING_BG, "")
            FileUtils.removeDir(bgPath)
            BgStateReporter.setBgEnabled(false)
            // Sends the full image path. The manager clears the live background only if that path
            // matches the one currently in use.
            ArkUtils.send(NamedText(stickerBean.filePath))
            handlerBgPath()
            L.info(TAG, "delete bg path:$bgPath")
            false
        }
        dialog.show()
    }

    override fun showMaxToast() {
        ToastUtil.show(R.string.sticker_bg_limit)
    }

    override fun createPresenter(): StickerBgContract.StickerBgPresenter? {
        // The base-class hook is not used; the container works through its own mPresenter field
        // instead.
        return null
    }

    override fun init() {}

    /**
     * The listener is set before init(context) so the adapter created there receives it.
     */
    init {
        mListener = WeakReference<PluginStickerNormalContainer.IPluginStickerListener>(listener)
        mPresenter.onCreate()
        init(context)
    }

    /**
     * Unregisters and destroys the presenter. The constructor is the only place that registers, so
     * a re-attached instance is not registered again.
     */
    override fun onDetachedFromWindow() {
        ArkUtils.unregister(this)
        mPresenter.onDestroy()
        super.onDetachedFromWindow()
    }

    companion object {
        const val STCIKER_BG_Default: Int = 0
        const val STCIKER_BG_NONE: Int = 1
        const val STCIKER_BG_ADD: Int = 2
        const val STCIKER_BG_CROP: Int = 3
        const val LIVING_BG = "livingBg.png"
        /**
         * Read once when the companion is initialized, and may be null.
         */
        val STICKER_BG_MAX_COUNT: Int? = StickerProperties.stickerBgMax.get()
        const val TAG = "PluginStickerBgContainer"

        /**
         * Unwraps nested ContextWrappers until an Activity is found, returning null when the chain
         * ends without one.
         */
        fun getActivity(context: Context?): Activity? {
            var context = context
            while (context is ContextWrapper) {
                if (context is Activity) {
                    return context
                }
                context = context.baseContext
            }
            return null
        }
    }
}
