/*
 * Stateless singleton function that reads a Float via config.getFloat, passing the caller's key
 * and default through unchanged.
 */
package com.duowan.kiwi.heartroom.impl.fragment

import com.dallevex.mtp.utils.Config
import kotlin.jvm.functions.Function3

object HeartRoomFragmentInitSpecialInlinedDelegateMMKVDefault21 : Function3<Config, String?, Float, Float> {
    override fun invoke(config: Config, key: String?, defaultValue: Float): Float {
        return config.getFloat(key, defaultValue)
    }
}
