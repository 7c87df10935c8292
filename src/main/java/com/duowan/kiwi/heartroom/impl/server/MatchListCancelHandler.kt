/*
 * Adapts a MatchListWupFunction into a (Throwable?) -> Unit handler that ignores the cause and
 * cancels the request.
 */
package com.duowan.kiwi.heartroom.impl.server

class MatchListCancelHandler(private val wupFunction: MatchListWupFunction) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        wupFunction.cancel()
    }
}
