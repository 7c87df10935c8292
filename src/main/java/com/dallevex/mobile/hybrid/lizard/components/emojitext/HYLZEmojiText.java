/*
 * Provides the "EmojiText" script component, which shows text in an Android text view with
 * emoticons replaced by image spans sized from the font size. The framework calls the annotated
 * setters: some change the view at once, and others store a value and then re-apply it. Font
 * weight and style are kept as numbers and combined in one typeface update. For htmlText, the
 * string is parsed into spans with link and image callbacks, trimmed, and passed to the emoticon
 * module. onUIChanged re-reads the dynamic color and HTML string. The emoji size uses mFontSize at
 * the moment text is set, so fontSize must arrive before text for the two to match.
 */
package com.dallevex.mobile.hybrid.lizard.components.emojitext;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.dallevex.lizard.component.annotation.LizardComponent;
import com.dallevex.lizard.component.annotation.LizardProp;
import com.dallevex.lizard.component.darkmode.LZDynamicColor;
import com.dallevex.lizard.component.darkmode.LZDynamicString;
import com.dallevex.lizard.component.exceptions.JSApplicationIllegalArgumentException;
import com.dallevex.lizard.component.manager.LZComponent;
import com.dallevex.lizard.component.text.LZTextShadowView;
import com.dallevex.lizard.component.text.htmlparser.HtmlParser;
import com.dallevex.lizard.component.text.htmlparser.IHtmlParserDelegate;
import com.dallevex.lizard.devtools.LZAssert;
import com.dallevex.lizard.nodemanager.LZNodeContext;
import com.dallevex.mtp.utils.FP;
import com.dallevex.lizard.utils.PixelUtil;
import com.dallevex.mtp.utils.DensityUtil;

import app.core.ServiceCenter2;

/**
 * EmojiText component that supports emoji rendering
 */

@LizardComponent(name = "EmojiText", shadowViewClz = LZTextShadowView.class)
public class HYLZEmojiText extends LZComponent<HYLZTextView> {

    /**
     * Marks a font weight or style that was null or not recognized.
     */
    public static final int UNSET = -1;

    public int mFontWeight = UNSET;
    public int mFontStyle = UNSET;
    @Nullable
    public String mFontFamily = null;


    public TextUtils.TruncateAt mEllipsizeLocation = TextUtils.TruncateAt.END;

    /**
     * Emoji size in pixels used while no font size is set, computed once when the class loads from
     * 20dp with the app context.
     */
    public static final int DEFAULT_EMOJI_HEIGHT = DensityUtil.dip2px(BaseApp.gContext, 20f);
    /**
     * Holds the value last passed to setTextSize and stays 0 until then, which makes getBitmapPx
     * use the default.
     */
    public float mFontSize;
    public LZDynamicColor mTextColor;
    /**
     * Read through get() each time updateHtmlText runs, so a changed value appears on the next
     * onUIChanged.
     */
    public LZDynamicString mHtmlText;

    public HYLZEmojiText(@NonNull LZNodeContext lzNodeContext, boolean b) {
        super(lzNodeContext, b);
    }

