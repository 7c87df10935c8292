/*
 * Builds Android text `Layout`s for a Yoga-measured text node, caches them by node size and
 * records them into a `Picture` for drawing. Yoga calls the measure function, which builds a
 * layout for the offered width and parks it in `mLayout`. `layoutSubviewsWithContext` then files
 * that layout in `mLayouts` under the final "width_height" key. If no layout was measured and
 * nothing is cached for that size, it builds one for the content box and drops lines that overflow
 * the height. `getLayout` reads the entry for the current size, and `preRender`/`affected` record
 * it into `mPrePicture`. `didSetProps` rebuilds the spannable text and clears the cache when
 * `mIsDirty` is set.
 */
package com.dallevex.lizard.component.text;

import android.annotation.TargetApi;
import android.graphics.Picture;
import android.os.Build;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.util.ArrayMap;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.fbui.textlayoutbuilder.TextLayoutBuilder;
import com.facebook.yoga.YogaDirection;
import com.facebook.yoga.YogaEdge;
import com.facebook.yoga.YogaMeasureFunction;
import com.facebook.yoga.YogaMeasureMode;
import com.facebook.yoga.YogaMeasureOutput;
import com.facebook.yoga.YogaNode;
import com.dallevex.lizard.nodemanager.LZNodeContext;
import com.dallevex.lizard.nodemanager.LZNodeLayoutContext;

import java.util.Arrays;

public class LZTextShadowView extends LZBaseTextShadowView {
    public static final String TAG = "LZTextShadowView";

    /**
     * Text handed to every layout build; `didSetProps` replaces it with the result of
     * `spannedFromShadowNode`.
     */
    @Nullable
    public Spannable mPreparedSpannableText = new SpannableStringBuilder();

    /**
     * On API O and later this defaults to no hyphenation; below O it stays 0, and every build
     * passes it to `setHyphenationFrequency`.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public int mHyphenationFrequency = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
            ? Layout.HYPHENATION_FREQUENCY_NONE
            : 0;

    @TargetApi(Build.VERSION_CODES.O)
    public int mJustificationMode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
            ? Layout.JUSTIFICATION_MODE_NONE
            : 0;

    /**
     * Hand-off slot from the measure function to `layoutSubviewsWithContext`, which caches it and
     * resets it to null. A layout pass without a fresh measure therefore falls back to the cache.
     */
    public Layout mLayout = null;

    /**
     * Layouts keyed by integer node width and height, for example "120_40".
     */
    public ArrayMap<String, Layout> mLayouts = new ArrayMap<>(1);

    /**
     * Recording made by `preRender`; `affected` only re-records it when one already exists.
     */
    public Picture mPrePicture = null;

    public final YogaMeasureFunction mTextMeasureFunction = new YogaMeasureFunction() {
        @Override
        public long measure(YogaNode node, float width, YogaMeasureMode widthMode, float height, YogaMeasureMode heightMode) {
            // The width is truncated to an int, and Yoga's width mode is passed through unchanged
            // as the builder's measure mode.
            int maxWidth = (int) width;
            mLayout = createTextLayout(maxWidth, mNumberOfLines, widthMode.intValue());
            if (mLayout != null){
                // Packs the layout's pixel width and height; the height Yoga offered is not used
                // to limit the result.
                return YogaMeasureOutput.make(mLayout.getWidth(), mLayout.getHeight());
            }
            // Returning 0 is the same packed value as a zero width and zero height.
            return 0;
        }
    };

    public LZTextShadowView(@NonNull LZNodeContext context) {
        super(context);
        setMeasureFunction(mTextMeasureFunction);
    }

