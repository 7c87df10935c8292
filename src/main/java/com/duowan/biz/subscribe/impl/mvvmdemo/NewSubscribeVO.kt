/*
 * Wraps the subscriber list taken from a subscribe-tab response for the UI.
 */
package com.duowan.biz.subscribe.impl.mvvmdemo

import com.duowan.HUYA.SubscriberStat

data class NewSubscribeVO (val subscribes:ArrayList<SubscriberStat>?)
