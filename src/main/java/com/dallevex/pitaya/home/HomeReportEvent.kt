/*
 * Holds report event keys for home; one names the message tab page-show event.
 */
package com.dallevex.pitaya.home

object HomeReportEvent {

    const val MESSAGE_TAB_PAGE_SHOW = "sys/pageshow/message"
}
