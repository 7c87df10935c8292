/*
 * Stateless singleton function reading an Int through config.getInt, handing over the key and
 * default value unchanged.
 */
package com.duowan.kiwi.heartroom.impl.fragment

import com.dallevex.mtp.utils.Config
import kotlin.jvm.functions.Function3

object HeartRoomFragmentInitSpecialInlinedDelegateMMKVDefault3 : Function3<Config, String?, Int, Int> {
    override fun invoke(config: Config, key: String?, defaultValue: Int): Int {
        return config.getInt(key, defaultValue)
    }
}
