package com.duowan.kiwi.im.ai

/**
 * AI session answer state: canSpeak tells whether the user may send again; fromPush marks a
 * recommend notice pushed by the server.
 */
class AIResponsedEvent(val canSpeak: Boolean, val fromPush: Boolean = false)
