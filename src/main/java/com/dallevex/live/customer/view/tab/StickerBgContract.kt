/*
 * Declares the view and presenter pair for the sticker background tab and implements the
 * presenter. handlerBgPath must run first. It builds the item list, keeps it, and pushes it to the
 * view if the view is still alive. addStickerBg later reads that same stored list to enforce a
 * count limit before opening an album picker. useStickerBg only forwards a chosen item as a bus
 * event, and the view is held weakly throughout.
 */
package com.dallevex.live.customer.view.tab

import android.app.Activity
import android.text.TextUtils

import com.duowan.ark.ArkUtils
import com.duowan.auk.util.L
import com.duowan.live.common.ImagePickerActivity
import com.duowan.live.common.framework.BasePresenter
import com.dallevex.live.customer.utils.StickerBgUtils
import com.dallevex.live.textwidget.bean.StickerBean
import com.dallevex.live.textwidget.bean.TabStickerInfo
import com.dallevex.live.textwidget.event.PluginStickerBgEvent

import java.io.File
import java.lang.ref.WeakReference

import app.core.StickerProperties

interface StickerBgContract {

    interface IView {
        fun setData(data: ArrayList<StickerBean>?)
        fun getColumn(): Int
        fun showMaxToast()
    }

    interface IPresenter {
        /**
         * 处理数据
         */
        fun handlerBgPath()

        /**
         * 使用贴纸bg
         */
        fun useStickerBg(stickerBean: StickerBean?)

        /**
         * 添加贴纸bg
         */
        fun addStickerBg(activity: Activity?)
    }

    /**
     * Holds the view only through a WeakReference, so every call back to the view is skipped once
     * it has been collected.
     */
    class StickerBgPresenter(mView: WeakReference<IView?>?, mTabStickerInfo: TabStickerInfo?) : BasePresenter(), IPresenter {
        val mView: WeakReference<IView?>?
        private var mStickerList: ArrayList<StickerBean>? = null
        /**
         * Read only in handlerBgPath, so reassigning it takes effect on the next rebuild.
         */
        var mTabStickerInfo: TabStickerInfo? = null

        init {
            this.mView = mView
            this.mTabStickerInfo = mTabStickerInfo
        }

        override fun handlerBgPath() {
            // Each call replaces the previous list, so entries from an earlier call are never
            // duplicated.
            mStickerList = ArrayList()
            val defaultBean = StickerBean()
            defaultBean.id = 2
            defaultBean.type = 2
            mStickerList!!.add(defaultBean)

            val addBean = StickerBean()
            addBean.id = 1
            addBean.type = 1
            mStickerList!!.add(addBean)

            // Beans from the tab info are appended after the two fixed entries, of type 2 then
            // type 1, and before any files; a null info or bean list adds nothing.
            mTabStickerInfo?.let { it.stickerBeans?.let { values -> mStickerList!!.addAll(values) } }
            val bgFiles: List<File> = StickerBgUtils.listFileSortByModifyTime(StickerBgUtils.getLivingBgDirectory())
            // A null STICKER_BG_MAX_COUNT falls back to the file count, meaning no cap. For
            // example, with 12 files and a cap of 10, only the first 10 files in the utility's
            // sort order become entries.
            val size = Math.min(bgFiles.size, PluginStickerBgContainer.STICKER_BG_MAX_COUNT ?: bgFiles.size)
            for (i in 0..<size) {
                val bean = StickerBean()
                bean.id = 3
                bean.type = 3
                bean.filePath = bgFiles[i].absolutePath
                mStickerList!!.add(bean)
            }
            // The list is stored even if the view is gone, so addStickerBg still works after this
            // returns.
            mView?.get()?.setData(mStickerList)
        }

        override fun useStickerBg(stickerBean: StickerBean?) {
            // Items with no file path are dropped silently, with no log and no event.
            if (stickerBean == null || TextUtils.isEmpty(stickerBean.filePath)) return
            ArkUtils.send(PluginStickerBgEvent.SetPluginStickerEvent(stickerBean))
        }

        override fun addStickerBg(activity: Activity?) {
            if (activity == null) {
                L.error(TAG, "addStickerBg: activity == null")
                return
            }
            // Guards against calling this before handlerBgPath has built the list.
            if (mStickerList == null) {
                L.error(TAG, "addStickerBg: mStickerList == null")
                return
            }
            var mCountUserBg = 0
            // Counts every type 3 entry whatever its source, including tab info beans of that
            // type. This limit comes from StickerProperties.stickerBgMax, not the
            // STICKER_BG_MAX_COUNT used when listing files.
            for (stickerBean in mStickerList!!) {
                if (stickerBean.type == 3) {
                    mCountUserBg++
                }
            }
            if (mCountUserBg >= StickerProperties.stickerBgMax.get()) {
                mView?.get()?.showMaxToast()
                return
            }

            // Opens the album picker with request code 9047; the picked image is not handled in
            // this class.
            ImagePickerActivity.start(activity, 9047, ImagePickerActivity.PICTYPE_ALBUM, false, 0, 0)
        }

        companion object {
            private const val TAG = "StickerBgPresenter"
        }
    }
}
