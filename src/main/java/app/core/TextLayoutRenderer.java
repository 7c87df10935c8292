/*
 * Lays out a TextStyle's text with Android's Layout classes and draws it twice per frame: first as
 * a stroked outline, then filled on top. bindStyle must run before draw, since it resets timing,
 * configures the shared paint, measures the text and builds the full layout. When the style is
 * animated, each draw asks updateTypewriter to rebuild the layout from a prefix of the text that
 * grows with elapsed time.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

// Draws stroked and filled text, optionally revealing it character by character
public class TextLayoutRenderer {

    public TextPaint paint;
    public Layout layout;
    public TextStyle style;

    /**
     * elapsedRealtime of the first typewriter update; 0 means not started, and bindStyle resets it
     * to 0.
     */
    public long startTime;
    /**
     * Characters the typewriter reveals: text length minus those ellipsized on the first line.
     */
    public int textLength;
    public float textWidth;
    public float textHeight;
    /**
     * Prefix length behind the current layout, compared against to skip rebuilding when nothing
     * changed.
     */
    public int visibleCount;

    public TextLayoutRenderer() {
        paint = new TextPaint(Paint.LINEAR_TEXT_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
        paint.setAntiAlias(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public final void updateTypewriter() {
        long now = SystemClock.elapsedRealtime();
        if (startTime <= 0) {
            startTime = now;
        }
        long passed = now - startTime;
        // While still inside startDelay, the layout is dropped so draw shows nothing.
        passed -= style.startDelay;
        if (passed < 0) {
            layout = null;
            return;
        }

        // typingDuration is split over the characters, e.g. 1000 ms over 10 characters gives 100
        // ms, so 250 ms after the delay the count is 250 / 100 + 1 = 3.
        int unitTime = style.typingDuration / FallbackValues.orDefaultInt(textLength, 1);
        unitTime = FallbackValues.orDefaultInt(unitTime, 1);
        int count = (int)(passed / unitTime) + 1; // at least one
        // Capped at textLength so the substring never runs past the visible text.
        count = Math.min(count, textLength);

        // An unchanged count returns early, so the layout is rebuilt only when another character
        // appears.
        if (visibleCount == count) {
            return;
        }

        visibleCount = count;
        // At the full count the whole text is laid out, so a line ellipsized in bindStyle lays out
        // the same way again.
        String section = (visibleCount >= textLength) ? style.text : style.text.substring(0, visibleCount);
        buildLayout(section);
    }

    public void draw(Canvas canvas) {
        if (style.animated) {
            updateTypewriter();
        }
        // A null layout draws nothing, e.g. during the start delay.
        if (layout == null) {
            return;
        }

        // draw stroke
        paint.setColor(style.strokeColor);
        paint.setStyle(Paint.Style.STROKE);
        // The layout keeps the paint by reference, so the style and color set just before each
        // pass take effect without rebuilding.
        layout.draw(canvas);
        // draw fill
        paint.setStyle(Paint.Style.FILL);
        // Fill is drawn after the stroke so it covers the inner half of each stroked outline.
        paint.setColor(style.textColor);
        layout.draw(canvas);
    }

    /**
     * Width comes from getWidth: style.width when non-negative, otherwise the measured text width.
     */
    public final void buildLayout(String text) {
        if (style.useBoringLayout) {
            BoringLayout.Metrics boring = BoringLayout.isBoring(text, paint);
            // isBoring returns null for text that needs a full layout; fresh empty metrics let
            // BoringLayout still be used.
            if (boring == null) {
                boring = new BoringLayout.Metrics();
            }
            // Text wider than the layout width is cut at the end with an ellipsis.
            layout = BoringLayout.make(text, paint, (int)getWidth(), style.alignment, 1.0f, 0, boring,
                false, TextUtils.TruncateAt.END, (int)getWidth());
        } else {
            // No ellipsis here: StaticLayout wraps the text onto as many lines as it needs.
            layout = new StaticLayout(text, paint, (int)getWidth(), style.alignment, 1.0f, 0, false);
        }

    }

    public float getHeight() {
        if (style == null) {
            return 0.0f;
        }
        // A non-negative style height wins, even 0; a negative one falls back to the height
        // measured in bindStyle.
        return style.height >= 0 ? style.height : textHeight;
    }

    public float getWidth() {
        if (style == null) {
            return 0.0f;
        }
        // Same rule as getHeight, using the width measured by paint.measureText.
        return style.width >= 0 ? style.width : textWidth;
    }

    /**
     * Resetting timing and counts first makes a rebind restart the typewriter from the beginning.
     */
    public void bindStyle(final TextStyle style) {
        textHeight = 0.0f;
        textWidth = 0.0f;
        startTime = 0;
        visibleCount = 0;
        this.style = style;
        // Null or empty text stops here, with the measured width and height left at 0.
        if (TextUtils.isEmpty(style.text)) {
            return;
        }

        paint.setTextSize(style.textSize);
        paint.setStrokeWidth(style.strokeWidth);
        paint.setFakeBoldText(style.bold);
        textWidth = paint.measureText(style.text);
        // A zero style width, or a negative one with zero measured width, builds no layout.
        if (getWidth() <= 0) {
            return;
        }

        buildLayout(style.text);
        textLength = style.text.length() - layout.getEllipsisCount(0);
        textHeight = layout.getHeight();
    }

    /**
     * Settings read by the renderer; text size, stroke width and bold reach the paint only when
     * bindStyle runs.
     */
    public static class TextStyle {
        public Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
        public boolean useBoringLayout = true;
        public int typingDuration;
        public int startDelay;
        public boolean animated;
        public boolean bold;
        /**
         * The default 0 counts as an explicit size in getHeight and getWidth; use a negative value
         * to take the measured size.
         */
        public int height;
        public int width;
        public String text;
        public int strokeColor;
        public int strokeWidth;
        public int textColor;
        public int textSize;

        public TextStyle setHeight(int height) {
            this.height = height;
            return this;
        }

        public TextStyle setWidth(int width) {
            this.width = width;
            return this;
        }

        // in ms
        public TextStyle setTypingDuration(int time) {
            this.typingDuration = time;
            return this;
        }

        public TextStyle setStartDelay(int time) {
            this.startDelay = time;
            return this;
        }

        public TextStyle setAnimated(boolean state) {
            this.animated = state;
            return this;
        }

        public TextStyle setAlignment(Layout.Alignment alignment) {
            this.alignment = alignment;
            return this;
        }

        public TextStyle setBold(boolean force) {
            this.bold = force;
            return this;
        }

        public TextStyle setUseBoringLayout(boolean enable) {
            this.useBoringLayout = enable;
            return this;
        }

        /**
         * Sets the color used for the stroked outline pass in draw.
         */
        public TextStyle setFallbackWidth(int strokeColor) {
            this.strokeColor = strokeColor;
            return this;
        }

        public TextStyle setStrokeWidth(int strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }

        public TextStyle setText(String text) {
            this.text = text;
            return this;
        }

        public TextStyle setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public TextStyle setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }
    }
}
