/*
 * Draws text into bitmaps and measures it with a TextPaint. updateFont or updateExternalFont must
 * run first, because mTextPaint and mFontMetrics stay null until createTextPaint builds them. The
 * typeface cache is static, so every instance shares it, and it uses three key formats.
 * loadTypeface stores entries as "name_path", updateExternalFont as the bare font name, and
 * createTextPaint looks up the name plus "-Bold" and/or "-Italic".
 */
package com.dallevex.rn.jni;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.util.HashMap;
import java.util.Map;

/**
 * 接收从Native层调用的方法
 * 包括文字渲染和实现动态字体
 */
public class TextRenderer {

    public static Context sContext;
    public static final String ASSETS_PREFIX = "@assets/";
    public static Map<String, Typeface> sTypefaceCache = new HashMap<>();
    /**
     * Negative horizontal skew, applied only for oblique text, to slant upright glyphs.
     */
    public static float _sApproximatingOblique = -0.25F;
    public TextPaint mTextPaint;
    public Paint.FontMetrics mFontMetrics;
    public String mFontName = "Arial";
    public float mFontSize = 40.0F;
    public boolean mIsBoldFont = false;
    public boolean mIsItalicFont = false;
    public boolean mIsObliqueFont = false;
    public boolean mIsSmallCapsFontVariant = false;

    /**
     * Holds ascent, descent, leading, top and bottom in that order. Both update methods return
     * this same array, so an earlier result is overwritten by the next update.
     */
    public final float[] mFontMetricsValues = new float[5];

    public static void setApplicationContext(Context context) {
        sContext = context;
    }

    public TextRenderer() {

    }

    private void createTextPaint(Typeface typeface) {
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(mFontSize);

        textPaint.setAntiAlias(true);
        textPaint.setSubpixelText(true);

        String fontNameKey = mFontName;
        if (mIsBoldFont) {
            fontNameKey += "-Bold";
            // Bold text gets fake bold on the paint as well as the BOLD style chosen below.
            textPaint.setFakeBoldText(true);
        }
        if (mIsItalicFont) {
            fontNameKey += "-Italic";
        }

        // Only the no-typeface path uses the suffixed key. For example, Arial bold and italic
        // looks up "Arial-Bold-Italic" and on a miss creates BOLD_ITALIC. A typeface created on a
        // miss is not cached, so it is created again on the next call.
        if (typeface == null) {
            if (sTypefaceCache.containsKey(fontNameKey)) {
                typeface = sTypefaceCache.get(fontNameKey);
            } else {
                int style = Typeface.NORMAL;
                if (mIsBoldFont && mIsItalicFont) {
                    style = Typeface.BOLD_ITALIC;
                } else if (mIsBoldFont) {
                    style = Typeface.BOLD;
                } else if (mIsItalicFont) {
                    style = Typeface.ITALIC;
                }
                typeface = Typeface.create(mFontName, style);
            }
        }

        textPaint.setTypeface(typeface);

        if (mIsObliqueFont) {
            textPaint.setTextSkewX(_sApproximatingOblique);
        }

        mTextPaint = textPaint;
        // Metrics are read after the size and typeface are set, so they match the paint used for
        // drawing.
        mFontMetrics = mTextPaint.getFontMetrics();

        mFontMetricsValues[0] = mFontMetrics.ascent;
        mFontMetricsValues[1] = mFontMetrics.descent;
        mFontMetricsValues[2] = mFontMetrics.leading;
        mFontMetricsValues[3] = mFontMetrics.top;
        mFontMetricsValues[4] = mFontMetrics.bottom;
    }

    private float[] updateFont(String fontName, float fontSize, boolean bold, boolean italic, boolean oblique, boolean smallCapsFontVariant) {
        mFontName = fontName;
        mFontSize = fontSize;
        mIsBoldFont = bold;
        mIsItalicFont = italic;
        mIsObliqueFont = oblique;
        mIsSmallCapsFontVariant = smallCapsFontVariant;

        createTextPaint(null);
        return mFontMetricsValues;
    }

    private float measureText(String text) {
        return mTextPaint.measureText(text);
    }

