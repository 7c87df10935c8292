package com.dallevex.force.export.surface;

/**
 * Callback type for surfaces; it declares no methods.
 */
public interface ISurface$Listener {
}
