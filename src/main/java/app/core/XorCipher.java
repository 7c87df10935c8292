/*
 * XORs text with a repeating key: xorString converts both strings to UTF-8 bytes, xorBytes cycles
 * the key across the text in place, and the result is decoded as UTF-8. encrypt only delegates to
 * xorString.
 */
package app.core;

import android.text.TextUtils;

import java.nio.charset.Charset;

public class XorCipher {

    public static final Charset UTF8 = Charset.forName("utf-8");

    public static String encrypt(String orig, String key) {
        return xorString(orig, key);
    }

    /**
     * 把一个消息文本进行异或加密，
     *
     * @param source     原始文本
     * @param cipherText 使用的秘钥
     * @return 加密后的文本
     */
    public static String xorString(String source, String cipherText) {
        // A null or empty key returns the source unchanged.
        if (TextUtils.isEmpty(cipherText)) {
            return source;
        }
        byte[] text = source.getBytes(UTF8);
        byte[] cipher = cipherText.getBytes(UTF8);
        xorBytes(text, cipher);
        return new String(text, UTF8);
    }

    /**
     * 把一个二进制进行异或加密
     *
     * @param text   原始文本
     * @param cipher 使用的秘钥
     * @return 加密后的文本
     */
    public static byte[] xorBytes(byte[] text, byte[] cipher) {
        // Example: 5 text bytes with a 2-byte key use key bytes 0, 1, 0, 1, 0, and the inner loop
        // breaks once the text is covered.
        for (int i = 0, n = text.length; i < n; ) {
            for (int j = 0, m = cipher.length; j < m; j++) {
                text[i] ^= cipher[j];
                if (++i >= n) {
                    break;
                }
            }
        }
        return text;
    }
}
