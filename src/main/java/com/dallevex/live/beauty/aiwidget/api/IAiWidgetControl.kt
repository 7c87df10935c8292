/*
 * Controls the beauty widget in use: read, clear or set it, fetch live beauty, get a stream-bound
 * manager, show its dialog, apply config.
 */
package com.dallevex.live.beauty.aiwidget.api

import androidx.fragment.app.FragmentManager
import app.core.BeautyStreamConfig
import com.dallevex.live.beauty.aiwidget.bean.AiWidget
import com.dallevex.live.beauty.base.api.IBeautyStream

interface IAiWidgetControl {
    /**
     * 获取当前使用的美颜道具
     */
    fun getUsingAIWidget(): AiWidget?

    /**
     * 清空当前使用的美颜道具
     */
    fun setUseAIWidgeNull()

    fun setUsingAiWidget()

    fun fetchLiveBeauty()

    /**
     * 美颜道具管理器
     */
    fun getAIWidgetManager(iBeautyStream: IBeautyStream?): IAiWidgetManager

    //显示美颜道具弹框
    fun showAIWidgetDialogFragment(manager: FragmentManager)


    /**
     * The manager may be null, while the config and stream are required.
     */
    fun updateBeauty(beautyStreamConfig: BeautyStreamConfig, beautyStream: IBeautyStream, aiWidgetManager: IAiWidgetManager?)
}
