/*
 * Connects the AI widget feature to the beauty stream: it starts the network fetch, builds an
 * AIWidgetManager whose callback pushes widget files into an IBeautyStream, and broadcasts the
 * chosen widget through ArkUtils messages. The AIWidgetContext singleton's currentAiWidget is the
 * shared state that is read, sent and cleared here. updateBeauty picks either the PK-loss resource
 * or the stored widget and passes it to the manager as the initial widget. When the context flags
 * a pending update, it also reapplies the saved reactive widget.
 */
package com.duowan.live.aiwidget.impl

import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import app.core.AiWidgetConfigStore
import app.core.AiWidgetUtils
import app.core.AiWidgetMessage
import app.core.BeautyStreamConfig
import app.core.ScreenLifecycle
import com.duowan.ark.ArkUtils
import com.duowan.live.aiwidget.AIWidgetContext
import com.duowan.live.aiwidget.util.AIWidgetFileUtil
import com.duowan.live.aiwidget.view.AIWidgetDialogFragment
import com.dallevex.aiwidget.AIWidgetManager
import com.dallevex.live.beauty.aiwidget.api.IAiWidgetControl
import com.dallevex.live.beauty.aiwidget.api.IAiWidgetManager
import com.dallevex.live.beauty.aiwidget.bean.AiWidget
import com.dallevex.live.beauty.aiwidget.bean.AiWidgetExtraBean
import com.dallevex.live.beauty.base.api.IBeautyStream
import com.dallevex.live.service.InitServiceType

@InitServiceType(type = "ASYN")
class AiWidgetControlService : ScreenLifecycle(), IAiWidgetControl {
    override fun fetchLiveBeauty() {
        AIWidgetContext.getInstance().requestFromNet(null)
        AIWidgetContext.getInstance().onUpgradeMapSuccess()
    }

    override fun getAIWidgetManager(iBeautyStream: IBeautyStream?): IAiWidgetManager {
        // The callback captures iBeautyStream, so when that stream is null both callback methods
        // do nothing.
        return AIWidgetManager(object : AIWidgetManager.AIWidgetCallback {
            override fun setAIWidget(
                url: String?,
                id: String?,
                clearLast: Boolean,
                bean: AiWidgetExtraBean
            ) {
                iBeautyStream?.let {
                    val level = it.getRenderLevel(id, bean.effectName, false)
                    // A non-empty customText selects the text-sticker path; otherwise any existing
                    // text sticker is cleared before the widget itself is applied.
                    if (!TextUtils.isEmpty(bean.customText)) {
                        it.switchAiDetect()
                        //混合效果，必须先关掉滤镜和妆容，在添加新的效果
                        it.setAIWidget("", 0F, 0F, true, level)
                        it.setTextSticker(url, bean.customText, level)
                    } else {
                        it.setTextSticker("", "", level)
                        it.switchAiDetect()
                        // Stored values are scaled by 0.01 before use, so a stored 80 is passed on
                        // as 0.8f.
                        val filterValue = AiWidgetConfigStore.getBeautyFilterValue(id) * 0.01f
                        val makeupValue = AiWidgetConfigStore.getBeautyMakeupValue(id) * 0.01f
                        it.setAIWidget(url, filterValue, makeupValue, clearLast, level)
                    }
                }
            }

            override fun setReactAIWidget(url: String?, id: String?, clearLast: Boolean) {
                iBeautyStream?.let {
                    // Reactive widgets use an empty effect name and the true flag for their render
                    // level, and are applied through setExtraAIWidget rather than setAIWidget.
                    val level = it.getRenderLevel(id, "", true)
                    it.setExtraAIWidget(url, level)
                }
            }
        })
    }

    override fun getUsingAIWidget(): AiWidget? {
        return AIWidgetFileUtil.getUsingAIWidget()
    }

    override fun setUseAIWidgeNull() {
        // Broadcasts a message with an empty path and id, then clears the shared widget, so a
        // later setUsingAiWidget call sends nothing.
        ArkUtils.send(AiWidgetMessage("", "", AiWidgetExtraBean()))
        AIWidgetContext.getInstance().currentAiWidget = null
    }

    override fun setUsingAiWidget() {
        val aiWidget = AIWidgetContext.getInstance().currentAiWidget ?: return
        // Nothing is sent when there is no current widget or it has no file path.
        if (!TextUtils.isEmpty(aiWidget.filePath)) {
            ArkUtils.send(
                AiWidgetMessage(
                    aiWidget.filePath,
                    aiWidget.id.toString(),
                    AiWidgetExtraBean(aiWidget.pasterName, aiWidget.desc)
                )
            )
        }
    }


    override fun showAIWidgetDialogFragment(manager: FragmentManager) {
        AIWidgetDialogFragment.getInstance(manager).show(manager)
    }

    override fun updateBeauty(
        beautyStreamConfig: BeautyStreamConfig,
        iBeautyStream: IBeautyStream,
        manager: IAiWidgetManager?
    ) {
        val aiWidgetPath: String
        val aiWidgetId: String
        val aiWidgetName: String
        val aiWidgetDesc: String
        // The PK-loss resource takes precedence over the stored widget and carries an empty name
        // and description.
        if (beautyStreamConfig.isPkLose) {
            aiWidgetPath = beautyStreamConfig.pkLoseResPath
            aiWidgetId = beautyStreamConfig.keyPkLose
            aiWidgetName = ""
            aiWidgetDesc = ""
        } else {
            aiWidgetPath = AiWidgetUtils.getAiWidgetPath()
            aiWidgetId = AiWidgetUtils.getAiWidgetId()
            aiWidgetName = AiWidgetUtils.getAiWidgetName()
            aiWidgetDesc = AiWidgetUtils.getAiWidgetExtName()
        }

        // A null manager only skips setting the initial widget; the reactive widget step below
        // still runs.
        manager?.let {
            val aiWidgetExtraBean = AiWidgetExtraBean(aiWidgetName, aiWidgetDesc)
            val message = AiWidgetMessage(aiWidgetPath, aiWidgetId, true, aiWidgetExtraBean)
            val currentAiWidget = AIWidgetContext.getInstance().currentAiWidget
            // The custom text comes from the context's current widget, not from the path chosen
            // above, and is filled in only when isSupportTextEdit2 accepts that widget.
            if (AIWidgetFileUtil.isSupportTextEdit2(currentAiWidget)) {
                aiWidgetExtraBean.customText = AIWidgetFileUtil.getAIWidgetText(currentAiWidget)
            }
            it.onSetInitAIWidget(message)
        }
        // The reactive widget is reapplied only when the pending flag is set, a reactive widget
        // exists and it has a non-empty file path.
        if (AIWidgetContext.getInstance().isPendingUpdate) {
            AIWidgetFileUtil.getUsingReactAiWidget()?.let {
                if (!TextUtils.isEmpty(it.filePath)) {
                    val level =
                        iBeautyStream.getRenderLevel(it.resId, it.pasterName, true)
                    iBeautyStream.setExtraAIWidget(it.filePath, level)
                }
            }
        }
    }


}
