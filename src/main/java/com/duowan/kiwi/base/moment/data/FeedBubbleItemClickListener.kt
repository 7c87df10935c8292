/*
 * Callback for a bubble item click, passing an optional type string.
 */
package com.duowan.kiwi.base.moment.data

interface FeedBubbleItemClickListener {
    fun onItemClick(type: String?)
}
