/*
 * Declares an empty class whose instances carry no data beyond their type.
 */
package com.duowan.kiwi.heartroom.impl.event

/**
 * Not a data class, so two instances are equal only if identical.
 */
class RefreshCardEvent
