/*
 * Marker interface with no methods, which IMatchComponent hands out as the award module.
 */
package com.duowan.kiwi.match.api;

public interface IAwardModule {
}
