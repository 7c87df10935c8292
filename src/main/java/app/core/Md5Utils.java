/*
 * Computes the MD5 digest of a string and renders bytes as lowercase hex, two digits per byte.
 */
package app.core;

import com.duowan.ark.util.KLog;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * md5工具
 *
 */
public class Md5Utils {

    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if (bytes != null) {
            for (int i = 0; i < bytes.length; i++) {
                // Adding 256 forces a three-digit hex string, and substring(1) keeps the last two:
                // byte 0x05 becomes "105", then "05".
                sb.append(Integer.toString((ArrayUtils2.getByte(bytes, i, (byte) 0) & 255) + 256, 16).substring(1));
            }
        }
        return sb.toString();
    }

    public static String md5(String str) {
        StringBuilder sb = new StringBuilder();
        try {
            // getBytes uses the platform default charset; if MD5 is unavailable, the error is
            // logged and an empty string is returned.
            sb.append(toHex(MessageDigest.getInstance("MD5").digest(str.getBytes())));
        } catch (NoSuchAlgorithmException e) {
            KLog.error("Md5Utils", e);
        }
        return sb.toString();
    }
}
