/*
 * Reads the "is_favor_master" flag from the mpContext map of a seat or of an applicant. The two
 * extensions are identical apart from the receiver type.
 */
package com.duowan.kiwi.fm.view.utils

import app.core.MapUtils
import com.duowan.HUYA.ApplyUser
import com.duowan.HUYA.MeetingSeat
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

/**
 * Returns true only for the value "1". A null receiver, a null map or a missing key falls back to
 * "" and gives false.
 */
fun MeetingSeat?.isFavorMaster(): Boolean {
    val map = this?.mpContext
    return (if (map == null) ""
    else if (map is ConcurrentHashMap<*, *>) MapUtils.get(map as ConcurrentMap<String, String>, "is_favor_master", "")
    else MapUtils.get(map, "is_favor_master", "")) == "1"
}

fun ApplyUser?.isFavorMaster(): Boolean {
    val map = this?.mpContext
    return (if (map == null) ""
    else if (map is ConcurrentHashMap<*, *>) MapUtils.get(map as ConcurrentMap<String, String>, "is_favor_master", "")
    else MapUtils.get(map, "is_favor_master", "")) == "1"
}
