/*
 * Reads a string set under key p2 from the Config, passing p3 as the default. The result is typed
 * nullable.
 */
package com.duowan.kiwi.heartroom.impl.fragment

import com.dallevex.mtp.utils.Config

internal object DelegateMMKVStringSetGetter : (Config, String, Set<String>) -> MutableSet<String>? {
    override fun invoke(p1: Config, p2: String, p3: Set<String>): MutableSet<String>? {
        return p1.getStringSet(p2, p3)
    }
}
