/*
 * Defines the IM bottom input bar, where every method has an empty or default body, so an
 * implementation overrides only what it needs.
 */
package com.dallevex.pitaya.im.impl.fragment.inputbar

import android.content.Intent

/**
 * im最底部输入栏接口
 */
interface IMMessageInputBar {
    /**
     * 清除输入栏焦点状态
     */
    fun clearFocus() {

    }

    /**
     * 键盘切换回调
     */
    fun onKeyboardStateChanged(){

    }

    /**
     * 订单状态变化
     */
    fun onOrderStateChanged(orderState: Boolean, master: Boolean){}

    /**
     * 返回键拦截
     */
    fun onBackPressed(): Boolean = false
    /**
     * The default ignores the result.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    /**
     * 保存草稿
     */
    fun saveDraft(onFinish:((draft: String)-> Unit)? = null) {
        // The default reports an empty draft, so the caller's callback still runs.
        onFinish?.invoke("")
    }
}
