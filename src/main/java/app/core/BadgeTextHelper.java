package app.core;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.duowan.HUYA.BadgeInfo;
import com.duowan.kiwi.badge.view.utils.SuperFansUtil;

/**
 * Draws a fans badge's name over the badge image of a span, as FansLabelView shows it: only
 * badges of type other than 1 (faith badges) carry their name, a four-unit name in the wide size.
 */
public class BadgeTextHelper {

    /**
     * The name ends at x, on the text's baseline y; the caller's paint is left untouched.
     */
    public static void drawTextRight(Canvas canvas, BadgeInfo badgeInfo, int y, float x, Paint paint) {
        if (badgeInfo == null || badgeInfo.iBadgeType == 1 || TextUtils.isEmpty(badgeInfo.sBadgeName)) {
            return;
        }
        String name = badgeInfo.sBadgeName;
        Paint textPaint = new Paint(paint);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        textPaint.setTextSize(TextCountUtil.count(TextCountUtil.cut(name, 4)) == 4 ? SuperFansUtil.badgeSizeWide : SuperFansUtil.badgeOffset);
        canvas.drawText(name, x, y, textPaint);
    }
}
