/*
 * Converts a possibly null anchor into a React Native map with uid, avatar and name; a null anchor
 * gives an empty map.
 */
package com.duowan.kiwi.fm.view.props.crossplatform

import com.duowan.kiwi.props.api.fragment.api.IAnchorInfo
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap
import app.core.OnMicAnchorInfo

fun IAnchorInfo?.toMap(): ReadableMap {
    return Arguments.createMap().apply {
        this@toMap?.let {
            putString(
                "uid",
                when (it) {
                    is OnMicAnchorInfo -> "-1"
                    else -> it.uid.toString()
                }
            )
            putString("avatar", it.avatar)
            putString("name", it.name)
        }
    }
}
