package com.duowan.kiwi.tvscreen.impl.device.dialog.feeback

/**
 * TV Device Feedback Data
 */
data class TVDeviceFeedback(val id: Int, val name: String, var isChecked: Boolean = false)
