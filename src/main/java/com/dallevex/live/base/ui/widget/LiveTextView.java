/*
 * Draws a text view's background itself, as rounded corners with a solid colour or a linear
 * gradient, configured from custom attributes or chained setters. The constructors read attributes
 * into the public fields. onSizeChanged records the size and calls build, which creates or updates
 * a PaintDrawable from those fields. drawableStateChanged then switches the paint between normal,
 * pressed and disabled colours on each state change. Gradients are sized to the view's width and
 * height, so nothing is drawn before the first non-zero size, and setter changes take effect only
 * at the next build or state change.
 */
package com.dallevex.live.base.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.PaintDrawable;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.core.ParseUtil2;
import app.core.SafeArrays;

public class LiveTextView extends AppCompatTextView {

    public static final String TAG = LiveTextView.class.getSimpleName();
    /**
     * Separator for the comma-separated colour and percent attribute strings, e.g.
     * "#FF0000,#0000FF".
     */
    public static final String SplitTag = ",";

    // styleable attribute ids of this view and their indices in the obtained TypedArray
    private static final int[] APPCOMPAT_VIEW_IDS = new int[]{2130968788, 2130968789, 2130968790, 2130968792,
            2130968951, 2130968958, 2130970240, 2130970844, 2130970846};
    private static final int APPCOMPAT_VIEW_BGCOLORANGLE = 0;
    private static final int APPCOMPAT_VIEW_BGCOLOR = 1;
    private static final int APPCOMPAT_VIEW_BGCOLORPERCENT = 2;
    private static final int APPCOMPAT_VIEW_BGPRESSEDCOLOR = 3;
    private static final int APPCOMPAT_VIEW_BGRADIUS_RB = 4;
    private static final int APPCOMPAT_VIEW_BGRADIUS_LB = 5;
    private static final int APPCOMPAT_VIEW_BGRADIUS = 6;
    private static final int APPCOMPAT_VIEW_BGRADIUS_LT = 7;
    private static final int APPCOMPAT_VIEW_BGRADIUS_RT = 8;

    /**
     * Eight radii as x/y pairs per corner, in PaintDrawable order: top-left, top-right,
     * bottom-right, bottom-left.
     */
    public float[] mBgRadius;
    /**
     * A single entry paints a solid colour; two or more entries build a gradient.
     */
    public int[] mBgColors;
    public int[] mBgPressColors;
    /**
     * Stop positions passed to LinearGradient; when set, their count must match the colour array
     * in use, or no gradient is created.
     */
    public float[] mBgColorsPercent;
    /**
     * Degrees counterclockwise from left-to-right; it must be a multiple of 45 after
     * createGradient normalises it into 0 to 359.
     */
    public int mBgColorAngle;
    /**
     * Last size from onSizeChanged; both stay 0 until layout, and build returns early while either
     * is 0.
     */
    public int mWidth;
    public int mHeight;
    /**
     * Colour painted while the view is disabled; setting 0 turns the disabled override off.
     */
    public int mUnEnableColor = 0xFFCCCCCC;

    public PaintDrawable mPaintDrawable;
    /**
     * The normal gradient is rebuilt on each build; the pressed one is cleared by build and
     * recreated on the next press.
     */
    public LinearGradient mLinearGradient;
    public LinearGradient mLinearGradientPress;

    public LiveTextView(Context context) {
        this(context, null);
    }

