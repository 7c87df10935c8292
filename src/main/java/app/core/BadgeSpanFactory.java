package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.duowan.ark.ArkValue;

/**
 * Fans badges drawn into message text: the badge name and level on a rounded background. A
 * super fan's badge is rose, an extinguished (lapsed) badge grey, any other amber.
 */
public class BadgeSpanFactory {

    public static final int COLOR_BADGE = 0xFFF0AD60;
    public static final int COLOR_SUPER_FANS = 0xFFEE2873;
    public static final int COLOR_EXTINGUISHED = 0xFFB0B0B0;

    public static ImageSpan createBadgeSpan(TextView textView, long badgeId, int superFansFlag, int level,
                                            int fansIdentity, int extinguished, String badgeName,
                                            boolean customBadge, int width, int height) {
        if (level <= 0) {
            return null;
        }
        int background = extinguished != 0 ? COLOR_EXTINGUISHED : (superFansFlag != 0 ? COLOR_SUPER_FANS : COLOR_BADGE);
        String label = (TextUtils.isEmpty(badgeName) ? "" : badgeName + " ") + level;
        return drawBadge(label, background, 0xFFFFFFFF, width, height);
    }

    /**
     * The label is drawn centred on a rounded rectangle of the given height, at least width wide.
     */
    public static ImageSpan drawBadge(String label, int background, int textColor, int width, int height) {
        if (height <= 0) {
            return null;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(height * 0.6f);
        int w = Math.max(width, (int) (paint.measureText(label) + height * 0.6f));
        Bitmap bitmap = Bitmap.createBitmap(w, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        paint.setColor(background);
        canvas.drawRoundRect(new RectF(0, 0, w, height), height / 2f, height / 2f, paint);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.CENTER);
        float baseline = height / 2f - (paint.descent() + paint.ascent()) / 2f;
        canvas.drawText(label, w / 2f, baseline, paint);
        Drawable drawable = new BitmapDrawable(ArkValue.gContext.getResources(), bitmap);
        drawable.setBounds(0, 0, w, height);
        return new ImageSpan(drawable);
    }
}
