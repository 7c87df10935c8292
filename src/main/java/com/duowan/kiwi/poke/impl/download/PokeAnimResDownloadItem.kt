/*
 * Describes the poke animation zip as a resource download item and exposes paths to the animation
 * files inside it after unzipping. Each path is resolved through IResinfoModule against the shared
 * item instance.
 */
package com.duowan.kiwi.poke.impl.download

import com.duowan.ark.ArkValue
import com.duowan.kiwi.base.resinfo.ResType
import com.duowan.kiwi.base.resinfo.api.IResinfoModule
import com.duowan.kiwi.base.resinfo.api.ResDownloadItem
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.poke.impl.ktx.dynamicConfig

import java.io.File

import app.core.ServiceCenter2

class PokeAnimResDownloadItem : ResDownloadItem(1, URL, ResDownloadItem.PropType.BASIC, DIR) {

    override fun getPriority() = 258

    override fun resType() = ResType.Default

    companion object {

        /**
         * The URL is read from dynamic config under key_poke_res_anim_url, and its default depends
         * on ArkValue.isTestEnv().
         */
        @JvmField
        val URL = dynamicConfig("key_poke_res_anim_url",
                so(ArkValue.isTestEnv()) { "https://res-test.example/pokeRes2.zip" }
                        ?: "https://res.example/pokeRes2.zip")

        const val DIR = "/pokeRes"

        /**
         * Entry names inside the unzipped archive, passed to getResItemUnzipFileChild.
         */
        const val ANIM1_KISS = "anim1_kiss.json"
        const val ANIM1_SALUTE = "anim2_salute.json"
        const val ANIM2_BG = "anim2_bg.json"
        const val ANIM2_FREE = "anim2_free.json"
        const val ANIM2_PAY = "anim2_pay.json"

        /**
         * Single instance shared by every getter below, so all paths resolve against the same
         * download item.
         */
        @JvmField
        val item = PokeAnimResDownloadItem()

        /**
         * These custom getters query the service on every access rather than caching a File.
         */
        val anim1kiss: File
            get() = ServiceCenter2.getService(IResinfoModule::class.java).getResItemUnzipFileChild(item, ANIM1_KISS)

        val anim1salute: File
            get() = ServiceCenter2.getService(IResinfoModule::class.java).getResItemUnzipFileChild(item, ANIM1_SALUTE)

        val anim2bg: File
            get() = ServiceCenter2.getService(IResinfoModule::class.java).getResItemUnzipFileChild(item, ANIM2_BG)

        val anim2free: File
            get() = ServiceCenter2.getService(IResinfoModule::class.java).getResItemUnzipFileChild(item, ANIM2_FREE)

        val anim2pay: File
            get() = ServiceCenter2.getService(IResinfoModule::class.java).getResItemUnzipFileChild(item, ANIM2_PAY)

    }

}
