/*
 * Coroutine cancellation callback that ignores the cause and cancels the wrapped create-order
 * request.
 */
package com.duowan.kiwi.heartroom.impl.server

class CreateOrderCancelHandler(private val function: CreateOrderWupFunction)
    : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        function.cancel()
    }
}
