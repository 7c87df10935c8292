/*
 * Stateless event type whose class alone carries the signal to subscribers.
 */
package com.duowan.ecommerce.api.event

class CloseEvent
