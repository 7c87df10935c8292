/*
 * Encrypts a byte array with AES in CBC mode with PKCS5 padding. Any failure is logged and turns
 * into a null return instead of an exception.
 */
package app.core;

import com.dallevex.hybrid.react.ReactLog;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesHelper {

    /**
     * 加密
     *
     * @param input 待加密的二进制字节数组
     * @param key   密钥（16位、24位或32位）
     * @return 加密后数据，如果异常就为null
     */
    public static byte[] aesEncrypt(byte[] input, byte[] key, byte[] iv) {
        try {
            // The output is the input rounded up to the next 16-byte block, with a whole extra
            // block when the input is already aligned: 20 bytes give 32, and 32 give 48.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            SecretKeySpec aesKey = new SecretKeySpec(key, "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            cipher.init(Cipher.ENCRYPT_MODE, aesKey, ivParameterSpec);
            // 加密
            return cipher.doFinal(input);
        } catch (Exception e) {
            ReactLog.info("ReactCryptoHelper", "aesEncrypt failed,%s", e);
        }

        return null;
    }
}
