/*
 * Holds the text styling props of a text node and turns them into a Spannable for layout. Each
 * prop setter converts its value (sp or dp to px, strings to Gravity, Typeface or TruncateAt
 * constants) into a field. For most changes it then calls markDirty, which flags both the Yoga
 * node and needAddToAffectedNodes. spannedFromShadowNode builds one of two results. Plain text is
 * wrapped in style spans applied in list order with rising span priority. When htmlText is set,
 * the result comes from HtmlParser instead, and link and image-completion callbacks are routed to
 * the delegate a component installs through setHtmlParserDelegate.
 */
package com.dallevex.lizard.component.text;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.view.Gravity;

import androidx.annotation.Nullable;

import com.dallevex.lizard.component.annotation.LizardProp;
import com.dallevex.lizard.component.darkmode.LZDynamicColor;
import com.dallevex.lizard.component.darkmode.LZDynamicString;
import com.dallevex.lizard.component.exceptions.JSApplicationIllegalArgumentException;
import com.dallevex.lizard.component.manager.shadow.LZLayoutShadowView;
import com.dallevex.lizard.component.span.CustomLineHeightSpan;
import com.dallevex.lizard.component.span.CustomStyleSpan;
import com.dallevex.lizard.component.span.ShadowStyleSpan;
import com.dallevex.lizard.component.text.htmlparser.HtmlParser;
import com.dallevex.lizard.component.text.htmlparser.IHtmlParserDelegate;
import com.dallevex.lizard.devtools.LZAssert;
import com.dallevex.lizard.nodemanager.LZNodeContext;
import com.dallevex.mtp.utils.FP;
import com.dallevex.lizard.utils.PixelUtil;
import com.dallevex.lizard.utils.ViewDefaults;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.core.ListUtils;

public class LZBaseTextShadowView extends LZLayoutShadowView {

    public static final String PROP_SHADOW_OFFSET_WIDTH = "width";
    public static final String PROP_SHADOW_OFFSET_HEIGHT = "height";
    /**
     * Sentinel meaning the prop was not given; numeric setters compare incoming doubles against
     * it, so exactly -1 is never stored as a real size or spacing.
     */
    public static final int UNSET = -1;

    /**
     * Stays at Integer.MAX_VALUE until setNumberOfLines receives a positive count.
     */
    public int mNumberOfLines = Integer.MAX_VALUE;
    /**
     * Font size in px after sp conversion, or UNSET; while UNSET the spanned text gets
     * getDefaultFontSize instead.
     */
    public int mFontSize = UNSET;
    public boolean mAllowFontScaling = true;

    // UI结点展示为文本框的方式
    public int mTextAlign = Gravity.NO_GRAVITY;

    public boolean mIsColorSet = false;
    public boolean mIsBackgroundColorSet = false;
    public int mBackgroundColor;
    public int mColor = Color.BLACK;

    public boolean mIncludeFontPadding = true;
    /**
     * Chosen by SDK level: simple breaking below Android M (API 23), high-quality from M on.
     */
    public int mTextBreakStrategy =
            Build.VERSION.SDK_INT < Build.VERSION_CODES.M ?
                    Layout.BREAK_STRATEGY_SIMPLE : Layout.BREAK_STRATEGY_HIGH_QUALITY;

    public String mText = "";
    public LZDynamicString mHtmlText = null;


    /**
     * NaN means no custom line height; buildSpannedFromShadowNode adds a CustomLineHeightSpan only
     * for non-NaN values.
     */
    public float mLineHeight = Float.NaN;
    public float mLineSpacing = 0.0f;
    // 尾部skip间隔距离
    public float mTailWhitespaceWidth = 0.0f;

    /**
     * Paint flag mask; every assignment keeps anti-alias, and setTextDecoration ORs in at most one
     * of underline or strike-through.
     */
    public int mTextDecoration = Paint.ANTI_ALIAS_FLAG;

    public int mFontWeight = UNSET;
    public int mFontStyle = UNSET;
    @Nullable
    public String mFontFamily = MiuiTextFixed.getDefaultFontFamily();

