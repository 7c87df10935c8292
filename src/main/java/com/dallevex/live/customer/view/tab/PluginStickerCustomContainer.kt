/*
 * Shows the user's custom stickers in a grid backed by CustomStickerPresenter. At construction the
 * presenter loads data and pushes it back through updateView. Clicking the item with id 1 starts
 * adding a sticker from the host Activity. Clicking an item with id 2 hands the sticker, with its
 * position reset, to the listener. Deleting asks for confirmation and then goes through
 * presenter.removeSticker, and the presenter is destroyed when the view detaches.
 */
package com.dallevex.live.customer.view.tab

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.ark.ArkValue
import com.duowan.live.common.framework.BaseViewContainer
import com.dallevex.live.bean.PluginInfo
import com.dallevex.live.conventional.view.tab.PluginStickerNormalContainer
import com.dallevex.live.customer.adapter.PluginStickerCustomAdapter
import com.dallevex.live.customer.presenter.CustomStickerPresenter
import com.dallevex.live.textwidget.adapter.GridSpacingItemDecoration
import com.dallevex.live.textwidget.bean.StickerBean
import com.dallevex.live.textwidget.utils.helper.StickerUtils
import com.dallevex.live.ui.dialog.CommonDialog
import java.lang.ref.WeakReference
import java.util.ArrayList
import app.core.DensityUtil

@SuppressLint("ViewConstructor")
class PluginStickerCustomContainer(
        context: Context,
        listener: PluginStickerNormalContainer.IPluginStickerListener?
) : BaseViewContainer<CustomStickerPresenter?>(context), PluginStickerCustomAdapter.OnItemClickListener, StickerCustomContract.IView {
    /**
     * Held weakly; onItemClick checks get() before use, so a collected listener just drops the
     * click.
     */
    private val mListener: WeakReference<PluginStickerNormalContainer.IPluginStickerListener?>

    private var mRecyclerView: RecyclerView? = null
    private var mAdapter: PluginStickerCustomAdapter? = null
    /**
     * Created in a property initializer, so it already exists when the init block calls onCreate
     * and initData.
     */
    private var mPresenter: CustomStickerPresenter = CustomStickerPresenter(this)
    private fun initView() {
        mRecyclerView = findViewById(R.id.sticker_lists)
        if (mRecyclerView != null) {
            mRecyclerView!!.layoutManager = GridLayoutManager(getContext(), getColumn())
        }
        if (mRecyclerView != null) {
            mRecyclerView!!.addItemDecoration(GridSpacingItemDecoration(getColumn(), 0, DensityUtil.dp(8f)))
        }
        mAdapter = PluginStickerCustomAdapter()
        if (mRecyclerView != null) {
            mRecyclerView!!.adapter = mAdapter
        }
        mAdapter!!.setOnItemClickListener(this)
    }

    override fun getColumn(): Int {
        // Same rule as the background tab, but with no game exception: 3 columns in landscape, 4
        // otherwise.
        return if (StickerUtils.isLand(getContext())) 3 else 4
    }

    /**
     * Walks the ContextWrapper chain and returns the first Activity, or null when none is found.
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

    override fun onDetachedFromWindow() {
        mPresenter.onDestroy()
        super.onDetachedFromWindow()
    }

    override fun onItemClick(data: StickerBean, type: Int) {
        // Only ids 1 and 2 are handled; a click on any other item does nothing.
        if (data.id == 1) {
            mPresenter.addSticker(getActivity(getContext()))
        } else if (data.id == 2) {
            if (mAdapter != null) {
                mAdapter!!.notifyDataSetChanged()
            }
            if (mListener.get() != null) {
                val sticker: PluginInfo? = data.pluginStickerInfo
                if (sticker != null) {
                    // The plugin info is zeroed to x = 0, y = 0 before the listener receives it.
                    sticker.x = 0
                    sticker.y = 0
                }
                mListener.get()!!.onStickerClick(data, false)
            }
        }
    }

    override fun onItemLongClick(item: StickerBean, pos: Int) {}
    override fun onItemDelete(item: StickerBean, pos: Int) {
        val dialog = CommonDialog.create(getContext())
        dialog.setTitle(ArkValue.gContext.getString(R.string.sticker_custom_delete_confirm))
        dialog.setConfirmClickListener {
            // Removal is only requested once the view has its adapter and list.
            if (mAdapter != null && mRecyclerView != null) {
                mPresenter.removeSticker(item)
            }
            false
        }
        dialog.show()
    }

    /**
     * Replaces the whole data set and redraws it; nothing happens if initView did not produce an
     * adapter and list.
     */
    override fun updateView(stickerBeans: ArrayList<StickerBean>) {
        if (mAdapter != null && mRecyclerView != null) {
            mAdapter!!.setDatas(stickerBeans)
            mAdapter!!.notifyDataSetChanged()
        }
    }

    override fun createPresenter(): CustomStickerPresenter? {
        return null
    }

    override fun init() {}

    companion object {
        const val TAG = "PluginStickerCustom"
    }

    /**
     * Inflation comes before initView because findViewById needs the layout. The presenter is
     * started and loaded after the adapter exists, so updateView can fill it. The val mListener
     * must be assigned in this block.
     */
    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.cos_plugin_sticker_tab, this, true)
        initView()
        mPresenter.onCreate()
        mPresenter.initData()
        mListener = WeakReference<PluginStickerNormalContainer.IPluginStickerListener?>(listener)
    }
}
