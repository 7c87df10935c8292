/*
 * Empty interface with no methods declared.
 */
package com.dallevex.live.api;

public interface IGiftCallback {
}
