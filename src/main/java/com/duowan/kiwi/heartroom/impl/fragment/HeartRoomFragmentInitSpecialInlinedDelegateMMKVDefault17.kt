/*
 * Stateless singleton function that reads a nullable String via config.getString, passing the key
 * and default through unchanged.
 */
package com.duowan.kiwi.heartroom.impl.fragment

import com.dallevex.mtp.utils.Config
import kotlin.jvm.functions.Function3

object HeartRoomFragmentInitSpecialInlinedDelegateMMKVDefault17 : Function3<Config, String?, String?, String?> {
    override fun invoke(config: Config, key: String?, defaultValue: String?): String? {
        return config.getString(key, defaultValue)
    }
}
