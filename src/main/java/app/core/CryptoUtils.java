package app.core;

import android.util.Base64;

import com.duowan.ark.util.KLog;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 运营商回传数据的解密：base64 的 AES 密文，失败时返回空串
 */
public class CryptoUtils {
    private static final String TAG = "CryptoUtils";

    public static String decrypt(String encrypted, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] raw = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));
            return new String(raw, StandardCharsets.UTF_8);
        } catch (Exception e) {
            KLog.error(TAG, "decrypt error: %s", e.getMessage());
            return "";
        }
    }
}
