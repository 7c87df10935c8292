/*
 * Holds per-platform app keys and secrets as lazily initialized string properties of a singleton
 * object. Each property passes a byte array to decryption on first read, and Kotlin's lazy
 * delegate caches the resulting string, so later reads return it without decoding again.
 * decryption builds the string by reading the bytes as UTF-8 text. No call order is required: any
 * property can be read first, on its own.
 */
package com.dallevex.live.encryption

import java.nio.charset.StandardCharsets

// 各平台应用的 key 与 secret，首次访问时解码
object EncryptionValueHolder {
    const val TAG = "EncryptionValueHolder"

    /**
     * 数字化应用KEY
     */
    val appkeyHiido by lazy {
        // The default lazy mode is synchronized. If two threads read this property at the same
        // moment, decryption runs only once and both threads get the same string instance. Every
        // property below is declared the same way and behaves alike.
        decryption(
            byteArrayOf()
        )
    }

    /**
     * 珠海数字化应用KEY
     */
    val zhuhaiAppkeyHiido by lazy {
        decryption(
            byteArrayOf()
        )
    }

    /**
     * 虎牙应用KEY
     */
    val hyAppKey by lazy {
        decryption(
            byteArrayOf()
        )
    }

    /**
     * 微信appSecret
     */
    val wxAppSecret by lazy {
        decryption(
            byteArrayOf()
        )
    }

    /**
     * QQAppKey
     */
    val qqAppKey by lazy {
        decryption(
            byteArrayOf()
        )
    }

    /**
     * 新浪微博appSecret
     */
    val sinaAppSecret by lazy {
        decryption(
            byteArrayOf()
        )
    }

    /**
     * 游戏中心数字化应用KEY
     */
    val gameAppkeyHiido by lazy {
        decryption(
            byteArrayOf()
        )
    }

    /**
     * 珠海游戏中心数字化应用KEY
     */
    val zhuhaiGameAppkeyHiido by lazy {
        decryption(
            byteArrayOf()
        )
    }


    /**
     * 游戏中心应用KEY
     */
    val gameAppKey by lazy {
        decryption(
            byteArrayOf()
        )
    }

    /**
     * 游戏中心QQAppKey
     */
    val qqAppKeyGame by lazy {
        decryption(
            byteArrayOf()
        )
    }

    /**
     * 游戏中心微信appSecret
     */
    val wxAppSecretGame by lazy {
        decryption(
            byteArrayOf()
        )
    }

    /**
     * 游戏中心新浪微博appSecret
     */
    val sinaAppSecretGame by lazy {
        decryption(
            byteArrayOf()
        )
    }

    /**
     * 游戏中心OPPO推送Appkey
     */
    val gamePushOppoAppkey by lazy {
        // Each property has its own lazy delegate, so reading one key never decodes any other key.
        decryption(
            byteArrayOf()
        )
    }

    /**
     * 游戏中心OPPO推送AppSecret
     */
    val gamePushOppoAppSecret by lazy {
        decryption(
            byteArrayOf()
        )
    }

    /**
     * 游戏中心魅族推送AppKey
     */
    val gamePushMeizuAppKey by lazy {
        decryption(
            byteArrayOf()
        )
    }

    /**
     * 游戏中心VIVO推送AppSecret
     */
    val gamePushVivoAppSecret by lazy {
        decryption(
            byteArrayOf()
        )
    }

    /**
     * 游戏中心小米推送AppKey
     */
    val gamePushXiaomiAppKey by lazy {
        decryption(
            byteArrayOf()
        )
    }



    /**
     * 游戏中心友盟推送AppKey
     */
    val gamePushUmengAppKey by lazy {
        decryption(
            byteArrayOf()
        )
    }

    /**
     * 游戏中心友盟推送MessageSecret
     */
    val gamePushUmengMessageSecret by lazy {
        decryption(
            byteArrayOf()
        )
    }

    /**
     * OPPO推送Appkey
     */
    val pushOppoAppkey by lazy {
        // These push properties are separate objects from the game-center push properties above.
        // Initializing one group leaves the other group untouched.
        decryption(
            byteArrayOf()
        )
    }

    /**
     * OPPO推送AppSecret
     */
    val pushOppoSecret by lazy {
        decryption(
            byteArrayOf()
        )
    }

    /**
     * 魅族推送AppKey
     */
    val pushMeizuAppKey by lazy {
        decryption(
            byteArrayOf()
        )
    }

    /**
     * VIVO推送AppSecret
     */
    val pushVivoAppSecret by lazy {
        decryption(
            byteArrayOf()
        )
    }

    /**
     * 小米推送AppKey
     */
    val pushXiaomiAppKey by lazy {
        decryption(
            byteArrayOf()
        )
    }



    /**
     * 友盟推送AppKey
     */
    val pushUmengAppKey by lazy {
        decryption(
            byteArrayOf()
        )
    }

    /**
     * 友盟推送MessageSecret
     */
    val pushUmengMessageSecret by lazy {
        decryption(
            byteArrayOf()
        )
    }


    /**
     * Takes raw bytes and returns them as text, with no other transformation. The result depends
     * only on the input, so caching it in the lazy properties is sound.
     */
    fun decryption(cipherData: ByteArray): String {
        // String(ByteArray, Charset) replaces malformed input with U+FFFD instead of throwing. For
        // example, bytes 0x68 0x69 give "hi", while a lone 0xFF gives a single replacement
        // character.
        val plainText = String(cipherData, StandardCharsets.UTF_8)
        return plainText
    }
}