    public LiveTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs, 0);
    }

    public LiveTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs, defStyleAttr);
    }

    /**
     * Builds a gradient spanning the whole view from mWidth and mHeight. It returns null when the
     * angle is not a multiple of 45, or when the percent array's length differs from the colour
     * array's. The colour array for the requested state must be non-null, since its length is
     * read.
     */
    public final LinearGradient createGradient(boolean usePressBg) {
        // This also writes the normalised angle back into the field, so 405 becomes 45 and -45
        // becomes 315.
        int orientation = (mBgColorAngle = ((mBgColorAngle % 360) + 360) % 360);
        if ((orientation % 45) != 0) {
            Log.e(TAG, "<gradient> tag requires 'angle' attribute to "
                    + "be a multiple of 45");
            return null;
        }
        // A length mismatch is logged and yields no gradient.
        int[] gradientColors = usePressBg ? mBgPressColors : mBgColors;
        if(null != mBgColorsPercent && gradientColors.length != mBgColorsPercent.length) {
            Log.e(TAG, "color and colorPercent arrays must be of equal length");
            return null;
        }
        float x0 = 0, y0 = 0, x1 = 0, y1 = 0;
        // Each angle picks start and end points on the view's edges. On a 200x40 view, 90 runs
        // from (0,40) to (0,0), bottom to top, and 45 runs from bottom-left (0,40) to top-right
        // (200,0).
        switch (orientation) {
            case 315:
                x0 = 0;
                y0 = 0;
                x1 = mWidth;
                y1 = mHeight;
                break;
            case 270:
                x0 = 0;
                y0 = 0;
                x1 = 0;
                y1 = mHeight;
                break;
            case 225:
                x0 = mWidth;
                y0 = 0;
                x1 = 0;
                y1 = mHeight;
                break;
            case 180:
                x0 = mWidth;
                y0 = 0;
                x1 = 0;
                y1 = 0;
                break;
            case 135:
                x0 = mWidth;
                y0 = mHeight;
                x1 = 0;
                y1 = 0;
                break;
            case 90:
                x0 = 0;
                y0 = mHeight;
                x1 = 0;
                y1 = 0;
                break;
            case 45:
                x0 = 0;
                y0 = mHeight;
                x1 = mWidth;
                y1 = 0;
                break;
            case 0:
                x0 = 0;
                y0 = 0;
                x1 = mWidth;
                y1 = 0;
                break;
        }
        // A null percent array makes LinearGradient space the colours evenly, and CLAMP extends
        // the end colours past the ends of the line.
        if (usePressBg) {
            return new LinearGradient(x0, y0, x1, y1, mBgPressColors, mBgColorsPercent, Shader.TileMode.CLAMP);
        } else {
            return new LinearGradient(x0, y0, x1, y1, mBgColors, mBgColorsPercent, Shader.TileMode.CLAMP);
        }
    }

    /**
     * Reads the nine custom attributes into fields, in the index order of the constants above. It
     * draws nothing itself, since build runs later from onSizeChanged.
     */
    public final void applyAttributes(Context context, AttributeSet attrs, int defStyle) {
        if (null == attrs) {
            return;
        }
        TypedArray typeArray = context.obtainStyledAttributes(attrs, APPCOMPAT_VIEW_IDS, defStyle, 0);
        if (null == typeArray) {
            return;
        }
        // A single radius attribute sets all four corners and wins; the per-corner attributes are
        // read only when it is absent.
        if (typeArray.hasValue(APPCOMPAT_VIEW_BGRADIUS)) {
            setBgRadius(typeArray.getDimensionPixelSize(APPCOMPAT_VIEW_BGRADIUS, 0));
        } else {
            // Corners without an attribute stay 0, and the array is applied only if at least one
            // corner was given.
            float[] radius = new float[8];
            boolean set = false;
            if (typeArray.hasValue(APPCOMPAT_VIEW_BGRADIUS_LT)) {
                float apcv_radius = typeArray.getDimensionPixelSize(APPCOMPAT_VIEW_BGRADIUS_LT, 0);
                SafeArrays.setFloat(radius, 0, apcv_radius);
                SafeArrays.setFloat(radius, 1, apcv_radius);
                set = true;
            }
            if (typeArray.hasValue(APPCOMPAT_VIEW_BGRADIUS_RT)) {
                float apcv_radius = typeArray.getDimensionPixelSize(APPCOMPAT_VIEW_BGRADIUS_RT, 0);
                SafeArrays.setFloat(radius, 2, apcv_radius);
                SafeArrays.setFloat(radius, 3, apcv_radius);
                set = true;
            }
            // The RB and LB index names are swapped against their attributes: index 5 (LB) holds
            // the bottom-right attribute and goes into slots 4 and 5, index 4 (RB) holds the
            // bottom-left one and goes into slots 6 and 7.
            if (typeArray.hasValue(APPCOMPAT_VIEW_BGRADIUS_LB)) {
                float apcv_radius = typeArray.getDimensionPixelSize(APPCOMPAT_VIEW_BGRADIUS_LB, 0);
                SafeArrays.setFloat(radius, 4, apcv_radius);
                SafeArrays.setFloat(radius, 5, apcv_radius);
                set = true;
            }
            if (typeArray.hasValue(APPCOMPAT_VIEW_BGRADIUS_RB)) {
                float appcv_radius = typeArray.getDimensionPixelSize(APPCOMPAT_VIEW_BGRADIUS_RB, 0);
                SafeArrays.setFloat(radius, 6, appcv_radius);
                SafeArrays.setFloat(radius, 7, appcv_radius);
                set = true;
            }

            if (set) {
                setBgRadius(radius);
            }
        }

        if (typeArray.hasValue(APPCOMPAT_VIEW_BGCOLOR)) {
            String src = typeArray.getString(APPCOMPAT_VIEW_BGCOLOR);
            if (null != src) {
                // "#FF0000, #0000FF" splits into two entries, each trimmed before
                // Color.parseColor. That call throws IllegalArgumentException on an unrecognised
                // string, and nothing here catches it.
                String[] colors = src.split(SplitTag);
                if (colors.length > 0) {
                    mBgColors = new int[colors.length];
                    for (int i = 0; i < colors.length; i++) {
                        SafeArrays.setInt(mBgColors, i, Color.parseColor(SafeArrays.getString(colors, i, "").trim()));
                    }
                }
            }
        }

        if (typeArray.hasValue(APPCOMPAT_VIEW_BGPRESSEDCOLOR)) {
            String src = typeArray.getString(APPCOMPAT_VIEW_BGPRESSEDCOLOR);
            if (null != src) {
                String[] colors = src.split(SplitTag);
                if (colors.length > 0) {
                    mBgPressColors = new int[colors.length];
                    for (int i = 0; i < colors.length; i++) {
                        SafeArrays.setInt(mBgPressColors, i, Color.parseColor(SafeArrays.getString(colors, i, "").trim()));
                    }
                }
            }
        }

        if (typeArray.hasValue(APPCOMPAT_VIEW_BGCOLORPERCENT)) {
            String src = typeArray.getString(APPCOMPAT_VIEW_BGCOLORPERCENT);
            if (null != src) {
                // Percent entries, unlike colours, are not trimmed. Each is passed to
                // ParseUtil2.parseFloat with 0F as the second argument.
                String[] percents = src.split(SplitTag);
                if (percents.length > 0) {
                    mBgColorsPercent = new float[percents.length];
                    for (int i = 0; i < percents.length; i++) {
                        SafeArrays.setFloat(mBgColorsPercent, i, ParseUtil2.parseFloat(SafeArrays.getString(percents, i, ""), 0F));
                    }
                }
            }
        }
        if (typeArray.hasValue(APPCOMPAT_VIEW_BGCOLORANGLE)) {
            mBgColorAngle = typeArray.getInt(APPCOMPAT_VIEW_BGCOLORANGLE, 0);
        }
        // Hands the TypedArray back for reuse, so it must not be read after this.
        typeArray.recycle();
    }

    public void build() {
        // A zero size would give a degenerate gradient, so build waits until the view is laid out.
        if (0 == mWidth || 0 == mHeight) {
            return;
        }
        // Cleared so the pressed gradient is recreated at the current size on the next press.
        mLinearGradientPress = null;
        if (null != mBgRadius || null != mBgColors) {
            boolean isSet = false;
            // Only the first build attaches the drawable as background; later builds change it in
            // place and invalidate it.
            if (null == mPaintDrawable) {
                isSet = true;
                mPaintDrawable = new PaintDrawable();
            }

            if (null != mBgRadius) {
                mPaintDrawable.setCornerRadii(mBgRadius);
            }

            Paint paint = mPaintDrawable.getPaint();
            if (null != paint) {
                if (null != mBgColors) {
                    if (mBgColors.length == 1) {
                        paint.setColor(SafeArrays.getInt(mBgColors, 0, 0));
                        paint.setShader(null);
                    } else {
                        // createGradient may return null, in which case the shader is cleared and
                        // the paint keeps its previous colour.
                        mLinearGradient = createGradient(false);
                        paint.setShader(mLinearGradient);
                    }
                }
            }

            if (isSet) {
                setBackground(mPaintDrawable);
            } else {
                mPaintDrawable.invalidateSelf();
            }
        }
    }

    /**
     * Runs on every drawable state change, in priority order: disabled first, then pressed, then
     * normal. It does nothing until build has created the drawable.
     */
    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        if (null == mPaintDrawable) {
            return;
        }
        Paint paint = mPaintDrawable.getPaint();

        if (!isEnabled() && 0 != mUnEnableColor) {
            paint.setColor(mUnEnableColor);
            // The shader is cleared because a shader on the paint takes the place of its solid
            // colour.
            paint.setShader(null);
            mPaintDrawable.invalidateSelf();
            return;
        }

        if (isPressed() && null != mBgPressColors) {
            if (mBgPressColors.length == 1) {
                paint.setColor(SafeArrays.getInt(mBgPressColors, 0, 0));
                paint.setShader(null);
            } else {
                // Created once per build, at the size build used, and reused for later presses.
                if(null == mLinearGradientPress) {
                    mLinearGradientPress = createGradient(true);
                }
                paint.setShader(mLinearGradientPress);
            }
        } else {
            if (null != mBgColors && mBgColors.length == 1) {
                paint.setColor(SafeArrays.getInt(mBgColors, 0, 0));
                paint.setShader(null);
            } else {
                // Reuses the gradient from the last build; it is null if build made none, which
                // leaves no shader.
                paint.setShader(mLinearGradient);
            }
        }
        mPaintDrawable.invalidateSelf();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        build();
        // build has just reset the paint to the normal colours, so a disabled view reapplies its
        // disabled colour.
        if (!isEnabled()) {
            drawableStateChanged();
        }
    }

    /**
     * 设置背景颜色渐变角度
     */
    public LiveTextView setBgColorAngle(int angle) {
        // Stored as given; it is normalised and checked only when the next gradient is built.
        mBgColorAngle = angle;
        return this;
    }

    /**
     * 设置背景颜色
     */
    public LiveTextView setBgColors(int... colors) {
        // The arguments are copied into a new array, and the view shows them only after the next
        // build or state change.
        mBgColors = new int[colors.length];
        System.arraycopy(colors, 0, mBgColors, 0, colors.length);
        return this;
    }

    /**
     * 设置背景颜色渐变率
     */
    public LiveTextView setBgColorsPercent(float... colorsPercent) {
        mBgColorsPercent = new float[colorsPercent.length];
        System.arraycopy(colorsPercent, 0, mBgColorsPercent, 0, colorsPercent.length);
        return this;
    }

    /**
     * 设置背景按压色
     */
    public LiveTextView setBgPressColors(int... colors) {
        mBgPressColors = new int[colors.length];
        System.arraycopy(colors, 0, mBgPressColors, 0, colors.length);
        return this;
    }

    /**
     * 设置背景圆角，可以为一个值，也可以是8个值
     */
    public LiveTextView setBgRadius(float... radius) {
        // Lengths other than 1 or 8 are ignored. On a first call the array is still allocated,
        // which leaves 0 on every corner.
        if (null == mBgRadius) {
            mBgRadius = new float[8];
        }
        if (radius.length == 1) {
            for (int i = 0; i < 8; ++i) {
                SafeArrays.setFloat(mBgRadius, i, radius[0]);
            }
        } else if (radius.length == 8) {
            System.arraycopy(radius, 0, mBgRadius, 0, radius.length);
        }
        return this;
    }

    /**
     * 设置不可用时的背景色
     */
    public LiveTextView setUnEnableColor(int color) {
        // Read on each state change; 0 keeps the normal colours while disabled.
        mUnEnableColor = color;
        return this;
    }
}