    /**
     * Source colour; updateTextColor resolves it into mColor, which then holds that value until
     * the next resolve.
     */
    public LZDynamicColor mDynamicColor;
    /**
     * Resolved only when spans are built; null or a fully transparent colour means no shadow span
     * is added.
     */
    public LZDynamicColor mTextShadowColor = null;
    public float mTextShadowOffsetDx = 0;
    public float mTextShadowOffsetDy = 0;
    public float mTextShadowRadius = 0;
    /**
     * Delegate installed by the owning component; the internal mHtmlParserDelegate forwards link
     * and image callbacks to it only when it is non-null.
     */
    public IHtmlParserDelegate mComponentHtmlParserDelegate;

    /**
     * Flags the node both for Yoga re-measurement and for needAddToAffectedNodes; setters call it
     * after changes that affect the spanned text or its size.
     */
    public void markDirty() {
        mIsDirty = true;
        mYogaNode.dirty();
    }

    public TextUtils.TruncateAt mEllipsize = TextUtils.TruncateAt.END;

    /**
     * Created lazily on the first HTML build and reused afterwards; it reads
     * mComponentHtmlParserDelegate at callback time, so a delegate set later is still reached.
     */
    public IHtmlParserDelegate mHtmlParserDelegate;

    public LZBaseTextShadowView(LZNodeContext nodeContext) {
        super(nodeContext);
    }

    public int getDefaultFontSize() {
        return (mAllowFontScaling) ? ViewDefaults.DEFAULT_FONT_SIZE_SP : ViewDefaults.DEFAULT_FONT_SIZE_DP;
    }

    /**
     * Accepts only three-character weights of the form N00 with N from 1 to 9, returning N times
     * 100; e.g. "700" gives 700, while "750", "0500", "000" or "bold" give -1. A null argument
     * would throw, so callers check for null first.
     */
    public static int parseNumericFontWeight(String fontWeightString) {
        if (fontWeightString.length() == 3
                && fontWeightString.endsWith("00")
                && fontWeightString.charAt(0) <= '9'
                && fontWeightString.charAt(0) >= '1') {
            return 100 * (fontWeightString.charAt(0) - '0');
        }
        return -1;
    }

    @LizardProp(name = "fontFamily")
    public void setFontFamily(@Nullable String fontFamily) {
        mFontFamily = fontFamily;
    }

    @LizardProp(name = "fontSize")
    public void setFontSize(double fontSize) {
        // UNSET (-1) skips conversion and is stored as is, keeping the default size; any other
        // value is converted from sp to px and truncated by the int cast, e.g. a conversion result
        // of 36.75 is stored as 36.
        if (fontSize != UNSET) {
            // sp 转 px, 保留整数
            fontSize = PixelUtil.sp2px((float) fontSize);
        }
        mFontSize = (int) fontSize;
        markDirty();
    }

    @LizardProp(name = "fontStyle")
    public void setFontStyle(@Nullable String fontStyle) {
        // "italic" and "oblique" both map to ITALIC, "normal" to NORMAL, and anything else,
        // including null, to UNSET; markDirty runs only if the resolved value differs from the
        // current one.
        int fontStyleNumber =
                "italic".equals(fontStyle) || "oblique".equals(fontStyle)
                        ? Typeface.ITALIC
                        : "normal".equals(fontStyle)
                        ? Typeface.NORMAL
                        : UNSET;
        if (fontStyleNumber != mFontStyle) {
            mFontStyle = fontStyleNumber;
            markDirty();
        }
    }

    @LizardProp(name = "fontWeight")
    public void setFontWeight(@Nullable String fontWeightString) {
        int fontWeightNumeric =
                (fontWeightString != null) ? parseNumericFontWeight(fontWeightString) : -1;
        // Numeric weights of 500 and above or "bold" become BOLD, "normal" or numeric weights 100
        // to 400 become NORMAL, and anything else stays UNSET; e.g. "600" gives BOLD, "400" gives
        // NORMAL and "heavy" gives UNSET.
        int fontWeight =
                fontWeightNumeric >= 500 || "bold".equals(fontWeightString)
                        ? Typeface.BOLD
                        : "normal".equals(fontWeightString)
                        || (fontWeightNumeric != -1 && fontWeightNumeric < 500)
                        ? Typeface.NORMAL
                        : UNSET;
        if (fontWeight != mFontWeight) {
            mFontWeight = fontWeight;
            markDirty();
        }
    }

    /**
     * Stores the component's delegate without marking the node dirty; the internal wrapper built
     * in spannedFromShadowNode reads this field at each callback.
     */
    public void setHtmlParserDelegate(IHtmlParserDelegate componentHtmlParserDelegate) {
        mComponentHtmlParserDelegate = componentHtmlParserDelegate;
    }

