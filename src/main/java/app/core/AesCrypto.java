/*
 * Encrypts bytes with AES in CBC mode with PKCS5 padding, returning the ciphertext, or null after
 * logging when any step throws.
 */
package app.core;

import com.dallevex.hybrid.react.ReactLog;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {

    public static byte[] aesEncrypt(byte[] content, byte[] key, byte[] iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
            // Padding always adds at least one byte and rounds the output up to a multiple of 16,
            // so 20 input bytes give 32 and 16 input bytes also give 32.
            byte[] encrypted = cipher.doFinal(content);
            return encrypted;
        } catch (Exception e) {
            ReactLog.info("ReactCryptoHelper", "aesEncrypt failed,%s", e);
        }
        return null;
    }
}
