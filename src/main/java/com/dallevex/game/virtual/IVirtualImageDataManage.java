/*
 * Declares an empty interface with no methods, so implementing it adds no obligations.
 */
package com.dallevex.game.virtual;

public interface IVirtualImageDataManage {
}
