/*
 * Data contract for motorcade gathering. Each bind call registers a ViewBinder keyed by the caller
 * object, for the latest gather detail, an int list value or an int status. The matching unbind
 * call takes the same object. The latest detail can also be read directly.
 */
package com.duowan.kiwi.motorcade.api

import com.duowan.HUYA.MotorcadeGatherDetail
import com.duowan.ark.bind.ViewBinder
import com.duowan.kiwi.props.api.IMotorcadeProvider

interface IMotorcadeModule : IMotorcadeProvider {

    fun <V> bindLatestMotorcadeGather(any: V, viewBinder: ViewBinder<V, MotorcadeGatherDetail?>)
    fun <V> bindMotorcadeGatherList(any: V, viewBinder: ViewBinder<V, Int>)
    fun <V> bindMotorcadeGatherStatus(any: V, viewBinder: ViewBinder<V, Int>)

    fun <V> unbindLatestMotorcadeGather(any: V)
    fun <V> unbindMotorcadeGatherList(any: V)
    fun <V> unbindMotorcadeGatherStatus(any: V)

    fun getLatestMotorcadeGatherInfo(): MotorcadeGatherDetail?

    companion object {
        const val STATUS_NORMAL = 0
        const val STATUS_RESPONSE = 1
    }
}
