package com.dallevex.pitaya.accompany.heartbeat.viewbinder

/**
 * The "create your card" entry mixed into the heartbeat list while the user has no card;
 * reminder is the server's sReminder text.
 */
data class AddFlippedCard(val reminder: String?)
