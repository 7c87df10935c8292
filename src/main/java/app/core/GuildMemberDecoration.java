package app.core;

import android.content.Context;
import android.text.style.ImageSpan;

import com.duowan.pubscreen.api.ISpanDecoration;

/**
 * Guild member badge of a chat line (the guild card's position is kept as memberType).
 */
public class GuildMemberDecoration implements ISpanDecoration {
    public final int memberType;
    public final int leftMargin;
    public final int rightMargin;

    public GuildMemberDecoration(int memberType, int leftMargin, int rightMargin) {
        this.memberType = memberType;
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

    @Override
    public ImageSpan createSpan(Context context) {
        BitmapMarginSpan span = new BitmapMarginSpan(context, R.drawable.pubscreen_guild_member);
        span.setLeftMargin(leftMargin);
        span.setRightMargin(rightMargin);
        return span;
    }
}
