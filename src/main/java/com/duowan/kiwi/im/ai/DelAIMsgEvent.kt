package com.duowan.kiwi.im.ai

/**
 * The AI session sessionId was deleted on the server; clearOnly means only its messages were
 * cleared.
 */
class DelAIMsgEvent(val sessionId: Long, val clearOnly: Boolean)
