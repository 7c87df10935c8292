package com.duowan.kiwi.props.api.view

interface IGiftOptimizeView {

    /**
     * Registers the listener consulted before the optimize button handles a click or long click.
     */
    fun setInterceptListener(listener: IOptimizeInterceptClickListener)

    fun moveInterceptListener()

    /**
     * Both intercept hooks default to false, so implementers only override the ones they need and
     * the default click handling still runs.
     */
    interface IOptimizeInterceptClickListener {
        /**
         * override this method to intercept click event.
         *
         * @return true if click event has been processed, false otherwise
         */
        fun onIntercept(): Boolean = false

        /**
         * invoked when optimize button has completed click event.
         */
        fun onResetItemGroup()

        /**
         * override this method to intercept long click event.
         *
         * @return true if click event has been processed, false otherwise
         */
        fun onLongClickIntercept(): Boolean = false
    }
    /**
     * onTouch reports whether the touch is a press-down, letting callers react to press and
     * release separately.
     */
    interface OptimizeViewCallback {
        fun onClick()
        fun onButtonHide()
        fun onButtonShow()
        fun onTouch(isActionDown: Boolean)
        fun onLongClick(): Boolean
    }

}
