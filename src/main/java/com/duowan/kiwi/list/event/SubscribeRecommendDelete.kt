/*
 * Data-class event wrapping one UserRecItem, so equality follows that item's equals.
 */
package com.duowan.kiwi.list.event

import com.duowan.HUYA.UserRecItem

data class SubscribeRecommendDelete(val userRecItem: UserRecItem)
