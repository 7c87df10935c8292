/*
 * Declares an empty interface with no methods; newVirtualModelHandler in IVirtualGameService
 * returns one.
 */
package com.dallevex.game.virtual;

public interface IVirtualGameHandler  {
}
