/*
 * Stateless singleton function that passes the key and nullable String value unchanged to
 * config.setString, returning nothing.
 */
package com.duowan.kiwi.heartroom.impl.fragment

import com.dallevex.mtp.utils.Config
import kotlin.jvm.functions.Function3

object HeartRoomFragmentInitSpecialInlinedDelegateMMKVDefault18 : Function3<Config, String?, String?, Unit> {
    override fun invoke(config: Config, key: String?, value: String?) {
        config.setString(key, value)
    }
}
