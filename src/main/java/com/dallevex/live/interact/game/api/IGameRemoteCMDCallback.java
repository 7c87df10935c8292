/*
 * Receives game command messages as text, and game action status codes.
 */
package com.dallevex.live.interact.game.api;

public interface IGameRemoteCMDCallback {

  void onGameCommandMsg(String msg);

  void onGameAction(int status);
}
