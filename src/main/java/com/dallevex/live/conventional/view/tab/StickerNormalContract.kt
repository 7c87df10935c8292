/*
 * Defines the view and presenter contract for a sticker tab, along with the presenter that applies
 * a chosen sticker. The presenter keeps the tab's info and type from initData and subscribes to
 * the event bus between onCreate and onDestroy. It refreshes the view when markGiftCountId changes
 * on tab 3. useSticker first skips stickers without a file, then lets
 * handleDynamicGiftCountSticker consume dynamic gift-count stickers. Otherwise it loads the
 * sticker's plugin config and passes it to the weakly held listener, and a config that cannot be
 * built is reported instead.
 */
package com.dallevex.live.conventional.view.tab

import android.text.TextUtils
import com.duowan.ark.ArkUtils
import com.duowan.auk.asignal.notify.PropertySet
import com.duowan.auk.signal.IASlot
import com.duowan.auk.util.L
import com.duowan.live.common.framework.BasePresenter
import com.dallevex.ciku.apm.function.Func
import com.dallevex.live.giftcount.data.GiftCountHelper
import com.dallevex.live.giftcount.model.GiftCountStickerBean
import com.dallevex.live.textwidget.bean.PluginStickerInfo
import com.dallevex.live.textwidget.bean.StickerBean
import com.dallevex.live.textwidget.bean.TabStickerInfo
import com.dallevex.live.textwidget.event.StickerReport
import com.dallevex.live.textwidget.event.TextWidgetEvent
import com.dallevex.live.textwidget.event.UpdateGiftCountStickerEvent
import com.dallevex.live.textwidget.report.StickerCode
import com.dallevex.live.textwidget.utils.helper.StickerUtils
import java.lang.ref.WeakReference
import app.core.PluginStickerHolder2
import app.core.DynamicStickerAddEvent
import app.core.StickerProperties

interface StickerNormalContract {
    interface IView {
        fun getColumn(type: String): Int
        fun updateView()
    }

    interface IPresenter {
        fun handleDynamicGiftCountSticker(stickerBean: StickerBean): Boolean
        fun initData(tabStickerInfo: TabStickerInfo?, tabType: String?)
        fun useSticker(stickerBean: StickerBean)
    }

    class StickerPresenter constructor(var mView: PluginStickerNormalContainer, var mListener: WeakReference<PluginStickerNormalContainer.IPluginStickerListener>?) : BasePresenter(), IPresenter {
        var tabStickerInfo: TabStickerInfo? = null
        var tabType: String? = null

        /**
         * Returns true when the sticker was fully handled here, so useSticker stops. A dynamic
         * gift-count sticker that is already marked is a no-op that returns true. Otherwise the
         * sticker in this tab that carries the marked id is taken down first: it is removed if
         * dynamic, or has its config resent and the count cleared if static. Only then is the new
         * one added and reported.
         */
        override fun handleDynamicGiftCountSticker(stickerBean: StickerBean): Boolean {
            if (stickerBean is GiftCountStickerBean) {
                val cur: GiftCountStickerBean = stickerBean as GiftCountStickerBean
                if (cur.giftCountType == GiftCountStickerBean.TYPE_DYNAMIC) {
                    val curId = cur.id
                    val markGiftCountId: Int? = StickerProperties.markGiftCountId.get()
                    if (markGiftCountId != null && curId == markGiftCountId) {
                        return true
                    }
                    val list: List<StickerBean>
                    // Requires tabStickerInfo and its sticker list to be non-null, or this throws.
                    list = tabStickerInfo?.stickerBeans!!
                    for (bean in list) {
                        val traverseTabId = bean.id
                        val traverseMarkId: Int? = StickerProperties.markGiftCountId.get()
                        if (traverseMarkId != null && traverseTabId == traverseMarkId) {
                            // Each bean whose id matches the mark is treated as a
                            // GiftCountStickerBean.
                            val traverseSticker = bean as GiftCountStickerBean
                            val traverseType: Int = traverseSticker.giftCountType
                            if (traverseType == GiftCountStickerBean.TYPE_DYNAMIC) {
                                GiftCountHelper.removeDynamicGiftCountSticker()
                            } else if (traverseType == GiftCountStickerBean.TYPE_STATIC) {
                                val stickerProConfig = StickerUtils.getStickerConfig(traverseSticker)
                                ArkUtils.send(PluginStickerHolder2(stickerProConfig))
                                ArkUtils.send(TextWidgetEvent.OnClearGiftCount())
                            }
                        }
                    }
                    ArkUtils.send(DynamicStickerAddEvent(cur))
                    StickerReport.reportUseSticker(cur)
                    return true
                }
            }
            // Reached for any sticker not consumed above. On tab 3, picking such a sticker while a
            // dynamic gift count is in use removes that one by its file path and clears the in-use
            // bean. It still returns false, so the caller goes on to apply the sticker.
            if ("3" == tabType && GiftCountHelper.isUsingDynamicGiftCount()) { //取消使用中的动态打赏,同时关闭该角标
                val giftCountBean = GiftCountHelper.getUsingGiftCountBean()
                if (giftCountBean != null) {
                    ArkUtils.send(UpdateGiftCountStickerEvent(UpdateGiftCountStickerEvent.REMOVE, giftCountBean.filePath, HashMap<String, String>()))
                }
                GiftCountHelper.setUsingGiftCountBean(null)
            }
            return false
        }

        override fun initData(tabStickerInfo: TabStickerInfo?, tabType: String?) {
            this.tabStickerInfo = tabStickerInfo
            this.tabType = tabType
        }

        /**
         * Registration makes the annotated slot below receive markGiftCountId changes; onDestroy
         * undoes it and is driven by the container's onDetachedFromWindow.
         */
        override fun onCreate() {
            super.onCreate()
            ArkUtils.register(this)
        }

        override fun onDestroy() {
            super.onDestroy()
            ArkUtils.unregister(this)
        }

        @IASlot(executorID = 1, mark = "markGiftCountId")
        fun onSelectGiftCountChange(property: PropertySet<Boolean>?) {
            // Only the tab typed 3 asks its view to redraw; other tabs ignore the change.
            if ("3" == tabType) {
                mView.updateView()
            }
        }

        override fun useSticker(stickerBean: StickerBean) {
            // A sticker with an empty or null file path is ignored, with no report.
            if (TextUtils.isEmpty(stickerBean.filePath)) {
                return
            }
            if (handleDynamicGiftCountSticker(stickerBean)) {
                return
            }
            val pluginStickerInfo: PluginStickerInfo? = StickerUtils.getStickerConfig(stickerBean)
            // A missing plugin config is reported as USE_FAILED with the sticker name, and the
            // listener is not called.
            if (pluginStickerInfo == null) {
                val requireParams: MutableMap<String, Any> = HashMap()
                requireParams["stickerName"] = stickerBean.pasterName
                Func.report(StickerCode.Code.USE_FAILED, requireParams)
                return
            }
            // The config is stored on the bean before the listener gets it; nothing happens if the
            // listener was collected or never set.
            stickerBean.pluginStickerInfo = pluginStickerInfo
            L.info("StickerContract", "useSticker:$pluginStickerInfo")
            mListener?.get()?.onStickerClick(stickerBean, isShowToast = true)
            StickerReport.reportUseSticker(stickerBean.pluginStickerInfo)
        }
    }
}
