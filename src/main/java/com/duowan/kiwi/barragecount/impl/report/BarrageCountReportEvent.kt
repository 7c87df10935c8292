/*
 * Holds the event-name strings for reporting shows of the high-word counter and clicks on its add
 * action, both on the input bar and outside it.
 */
package com.duowan.kiwi.barragecount.impl.report

object BarrageCountReportEvent {
    const val SHOW_HIGH_WORD_COUNT_INPUT = "show/highword_count_input"
    const val SHOW_HIGH_WORD_COUNT = "show/highword_count"
    const val CLICK_HIGH_WORD_ADD_INPUT = "click/highword_add_input"
    const val CLICK_HIGH_WORD_ADD = "click/highword_add"
}
