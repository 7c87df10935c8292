/*
 * Ends a paragraph by appending a newline; HtmlParser removes it again when p is the root element.
 */
package com.dallevex.lizard.component.text.htmlparser.taghandler;

import android.text.SpannableStringBuilder;

public class PTagHandler extends TagHandler {

    @Override
    public int handle(SpannableStringBuilder spannableStringBuilder) {
        spannableStringBuilder.append("\n");
        return mEndLocation + 1;
    }
}