    /**
     * Scales the font size to pixels: with a size of 14 and scaledDensity 2.0 this gives 14 * 2.0
     * * 1.13 + 0.5 = 32.14, cast to 32 px.
     */
    private int getBitmapPx(Context context) {
        if(mFontSize != 0) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            return (int) (mFontSize * metrics.scaledDensity * 1.13f + 0.5f);
        } else {
            return DEFAULT_EMOJI_HEIGHT;
        }
    }

    /**
     * Get the numeric font weight in range <code>[100,900]</code> specified using
     * the special numeric values <code>{100, 200, ..., 900}</code>, or <code>-1</code> if
     * <code>fontWeightString</code> is not a valid numeric font weight specifier.
     */
    public static int parseNumericFontWeight(String fontWeightString) {
        // This is a numeric font weight specifier if and only if it is a three digit integer between
        // 100 and 900 and it is divisible by 100.
        return fontWeightString.length() == 3 && fontWeightString.endsWith("00")
                && fontWeightString.charAt(0) <= '9' && fontWeightString.charAt(0) >= '1'
                ? (fontWeightString.charAt(0) - '0') * 100
                : -1;
    }

    /** Trims whitespace from both ends of the text content. */
    private CharSequence trim(CharSequence htmlCS) {
        int start = 0;
        int last = htmlCS.length();

        // Skips leading whitespace; the start < last guard turns all-whitespace input into an
        // empty result.
        while (start < last && Character.isWhitespace(htmlCS.charAt(start))) {
            ++start;
        }

        // Steps back over trailing whitespace, so "  a " gives subSequence(2, 3).
        while (start < last && Character.isWhitespace(htmlCS.charAt(last - 1))) {
            --last;
        }

        return htmlCS.subSequence(start, last);
    }

    /**
     * Does nothing while mHtmlText is null, so it runs safely from both setHtmlText and
     * onUIChanged.
     */
    private void updateHtmlText(){
        if (mHtmlText != null) {
            final HYLZTextView textView = getView();
            try {
                IHtmlParserDelegate delegate = new IHtmlParserDelegate() {
                    @Override
                    public void handleHref(String href) {
                        // Sends link taps to the node context as an "openURL" action, with this
                        // component as the source.
                        mNode.mLZNodeContext.handleAction("openURL", href,
                                HYLZEmojiText.this);
                    }

                    @Override
                    public void onImageRenderCompleted() {
                        // resetting the text is required so that the loaded images are shown
                        textView.setText(textView.getText());
                        textView.invalidate();
                    }
                };
                // Parses the HTML with the delegate above, so links and late-loading images call
                // back into this view.
                CharSequence htmlwithnl = HtmlParser.fromHtml(getLZNodeContext(),delegate,mHtmlText.get());
                htmlwithnl = trim(htmlwithnl);
                // Gives the emoticon module both the plain string and the parsed spanned text,
                // plus the emoji pixel size.
                SpannableString spannableString = ServiceCenter2.getService(IEmoticonComponent.class).getModule()
                        .matchText(BaseApp.gContext, htmlwithnl.toString(), htmlwithnl, getBitmapPx(getContext()), null);
                textView.setText(spannableString);
                // Without LinkMovementMethod, link spans in the text would not receive taps.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            } catch (Exception e) {
                // Any failure is reported through LZAssert instead of being thrown, and the view
                // keeps its previous text.
                LZAssert.assertWithNodeContext(false, getLZNodeContext(), "occur exception:%s", e);
            }
        }
    }

    private void updateTextColor() {
        if (mTextColor != null) {
            getView().setTextColor(mTextColor.get());
        }
    }

    /**
     * Reuses the view's current typeface as the base, so a family set by setFontFamily is kept
     * while the style changes; an UNSET weight and style give NORMAL.
     */
    private void updateTypeface() {
        HYLZTextView textView = getView();
        Typeface typeface = textView.getTypeface();
        int newTypefaceStyle = Typeface.NORMAL;

        if (mFontWeight == Typeface.BOLD && mFontStyle == Typeface.ITALIC) {
            newTypefaceStyle = Typeface.BOLD_ITALIC;
            textView.setTypeface(typeface, newTypefaceStyle);
        } else if (mFontWeight == Typeface.BOLD) {
            newTypefaceStyle = Typeface.BOLD;
            textView.setTypeface(typeface, newTypefaceStyle);
        } else if (mFontStyle == Typeface.ITALIC) {
            newTypefaceStyle = Typeface.ITALIC;
            textView.setTypeface(typeface, newTypefaceStyle);
        } else {
            textView.setTypeface(typeface, newTypefaceStyle);
        }
    }

    @Override
    public void onUIChanged(boolean isLayoutChanged) {
        super.onUIChanged(isLayoutChanged);
        // Both values are re-applied on every UI change, so dynamic color and text follow their
        // current values.
        updateTextColor();
        updateHtmlText();
    }

    /**
     *  Set Font Family Style
     */
    @LizardProp(name = "fontFamily")
    public void setFontFamily(@Nullable String fontFamily) {
        // The value is stored even when empty; a null or empty name leaves the current typeface
        // unchanged.
        mFontFamily = fontFamily;
        if (!FP.empty(fontFamily)) {
            AssetManager asset = getContext().getAssets();
            Typeface newTypeface = null;
            try {
                // The name is used as an asset path, and a RuntimeException from loading becomes
                // an assert message.
                newTypeface = Typeface.createFromAsset(asset, fontFamily);
                // Sets the face with no style; updateTypeface uses this face as its base the next
                // time weight or style changes.
                getView().setTypeface(newTypeface);
            } catch (RuntimeException e) {
                LZAssert.assertWithNodeContext(false, getLZNodeContext(), "%s font family is invalid", fontFamily);
            }
        }
    }

    @LizardProp(name = "fontStyle")
    public void setFontStyle(@Nullable String fontStyleString) {
        // Only "italic" and "normal" are recognized; anything else, including null, becomes UNSET.
        int fontStyle = UNSET;
        if ("italic".equals(fontStyleString)) {
            fontStyle = Typeface.ITALIC;
        } else if ("normal".equals(fontStyleString)) {
            fontStyle = Typeface.NORMAL;
        }

        // Rebuilds the typeface only when the stored style actually changes.
        if (fontStyle != mFontStyle) {
            mFontStyle = fontStyle;
            updateTypeface();
        }
    }

    @LizardProp(name = "fontWeight")
    public void setFontWeight(@Nullable String fontWeightString) {
        int fontWeightNumeric =
                fontWeightString != null ? parseNumericFontWeight(fontWeightString) : -1;
        // "600" gives BOLD, "300" gives NORMAL, "bold" gives BOLD, and "450" or null give -1 and
        // so UNSET.
        int fontWeight =
                fontWeightNumeric >= 500 || "bold".equals(fontWeightString)
                        ? Typeface.BOLD
                        : "normal".equals(fontWeightString)
                        || (fontWeightNumeric != -1 && fontWeightNumeric < 500)
                        ? Typeface.NORMAL
                        : UNSET;
        if (fontWeight != mFontWeight) {
            mFontWeight = fontWeight;
            updateTypeface();
        }
    }

    @Override
    public HYLZTextView createView() {
        final HYLZTextView textView = new HYLZTextView(getContext(), this);
        // Tail ellipsis is the default until setLineBreakMode changes it.
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return textView;
    }

    @LizardProp(name = "htmlText", type = "dynamicString")
    public void setHtmlText(LZDynamicString htmlText){
        mHtmlText = htmlText;
        updateHtmlText();
    }

    @LizardProp(name = "lineBreakMode")
    public void setLineBreakMode(@Nullable String ellipsizeMode) {
        HYLZTextView textView = getView();
        // null and "tail" map to END, "clip" removes the ellipsis, and any other value throws.
        if (ellipsizeMode == null || ellipsizeMode.equals("tail")) {
            textView.setEllipsize(TextUtils.TruncateAt.END);
        } else if (ellipsizeMode.equals("head")) {
            textView.setEllipsize(TextUtils.TruncateAt.START);
        } else if (ellipsizeMode.equals("middle")) {
            textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        } else if (ellipsizeMode.equals("clip")) {
            textView.setEllipsize(null);
        } else {
            throw new JSApplicationIllegalArgumentException("Invalid ellipsizeMode: " + ellipsizeMode);
        }
        textView.invalidate();
    }

    @LizardProp(name = "lineHeight")
    public void setLineHeight(double lineHeight) {
        if (lineHeight > 0) {
            // Adds the dp value, converted to pixels, as extra spacing with multiplier 1; values
            // of zero or less leave the spacing as it was.
            getView().setLineSpacing(PixelUtil.dp2px(lineHeight), 1);
        }
    }

    @LizardProp(name = "numberOfLines")
    public void setNumberOfLines(double numberOfLines) {
        // 0 means unlimited lines; single-line mode turns on only for exactly 1, and fractions are
        // cut, so 2.7 gives 2.
        if (numberOfLines == 0) {
            numberOfLines = Integer.MAX_VALUE;
        }
        HYLZTextView textView = getView();
        textView.setSingleLine((int) numberOfLines == 1);
        textView.setMaxLines((int) numberOfLines);
    }

    @LizardProp(name = "text")
    public void setText(String text) {
        // Preprocesses the text and matches emoticons without parsing HTML or trimming; it does
        // not set a movement method.
        String txt = ServiceCenter2.getService(IEmoticonComponent.class).getModule().preProcessText(text);
        SpannableString spannableString = ServiceCenter2.getService(IEmoticonComponent.class).getModule()
                .matchText(BaseApp.gContext, txt, getBitmapPx(getContext()), null);
        getView().setText(spannableString);
    }

    @LizardProp(name = "textAlign")
    public void setTextAlign(@Nullable String textAlign) {
        int textAlignInt = Gravity.NO_GRAVITY;
        // "justify" maps to LEFT and unknown values throw; setGravity replaces the whole gravity,
        // including the vertical centering set when the view is created.
        if (textAlign == null || "auto".equals(textAlign)) {
            textAlignInt = Gravity.NO_GRAVITY;
        } else if ("left".equals(textAlign)) {
            textAlignInt = Gravity.LEFT;
        } else if ("right".equals(textAlign)) {
            textAlignInt = Gravity.RIGHT;
        } else if ("center".equals(textAlign)) {
            textAlignInt = Gravity.CENTER;
        } else if ("justify".equals(textAlign)) {
            textAlignInt = Gravity.LEFT;
        } else {
            throw new JSApplicationIllegalArgumentException("Invalid textAlign: " + textAlign);
        }
        getView().setGravity(textAlignInt);
    }

    @LizardProp(name = "color", type = "color")
    public void setTextColor(LZDynamicColor textColor) {
        // Stored so that onUIChanged can apply it again later.
        mTextColor = textColor;
        updateTextColor();
    }

    @LizardProp(name = "fontSize")
    public void setTextSize(float textSize) {
        // Applied to the view at once, but emoji size only follows it in later setText or
        // updateHtmlText calls.
        getView().setTextSize(textSize);
        mFontSize = textSize;
    }

}
