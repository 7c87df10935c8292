package com.dallevex.live.common.ui.alpha;

/**
 * Marker interface with no members; implementing it adds no behaviour of its own.
 */
public interface IAlphaView {
}
