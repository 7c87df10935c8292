/*
 * Null-safe flag readers on protocol structs; a null receiver compares null with a number, so each
 * returns false.
 */
package com.duowan.kiwi.util

import com.duowan.HUYA.GetApplyMasterSeatPrivilegeRsp
import com.duowan.HUYA.MeetingStat
import com.duowan.HUYA.SetApplyMasterSeatPrivilegeReq

val MeetingStat?.isOfficialAccompanyRoom: Boolean
    get() = this?.iOfficialType == 1

fun SetApplyMasterSeatPrivilegeReq?.upMicSwitchOn(): Boolean = this?.iSetting == 0

fun GetApplyMasterSeatPrivilegeRsp?.upMicSwitchOn(): Boolean = this?.iSetting == 0
