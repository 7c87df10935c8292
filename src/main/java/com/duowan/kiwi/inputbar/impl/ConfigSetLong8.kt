/*
 * Function object that forwards a config, key and long to Config.setLong.
 */
package com.duowan.kiwi.inputbar.impl

import com.dallevex.mtp.utils.Config

object ConfigSetLong8 : (Config, String?, Long) -> Unit {
    override fun invoke(config: Config, key: String?, value: Long) {
        config.setLong(key, value)
    }
}
