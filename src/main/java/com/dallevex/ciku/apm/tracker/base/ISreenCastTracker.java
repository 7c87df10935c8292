/*
 * Empty marker interface; it has no members and enforces no behaviour.
 */
package com.dallevex.ciku.apm.tracker.base;

public interface ISreenCastTracker {
}
