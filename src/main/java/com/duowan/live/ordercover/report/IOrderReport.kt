/*
 * Interface for sending an order report, with an optional extended form.
 */
package com.duowan.live.ordercover.report

interface IOrderReport {
    fun report(id:Long, type:String, content:String)
    /**
     * Extends the first form with gid, livetime and liveid values.
     */
    fun report(id:Long, type:String, content:String, gid:Long, livetime:Long, liveid:Long)

}
