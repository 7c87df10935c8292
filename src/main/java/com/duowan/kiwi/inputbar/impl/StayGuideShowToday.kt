/*
 * A no-argument function object that always returns 0, delegated to a lambda.
 */
package com.duowan.kiwi.inputbar.impl

object StayGuideShowToday: () -> Int by { 0 }
