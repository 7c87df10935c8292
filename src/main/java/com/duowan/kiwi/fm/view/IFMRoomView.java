/*
 * A register and unregister pair that the FM room view interfaces share.
 */
package com.duowan.kiwi.fm.view;

public interface IFMRoomView {

    void register();

    void unregister();
}
