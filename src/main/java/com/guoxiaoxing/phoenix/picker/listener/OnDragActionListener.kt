package com.guoxiaoxing.phoenix.picker.listener

/**
 * Callback fired when a drag gesture should exit the view.
 */
interface OnDragActionListener {
    /**
     * On drag to exit.
     */
    fun onExit()
}
