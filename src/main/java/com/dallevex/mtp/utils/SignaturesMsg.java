package com.dallevex.mtp.utils;

import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignaturesMsg {

    /**
     * 第一个签名的 SHA1，大写十六进制、冒号分隔；没有签名时返回空串
     */
    public static String signatureSHA1(Signature[] signatures) {
        if (signatures == null || signatures.length == 0) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA1").digest(signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                if (sb.length() > 0) {
                    sb.append(':');
                }
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
