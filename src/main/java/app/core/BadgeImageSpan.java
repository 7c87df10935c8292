/*
 * Draws a chat badge icon through WebpImageSpan, sized ChatListHelper.ICON_SIZE in both
 * directions, and then draws the badge text at its right edge. getSize stores the measured width
 * in a field. draw uses that stored width to place the text, so the text follows the most recent
 * getSize call.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.duowan.HUYA.BadgeInfo;
import com.duowan.kiwi.ui.span.WebpImageSpan;
import com.duowan.pubscreen.api.util.ChatListHelper;
import com.facebook.drawee.view.DraweeHolder;

public class BadgeImageSpan extends WebpImageSpan{
    public BadgeInfo badgeInfo;
    public int measuredWidth;

    public BadgeImageSpan(String webpUrl, DraweeHolder draweeHolder){
        super(webpUrl, draweeHolder, ChatListHelper.ICON_SIZE, ChatListHelper.ICON_SIZE, true, 2);
    }

    @Override
    public void setStartPadding(int startPadding) {
        // Writes the inherited padding field directly; draw uses endPadding to pull the text in
        // from the right edge.
        this.startPadding = startPadding;
    }

    @Override
    public void setEndPadding(int endPadding) {
        this.endPadding = endPadding;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        measuredWidth = super.getSize(paint, text, start, end, fm);
        return measuredWidth;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        super.draw(canvas, text, start, end, x, top, y, bottom, paint);
        // The text's right edge is x + measuredWidth - endPadding; for example, x 100, width 40
        // and endPadding 4 give 136.
        BadgeTextHelper.drawTextRight(canvas, badgeInfo, y, x + measuredWidth - endPadding, paint);
    }

    public void setBadgeInfo(BadgeInfo info){
        badgeInfo = info;
    }
}
