/*
 * Empty marker interface with no methods, so implementing it requires nothing.
 */
package com.dallevex.live.tracker.base;

public interface ITracker {

}
