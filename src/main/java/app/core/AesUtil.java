/*
 * Encrypts a string with AES in ECB mode with PKCS5 padding, under one of two built-in keys, and
 * returns the ciphertext as Base64 text. getEncryptInfo picks the key, encryptAES passes the work
 * to desTemplate, and base64Encode turns the resulting bytes into a string. Empty input or any
 * failure ends as "".
 */
package app.core;

import android.text.TextUtils;
import android.util.Base64;

import com.dallevex.adbusiness.toolbox.HyAdManagerInner;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {

  /**
   * AES 加密操作
   *
   * @param key 加密密码 长度：128 或 192 或 256 位
   */
  public static byte[] encryptAES(final byte[] content, final byte[] key) {
    return desTemplate(content, key, "AES", "AES/ECB/PKCS5Padding", true);
  }


  /**
   * @param plainText 待编码数据
   * @return 返回Base64转码后的数据
   */
  public static String base64Encode(byte[] plainText) {
    if (plainText == null || plainText.length == 0) {
      return "";
    }
    // The encoding flags are passed as one int; the encoded bytes are turned into a String with
    // the platform default charset.
    String base64Str = new String(Base64.encode(plainText, 11));
    return base64Str;
  }

  public static byte[] desTemplate(byte[] data, byte[] key, String algorithm,
      String transformation,
      boolean isEncrypt) {
    // Null or empty data or key returns null, and so does any Throwable from the cipher, such as a
    // key that is not 16, 24 or 32 bytes long; callers must expect null.
    if (data == null || data.length == 0 || key == null || key.length == 0) {
      return null;
    }

    try {
      SecretKeySpec keySpec = new SecretKeySpec(key, algorithm);
      Cipher cipher = Cipher.getInstance(transformation);
      cipher.init(isEncrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, keySpec,
          new SecureRandom());
      return cipher.doFinal(data);
    } catch (Throwable e) {
      e.printStackTrace();
    }
    return null;
  }

  public static String defaultKey = "PLACEHOLDER_KEY1";
  public static String alternateKey = "PLACEHOLDER_KEY2";

  public static String getEncryptInfo(String anyInfo) {

    if (TextUtils.isEmpty(anyInfo)) {
      return "";
    }

    String onSelectedKey = defaultKey;
    // Developer mode switches to the second key; getBytes on both the text and the key uses the
    // platform default charset.
    if(HyAdManagerInner.isDeveloper()){
      onSelectedKey = alternateKey;
    }
    return base64Encode(encryptAES(anyInfo.getBytes(), onSelectedKey.getBytes()));

  }

}
