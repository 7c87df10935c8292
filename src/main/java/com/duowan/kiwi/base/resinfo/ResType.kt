/*
 * Enum that pairs each resource kind with its lowercase string key.
 */
package com.duowan.kiwi.base.resinfo

import androidx.annotation.Keep

@Keep
enum class ResType(val resType: String) {
    Default("default"),
    Gift("gift"),
    Privilege("privilege")
}
