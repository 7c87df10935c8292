package com.duowan.kiwi.props.api.view

import androidx.annotation.StringRes

/**
 * Text can be set from a literal or from a string resource.
 */
interface IPropSendButton {
    fun setText(text : String)

    fun setEnable(enable : Boolean)

    fun setVisibility(visibility : Int)

    fun setText(@StringRes resId: Int)

    /**
     * 设置点击拦截器
     */
    fun setOnInterceptClickListener(listener: OnInterceptClickListener?)

    /**
     * Returning true means the caller handled the click and the default send action does not run.
     */
    interface OnInterceptClickListener {
        /**
         * override this method to intercept click event.
         *
         * @return true if click event has been processed, false otherwise
         */
        fun onIntercept(): Boolean
    }
}
