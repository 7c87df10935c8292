/*
 * Empty interface for the game live service; it declares no members.
 */
package com.dallevex.live.game.gamelive;

public interface IGameLiveService {
}
