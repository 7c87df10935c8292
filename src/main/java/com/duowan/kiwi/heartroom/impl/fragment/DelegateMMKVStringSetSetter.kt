/*
 * Writes the string set p3 under key p2 into the Config through setStringSet.
 */
package com.duowan.kiwi.heartroom.impl.fragment

import com.dallevex.mtp.utils.Config

internal object DelegateMMKVStringSetSetter : (Config, String, Set<String>) -> Unit {
    override fun invoke(p1: Config, p2: String, p3: Set<String>) {
        p1.setStringSet(p2, p3)
    }
}
