/*
 * Function object that forwards a config, key and int to Config.setInt.
 */
package com.duowan.kiwi.inputbar.impl

import com.dallevex.mtp.utils.Config

object ConfigSetInt4 : (Config, String?, Int) -> Unit {
    override fun invoke(config: Config, key: String?, value: Int) {
        config.setInt(key, value)
    }
}
