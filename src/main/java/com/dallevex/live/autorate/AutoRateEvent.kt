/*
 * Groups auto-rate event types; AutoRateResChange carries no data at all.
 */
package com.dallevex.live.autorate

class AutoRateEvent {
    class AutoRateResChange
}
