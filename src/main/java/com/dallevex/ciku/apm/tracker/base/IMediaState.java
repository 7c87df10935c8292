/*
 * Empty marker interface, implemented by MediaStateTracker, declaring no methods at all.
 */
package com.dallevex.ciku.apm.tracker.base;

public interface IMediaState {
}
