/*
 * Cancels the given GetMatchInfoWupFunction whenever invoked, ignoring the cause.
 */
package com.duowan.kiwi.heartroom.impl.server

import kotlin.Unit

class GetMatchInfoCancelHandler(
    private val function: GetMatchInfoWupFunction
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        function.cancel()
    }

}
