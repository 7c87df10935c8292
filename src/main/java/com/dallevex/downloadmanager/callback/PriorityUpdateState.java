/*
 * Declares an empty interface; it has no members, so implementing it adds no methods.
 */
package com.dallevex.downloadmanager.callback;

public interface PriorityUpdateState {
}
