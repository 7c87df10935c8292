/*
 * Short names for a mutable mixed-item list and its result-or-error wrapper.
 */
package com.dallevex.pitaya.home.main.subscribe.domain

typealias MomentList = ArrayList<Any>
typealias MomentListResult = ResultOrError<List<Any>>
