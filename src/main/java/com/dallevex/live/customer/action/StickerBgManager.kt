/*
 * Tracks the live stream's picture background and reacts to bus events that add, remove or pick
 * one. startEdit takes a snapshot of the stored path and sticker. Each pick then goes through
 * setStickerBg, which broadcasts the switch and caches the path, and through saveBg, which stores
 * the path and sticker and reports an action. Every store read and write is keyed by the
 * MagicsStateHolder selection, read fresh on each access. Event handlers only receive while
 * registered on the ArkUtils bus, between onCreate/onResume and onPause/onDestroy.
 */
package com.dallevex.live.customer.action

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.duowan.ark.ArkUtils
import com.duowan.auk.signal.IASlot
import app.core.ToastUtil3
import com.duowan.auk.util.L
import com.dallevex.live.customer.utils.StickerBgUtils
import com.dallevex.live.textwidget.bean.StickerBean
import com.dallevex.live.textwidget.event.AddStickerBgEvent
import com.dallevex.live.textwidget.event.PluginStickerBgEvent
import com.dallevex.live.textwidget.event.SwitchPicLiveBackgroundEvent
import app.core.BgStateReporter
import app.core.MagicsStateHolder
import app.core.NamedText
import app.core.StickerBgChangedEvent
import app.core.StickerConfigStore

class StickerBgManager {

    private var mHandler: Handler? = null
    private var mStickerBg: StickerBean? = null
    private var mPluginStickerBgPath: String? = null
    /**
     * Holds the path stored when editing began. saveBg uses it to tell a first background
     * ("bglive") from a replacement ("change"), then moves it to the path just saved.
     */
    private var mInitPluginStcikerBgPath: String? = null

    private val isLandscape: Boolean
        get() = MagicsStateHolder.getInstance().isSelected

    fun onCreate() {
        mHandler = Handler(Looper.getMainLooper())
        ArkUtils.register(this)
    }

    fun onDestroy() {
        if (mHandler != null) {
            mHandler!!.removeCallbacksAndMessages(null)
            mHandler = null
        }
        ArkUtils.unregister(this)
    }

    fun onResume() {
        // Unregistering first means a resume without a preceding pause still ends with one
        // registration rather than stacking another.
        ArkUtils.unregister(this)
        ArkUtils.register(this)
    }

    fun onPause() {
        ArkUtils.unregister(this)
    }

    /**
     * Call this before any pick. Without it the snapshot stays null, and the first non-empty path
     * is reported as "bglive" even if one was stored.
     */
    fun startEdit() {
        mInitPluginStcikerBgPath = StickerConfigStore.getLivingBgPath(isLandscape)
        mStickerBg = StickerConfigStore.getLivingBgSticker(isLandscape)
    }

    private fun setStickerBg(path: String?) {
        if (StickerBgUtils.isStickerBgEnabled()) {
            L.info(TAG, "setStickerBg path:$path")
            // A null path becomes "" here, so removal broadcasts a null background. The cache
            // write below still receives the original nullable path.
            mPluginStickerBgPath = path ?: ""
            if (!TextUtils.isEmpty(mPluginStickerBgPath)) {
                ArkUtils.send(SwitchPicLiveBackgroundEvent(mPluginStickerBgPath!!))
            } else {
                ArkUtils.send(SwitchPicLiveBackgroundEvent(null))
            }
            ArkUtils.send(StickerBgChangedEvent())
            StickerConfigStore.setLivingBgCache(isLandscape, path)
            saveBg()
        }
    }

    private fun saveBg() {
        if (StickerBgUtils.isStickerBgEnabled()) {
            if (checkIsUpdate()) {
                // Worked cases: path "" gives "camera"; path "a.png" with an empty snapshot gives
                // "bglive"; path "a.png" with snapshot "b.png" gives "change".
                var action = "camera"
                if (!TextUtils.isEmpty(mPluginStickerBgPath)) {
                    action = "bglive"
                }
                if (action == "bglive" && !TextUtils.isEmpty(mInitPluginStcikerBgPath)) {
                    action = "change"
                }
                StickerConfigStore.setLivingBgPath(isLandscape, mPluginStickerBgPath)
                L.info(TAG, "save bg:" + mPluginStickerBgPath)
                StickerConfigStore.setLivingBgSticker(isLandscape, mStickerBg)
                BgStateReporter.report(action)
                // The snapshot follows the saved path, so a later pick in the same session is
                // compared against it.
                mInitPluginStcikerBgPath = mPluginStickerBgPath
            }
        }
    }

    fun checkIsUpdate(): Boolean {
        return true
    }

    /**
     * Stores the type-1 sticker that setPluginStickerEvent treats as "off", and clears the path
     * and cache for the current key. It sends no bus event, so the live background is not switched
     * here.
     */
    fun closeBg() {
        val bean = StickerBean()
        bean.id = 1
        bean.type = 1
        StickerConfigStore.setLivingBgPath(isLandscape, "")
        StickerConfigStore.setLivingBgSticker(isLandscape, bean)
        StickerConfigStore.setLivingBgCache(isLandscape, "")
    }

    @IASlot(executorID = 1)
    fun addStickerBg(event: AddStickerBgEvent) {
        setStickerBg(event.path)
        BgStateReporter.setBgEnabled(true)
    }

    @IASlot(executorID = 1)
    fun removeStickerBg(event: NamedText) {
        // Only deleting the background currently in use clears it; deleting any other entry leaves
        // the current one untouched.
        if (event.text == mPluginStickerBgPath) {
            setStickerBg(null)
        }
    }

    @IASlot(executorID = 1)
    fun setPluginStickerEvent(event: PluginStickerBgEvent.SetPluginStickerEvent) {
        // Type 1, or no sticker at all, means the background is off. For example, off → type 3
        // shows the first toast, type 3 → type 1 shows the second, and off → off shows none.
        if ((mStickerBg == null || mStickerBg!!.type == 1)
            && event.stickerBean.type != 1
        ) {
            //当前未开启背景，切换为背景时提示
            ToastUtil3.show(R.string.sticker_bg_no_closed)
        } else if (!(mStickerBg == null || mStickerBg!!.type == 1)
            && event.stickerBean.type == 1
        ) {
            //当前已开启背景，切换为关闭时提示
            ToastUtil3.show(R.string.sticker_bg_closed)
        }
        // The sticker is stored before setStickerBg so that saveBg persists the newly chosen bean
        // along with its path.
        mStickerBg = event.stickerBean
        setStickerBg(mStickerBg!!.filePath)
    }

    companion object {
        val TAG: String = StickerBgManager::class.java.simpleName
    }

}
