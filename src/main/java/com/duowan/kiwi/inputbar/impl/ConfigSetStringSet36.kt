/*
 * Function object that forwards a config, key and nullable string set to Config.setStringSet.
 */
package com.duowan.kiwi.inputbar.impl

import com.dallevex.mtp.utils.Config

object ConfigSetStringSet36 : (Config, String?, Set<String>?) -> Unit {
    override fun invoke(config: Config, key: String?, value: Set<String>?) {
        config.setStringSet(key, value)
    }
}
