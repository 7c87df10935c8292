/*
 * Empty marker interface with no methods; implementing it adds no behavior.
 */
package com.dallevex.live.rngame.api;

public interface IReactRnGameRnService {
}
