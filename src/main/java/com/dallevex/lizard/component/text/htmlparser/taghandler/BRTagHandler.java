/*
 * Turns a br element into a newline appended at the end and moves the offset one past it.
 */
package com.dallevex.lizard.component.text.htmlparser.taghandler;

import android.text.SpannableStringBuilder;

public class BRTagHandler extends TagHandler {

    @Override
    public int handle(SpannableStringBuilder spannableStringBuilder) {
        spannableStringBuilder.append("\n");
        return mEndLocation + 1;
    }
}
