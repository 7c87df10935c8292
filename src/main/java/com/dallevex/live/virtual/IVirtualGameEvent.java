/*
 * Empty interface with no members, so implementing it only tags a type.
 */
package com.dallevex.live.virtual;

public interface IVirtualGameEvent {
}
