/*
 * Groups one nested event with defaulted extUuid and heightRatio string parameters.
 */
package com.duowan.kiwi.common.event

class MotorcadeEvent {
    class ShowMotorcadePanel(val extUuid: String? = "", val heightRatio: String = "")
}
