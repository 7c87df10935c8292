/*
 * Marker interface with no methods, which IMatchComponent hands out as the raffle module.
 */
package com.duowan.kiwi.match.api;

public interface IRaffleModule {
}
