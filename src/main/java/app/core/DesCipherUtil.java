/*
 * Encrypts and decrypts with Triple DES in CBC mode with PKCS5 padding, using the secret string's
 * bytes as the key and an IV that CipherUtils.generateIv derives from the iv string. The byte
 * methods wrap any cipher error in IllegalStateException, while the String methods Base64-decode
 * or encode around them and return null on any failure.
 */
package app.core;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DesCipherUtil {

    public static String TRANSFORMATION = "DESede/CBC/PKCS5Padding";  // 加密解密的算法，不区分大小写

    public static String decrypt(String secret, String encryptedMessage, String iv) {
        String decryptedMessage = null;
        try {
            byte[] encryptedBytes = decryptBytes(secret, Base64Util.decode(encryptedMessage), iv);
            // The plaintext bytes become a String in the platform default charset, the same
            // charset rawMessage.getBytes() uses in encrypt.
            decryptedMessage = new String(encryptedBytes);
        } catch (Exception e) {
        }
        return decryptedMessage;
    }

    public static byte[] decryptBytes(String secret, byte[] encryptedBytes, String iv) {
        byte[] decryptedBytes = null;
        try {
            // If the secret's bytes are not a valid DESede key length, or generateIv returns an IV
            // other than the 8-byte block size CBC needs, init throws and the caller gets
            // IllegalStateException.
            SecretKeySpec key = new SecretKeySpec(secret.getBytes(), "DESede");
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            byte[] realIv = CipherUtils.generateIv(cipher, iv);
            cipher.init(Cipher.DECRYPT_MODE, key,new IvParameterSpec(realIv));
            decryptedBytes = cipher.doFinal(encryptedBytes);
        } catch (Exception e) {
            throw new IllegalStateException("DESede decryption failed", e);
        }
        return decryptedBytes;
    }

    public static String encrypt(String secret, String rawMessage, String iv) {
        String encryptedMessage = null;
        try {
            byte[] rawBytes = rawMessage.getBytes();
            encryptedMessage = Base64Util.encode(encryptBytes(secret, rawBytes, iv));
        } catch (Exception e) {
        }
        return encryptedMessage;
    }

    public static byte[] encryptBytes(String secret, byte[] rawBytes, String iv) {
        byte[] encryptedBytes = null;
        try {
            SecretKeySpec key = new SecretKeySpec(secret.getBytes(), "DESede");
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            byte[] realIv = CipherUtils.generateIv(cipher, iv);
            cipher.init(Cipher.ENCRYPT_MODE, key,new IvParameterSpec(realIv));
            encryptedBytes = cipher.doFinal(rawBytes);
        } catch (Exception e) {
            throw new IllegalStateException("DESede encryption failed", e);
        }
        return encryptedBytes;
    }

}
