/*
 * Function object that forwards a config, key and nullable string to Config.setString.
 */
package com.duowan.kiwi.inputbar.impl

import com.dallevex.mtp.utils.Config

object ConfigSetString6 : (Config, String?, String?) -> Unit {
    override fun invoke(config: Config, key: String?, value: String?) {
        config.setString(key, value)
    }
}
