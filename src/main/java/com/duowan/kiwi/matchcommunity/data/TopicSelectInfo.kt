/*
 * Holds an optional topic id and title, defaulting to 0 and an empty title.
 */
package com.duowan.kiwi.matchcommunity.data

data class TopicSelectInfo(
    val topicId: Int? = 0,
    val topicTitle: String? = ""
)
