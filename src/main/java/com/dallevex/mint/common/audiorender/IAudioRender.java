/*
 * Marker interface with no members; it declares nothing a renderer must do.
 */
package com.dallevex.mint.common.audiorender;

public interface IAudioRender {}
