/*
 * Entry point that exposes the red packet module and UI.
 */
package com.duowan.kiwi.redpacket.api

interface IRedPacketComponent {

    fun getModule(): IRedPacketModule

    fun getUI(): IRedPacketUI
}
