package app.core;

import android.text.SpannableStringBuilder;

import androidx.annotation.Nullable;

import java.util.Map;

/**
 * Equality compares only the plain string contents, ignoring spans and extra.
 */
public class TextBannerItem {
    public SpannableStringBuilder text = new SpannableStringBuilder();
    public Map<String, Object> extra ;

    public TextBannerItem() {
    }

    public SpannableStringBuilder getText() {
        return this.text;
    }

    public void setText(SpannableStringBuilder text1) {
        this.text = text1;
    }

    /**
     * hashCode is not overridden, so equal holders may hash differently in hash-based collections.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        boolean z = false;
        if (!(obj instanceof TextBannerItem)) {
            return false;
        }
        TextBannerItem textBannerItem = (TextBannerItem) obj;
        // Throws NullPointerException if either text is null.
        if (this.text.toString().equals(textBannerItem.getText().toString())) {
            z = true;
        }
        return z;
    }

    public Map<String, Object> getExtra() {
        return this.extra;
    }

    public void setExtra(Map<String, Object> map) {
        this.extra = map;
    }


    public TextBannerItem(SpannableStringBuilder text2) {
        this.text = text2;
    }
}
