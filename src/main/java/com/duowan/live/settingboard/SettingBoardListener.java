/*
 * Listener stored by SettingBoardManager and forwarded when boards open; it declares nothing.
 */
package com.duowan.live.settingboard;

public interface SettingBoardListener {

}
