package app.core;

import java.nio.charset.StandardCharsets;

/**
 * IM库中消息内容列的读写类型。写入的是消息已编码的encryptDatas字节（类型0，明文存储），
 * 每行记下写入时的类型，读出时按该行的类型还原。
 */
public class DbCrypto {
    public static final int ENCRYPT_TYPE_NONE = 0;

    public static int getEncryptType() {
        return ENCRYPT_TYPE_NONE;
    }

    public static String decrypt(byte[] data, int encryptType) {
        if (data == null) {
            return null;
        }
        if (encryptType != ENCRYPT_TYPE_NONE) {
            com.duowan.ark.util.KLog.error("DbCrypto", "unknown encrypt type " + encryptType);
            return "";
        }
        return new String(data, StandardCharsets.UTF_8);
    }
}
