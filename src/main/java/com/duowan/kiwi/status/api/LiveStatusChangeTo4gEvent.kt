package com.duowan.kiwi.status.api

/**
 * Marker event with no fields; only its type carries meaning.
 */
class LiveStatusChangeTo4gEvent
