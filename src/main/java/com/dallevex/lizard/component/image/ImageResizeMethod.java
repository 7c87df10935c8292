/*
 * Enumerates three resize methods: AUTO, RESIZE and SCALE.
 */
package com.dallevex.lizard.component.image;

public enum ImageResizeMethod {
    AUTO,
    RESIZE,
    SCALE;
}
