/*
 * Reads a boolean from a Config under key p2, passing p3 as the default.
 */
package com.duowan.kiwi.heartroom.impl.fragment

import com.dallevex.mtp.utils.Config

internal object DelegateMMKVBooleanGetter : (Config, String, Boolean) -> Boolean {
    override fun invoke(p1: Config, p2: String, p3: Boolean): Boolean {
        return p1.getBoolean(p2, p3)
    }
}
