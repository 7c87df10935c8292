/*
 * Fieldless event, where posting an instance is itself the low-memory signal.
 */
package com.dallevex.hybrid.react.event;

/**
 *  内存报警的事件
 *
 */
public class LowMemoryWarningEvent {
    public LowMemoryWarningEvent() {
        super();
    }
}