    private Object fillText(String text, int rgba) {
        // Rounds the width to the nearest pixel, e.g. 37.6 becomes 38; the width is at least 1,
        // since Bitmap.createBitmap rejects width 0 (e.g. for empty text).
        int bmpW = Math.max(1, (int) (mTextPaint.measureText(text) + 0.5f));
        int bmpH = (int) (mFontMetrics.descent - mFontMetrics.ascent + 0.5f);

        Bitmap bitmap = Bitmap.createBitmap(bmpW, bmpH, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        mTextPaint.setStyle(Paint.Style.FILL);

        mTextPaint.setColor(rgba);

        // Putting the baseline at -ascent places the top of the ascent at row 0 of the bitmap.
        canvas.drawText(text, 0, -mFontMetrics.ascent, mTextPaint);

        return bitmap;
    }

    private Object strokeText(String text, float aURLSysFontSize, int rgba) {
        // The stroke width is rounded up and added on every side. For example, 2.3 becomes 3, so
        // the bitmap grows by 6 in each dimension and the text shifts by 3 in x and y.
        int strokeWidth = (int) Math.ceil(aURLSysFontSize);
        int bmpW = (int) (mTextPaint.measureText(text) + 0.5f);
        int bmpH = (int) (mFontMetrics.descent - mFontMetrics.ascent + 0.5f);

        Bitmap bitmap = Bitmap.createBitmap(bmpW + strokeWidth * 2, bmpH + strokeWidth * 2, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        mTextPaint.setStyle(Paint.Style.STROKE);

        mTextPaint.setColor(rgba);

        mTextPaint.setStrokeWidth(aURLSysFontSize);

        canvas.drawText(text, strokeWidth, -mFontMetrics.ascent + strokeWidth, mTextPaint);

        return bitmap;
    }

    public interface ILoadTypeface {
        Typeface loadTypeface(String fontName, String path, String fontNameLow, String fontPath);
    }

    public static ILoadTypeface iLoadTypeface = null;

    public static void registerLoadTypeface(ILoadTypeface iLoadTypeface) {
        TextRenderer.iLoadTypeface = iLoadTypeface;
    }

    public static void loadTypeface(String fontName, String fontPath, final String fontNameLow, final String fontPathLow) {

        // The key joins name and path, so ("Foo", "/a.ttf") is stored as "Foo_/a.ttf". Without a
        // registered loader this does nothing.
        if (!sTypefaceCache.containsKey(fontName + "_" + fontPath)) {
            if (iLoadTypeface != null) {
                try {
                    Typeface typeface = iLoadTypeface.loadTypeface(fontName, fontPath, fontNameLow, fontPathLow);
                    // A null result is not cached, so the next call tries the loader again. Loader
                    // exceptions are printed and swallowed.
                    if (typeface != null) {
                        sTypefaceCache.put(fontName + "_" + fontPath, typeface);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void clearTypefaceCache() {
        // Also drops entries that updateExternalFont added.
        sTypefaceCache.clear();
    }

    private float[] updateExternalFont(String fontName, String fontFileName, float fontSize, boolean bold, boolean italic, boolean oblique, boolean smallCapsFontVariant) {
        Typeface typeface = sTypefaceCache.get(fontName);
        if (typeface == null) {
            // Paths starting with "@assets/" load from app assets through sContext, which needs
            // setApplicationContext first. Any other path is read as a file.
            if (fontFileName.startsWith(ASSETS_PREFIX)) {
                typeface = Typeface.createFromAsset(sContext.getAssets(), fontFileName.substring(ASSETS_PREFIX.length()));
            } else {
                typeface = Typeface.createFromFile(fontFileName);
            }
            sTypefaceCache.put(fontName, typeface);
        }

        mFontName = fontName;
        mFontSize = fontSize;
        mIsBoldFont = bold;
        mIsItalicFont = italic;
        mIsObliqueFont = oblique;
        mIsSmallCapsFontVariant = smallCapsFontVariant;

        createTextPaint(typeface);

        return mFontMetricsValues;
    }
}
