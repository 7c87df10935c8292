/*
 * Marker interface with no members; AbstractLoader implements it.
 */
package com.dallevex.live.downloader;

public interface ILoader {
}
