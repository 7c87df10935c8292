/*
 * Declares an empty interface with no methods; newVirtualModelHandler in IVirtualGameService takes
 * one as its callback.
 */
package com.dallevex.game.virtual;

public interface IVirtualCallback {
}
