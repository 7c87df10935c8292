/*
 * Declares an interface with no methods, so implementing it adds no obligations.
 */
package com.dallevex.live.ns.impl;

public interface INSDebugCrashListener {
}
