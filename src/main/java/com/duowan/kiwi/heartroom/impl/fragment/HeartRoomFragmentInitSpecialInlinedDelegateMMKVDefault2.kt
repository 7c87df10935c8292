/*
 * Stateless singleton function that forwards the nullable key and Boolean value unchanged to
 * config.setBoolean, returning nothing.
 */
package com.duowan.kiwi.heartroom.impl.fragment

import com.dallevex.mtp.utils.Config
import kotlin.jvm.functions.Function3

object HeartRoomFragmentInitSpecialInlinedDelegateMMKVDefault2 : Function3<Config, String?, Boolean, Unit> {
    override fun invoke(config: Config, key: String?, value: Boolean) {
        config.setBoolean(key, value)
    }
}
