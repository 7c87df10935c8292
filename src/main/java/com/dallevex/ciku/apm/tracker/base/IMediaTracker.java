/*
 * Empty marker interface; it declares nothing, so implementers owe no methods.
 */
package com.dallevex.ciku.apm.tracker.base;

public interface IMediaTracker {
}
