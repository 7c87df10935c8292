/*
 * Contract for an object that is registered and later unregistered.
 */
package com.duowan.kiwi.fm.module.api;

public interface IFMRoomGuide {
    void register();

    void unRegister();
}
