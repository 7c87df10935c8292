package com.dallevex.lizard.devtools;

/**
 * Global switch for the red-box error screen; LZAssert also requires the per-thread flag.
 */
public interface ILZAssertHandler {

    /** Whether to display the red screen after the Assert triggers the rendering error */
    boolean showRedBox();
}
