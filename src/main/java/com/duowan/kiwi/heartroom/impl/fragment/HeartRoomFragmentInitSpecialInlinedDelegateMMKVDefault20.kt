/*
 * Stateless singleton function that forwards the nullable key and Long value unchanged to
 * config.setLong, returning nothing.
 */
package com.duowan.kiwi.heartroom.impl.fragment

import com.dallevex.mtp.utils.Config
import kotlin.jvm.functions.Function3

object HeartRoomFragmentInitSpecialInlinedDelegateMMKVDefault20 : Function3<Config, String?, Long, Unit> {
    override fun invoke(config: Config, key: String?, value: Long) {
        config.setLong(key, value)
    }
}
