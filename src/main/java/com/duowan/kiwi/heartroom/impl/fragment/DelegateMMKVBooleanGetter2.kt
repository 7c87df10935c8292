/*
 * Does the same boolean read as DelegateMMKVBooleanGetter: key p2 and default p3 go to
 * Config.getBoolean.
 */
package com.duowan.kiwi.heartroom.impl.fragment

import com.dallevex.mtp.utils.Config

internal object DelegateMMKVBooleanGetter2 : (Config, String, Boolean) -> Boolean {
    override fun invoke(p1: Config, p2: String, p3: Boolean): Boolean {
        return p1.getBoolean(p2, p3)
    }
}
