/*
 * Turns an anchor tag's href into a clickable span covering the text from index to mode, and
 * returns mode.
 */
package app.core;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.dallevex.mtp.utils.FP;

public class HrefTagHandler  extends HtmlTagHandler {

    @Override
    public int handle(SpannableStringBuilder stringBuilder) {
        String url =  attribute("href");
        // The span is added only when the href passes the FP.empty check. Either way, mode is
        // returned.
        if (!FP.empty(url)) {
            stringBuilder.setSpan(new ClickableLinkSpan(parserDelegate, url), index, mode, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return mode;
    }
}
