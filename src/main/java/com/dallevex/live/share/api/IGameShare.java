/*
 * Interface with no methods, so any class can implement it.
 */
package com.dallevex.live.share.api;

public interface IGameShare {
}
