/*
 * No-argument callback interface that implementers fulfil through onDismiss.
 */
package com.duowan.kiwi.ui.fagment

interface OnDismissListener {

    /**
     * dialog被隐藏时会收到此事件
     */
    fun onDismiss()

}
