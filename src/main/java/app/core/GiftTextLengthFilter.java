package app.core;

import android.text.InputFilter;
import android.text.Spanned;

import com.dallevex.live.conventional.utils.giftemoji.GiftEmoji;

/**
 * Length limit for sticker text that may hold gift emoji tokens ("{id/g}"): the length is counted
 * in gift-text units (GiftEmoji.getGiftTextLength, one emoji counts as one icon), the same units
 * as the input counter. Input that does not fit is cut, never splitting a gift token.
 */
public class GiftTextLengthFilter implements InputFilter {

    private final int maxLength;

    public GiftTextLengthFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence inserted = source.subSequence(start, end);
        String kept = dest.subSequence(0, dstart).toString() + dest.subSequence(dend, dest.length()).toString();
        int keptLen = GiftEmoji.INSTANCE.getGiftTextLength(kept);
        if (keptLen + GiftEmoji.INSTANCE.getGiftTextLength(inserted) <= maxLength) {
            // Keep as is (spans included).
            return null;
        }
        if (keptLen >= maxLength) {
            return "";
        }
        // Take the longest prefix of the insertion that fits and does not end inside a gift token.
        for (int len = inserted.length() - 1; len > 0; len--) {
            CharSequence prefix = inserted.subSequence(0, len);
            if (keptLen + GiftEmoji.INSTANCE.getGiftTextLength(prefix) <= maxLength && !endsInsideGiftToken(prefix)) {
                if (Character.isHighSurrogate(prefix.charAt(len - 1))) {
                    continue;
                }
                return prefix;
            }
        }
        return "";
    }

    private static boolean endsInsideGiftToken(CharSequence text) {
        int open = text.toString().lastIndexOf('{');
        return open >= 0 && text.toString().indexOf('}', open) < 0;
    }
}
