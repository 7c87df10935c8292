package com.duowan.kiwi.props.api.view

import android.view.View

/**
 * Each currency entry can be shown or hidden on its own.
 */
interface IPropMoneyView {

    /**
     * 设置点击拦截器
     */
    fun setOnInterceptClickListener(listener: OnInterceptClickListener?)

    /**
     * Returning true consumes the click so the view's own handling is skipped.
     */
    interface OnInterceptClickListener {
        /**
         * override this method to intercept click event.
         *
         * @return true if click event has been processed, false otherwise
         */
        fun onIntercept(view: View): Boolean
    }

    fun setGoldenBeanVisible(visible: Boolean)

    fun setSilverBeanVisible(visible: Boolean)

    fun setHYCoinVisible(visible: Boolean)

    fun setGoldenBeanTicketVisible(visible: Boolean)
}
