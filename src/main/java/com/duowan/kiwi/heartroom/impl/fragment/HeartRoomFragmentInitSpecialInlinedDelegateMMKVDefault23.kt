/*
 * Stateless singleton function that reads a nullable set of strings via config.getStringSet,
 * passing the key and default through unchanged.
 */
package com.duowan.kiwi.heartroom.impl.fragment

import com.dallevex.mtp.utils.Config
import kotlin.jvm.functions.Function3

object HeartRoomFragmentInitSpecialInlinedDelegateMMKVDefault23 : Function3<Config, String?, Set<String>?, Set<String>?> {
    override fun invoke(config: Config, key: String?, defaultValue: Set<String>?): Set<String>? {
        return config.getStringSet(key, defaultValue)
    }
}
