/*
 * Declares an empty interface with no methods or constants.
 */
package com.duowan.kiwi.base.activity;

public interface PayActivityEvent {
}
