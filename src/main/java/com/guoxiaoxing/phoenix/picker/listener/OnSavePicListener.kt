package com.guoxiaoxing.phoenix.picker.listener

/**
 * Invoked to save a picture; it carries no data, so implementers hold their own state.
 */
interface OnSavePicListener {
    /**
     * On save picture.
     */
    fun onSavePic()
}
