package app.core;

import androidx.annotation.Nullable;

/**
 * 文本持有器
 */

public class TextHolder2 {

    /**
     * Null is allowed; the constructor does no check.
     */
    @Nullable
    public final String text;

    public TextHolder2(String text) {
        this.text = text;
    }


}
