/*
 * Stateless singleton function that forwards the nullable key and nullable string set unchanged to
 * config.setStringSet, returning nothing.
 */
package com.duowan.kiwi.heartroom.impl.fragment

import com.dallevex.mtp.utils.Config
import kotlin.jvm.functions.Function3

object HeartRoomFragmentInitSpecialInlinedDelegateMMKVDefault24 : Function3<Config, String?, Set<String>?, Unit> {
    override fun invoke(config: Config, key: String?, value: Set<String>?) {
        config.setStringSet(key, value)
    }
}
