/*
 * Groups the heart room's module and UI behind one interface.
 */
package com.duowan.kiwi.heartroom.api

interface IHeartRoomComponent {
    val module: IHeartRoomModule
    val ui: IHeartRoomUI
}
