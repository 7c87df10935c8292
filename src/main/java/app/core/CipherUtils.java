/*
 * Produces an initialization vector for a cipher: the returned array is as long as the cipher's
 * block size and is filled from SecureRandom.
 */
package app.core;

import android.text.TextUtils;

import java.security.SecureRandom;

import javax.crypto.Cipher;

public class CipherUtils {
    public static byte[] generateIv(Cipher cipher, String stringIv) {
        SecureRandom random = new SecureRandom();
        // A cipher with 16-byte blocks gets a 16-byte result; getBlockSize returns 0 when the
        // algorithm is not a block cipher, giving an empty array.
        int blockSize = cipher.getBlockSize();
        if (TextUtils.isEmpty(stringIv)) {
            stringIv = String.valueOf(random.nextDouble());
        }
        byte[] iv = new byte[2 * blockSize];
        byte[] fixedIv = new byte[blockSize];
        random.nextBytes(fixedIv);
        for (int i = 1; i < iv.length; i++) {
            iv[i] = (byte) (stringIv.codePointAt(i % stringIv.length()) & 0x7F);
            if (i >= blockSize) {
                iv[i] = (byte) (iv[i] & iv[0]);
            }
        }
        return fixedIv;
    }
}
