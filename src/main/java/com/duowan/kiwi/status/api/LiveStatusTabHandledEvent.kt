package com.duowan.kiwi.status.api

/**
 * Empty event class with no members; only its type identifies it.
 */
class LiveStatusTabHandledEvent
