/*
 * Widget manager lifecycle: create, destroy, apply an initial widget message, and update against a
 * beauty stream.
 */
package com.dallevex.live.beauty.aiwidget.api

import app.core.AiWidgetMessage
import com.dallevex.live.beauty.base.api.IBeautyStream

interface IAiWidgetManager {
    fun onCreate()

    fun onDestroy()

    fun onSetInitAIWidget(aiWidgetMessage: AiWidgetMessage)


    fun update(iBeautyStream: IBeautyStream)
}
