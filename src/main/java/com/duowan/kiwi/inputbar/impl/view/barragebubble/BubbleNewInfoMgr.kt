/*
 * Keeps one persisted boolean flag under CONFIG_KEY_BUBBLE_NEW. save sets it to true, remove sets
 * it to false, and get returns false when nothing was stored. save and remove always return true.
 */
package com.duowan.kiwi.inputbar.impl.view.barragebubble

import com.duowan.ark.app.BaseApp
import com.dallevex.mtp.utils.Config

object BubbleNewInfoMgr {

    const val CONFIG_KEY_BUBBLE_NEW = "keyBubbleNew"

    fun save(): Boolean {
        Config.getInstance(BaseApp.gContext).setBoolean(CONFIG_KEY_BUBBLE_NEW, true)
        return true
    }

    fun get(): Boolean {
        return Config.getInstance(BaseApp.gContext).getBoolean(CONFIG_KEY_BUBBLE_NEW, false)
    }

    fun remove(): Boolean {
        Config.getInstance(BaseApp.gContext).setBoolean(CONFIG_KEY_BUBBLE_NEW, false)
        return true
    }
}