    @LizardProp(name = "htmlText", type = "dynamicString")
    public void setHtmlText(LZDynamicString htmlText) {
        // A non-null value switches spannedFromShadowNode to the HTML path, which ignores mText
        // and all plain-text style spans.
        mHtmlText = htmlText;
        markDirty();
    }

    @LizardProp(name = "lineBreakMode")
    public void setLineBreakMode(@Nullable String ellipsizeMode) {
        // null or "tail" ellipsize at the end, "head" at the start, "middle" in the middle, and
        // "clip" stores a null ellipsize; any other string throws before markDirty runs.
        if (ellipsizeMode == null || ellipsizeMode.equals("tail")) {
            mEllipsize = TextUtils.TruncateAt.END;
        } else if (ellipsizeMode.equals("head")) {
            mEllipsize = TextUtils.TruncateAt.START;
        } else if (ellipsizeMode.equals("middle")) {
            mEllipsize = TextUtils.TruncateAt.MIDDLE;
        } else if (ellipsizeMode.equals("clip")) {
            mEllipsize = null;
        } else {
            throw new JSApplicationIllegalArgumentException("Invalid ellipsizeMode: " + ellipsizeMode);
        }
        markDirty();
    }

    @LizardProp(name = "lineHeight")
    public void setLineHeight(double lineHeight) {

        // UNSET restores NaN without marking the node dirty; other values are converted from sp
        // when font scaling is allowed and from dp otherwise, matching the choice in
        // getDefaultFontSize.
        if (lineHeight == UNSET) {
            mLineHeight = Float.NaN;
        } else if (mAllowFontScaling) {
            mLineHeight = PixelUtil.sp2px((float) lineHeight);
            markDirty();
        } else {
            mLineHeight = PixelUtil.dp2px(lineHeight);
            markDirty();
        }
    }

    @LizardProp(name = "lineSpacing")
    public void setLineSpacing(double lineSpacing) {
        // UNSET resets spacing to zero without markDirty; other values are always treated as dp.
        if (lineSpacing == UNSET) {
            mLineSpacing = 0.0f;
        } else {
            mLineSpacing = PixelUtil.dp2px(lineSpacing);
            markDirty();
        }
    }

    @LizardProp(name = "numberOfLines")
    public void setNumberOfLines(double numberOfLines) {
        // The cast truncates, so 2.9 becomes 2; zero or negative counts are ignored and keep the
        // previous value.
        int lines = (int) numberOfLines;
        if (lines > 0) {
            mNumberOfLines = lines;
            markDirty();
        }
    }

    @LizardProp(name = "tailWhitespaceWidth")
    public void setTailWhitespaceWidth(double tailWhiteSpace) {
        // Same handling as lineSpacing: UNSET resets to zero without markDirty, anything else is
        // converted from dp.
        if (tailWhiteSpace == UNSET) {
            mTailWhitespaceWidth = 0.0f;
        } else {
            mTailWhitespaceWidth = PixelUtil.dp2px(tailWhiteSpace);
            markDirty();
        }
    }

    @LizardProp(name = "text")
    public void setText(String text) {
        mText = text;
        markDirty();
    }


    @LizardProp(name = "textAlign")
    public void setTextAlign(@Nullable String textAlign) {
        // "auto" and null leave gravity unset, "justify" is laid out as left, and unknown values
        // throw before markDirty.
        if (textAlign == null || "auto".equals(textAlign)) {
            mTextAlign = Gravity.NO_GRAVITY;
        } else if ("left".equals(textAlign)) {
            mTextAlign = Gravity.LEFT;
        } else if ("right".equals(textAlign)) {
            mTextAlign = Gravity.RIGHT;
        } else if ("center".equals(textAlign)) {
            mTextAlign = Gravity.CENTER_HORIZONTAL;
        } else if ("justify".equals(textAlign)) {
            mTextAlign = Gravity.LEFT;
        } else {
            throw new JSApplicationIllegalArgumentException("Invalid textAlign: " + textAlign);
        }
        markDirty();
    }

    /**
     * 设置文字颜色, 将 dynamicColor 转换成静态颜色.
     *
     * @param color 文字颜色
     */
    @LizardProp(name = "color", type = "color")
    public void setTextColor(LZDynamicColor color) {
        // The colour is resolved into mColor immediately; LZText calls updateTextColor again on UI
        // changes so a dynamic colour is re-resolved then.
        this.mDynamicColor = color;
        updateTextColor();
        markDirty();
    }

