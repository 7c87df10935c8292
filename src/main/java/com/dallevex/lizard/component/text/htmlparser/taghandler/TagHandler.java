/*
 * Base handler for one element. The factory picks a subclass by tag name and records the
 * attributes, start offset, node context and delegate. HtmlParser sets the end offset on close and
 * then calls handle, which may add spans or append characters and returns the offset where later
 * text begins. The base handle adds nothing, so a null or unsupported tag name, after an
 * assertion, leaves its text unstyled. Helpers parse the style attribute, convert sizes to pixels
 * and read dark mode from the node context.
 */
package com.dallevex.lizard.component.text.htmlparser.taghandler;

import android.text.SpannableStringBuilder;

import app.core.ArrayUtils2;
import app.core.MapUtils;
import app.core.ParseUtil2;

import com.dallevex.lizard.component.text.htmlparser.IHtmlParserDelegate;
import com.dallevex.lizard.devtools.LZAssert;
import com.dallevex.lizard.nodemanager.LZNodeContext;
import com.dallevex.lizard.utils.DarkModeUtils;
import com.dallevex.lizard.utils.PixelUtil;

import java.util.HashMap;
import java.util.Map;

public class TagHandler {

    public LZNodeContext mLZNodeContext;
    public String mTagName;
    public Map<String, String> mAttributes;
    public int mStartLocation;
    public int mEndLocation;
    public IHtmlParserDelegate mParserDelegate;

    public static TagHandler handlerWithTagName(LZNodeContext lzNodeContext, IHtmlParserDelegate delegate,
                                                String tagName, int startLocation, Map<String, String> attributes) {
        TagHandler tagHandler;
        // A null name and any name outside a, br, em, img, p, span and strong fall back to the
        // base handler; equals is case-sensitive, so "P" or "BR" counts as unsupported.
        if (tagName == null) {
            final String pattern = "tag name can not be null";
            LZAssert.assertWithNodeContext(false, lzNodeContext, pattern);
            tagHandler = new TagHandler();
        } else {
            if (tagName.equals("a")) {
                tagHandler = new ATagHandler();
            } else if (tagName.equals("br")) {
                tagHandler = new BRTagHandler();
            } else if (tagName.equals("em")) {
                tagHandler = new EMTagHandler();
            } else if (tagName.equals("img")) {
                tagHandler = new ImgTagHandler();
            } else if (tagName.equals("p")) {
                tagHandler = new PTagHandler();
            } else if (tagName.equals("span")) {
                tagHandler = new SpanTagHandler();
            } else if (tagName.equals("strong")) {
                tagHandler = new StrongTagHandler();
            } else {
                final String pattern = "tag name:%s is nonsupport";
                LZAssert.assertWithNodeContext(false, lzNodeContext, pattern, tagName);
                tagHandler = new TagHandler();
            }
        }
        tagHandler.mAttributes = attributes;
        tagHandler.mLZNodeContext = lzNodeContext;
        tagHandler.mStartLocation = startLocation;
        tagHandler.mParserDelegate = delegate;
        tagHandler.mTagName = tagName;
        return tagHandler;
    }

    /**
     * Called once, after setEndLocation; must return mEndLocation plus the number of characters
     * appended, so the parser's offset keeps matching the builder's length.
     */
    public int handle(SpannableStringBuilder spannableString) {
        return mEndLocation;
    }

    public String attribute(String key) {
        if (mAttributes == null) {
            return null;
        }
        return MapUtils.get(mAttributes, key, null);
    }

    /**
     * Splits the style attribute on ";" and then each part on ":"; e.g. "width:20px;height:10"
     * gives width→20px and height→10. A part without exactly one colon, including a value that
     * itself contains a colon, is asserted and skipped. Keys and values are not trimmed. Returns
     * null when there are no attributes or no style attribute, and otherwise a possibly empty map.
     */
    public Map<String, String> styles() {
        if (mAttributes == null) {
            return null;
        }
        //解析style
        Map<String, String> result = new HashMap<>();
        String styleString = MapUtils.get(mAttributes, "style", null);
        if (styleString == null) {
            return null;
        }
        String[] styleGroup = styleString.split(";");
        if (styleGroup == null) {
            return null;
        }
        for (String style : styleGroup) {
            String[] subGroup = style.split(":");
            if (subGroup.length != 2) {
                final String pattern = "style:%s must has key and value";
                LZAssert.assertWithNodeContext(false, mLZNodeContext, pattern, style);
                continue;
            }
            String key = ArrayUtils2.getString(subGroup, 0, "");
            String value = ArrayUtils2.getString(subGroup, 1, "");
            MapUtils.put(result, key, value);
        }
        return result;
    }

    /**
     * Reparses the whole style attribute on every call; returns null when there are no styles or
     * the key is absent.
     */
    public String style(String key) {
        Map<String, String> styles = styles();
        if (styles == null) {
            return null;
        }
        return MapUtils.get(styles, key, null);
    }

    /**
     * A px suffix means pixels, truncated to int, so "20.7px" gives 20; anything else is read as
     * dp and converted by PixelUtil. A null size gives 0.
     */
    public int pxSize(String size) {
        if (size == null) {
            return 0;
        }
        if (size.endsWith("px")) {
            return (int) ParseUtil2.parseDouble(size.replace("px", ""), 0.0);
        }
        double lengthSize = ParseUtil2.parseDouble(size, 0.0);
        return PixelUtil.dp2px(lengthSize);
    }

    public String tagName() {
        return mTagName;
    }

    //set方法
    public void setEndLocation(int end) {
        mEndLocation = end;
    }

    /**
     * Relies on mLZNodeContext having been set, which handlerWithTagName always does; a handler
     * made without it fails here.
     */
    public boolean isDark() {
        return DarkModeUtils.isDark(mLZNodeContext.getContext());
    }
}
