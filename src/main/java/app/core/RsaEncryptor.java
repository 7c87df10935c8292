package app.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaEncryptor {
    public RsaEncryptor() {
    }

    /**
     * Returns null when anything fails, such as a bad key, an unsupported algorithm or an encoding
     * error. The failure is logged rather than thrown.
     */
    public static byte[] rsaEncrypt(String content, String publicKeyPem) {
        byte[] encryptedBytes = null;
        ByteArrayOutputStream outputStream = null;
        try {
            PublicKey publicKey = buildPublicKey("RSA", publicKeyPem);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, publicKey);
            byte[] plainBytes = content.getBytes("UTF-8");
            int blockSize = cipher.getBlockSize();
            outputStream = new ByteArrayOutputStream();
            // Encrypt the input in chunks of at most one cipher block
            for (int i = 0; i < plainBytes.length; i += blockSize) {
                // Each chunk is encrypted with its own doFinal call and the ciphertexts are
                // joined. For example, with a block size of 117, a 250-byte input is split into
                // chunks of 117, 117 and 16 bytes.
                outputStream.write(cipher.doFinal(plainBytes, i, plainBytes.length - i < blockSize ? plainBytes.length - i : blockSize));
            }
            encryptedBytes = outputStream.toByteArray();
        } catch (Exception e2) {
            ErrorLogger.log(e2);
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e3) {
                    ErrorLogger.log(e3);
                }
            }
        }
        return encryptedBytes;
    }

    /**
     * Decodes the string as Base64 and reads the bytes as an X.509 SubjectPublicKeyInfo key.
     * Decoding or key-spec errors are thrown to the caller.
     */
    public static PublicKey buildPublicKey(String algorithm, String publicKeyPem) throws NoSuchAlgorithmException, Exception {
        byte[] keyBytes = Base64Util.decode(publicKeyPem);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
        return keyFactory.generatePublic(keySpec);
    }
}
