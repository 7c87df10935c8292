/*
 * Groups two empty nested classes, StartSuccess and StopSuccess, under one interface.
 */
package com.dallevex.voicechat.pk.virtual.event

interface VirtualPkEvent {

    class StartSuccess

    class StopSuccess
}
