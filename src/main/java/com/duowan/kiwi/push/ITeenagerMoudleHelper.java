/*
 * Declares a teenager-mode check and a getter for a guide-showing key.
 */
package com.duowan.kiwi.push;

public interface ITeenagerMoudleHelper {
    /**
     * @return 是否开启了青少年模式
     */
    boolean isTeenagerModeOn();

    String get_KEY_TEENAGERGUIDE_SHOWING();
}
