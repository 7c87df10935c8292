/*
 * Function object that forwards a config, key and float to Config.setFloat.
 */
package com.duowan.kiwi.inputbar.impl

import com.dallevex.mtp.utils.Config

object ConfigSetFloat34 : (Config, String?, Float) -> Unit {
    override fun invoke(config: Config, key: String?, value: Float) {
        config.setFloat(key, value)
    }
}
