/*
 * Reports user clicks and the page exposure of the game live room to the INewReportModule. Each
 * click method sends one fixed event path with no properties. Only exposedLiveRoom attaches a
 * property, sending the pid as a string under the key uid.
 */
package com.duowan.pitaya.game.statistic

import app.core.ServiceCenter2
import com.duowan.base.report.generalinterface.INewReportModule

object GameRoomStatistic {

    /**
     * Looked up once, when the object is first used, so every method below shares this instance.
     */
    private val report = ServiceCenter2.getService(INewReportModule::class.java)

    fun clickSubscribe() {
        report.event("usr/click/subscribe/daifenliveroom")
    }

    fun clickShare() {
        report.event("usr/click/share/daifenliveroom")
    }

    fun clickReport() {
        report.event("usr/click/report/daifenliveroom")
    }

    fun clickChatInput() {
        report.event("usr/click/chatbutton/daifenliveroom")
    }

    fun clickRefresh() {
        report.event("usr/click/refresh/daifenliveroom")
    }

    fun clickAnchorAvatar() {
        report.event("usr/click/profile/daifenliveroom")
    }

    fun clickVip() {
        report.event("usr/click/vipseat/daifenliveroom")
    }

    fun clickFullscreen() {
        report.event("usr/click/fullscreenbutton/daifenliveroom")
    }

    fun mediaSingleClick() {
        report.event("usr/click/onceclick_screen/daifenliveroom")
    }

    fun mediaDoubleClick() {
        report.event("usr/click/doubleclick_screen/daifenliveroom")
    }

    fun clickOrderInCar() {
        report.event("usr/click/carorder/daifenliveroom")
    }

    fun clickOrderInGiftButton() {
        report.event("usr/click/order/daifenliveroom")
    }

    fun exposedLiveRoom(pid: Long) {
        // The pid is converted with toString, so a pid of 42 is sent as the string "42" under uid.
        report.eventWithProps("sys/pageshow/daifenliveroom", mapOf("uid" to pid.toString()))
    }

}
