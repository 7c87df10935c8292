/*
 * Lifecycle hooks for check-room logic: setup, teardown and refresh.
 */
package com.duowan.kiwi.checkroom;

public interface ICheckRoomLogic {
    void initialize();

    void release();

    void refresh();
}
