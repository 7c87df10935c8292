/*
 * Declares a member-less singleton, usable only as a marker value by identity.
 */
package com.duowan.kiwi.scheduledtiming.api.event

object IScheduleTimeOutEvent
