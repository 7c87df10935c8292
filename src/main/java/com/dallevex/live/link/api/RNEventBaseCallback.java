/*
 * Empty base interface that the extension event callbacks extend.
 */
package com.dallevex.live.link.api;

public interface RNEventBaseCallback {
}
