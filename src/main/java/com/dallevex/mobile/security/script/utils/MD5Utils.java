/*
 * Turns a string into the lowercase 32-character hex form of its MD5 digest, wrapping any failure
 * in an unchecked exception.
 */
package com.dallevex.mobile.security.script.utils;

import java.security.MessageDigest;

/**
 * Md5加密工具
 */
public class MD5Utils {


    /**
     * 获取MD5串
     *
     * @param plainText 明文
     * @return 密文
     */
    public static String getMD5Str(String plainText) {
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            StringBuffer md5StrBuff = new StringBuffer();
            // getBytes() uses the platform default charset, so the same text can hash differently
            // on platforms with different defaults. A null plainText throws here and is rethrown
            // as RuntimeException.
            messageDigest.update(plainText.getBytes());
            byte[] byteArray = messageDigest.digest();
            for (int i = 0; i < byteArray.length; i++) {
                // A byte below 0x10 gives a single hex digit and gets a leading "0"; for example
                // 0x05 becomes "05", which keeps two characters per byte.
                if (Integer.toHexString(0xFF & byteArray[i]).length() == 1) {
                    md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
                } else {
                    md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
                }
            }
            return md5StrBuff.toString();
        } catch (Exception e) {
            throw new RuntimeException("md5 加密异常:" + e.getMessage());
        }
    }


}
