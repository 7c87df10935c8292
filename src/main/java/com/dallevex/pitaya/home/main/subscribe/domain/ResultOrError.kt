/*
 * Holds either a value or a Throwable; the covariant T lets Error fit any result type.
 */
package com.dallevex.pitaya.home.main.subscribe.domain

sealed class ResultOrError<out T> {
    data class Result<T>(val result: T): ResultOrError<T>()
    data class Error(val error: Throwable): ResultOrError<Nothing>()
}
