/*
 * Wraps an integer target code in an event, with named codes one through nine for the panels that
 * can be hidden.
 */
package com.duowan.kiwi.springboard.api

class EventToHide(val target:Int) {

    companion object{
        const val giftpanel = 1
        const val inputpanel = 2
        const val interactive = 3
        const val openguard = 4
        const val diymount = 5
        const val fansbuisiness = 6
        const val commonrecharge = 7
        const val commonpay = 8
        const val sharepanel = 9
    }
}
