/*
 * Empty marker type; it declares no members for implementers.
 */
package com.dallevex.live.streampolicy.event;

public interface StreamEvent {
}
