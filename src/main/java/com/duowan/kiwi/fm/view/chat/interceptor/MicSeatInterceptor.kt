/*
 * Contract for handling a MeetingSeat; unlike the chat interceptors, it returns no result.
 */
package com.duowan.kiwi.fm.view.chat.interceptor

import com.duowan.HUYA.MeetingSeat

interface MicSeatInterceptor {
    fun intercept(meetingSeat: MeetingSeat)
}
