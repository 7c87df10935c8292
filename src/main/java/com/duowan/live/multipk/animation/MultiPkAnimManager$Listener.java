package com.duowan.live.multipk.animation;

/**
 * Declares no callbacks, so implementing it adds no obligations.
 */
public interface MultiPkAnimManager$Listener {
}
