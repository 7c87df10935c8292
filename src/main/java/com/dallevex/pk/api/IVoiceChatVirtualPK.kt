/*
 * Declares the voice chat virtual PK API: a duration picker, plus start, stop and add-time
 * actions. The picker reports the chosen time back through PkTimePickerSelectedListener.
 */
package com.dallevex.pk.api

import androidx.fragment.app.FragmentManager

/**
 * 语音交友版虚拟PK API
 */
interface IVoiceChatVirtualPK {
    /**
     * 显示PK时长选择器
     */
    fun showPkTimePicker(isAddTime: Boolean, listener: PkTimePickerSelectedListener, fragmentManager: FragmentManager?)

    /**
     * 倒计时选择回调接口
     */
    interface PkTimePickerSelectedListener {
        fun onTimeSelect(time: Int)
    }

    /**
     * 结束虚拟PK
     */
    fun onStopPk()

    /**
     * 开始虚拟PK
     */
    fun onStartPk(duration: Int)

    /**
     * 虚拟PK加时
     */
    fun onAddTime(duration: Int)
}
