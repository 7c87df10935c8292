/*
 * Frames a Letter's header and body into one byte array and reads such an array back. Each part is
 * written as a five-digit, zero-padded decimal length followed by its bytes, so a 12-byte header
 * becomes the characters 00012 and then those 12 bytes. pack can gzip the body; when encrypt is
 * set it encrypts the body with this instance's random key and adds that key RSA-encrypted with
 * the Alipay public key. unpack decrypts with this instance's key, then decompresses.
 */
package app.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Locale;

/**
 * get byte[] to write
 * get string to read
 */
public final class PacketCodec {
    public boolean encrypt;
    /**
     * Generated once per instance as 24 random characters; it is the symmetric key for both
     * encrypting and decrypting bodies.
     */
    public String key;

    public PacketCodec(boolean encrypt) {
        this.encrypt = encrypt;
        this.key = RandomStrings.generate(24);
    }

    /**
     * Throws NumberFormatException on anything but a decimal number; unpack catches it.
     */
    public static int parseLength(String length) {
        return Integer.parseInt(length);
    }

    public static String formatLength(int length) {
        return String.format(Locale.ROOT, "%05d", length);
    }

    /**
     * encrypt key with rsa
     */
    public static byte[] encryptKey(String token, String key) {
        return RsaEncryptor.rsaEncrypt(token, key);
    }

    public static byte[] decryptBytes(String aesKey, byte[] encryptByte, String encryptAesKey) {
        return DesCipherUtil.decryptBytes(aesKey, encryptByte, encryptAesKey);
    }

    /**
     * Returns null when there are no parts, or logs the error and returns null when writing fails;
     * each part is prefixed with formatLength of its size.
     */
    public static byte[] packBytes(byte[]... bytes) {
        if ((bytes == null) || (bytes.length == 0)) {
            return null;
        }
        byte[] result = null;
        ByteArrayOutputStream baos = null;
        DataOutputStream dos = null;
        try {
            baos = new ByteArrayOutputStream();
            dos = new DataOutputStream(baos);
            for (byte[] by : bytes) {
                String length = formatLength(by.length);
                dos.write(length.getBytes());
                dos.write(by);
            }
            dos.flush();
            result = baos.toByteArray();
        } catch (Exception e) {
            ErrorLogger.log(e);
        } finally {
            try {
                if (baos != null) {
                    baos.close();
                }
            } catch (Exception e) {
            }
            try {
                if (dos != null) {
                    dos.close();
                }
            } catch (Exception e) {
            }
        }
        return result;
    }

    public static byte[] encryptBytes(String aesKey, byte[] bytes, String encryptAesKey) {
        return DesCipherUtil.encryptBytes(aesKey, bytes, encryptAesKey);
    }

    /**
     * Packs each part as a 5 byte length (at most 99999) followed by its bytes:
     * the header, then the body (with encryption: the encrypted key, then the encrypted body).
     *
     * @param flag whether the body is compressed
     * @param token used to encrypt the body
     */
    public FlaggedPayload pack(Letter letter, boolean flag, String token) {
        if (letter == null) {
            return null;
        }
        byte[] letterHeader = letter.getEnvelope().getBytes();
        byte[] letterBody = letter.getBody().getBytes();

        byte[] payload;
        // packFlag reports whether the body really is compressed: a gzip failure sends it
        // uncompressed and clears the flag, so the receiver does not try to decompress plain
        // bytes.
        boolean packFlag = flag;
        if (packFlag) {
            try {
                letterBody = GzipUtil.compress(letterBody);
            } catch (Exception e) {
                packFlag = false;
            }
        }

        // Compression happens before encryption, matching unpack, which decrypts first and then
        // decompresses.
        if (encrypt) {
            byte[] enKey = encryptKey(key, AlipayConfig.alipayRsaPublicKey);
            byte[] enData = encryptBytes(key, letterBody, token);
            payload = packBytes(letterHeader, enKey, enData);
        } else {
            payload = packBytes(letterHeader, letterBody);
        }

        return new FlaggedPayload(packFlag, payload);
    }

    /**
     * Reads two frames, header then body; a body length of 0 leaves body null, while the header
     * still forms a Letter.
     */
    public Letter unpack(FlaggedPayload flagged, String token) {
        String head = null;
        String body = null;
        Letter letter = null;
        ByteArrayInputStream bais = null;
        try {
            bais = new ByteArrayInputStream(flagged.getPayload());

            // 头包长度
            byte[] buffer = new byte[5];
            bais.read(buffer);
            int headerLength = parseLength(new String(buffer));

            buffer = new byte[headerLength];
            bais.read(buffer);
            head = new String(buffer);

            // 读体包长度
            buffer = new byte[5];
            bais.read(buffer);
            int bodyLength = parseLength(new String(buffer));
            if (bodyLength > 0) {
                buffer = new byte[bodyLength];
                bais.read(buffer);
                if (encrypt) {
                    buffer = decryptBytes(key, buffer, token);
                }
                // The flag carried with the payload, not a setting of this instance, decides
                // whether the body is decompressed.
                if (flagged.getFlag()) {
                    buffer = GzipUtil.decompress(buffer);
                }
                body = new String(buffer);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
            head = null;
            body = null;
        } finally {
            try {
                if (bais != null) {
                    bais.close();
                }
            } catch (Exception e) {
            }
        }
        // On a parse error no Letter is formed and null is returned.
        if (head != null || body != null) {
            letter = new Letter(head, body);
        }
        return letter;
    }
}
