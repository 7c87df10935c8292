/*
 * Stores the float p3 under key p2 in the given Config.
 */
package com.duowan.kiwi.heartroom.impl.fragment

import com.dallevex.mtp.utils.Config

internal object DelegateMMKVFloatSetter : (Config, String, Float) -> Unit {
    override fun invoke(p1: Config, p2: String, p3: Float) {
        p1.setFloat(p2, p3)
    }
}
