/*
 * Empty marker interface with no methods, so it imposes no contract on implementers.
 */
package com.dallevex.ciku.apm.tracker.base;

public interface ILiveStartTracker {
}
