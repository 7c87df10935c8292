/*
 * Builds vertical text by putting a newline between characters, treating a surrogate pair as one
 * character so it is not split across lines.
 */
package com.duowan.kiwi.barrage.api.util;

public class VerticalTextUtil {
    /**
     * 计算竖直的文字排版
     * 用换行的水平文本实现竖起来的文本。
     *
     * @param text text
     * @return 每个文字之间插入换行符后的文本
     */
    public static String getVerticalText(String text) {
        char ch;
        boolean isNewAdd;
        StringBuilder verticalPart = new StringBuilder();
        // Empty text gives an empty string, and null text throws on length().
        for (int i = 0; i <= text.length() - 1; i++) {
            ch = text.charAt(i);
            // True for every index except the last, so no newline follows the final character; for
            // example, "ab" becomes "a\nb".
            isNewAdd = i != text.length() - 1;
            if (Character.isHighSurrogate(ch)) {
                //拿到高位代理，再拿一个字符
                if (i + 1 < text.length()) {
                    char ch2 = text.charAt(i + 1);
                    if (Character.isLowSurrogate(ch2)) {
                        //确保是低位代理，则算这两个作为一个文字
                        verticalPart.append(ch).append(ch2);
                        // Tests the low surrogate's index because it is the pair's last unit, so a
                        // pair that ends the text gets no newline.
                        if(i + 1<text.length()-1){//最后一个字不加换行符
                            verticalPart.append("\n");
                        }
                        // Skips the low surrogate that has already been appended.
                        i++;
                        continue;
                    }
                }
                // An unpaired high surrogate is kept as a line of its own.
                verticalPart.append(ch);
                if (isNewAdd) {
                    verticalPart.append("\n");
                }
            } else {
                verticalPart.append(ch);
                if (isNewAdd) {
                    verticalPart.append("\n");
                }
            }
        }
        return verticalPart.toString();
    }
}
