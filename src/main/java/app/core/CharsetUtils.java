package app.core;

import java.nio.charset.Charset;

/**
 * 解析响应的字符集名
 */
public class CharsetUtils {

    /**
     * charset 为空或本机不支持时返回 defaultCharset
     */
    public static String parseCharset(String charset, String defaultCharset) {
        if (charset == null || charset.isEmpty()) {
            return defaultCharset;
        }
        try {
            return Charset.isSupported(charset) ? charset : defaultCharset;
        } catch (IllegalArgumentException e) {
            return defaultCharset;
        }
    }
}
