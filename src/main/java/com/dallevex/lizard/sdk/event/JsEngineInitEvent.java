/*
 * Empty marker event type that carries no engine data.
 */
package com.dallevex.lizard.sdk.event;

public class JsEngineInitEvent {
}
