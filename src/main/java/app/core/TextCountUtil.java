package app.core;

/**
 * 按字符（码点）计数与截断，一个汉字、一个字母各算一个
 */
public class TextCountUtil {

    public static int count(String text) {
        return text == null ? 0 : text.codePointCount(0, text.length());
    }

    public static String cut(String text, int max) {
        if (count(text) <= max) {
            return text;
        }
        return text.substring(0, text.offsetByCodePoints(0, max));
    }
}
