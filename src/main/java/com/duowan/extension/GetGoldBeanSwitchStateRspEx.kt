/*
 * Treats a null response, or any iState other than 1, as switched off.
 */
package com.duowan.extension

import com.duowan.HUYA.GetGoldBeanSwitchStateRsp

fun GetGoldBeanSwitchStateRsp?.isSwitchOn(): Boolean {
    return this != null && this.iState == 1
}
