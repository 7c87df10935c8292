/*
 * Handles a line-break tag by appending a newline to the text being built and returning mode + 1.
 */
package app.core;

import android.text.SpannableStringBuilder;

/**
 * 输出换行
 *
 */
public class NewlineTagHandler extends HtmlTagHandler {

    @Override
    public int handle(SpannableStringBuilder htmlText) {
        htmlText.append("\n");
        return mode + 1;
    }

}
