/*
 * Lists entry sources, each with a fixed integer code: 1 or 2.
 */
package com.dallevex.pitaya.accompany.quickentrance

enum class EntSrcType(val value: Int) {
    MasterList(1),
    LiveRoomList(2);
}
