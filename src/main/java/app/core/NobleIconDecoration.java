package app.core;

import android.content.Context;
import android.text.style.ImageSpan;

import com.duowan.kiwi.noble.api.INobleComponent;
import com.duowan.pubscreen.api.ISpanDecoration;

/**
 * Noble icon of a chat line, for the noble's level and type.
 */
public class NobleIconDecoration implements ISpanDecoration {
    public final int level;
    public final int type;
    public final int leftMargin;
    public final int rightMargin;

    public NobleIconDecoration(int level, int type, int leftMargin, int rightMargin) {
        this.level = level;
        this.type = type;
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
    }

    @Override
    public int getLeftMargin() {
        return leftMargin;
    }

    @Override
    public int getRightMargin() {
        return rightMargin;
    }

    /**
     * Null (no decoration) when the noble module has no icon for the level and type.
     */
    @Override
    public ImageSpan createSpan(Context context) {
        int resourceId = ServiceCenter2.getService(INobleComponent.class).getModule().getNobleIconResId(level, type);
        if (resourceId <= 0) {
            return null;
        }
        BitmapMarginSpan span = new BitmapMarginSpan(context, resourceId);
        span.setLeftMargin(leftMargin);
        span.setRightMargin(rightMargin);
        return span;
    }
}
