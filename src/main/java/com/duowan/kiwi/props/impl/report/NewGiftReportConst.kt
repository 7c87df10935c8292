/*
 * Event ids and parameter keys reported for the gift panel's top entry and its tabs.
 */
package com.duowan.kiwi.props.impl.report

const val SHOW_GIFT_TOP = "show/gift_top"
const val CLICK_GIFT_TOP = "click/gift_top"
const val KEY_CLICK_GIFT_TOP_ENTRY = "type"
const val SHOW_GIFT_TAB = "show/gift_tab"
const val KEY_GIFT_TAB = "tab"
