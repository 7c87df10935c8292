/*
 * Provides AES in CBC mode with PKCS5 padding over raw byte arrays. encryptPrice builds on
 * aesEncrypt: it turns a price string into Base64 ciphertext, using the key and IV strings from
 * InteractionComKeyInfo as UTF-8 bytes. aesDecrypt is the inverse. Both byte-level helpers catch
 * every exception, log it and return null instead of throwing.
 */
package com.duowan.kiwi.interaction.api.helper

import android.text.TextUtils
import android.util.Base64
import com.duowan.HUYA.InteractionComKeyInfo
import com.duowan.ark.util.KLog
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object CryptoHelper {
    @JvmField
    val TAG = "CryptoHelper"
    fun aesDecrypt(data: ByteArray?, secretKey: ByteArray?, iv: ByteArray?): ByteArray? {
        try {
            // A fresh Cipher is obtained on each call, so calls share no cipher state.
            val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
            val secretKeySpec = SecretKeySpec(secretKey, "AES")
            val ivParameterSpec = IvParameterSpec(iv)
            // AES-CBC needs a 16, 24 or 32 byte key and a 16 byte IV; any other size makes init
            // throw, which ends in a null result.
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec)
            return cipher.doFinal(data)
        } catch (e: Exception) {
            KLog.info(TAG, "aesDecrypt failed,%s", e)
            return null
        }
    }

    fun aesEncrypt(data: ByteArray?, secretKey: ByteArray?, iv: ByteArray?): ByteArray? {
        try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
            val secretKeySpec = SecretKeySpec(secretKey, "AES")
            val ivParameterSpec = IvParameterSpec(iv)
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec)
            return cipher.doFinal(data)
        } catch (e: Exception) {
            KLog.info(TAG, "aesEncrypt failed,%s", e)
            return null
        }
    }

    fun encryptPrice(price: String, info: InteractionComKeyInfo): String? {
        // TextUtils.isEmpty treats null as empty, so this guard is what makes the later !!
        // assertions hold.
        if (TextUtils.isEmpty(price) || TextUtils.isEmpty(info.sKey) || TextUtils.isEmpty(info.sIv)) {
            return null
        }
        val result =
            aesEncrypt(price.toByteArray(StandardCharsets.UTF_8), info.sKey!!.toByteArray(StandardCharsets.UTF_8), info.sIv!!.toByteArray(StandardCharsets.UTF_8))
                ?: return null
        // Base64.DEFAULT wraps long output and ends it with a newline.
        return Base64.encodeToString(result, Base64.DEFAULT)
    }
}
