/*
 * Listener type handed to showGameSettingBoardFragment; it declares no callbacks.
 */
package com.duowan.live.settingboard;

public interface GameSettingBoardListener {

}
