/*
 * Empty marker interface, implemented by PushStateTracker, with no declared methods.
 */
package com.dallevex.ciku.apm.tracker.base;

public interface IPushTracker {
}
