/*
 * Connects a sticker tab view to a StickerModel. The presenter passes itself to the model as the
 * callback for the fetched list, then relays success or failure to the view. The view is held only
 * through a WeakReference, so a result that arrives after the view is collected is dropped.
 */
package com.dallevex.live.textwidget.presenter

import androidx.lifecycle.LifecycleOwner
import com.duowan.live.common.framework.AbsPresenter
import com.dallevex.live.textwidget.bean.TabStickerInfo
import com.dallevex.live.textwidget.model.IStickerCallBack
import com.dallevex.live.textwidget.model.StickerModel
import com.dallevex.live.textwidget.view.IStickerTabView
import java.lang.ref.WeakReference

class StickerTabPresenter(
    iStickerTabView: IStickerTabView,
    lifecycleOwner: LifecycleOwner?
) :
    AbsPresenter(lifecycleOwner), IStickerTabPresenter,
    IStickerCallBack<List<TabStickerInfo>> {
    /**
     * Weak so that a pending model callback does not keep the view alive; each use must null-check
     * get().
     */
    @JvmField
    var mStickerTabView: WeakReference<IStickerTabView>
    @JvmField
    var mStickerModel: StickerModel

    init {
        mStickerModel = StickerModel(lifecycleOwner)
        mStickerTabView = WeakReference(iStickerTabView)
    }

    /**
     * The result arrives later through onSuccess or onFail below, not as a return value.
     */
    override fun fetchData(isGameType: Boolean) {
        mStickerModel.fetchStickerData(this, isGameType)
    }

    override fun onFail(code: Int, msg: String?) {
        val iStickerTabView = mStickerTabView.get()
        iStickerTabView?.onFail()
    }

    /**
     * Only tells the view to refresh; it does not start a new fetch.
     */
    override fun updateData() {
        val iStickerTabView = mStickerTabView.get()
        iStickerTabView?.onUpdate()
    }

    override fun onSuccess(tabStickerInfos: List<TabStickerInfo>) {
        val iStickerTabView = mStickerTabView.get()
        iStickerTabView?.onSuccess(tabStickerInfos)
    }
}
