/*
 * Carries a publish result message and whether it succeeded, defaulting to false.
 */
package com.dallevex.pitaya.accompany.heartbeat.viewbinder

data class PublishMessage(val message: String, val success: Boolean = false)
