/*
 * Declares an empty interface with no methods to implement.
 */
package com.dallevex.live.rn.modules;

public interface StopLocalActionCallback {
}
