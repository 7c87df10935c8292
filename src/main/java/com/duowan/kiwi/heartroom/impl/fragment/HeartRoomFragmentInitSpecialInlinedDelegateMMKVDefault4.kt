/*
 * Stateless singleton function forwarding the nullable key and Int value unchanged to
 * config.setInt, returning nothing.
 */
package com.duowan.kiwi.heartroom.impl.fragment

import com.dallevex.mtp.utils.Config
import kotlin.jvm.functions.Function3

object HeartRoomFragmentInitSpecialInlinedDelegateMMKVDefault4 : Function3<Config, String?, Int, Unit> {
    override fun invoke(config: Config, key: String?, value: Int) {
        config.setInt(key, value)
    }
}
