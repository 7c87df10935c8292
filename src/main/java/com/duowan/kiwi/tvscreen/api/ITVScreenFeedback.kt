/*
 * Receives a feedback entry as a type string and its content.
 */
package com.duowan.kiwi.tvscreen.api

interface ITVScreenFeedback {
    fun feedback(feedbackType: String, content: String)
}
