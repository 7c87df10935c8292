/*
 * A single-line text View that draws its text with one TextPaint, cuts it to the available width
 * (optionally ending in "..."), and caches layout results per text string in an LRU cache of 10
 * entries. setTextInternal makes sure the current text has a LayoutEntry; onMeasure reuses that
 * entry's size unless an input changed, otherwise layoutText picks the display text and width;
 * onLayout stores the size and the position from computeTextPosition in the entry; onDraw draws
 * from the entry. The paint is centre-aligned, so every x position computed here is the horizontal
 * centre of the text. Measure, layout and draw all assume the cache holds an entry for mText.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.LruCache;
import android.view.View;

import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.DensityUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SimpleTextView extends View {

    /**
     * Alignment values read by computeTextPosition; its switch has no default case, so any other
     * value leaves the previous position in place.
     */
    public static final int TEXT_ALIGN_CENTER = 1;
    public static final int TEXT_ALIGN_LEFT_OR_CENTER_VERTICAL = 2;
    public static final int TEXT_ALIGN_RIGHT_OR_CENTER_VERTICAL = 3;
    public static final int TEXT_ALIGN_TOP_OR_CENTER_HORIZONTAL = 4;
    public static final int TEXT_ALIGN_BOTTOM_OR_CENTER_HORIZONTAL = 5;
    public static final int TEXT_ALINE_TOP_AND_LEFT = 6;
    public static final int TEXT_ALINE_BOTTOM_AND_LEFT = 7;
    public static final int TEXT_ALINE_TOP_AND_RIGHT = 8;
    public static final int TEXT_ALINE_BOTTOM_AND_RIGHT = 9;

    public Context mContext;
    public CharSequence mText;
    public Paint.FontMetrics mFontMetrics;
    public boolean mIsBold;
    public int mTextSize;
    public boolean mEllipsize;
    public float mTextCenterX;
    public float mTextBaseLineY;
    public int mTextAlign;

    public ColorStateList mTextColor;
    /**
     * Resolved at field initialisation, before any constructor body, and becomes the single-colour
     * fallback in initPaint when no colour list was set.
     */
    public int mCurTextColor = BaseApp.gContext.getResources().getColor(2131101043);

    public TextPaint mPaint;

    public int mWidth;
    public int mHeight;
    public float mTotalWidth;

    /**
     * Used only when the parent offers width 0 or more than this and the mode is not EXACTLY.
     */
    public int mMaxWidth = Integer.MAX_VALUE;

    /**
     * Keyed by text, so returning to one of the last 10 strings can reuse its measured size and
     * draw position without running layoutText again.
     */
    public LruCache<CharSequence, LayoutEntry> mLayoutLruCache;

    /**
     * Width of "..." measured lazily on first ellipsis; -1 means not yet measured.
     */
    public float mPointLength;

    public SimpleTextView(Context context) {
        super(context);

        // -1 means no size set, so initPaint leaves the paint's default size.
        mTextSize = -1;
        mIsBold = false;
        mLayoutLruCache = new LruCache<CharSequence, LayoutEntry>(10);
        mPointLength = -1f;
        mContext = context;
        // Creates the cache entry for "" so onMeasure finds one before any setText call.
        setTextInternal("", false);
        initPaint();
    }

    public SimpleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextSize = -1;
        mLayoutLruCache = new LruCache<CharSequence, LayoutEntry>(10);
        mPointLength = -1f;
        mContext = context;
        // Runs while mPaint is still null, so the setters only store values; initPaint then
        // applies size, bold and colour to the new paint.
        readAttributes(attrs, 0);
        initPaint();
    }

    public SimpleTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextSize = -1;
        mIsBold = false;
        mLayoutLruCache = new LruCache<CharSequence, LayoutEntry>(10);
        mPointLength = -1f;
        mContext = context;
        readAttributes(attrs, defStyleAttr);
        initPaint();
    }
    
    // @formatter:off
    public static Pattern emoji = Pattern.compile(
			"[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
			Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE );
    // @formatter:on
    
    

    public static boolean containsEmoji(CharSequence source) {
        Matcher emojiMatcher = emoji.matcher(source);
        if (emojiMatcher.find()) {
            return true;
        }
        return false;
    }

    /**
     * start and end count code points; offsetByCodePoints turns them into char indexes so a
     * surrogate pair is never split, e.g. "a😀b" with 1..2 becomes chars 1..3 and yields "😀". Empty
     * or null gives "", and out-of-range indexes are logged and the whole source returned.
     */
    public static String safelySubstring(String source, int start, int end) {
        if (TextUtils.isEmpty(source)) {
            return "";
        }

        try {
            return source.substring(source.offsetByCodePoints(0, start), source.offsetByCodePoints(0, end));
        } catch (IndexOutOfBoundsException e) {
            KLog.info("TestNobleText", "[safelySubstring-IndexOutOfBoundsException] source=%s, start=%d, end=%d", source, start, end);
        }
        return source;
    }

    //根据可用宽度截断文字，需要时追加省略号
    public final void layoutText(int parentWidth, int widthMode) {
        // Ends as the width of the text actually drawn, without padding; mWidth is built from it
        // unless the width is EXACTLY.
        int textWidth;
        mTotalWidth = mPaint.measureText(mText, 0, mText.length());

        // Under EXACTLY the parent width is kept even if it exceeds mMaxWidth.
        if ((parentWidth == 0 || parentWidth > mMaxWidth) && widthMode != MeasureSpec.EXACTLY) {
            parentWidth = mMaxWidth;
        }

        // Walks backwards subtracting each char's width until the prefix before index i fits. With
        // 13 chars of 10px and width 100: i=12 leaves 120, i=11 leaves 110, i=10 leaves 100, so
        // the first 10 chars are kept.
        if (mTotalWidth > parentWidth) {
            boolean isEmoji;
            float lastCharWidth;
            textWidth = (int) mTotalWidth;
            // null marks "no cut found yet" and is tested after the loop.
            mLayoutLruCache.get(mText).displayText = null;
            for (int i = mText.length() - 1; i > 0; i--) {
                isEmoji = false;
                lastCharWidth = 0f;

                // If chars i-1 and i form an emoji pair, i steps back one so both chars are
                // measured and removed together.
                if (containsEmoji(mText.subSequence(i - 1, i+ 1))) {
                    isEmoji = true;
                    i--;
                }

                if (isEmoji) {
                    lastCharWidth = mPaint.measureText(mText, i, i + 2);
                } else {
                    lastCharWidth = mPaint.measureText(mText, i, i + 1);
                }

                textWidth -= lastCharWidth;

                if (textWidth > parentWidth) {

                } else {
                    // An ellipsis is added only when more than 3 chars remain; shorter prefixes
                    // are cut plainly.
                    if (mEllipsize && i > 3) {
                        if (mPointLength == -1f) {
                            mPointLength = mPaint.measureText("...");
                        }
                        int subStrNum = i;
                        // Allows 4px of overflow before dropping chars. Example: 10 chars of 10px,
                        // width 100, "..." 12px: 112 > 104, so drop to 9 chars (90); 90+12 = 102 >
                        // 100 with no tolerance, so drop to 8, giving 8 chars plus "..." at 92px.
                        if (textWidth + mPointLength > parentWidth + 4) {
                            //截取的文字还是长于最大允许
                            if (containsEmoji(mText.subSequence(subStrNum - 2, subStrNum))) {
                                lastCharWidth = mPaint.measureText(mText, 0, subStrNum - 2);
                                subStrNum -= 2;
                            } else {
                                lastCharWidth = mPaint.measureText(mText, 0, subStrNum - 1);
                                subStrNum--;
                            }

                            if (lastCharWidth + mPointLength > parentWidth) {
                                //表情占两个字符，因此被减去的也略多
                                if (containsEmoji(mText.subSequence(subStrNum - 2, subStrNum))) {
                                    subStrNum -= 2;
                                } else {
                                    subStrNum--;
                                }
                            }
                        }
                        mLayoutLruCache.get(mText).displayText = mText.subSequence(0, subStrNum) + "...";
                    } else {
                        mLayoutLruCache.get(mText).displayText = mText.subSequence(0, i);
                    }
                    break;
                }
            }

            // Reached when even the first char or pair is wider than the space, or the text has at
            // most one char; the full text is then shown overflowing.
            if (mLayoutLruCache.get(mText).displayText == null) {
                //未找到合适的截断位置，显示完整文字
                mLayoutLruCache.get(mText).displayText = mText;
                textWidth = (int) mTotalWidth;
            } else {
                // Re-measured because the shown text may now include "..." and differ from the
                // running subtraction.
                textWidth = (int) mPaint.measureText(mLayoutLruCache.get(mText).displayText.toString());
            }
        } else {
            mLayoutLruCache.get(mText).displayText = mText;
            textWidth = (int) mTotalWidth;
        }

        mLayoutLruCache.get(mText).textWidth = textWidth;
        // needsRemeasure compares this stored value with mMaxWidth to detect a later setMaxWidth.
        mLayoutLruCache.get(mText).maxWidth = mMaxWidth;
        // EXACTLY keeps the parent width; otherwise the view wraps the text plus horizontal
        // padding.
        if (widthMode == MeasureSpec.EXACTLY) {
            mWidth = parentWidth;
        } else {
            mWidth = textWidth + getPaddingLeft() + getPaddingRight();
        }
    }

    public final boolean needsRemeasure(LayoutEntry entry) {
        // Returns true only when the max width changed since layoutText or the entry's text no
        // longer equals mText.
        if (entry == null) {
            return false;
        }
        return ((entry.maxWidth != mMaxWidth) || !entry.text.equals(mText));
    }

    public final void initPaint() {
        mPaint = new TextPaint();
        mPaint.setAntiAlias(true);
        // Centre alignment is why computeTextPosition yields a centre x rather than a left edge.
        mPaint.setTextAlign(Paint.Align.CENTER);

        // Every call resets alignment to left, vertically centred.
        mTextAlign = TEXT_ALIGN_LEFT_OR_CENTER_VERTICAL;

        if (mTextColor == null) {
            mTextColor = ColorStateList.valueOf(mCurTextColor);
        }

        if (mTextSize != -1) {
            mPaint.setTextSize(mTextSize);
        }

        mPaint.setFakeBoldText(mIsBold);

        // The fresh paint has no colour yet, so updateTextColor applies mCurTextColor even when
        // the resolved colour is unchanged.
        updateTextColor();
    }

    public final void readAttributes(AttributeSet attrs, int defStyleAttr) {
        // With no attributes nothing is read, and setWillNotDraw(false) is not called here.
        if (attrs != null) {
            setWillNotDraw(false);

            TypedArray a =
                    mContext.getTheme().obtainStyledAttributes(attrs,
                            new int[]{2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582},
                            defStyleAttr, 0);

            // Reads indexes 4 (bold), 5 (colour list), 3 (text), 6 (size in px, defaulting to the
            // current -1) and 1 (ellipsize) of the seven-entry attribute array.
            boolean bold = a.getBoolean(4, false);
            mTextColor = a.getColorStateList(5);
            CharSequence text = a.getText(3);
            int textSize = a.getDimensionPixelSize(6, mTextSize);
            mEllipsize = a.getBoolean(1, false);

            a.recycle();

            if (text == null) {
                text = "";
            }

            // updateView is false because the view is not attached yet; one invalidate follows at
            // the end.
            setTextSizeInternal(textSize, false);
            if (mTextColor != null) {
                setTextColor(mTextColor);
            }

            setTextInternal(text.toString(), false);
            setBoldInternal(bold, false);

            invalidate();
        }
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // Only stateful colour lists change with drawable state, so single colours skip the
        // lookup.
        if (mTextColor != null && mTextColor.isStateful()) {
            updateTextColor();
        }
    }

    public final void computeTextPosition() {
        // Example for a vertically centred case: height 40, ascent -20, descent 5 gives baseline
        // 20 - (-15)/2 = 27.5. Top cases use -ascent so the text starts at y 0, bottom cases use
        // height minus the bottom metric, and right cases put the centre at width - textWidth/2 so
        // the text ends at the right edge; only the left and centre cases add left padding.
        switch (mTextAlign) {
            case TEXT_ALIGN_CENTER:
                mTextCenterX = mLayoutLruCache.get(mText).width / 2f + getPaddingLeft();
                mTextBaseLineY = mHeight / 2f - (mFontMetrics.ascent + mFontMetrics.descent) / 2f;
                break;
            case TEXT_ALIGN_LEFT_OR_CENTER_VERTICAL:
                mTextCenterX = mLayoutLruCache.get(mText).textWidth / 2f + getPaddingLeft();
                mTextBaseLineY = mHeight / 2f - (mFontMetrics.ascent + mFontMetrics.descent) / 2f;
                break;
            case TEXT_ALIGN_RIGHT_OR_CENTER_VERTICAL:
                mTextCenterX = mLayoutLruCache.get(mText).width - mLayoutLruCache.get(mText).textWidth / 2f;
                mTextBaseLineY = mHeight / 2f - (mFontMetrics.ascent + mFontMetrics.descent) / 2f;
                break;
            case TEXT_ALIGN_TOP_OR_CENTER_HORIZONTAL:
                mTextCenterX = mLayoutLruCache.get(mText).width / 2f;
                mTextBaseLineY = -mFontMetrics.ascent;
                break;
            case TEXT_ALIGN_BOTTOM_OR_CENTER_HORIZONTAL:
                mTextCenterX = mLayoutLruCache.get(mText).width / 2f + getPaddingLeft();
                mTextBaseLineY = mLayoutLruCache.get(mText).height - mFontMetrics.bottom;
                break;
            case TEXT_ALINE_TOP_AND_LEFT:
                mTextCenterX = mLayoutLruCache.get(mText).textWidth / 2f;
                mTextBaseLineY = -mFontMetrics.ascent;
                break;
            case TEXT_ALINE_BOTTOM_AND_LEFT:
                mTextCenterX = mLayoutLruCache.get(mText).textWidth / 2f;
                mTextBaseLineY = mLayoutLruCache.get(mText).height - mFontMetrics.bottom;
                break;
            case TEXT_ALINE_TOP_AND_RIGHT:
                mTextCenterX = mLayoutLruCache.get(mText).width - mLayoutLruCache.get(mText).textWidth / 2f;
                mTextBaseLineY = -mFontMetrics.ascent;
                break;
            case TEXT_ALINE_BOTTOM_AND_RIGHT:
                mTextCenterX = mLayoutLruCache.get(mText).width - mLayoutLruCache.get(mText).textWidth / 2f;
                mTextBaseLineY = mLayoutLruCache.get(mText).height - mFontMetrics.bottom;
                break;
        }
    }

    public final void setBoldInternal(boolean bold, boolean updateView) {
        // Unchanged values return early so no layout is requested.
        if (bold == mIsBold) {
            return;
        }

        mIsBold = bold;

        // mPaint is null while readAttributes runs; initPaint applies mIsBold later.
        if (mPaint != null) {
            mPaint.setFakeBoldText(bold);
        }

        // Bold changes text width, so a new measure is needed, not only a redraw.
        if (updateView) {
            requestLayout();
            invalidate();
        }
    }

    public final void setTextInternal(String text, boolean updateView) {
        // null is stored as "".
        if (text == null) {
            text = "";
        }

        // Compares references, so an equal but different String object still goes on to the cache
        // lookup.
        if (text == mText) {
            return;
        }

        mText = text;

        // Lookup uses equals, so a string shown recently finds its old entry and keeps its
        // measurements; a new entry records the text for needsRemeasure.
        if (mLayoutLruCache.get(mText) == null) {
            mLayoutLruCache.put(mText, new LayoutEntry());
            mLayoutLruCache.get(mText).text = text;
        }

        if (updateView) {
            requestLayout();
            invalidate();
        }
    }

    public final void setTextSizeInternal(int newTextSize, boolean updateView) {
        // Size is in pixels; setTextSize converts from sp first.
        if (newTextSize == mTextSize) {
            return;
        }

        mTextSize = newTextSize;

        if (mPaint != null) {
            mPaint.setTextSize(mTextSize);
        }

        if (updateView) {
            requestLayout();
            invalidate();
        }
    }

    public final void updateTextColor() {
        boolean textColorChanged = false;
        // Colours not covered by the list for the current state resolve to 0; mTextColor must be
        // non-null here.
        int colorForState = mTextColor.getColorForState(getDrawableState(), 0);
        if (colorForState != mCurTextColor) {
            mCurTextColor = colorForState;
            textColorChanged = true;
        }
        // Also repaints when the paint's colour differs, e.g. a new paint from initPaint.
        if (mPaint != null && (textColorChanged || mPaint.getColor() != mCurTextColor)) {
            mPaint.setColor(mCurTextColor);
            invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Draws at the centre x and baseline stored in onLayout; a null display text draws as "".
        canvas.drawText(mLayoutLruCache.get(mText).displayText == null ? "" : mLayoutLruCache.get(mText).displayText.toString(), mLayoutLruCache.get(mText).textCenterX, mLayoutLruCache.get(mText).textBaseLineY, mPaint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // computeTextPosition reads width and height from the entry, so they are stored before it
        // runs.
        mLayoutLruCache.get(mText).width = mWidth;
        mLayoutLruCache.get(mText).height = mHeight;

        computeTextPosition();
        mLayoutLruCache.get(mText).textCenterX = mTextCenterX;
        mLayoutLruCache.get(mText).textBaseLineY = mTextBaseLineY;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        LayoutEntry entry = mLayoutLruCache.get(mText);
        // Measures again only when the entry was never measured or its text, max width, text size,
        // bold or either measure spec changed.
        if (entry.measuredWidth == -1 || entry.measuredHeight == -1 || needsRemeasure(entry)
                || entry.textSize != mTextSize || entry.bold != mIsBold
                || entry.widthMeasureSpec != widthMeasureSpec || entry.heightMeasureSpec != heightMeasureSpec) {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            mWidth = MeasureSpec.getSize(widthMeasureSpec);

            layoutText(mWidth, widthMode);

            // Fetched after layoutText and used both for the height below and by
            // computeTextPosition.
            mFontMetrics = mPaint.getFontMetrics();

            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
                mHeight = MeasureSpec.getSize(heightMeasureSpec);
            } else {
                // Wrap height is ceil(descent - top) + 2 plus vertical padding, e.g. top -24.3 and
                // descent 6.1 give 31 + 2 = 33 before padding.
                mHeight = (int) Math.ceil(mFontMetrics.descent - mFontMetrics.top) + 2 +
                        getPaddingTop() + getPaddingBottom();
            }
            entry.measuredWidth = mWidth;
            entry.measuredHeight = mHeight;
            entry.textSize = mTextSize;
            entry.bold = mIsBold;
            entry.widthMeasureSpec = widthMeasureSpec;
            entry.heightMeasureSpec = heightMeasureSpec;
            setMeasuredDimension(entry.measuredWidth, entry.measuredHeight);
            return;
        }

        // The cached path restores mWidth and mHeight so onLayout stores this text's size.
        mWidth = entry.measuredWidth;
        mHeight = entry.measuredHeight;
        setMeasuredDimension(entry.measuredWidth, entry.measuredHeight);
    }

    public void setMaxWidth(int maxWidth) {
        // Has no effect on EXACTLY widths; the stored maxWidth mismatch forces onMeasure to run
        // layoutText again.
        mMaxWidth = maxWidth;
        requestLayout();
        invalidate();
    }

    public void setText(String text) {
        setTextInternal(text, true);
    }

    public void setTextAlign(int textAlign) {
        if (mTextAlign != textAlign) {
            mTextAlign = textAlign;
            requestLayout();
            invalidate();
        }
    }

    public void setTextBold(boolean bold) {
        setBoldInternal(bold, true);
    }

    public void setTextColor(int color) {
        setTextColorInner(color, true);
    }

    public void setTextSize(int sp) {
        // sp is converted to pixels before storing.
        setTextSizeInternal(DensityUtil.sp2px(mContext, sp), true);
    }

    public void setTextColor(ColorStateList colorStateList) {
        // Compares references, so an equal but distinct list is still applied.
        if (colorStateList != mTextColor) {
            mTextColor = colorStateList;
            updateTextColor();
        }
    }

    /**
     * Cached layout for one text. -1 marks a size or position not computed yet; onMeasure treats a
     * -1 measured size as needing a full measure.
     */
    public static class LayoutEntry {
        public CharSequence text;
        public float maxWidth;
        public int width;
        public int height;
        public CharSequence displayText;
        public float textWidth;
        public float textCenterX;
        public float textBaseLineY;
        public int measuredHeight;
        public int measuredWidth;
        public int textSize;
        public boolean bold;
        public int widthMeasureSpec;
        public int heightMeasureSpec;

        LayoutEntry() {
            width = -1;
            height = -1;
            textCenterX = -1;
            textBaseLineY = -1;
            measuredWidth = -1;
            measuredHeight = -1;
        }
    }

    public void setTextColorInner(int color, boolean redraw) {
        // Compares with the colour currently resolved and replaces the list with a single colour.
        if (color != mCurTextColor) {
            mTextColor = ColorStateList.valueOf(color);
            updateTextColor();
        }
    }
}