    @LizardProp(name = "backgroundColor")
    public void setBackgroundColor(Object value) {
        // 文字背景色不生效
    }

    @LizardProp(name = "textDecoration")
    public void setTextDecoration(@Nullable String decorationNumber) {
        // Values other than "underline" and "line-through", including null, leave the previous
        // flags unchanged but still mark the node dirty.
        if ("underline".equals(decorationNumber)) {
            mTextDecoration = Paint.ANTI_ALIAS_FLAG | Paint.UNDERLINE_TEXT_FLAG;
        } else if ("line-through".equals(decorationNumber)) {
            mTextDecoration = Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG;
        }
        markDirty();
    }


    @LizardProp(name = "textShadowColor", type = "color")
    public void setTextShadowColor(LZDynamicColor color) {
        // Compares by reference, so a new LZDynamicColor object with the same colour still marks
        // the node dirty.
        if (color != mTextShadowColor) {
            mTextShadowColor = color;
            markDirty();
        }
    }

    /**
     * {
     * "backgroundColor":  "transparent"
     * "textShadowColor":  "#90838383"
     * "textShadowOffset": {width: 1, height: 2}
     * "textShadowRadius": 1
     * }
     */
    @LizardProp(name = "textShadowOffset")
    public void setTextShadowOffset(Object value) {
        // Both offsets are reset first, so a missing key or a non-map value yields zero; numbers
        // are truncated to int dp before conversion, e.g. width 1.8 is treated as 1 dp.
        mTextShadowOffsetDx = 0;
        mTextShadowOffsetDy = 0;
        if (value instanceof Map) {
            Map<?, ?> offsetMap = (Map<?, ?>) value;
            Object width = offsetMap.get(PROP_SHADOW_OFFSET_WIDTH);
            if (width instanceof Number) {
                mTextShadowOffsetDx = PixelUtil.dp2px(((Number) width).intValue());
            }
            Object height = offsetMap.get(PROP_SHADOW_OFFSET_HEIGHT);
            if (height instanceof Number) {
                mTextShadowOffsetDy = PixelUtil.dp2px(((Number) height).intValue());
            }
        }
        markDirty();
    }

    @LizardProp(name = "textShadowRadius")
    public void setTextShadowRadius(float textShadowRadius) {
        // The radius is stored as given, with no dp conversion, unlike the offsets.
        if (textShadowRadius != mTextShadowRadius) {
            mTextShadowRadius = textShadowRadius;
            markDirty();
        }
    }

    /**
     * Builds a fresh Spannable from the current fields on every call; nothing is cached between
     * calls.
     */
    public Spannable spannedFromShadowNode() {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        if (mHtmlText == null) {
            List<SetSpanOperation> ops = new ArrayList<>();
            buildSpannedFromShadowNode(builder, ops);
            // If no font size record the spanStart and SpanEnd to add default font size
            if (mFontSize == UNSET) {
                // Appended after all style ops, so the default size span gets the highest priority
                // index and covers the whole builder.
                int defaultSize = getDefaultFontSize();
                ListUtils.add(ops, new SetSpanOperation(0, builder.length(), new AbsoluteSizeSpan(defaultSize)));
            }

            // Each op gets its list index as span priority, so ops later in the list carry larger
            // priority values.
            int priority = 0;
            for (SetSpanOperation op : ops) {
                op.execute(builder, priority++);
            }
        } else {
            if (mHtmlParserDelegate == null) {
                mHtmlParserDelegate = new IHtmlParserDelegate() {
                    @Override
                    public void handleHref(String location) {
                        if (mComponentHtmlParserDelegate != null) {
                            mComponentHtmlParserDelegate.handleHref(location);
                        }
                    }

                    @Override
                    public void onImageRenderCompleted() {
                        // affected() is called on this shadow view before the component delegate
                        // is told the image finished.
                        affected();
                        if (mComponentHtmlParserDelegate != null) {
                            mComponentHtmlParserDelegate.onImageRenderCompleted();
                        }
                    }
                };
            }
            SpannableStringBuilder html = null;
            try {
                // The dynamic string is resolved at build time; an exception from parsing is
                // reported through LZAssert and leaves html null, so an empty Spannable is
                // returned.
                html = HtmlParser.fromHtml(mLZNodeContext, mHtmlParserDelegate, mHtmlText.get());
            } catch (Exception e) {
                LZAssert.assertWithNodeContext(false, mLZNodeContext, "occur exception:%s", e);
            }
            if (html != null) {
                builder.append(html);
            }
        }
        return builder;

    }

