/*
 * Marker interface with no members; it declares no codes itself.
 */
package com.dallevex.mint.common.apm;

public interface TrackerErrorCode {}
