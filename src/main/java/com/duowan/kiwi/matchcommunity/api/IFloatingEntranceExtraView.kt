/*
 * Registers and unregisters an ILandscapeStatus source; getExtraInfo returns such a source or
 * null.
 */
package com.duowan.kiwi.matchcommunity.api

interface IFloatingEntranceExtraView {

    fun register(iLandscapeStatus: ILandscapeStatus)

    fun unregister(iLandscapeStatus: ILandscapeStatus)

    fun getExtraInfo():ILandscapeStatus?
}
