package com.dallevex.force.export.imagefilter;

/**
 * Callback type for image filters; it declares no methods.
 */
public interface BaseImageFilter$Listener {
}