    private @Nullable Picture createPicture(){
        // Below API M no `Picture` is recorded, so `LizardTextView` draws the `Layout` directly
        // instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            return null;
        }
        Layout layout = getLayout();
        if (layout == null){
            return null;
        }
        Picture picture = new Picture();
        // The recording canvas is sized to the cached layout, and that layout draws into it once.
        layout.draw(picture.beginRecording(layout.getWidth(), layout.getHeight()));
        picture.endRecording();
        return picture;
    }

    private Layout createTextLayout(int maxWidth, int mNumberOfLines) {
        // A content width of zero or less lays out unconstrained, while any positive width is
        // treated as exact; for example, 0 gives UNDEFINED and 178 gives EXACTLY.
        int measureMode = maxWidth <= 0
                ? YogaMeasureMode.UNDEFINED.intValue()
                : YogaMeasureMode.EXACTLY.intValue();
        return createTextLayout(maxWidth, mNumberOfLines, measureMode);
    }

    private Layout createTextLayout(int maxWidth, int mNumberOfLines, int measureMode) {
        TextLayoutBuilder textLayoutBuilder = new TextLayoutBuilder()
                .setText(mPreparedSpannableText)
                .setTextSize(mFontSize == -1 ? getDefaultFontSize() : mFontSize)
                .setWidth(maxWidth, measureMode)
                .setTextColor(mColor)
                .setAlignment(getTextAlignment())
                .setBreakStrategy(mTextBreakStrategy)
                .setEllipsize(mEllipsize)
                .setMaxLines(mNumberOfLines)
                .setIncludeFontPadding(mIncludeFontPadding)
                .setHyphenationFrequency(mHyphenationFrequency)
                .setTextSpacingExtra(mLineSpacing)
                .setShouldCacheLayout(true);
        // With non-null text, an empty string still produces a `Layout` instead of none.
        if (textLayoutBuilder.getText() != null) {
            textLayoutBuilder.setShouldLayoutZeroLengthText(true);
        }

        // Reserves tail whitespace only when the line limit is finite and nonzero. For example, 3
        // lines with a tail width of 12.5 give right indents {0, 0, 12}, so only the last line is
        // narrowed.
        if (mNumberOfLines != Integer.MAX_VALUE && mNumberOfLines != 0 && mTailWhitespaceWidth != 0) {
            // 仅最后一行留出尾部空白的右缩进
            int[] indents = new int[mNumberOfLines];
            Arrays.fill(indents, 0);
            indents[mNumberOfLines - 1] = (int) mTailWhitespaceWidth;
            textLayoutBuilder.setIndents(null, indents);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            textLayoutBuilder.setUseLineSpacingFromFallbacks(true);
        }

        Layout layout = textLayoutBuilder.build();
        // The decoration value replaces the layout paint's flags wholesale, unless it equals 1.
        if (layout != null && mTextDecoration != 1) {
            TextPaint textPaint = layout.getPaint();
            textPaint.setFlags(mTextDecoration);
        }
        return layout;
    }

    /**
     * Only mirrors LTR and RTL values for textAlign.
     *
     * @return gravity value for textAlign style, with left and right swapped in RTL layouts.
     */
    private int getTextAlign() {
        int textAlign = mTextAlign;

        if (getLayoutDirection() == YogaDirection.RTL) {
            if (textAlign == Gravity.RIGHT) {
                textAlign = Gravity.LEFT;
            } else if (textAlign == Gravity.LEFT) {
                textAlign = Gravity.RIGHT;
            }
        }
        return textAlign;
    }

    private Layout.Alignment getTextAlignment() {
        Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
        // Matching is by exact value, so any other gravity, such as `Gravity.CENTER` with its
        // vertical bits, keeps `ALIGN_NORMAL`.
        switch (getTextAlign()) {
            case Gravity.LEFT:
                alignment = Layout.Alignment.ALIGN_NORMAL;
                break;
            case Gravity.RIGHT:
                alignment = Layout.Alignment.ALIGN_OPPOSITE;
                break;
            case Gravity.CENTER_HORIZONTAL:
                alignment = Layout.Alignment.ALIGN_CENTER;
                break;

        }
        return alignment;
    }

    private Layout getLayoutWithSize(){
        // Sizes are truncated before keying, so 120.7 × 40.2 and 120.1 × 40.9 share the entry
        // "120_40".
        return mLayouts.get(((int)getWidth()) + "_" + ((int) getHeight()));
    }

    private void layoutCache(Layout layout){
        mLayouts.put(((int)getWidth()) + "_" + ((int) getHeight()), layout);
    }

    @Override
    public void didSetProps() {
        super.didSetProps();
        // The text is rebuilt on every props update, but cached layouts are discarded only when
        // the node is dirty.
        mPreparedSpannableText = spannedFromShadowNode();
        if (mIsDirty) {
            mLayouts.clear();
        }
    }

    @Override
    public void layoutSubviewsWithContext(@NonNull LZNodeLayoutContext layoutContext) {
        super.layoutSubviewsWithContext(layoutContext);

        if (mLayout != null){
            // The measured layout is stored under the final size, so `getLayout` can find it after
            // the measure slot is cleared.
            layoutCache(mLayout);
            mLayout = null;
        } else if (getLayoutWithSize() == null){
            // 文本可用区域需去掉 padding 和 border
            float paddingWidth = getWidth()
                    - getPadding(YogaEdge.LEFT.intValue())
                    - getPadding(YogaEdge.RIGHT.intValue())
                    - getBorder(YogaEdge.LEFT.intValue())
                    - getBorder(YogaEdge.RIGHT.intValue());
            float paddingHeight = getHeight()
                    - getPadding(YogaEdge.TOP.intValue())
                    - getPadding(YogaEdge.BOTTOM.intValue())
                    - getBorder(YogaEdge.TOP.intValue())
                    - getBorder(YogaEdge.BOTTOM.intValue());
            Layout layout = createTextLayout((int) paddingWidth, mNumberOfLines);
            if (layout != null){
                int numberOfLines = layout.getLineCount();
                // 裁剪最后一行
                while (layout.getLineBottom(numberOfLines - 1) > paddingHeight && numberOfLines > 1){
                    numberOfLines --;
                }
                if (numberOfLines != layout.getLineCount()){
                    // Rebuilding with the smaller line count lets the builder's max-lines,
                    // ellipsize and last-line indent act on the new last line.
                    layout = createTextLayout((int) paddingWidth, numberOfLines);
                }
                layoutCache(layout);
            }
        }
    }

    @Override
    public void preRender() {
        mPrePicture = createPicture();
    }

    @Override
    public void affected() {
        super.affected();
        // Re-records only when a picture was already made by `preRender`.
        if (mPrePicture != null){
            mPrePicture = createPicture();
        }
    }

    public Spannable getSpannableText() {
        return mPreparedSpannableText;
    }

    public Picture getPrePicture() {
        return mPrePicture;
    }

    public Layout getLayout(){
        Layout layout = getLayoutWithSize();
        // A cached layout keeps its paint across color changes that don't clear the cache, so the
        // current color is written back before use.
        if (layout != null && layout.getPaint().getColor() != mColor){
            layout.getPaint().setColor(mColor);
        }
        return layout;
    }
}
