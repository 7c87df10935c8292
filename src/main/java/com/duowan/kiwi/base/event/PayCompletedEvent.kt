/*
 * A data-less event type, identified to receivers by its class alone.
 */
package com.duowan.kiwi.base.event

class PayCompletedEvent
