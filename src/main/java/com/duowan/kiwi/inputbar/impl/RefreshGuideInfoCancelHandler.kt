/*
 * A cancellation callback that ignores its cause and cancels the wrapped request.
 */
package com.duowan.kiwi.inputbar.impl

private class RefreshGuideInfoCancelHandler(private val request: RefreshGuideInfoRequest) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        request.cancel()
    }
}
