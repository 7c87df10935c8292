/*
 * Stateless singleton function that forwards the nullable key and Float value unchanged to
 * config.setFloat, returning nothing.
 */
package com.duowan.kiwi.heartroom.impl.fragment

import com.dallevex.mtp.utils.Config
import kotlin.jvm.functions.Function3

object HeartRoomFragmentInitSpecialInlinedDelegateMMKVDefault22 : Function3<Config, String?, Float, Unit> {
    override fun invoke(config: Config, key: String?, value: Float) {
        config.setFloat(key, value)
    }
}
