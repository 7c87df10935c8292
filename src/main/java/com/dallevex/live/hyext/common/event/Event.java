package com.dallevex.live.hyext.common.event;

/**
 * Empty type used only as a common marker; it declares no members.
 */
public interface Event {
    /**
     * Nested empty class with no fields or behaviour of its own.
     */
    class Marker {}

    /**
     * Posted by the RN side to close the RN url dialog.
     */
    class Marker2 {}
}
