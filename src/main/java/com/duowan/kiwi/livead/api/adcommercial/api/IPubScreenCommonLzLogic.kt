/*
 * Declares lifecycle and visibility callbacks and a notification name constant for the commercial
 * component.
 */
package com.duowan.kiwi.livead.api.adcommercial.api

interface IPubScreenCommonLzLogic {
    companion object {
        const val closeComponentEvent: String = "kNotificationHuyaAdvCommercialClose"
    }

    fun onAttach()
    fun onVisibleToUser()
    fun onInVisibleToUser()
    fun onDetach()
}
