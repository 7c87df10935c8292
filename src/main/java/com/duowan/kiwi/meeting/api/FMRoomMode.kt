/*
 * Source-retained marker annotation for room mode values, so it is not kept after compilation.
 */
package com.duowan.kiwi.meeting.api

@Retention(AnnotationRetention.SOURCE)
annotation class FMRoomMode
