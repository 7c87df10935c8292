/*
 * Decoration that carries a type and left and right margins, and builds the matching image span on
 * demand.
 */
package app.core;

import android.content.Context;
import android.text.style.ImageSpan;

import com.duowan.pubscreen.api.ISpanDecoration;

public class ImageSpanDecoration2 implements ISpanDecoration {
    /**
     * Selects which drawable createSpan uses; only 1 and 2 produce a span.
     */
    public final int type;
    public final int leftMargin;
    public final int rightMargin;

    public ImageSpanDecoration2(int type, int leftMargin, int rightMargin) {
        this.type = type;
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
    }

    @Override
    public int getLeftMargin() {
        return this.leftMargin;
    }

    @Override
    public int getRightMargin() {
        return this.rightMargin;
    }

    /**
     * Types 1 and 2 each pick a different drawable resource for a BitmapMarginSpan given both
     * margins; any other type yields null, so callers must handle a missing span.
     */
    @Override
    public ImageSpan createSpan(Context context) {
        BitmapMarginSpan bPartner;
        switch (this.type) {
            case 1:
                bPartner = new BitmapMarginSpan(context, 2131235626);
                bPartner.setRightMargin(this.getRightMargin());
                bPartner.setLeftMargin(this.getLeftMargin());
                return bPartner;
            case 2:
                bPartner = new BitmapMarginSpan(context, 2131235624);
                bPartner.setRightMargin(this.getRightMargin());
                bPartner.setLeftMargin(this.getLeftMargin());
                return bPartner;
        }
        return null;
    }
}