    /**
     * Appends mText and records one op per active style; the builder is new in
     * spannedFromShadowNode, so start is 0 and every op spans the whole text.
     */
    private void buildSpannedFromShadowNode(SpannableStringBuilder sb, List<SetSpanOperation> ops) {
        if (!FP.empty(mText)) {
            int start = sb.length();
            sb.append(mText);
            int end = sb.length();
            if (end >= start) {
                if (mIsBackgroundColorSet) {
                    ListUtils.add(ops, new SetSpanOperation(start, end, new BackgroundColorSpan(mBackgroundColor)));
                }
                if (mFontSize != UNSET) {
                    ListUtils.add(ops, new SetSpanOperation(start, end, new AbsoluteSizeSpan(mFontSize)));
                }
                if (!Float.isNaN(mLineHeight)) {
                    ListUtils.add(ops, new SetSpanOperation(start, end, new CustomLineHeightSpan(mLineHeight)));
                }

                // Added when any of style, weight or family is set; the span receives the
                // context's AssetManager.
                if (mFontStyle != UNSET || mFontWeight != UNSET || mFontFamily != null) {
                    ListUtils.add(ops, new SetSpanOperation(
                            start,
                            end,
                            new CustomStyleSpan(mFontStyle, mFontWeight, mFontFamily, getContext().getAssets())));
                }

                // A shadow span needs at least one non-zero offset or radius and a non-null colour
                // with non-zero alpha; an offset with a null or transparent colour adds nothing.
                if (mTextShadowOffsetDx != 0 || mTextShadowOffsetDy != 0 || mTextShadowRadius != 0) {
                    if (mTextShadowColor != null && Color.alpha(mTextShadowColor.get()) != 0) {
                        ops.add(new SetSpanOperation(
                                start,
                                end,
                                new ShadowStyleSpan(
                                        mTextShadowOffsetDx,
                                        mTextShadowOffsetDy,
                                        mTextShadowRadius,
                                        mTextShadowColor.get())));
                    }

                }
            }
        }
    }

    /**
     * One deferred setSpan call; ops are collected first so the default font size can be appended
     * after the style ops and priorities assigned in list order.
     */
    public static class SetSpanOperation {
        public int start;
        public int end;
        public Object what;

        public SetSpanOperation(int start, int end, Object what) {
            this.start = start;
            this.end = end;
            this.what = what;
        }

        public void execute(SpannableStringBuilder sb, int priority) {
            // Shifts priority into the span priority bits and masks it, e.g. priority 2 gives 2 <<
            // 16 = 0x20000; values of 256 or more wrap back into the 8-bit field.
            int flag = priority << Spanned.SPAN_PRIORITY_SHIFT & Spanned.SPAN_PRIORITY;
            // 在末尾插入的文字也纳入 span 范围
            int priorityFlag = Spanned.SPAN_EXCLUSIVE_INCLUSIVE;
            // A span starting at 0 is inclusive at both ends, so text inserted before the first
            // character also falls inside it.
            if (start == 0) {
                priorityFlag = Spanned.SPAN_INCLUSIVE_INCLUSIVE;
            }
            // Clears any priority bits from the point flags, then ORs in the computed priority.
            sb.setSpan(what, start, end, priorityFlag & ~Spanned.SPAN_PRIORITY | flag);
        }
    }

    /**
     * Set by markDirty and cleared by needAddToAffectedNodes.
     */
    public boolean mIsDirty = false;
    @Override
    public boolean needAddToAffectedNodes() {
        // Reading the result consumes the dirty flag, so a second call without a new markDirty
        // reports only what the superclass reports.
        boolean needAddToAffectedNodes = super.needAddToAffectedNodes() || mIsDirty;
        mIsDirty = false;
        return needAddToAffectedNodes;
    }

    /**
     * Without a dynamic colour, mColor keeps its last value, black by default.
     */
    public void updateTextColor() {
        if (mDynamicColor != null) {
            mColor = mDynamicColor.get();
        }
    }
}
