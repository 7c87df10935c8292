/*
 * Base handler for HTML tags during rich-text parsing, and the factory for its tag-specific
 * subclasses. handlerWithTagName picks a subclass by exact, case-sensitive tag name and falls back
 * to a plain HtmlTagHandler for null or unsupported tags. It fills every handler with the same
 * context, delegate, index, tag name and attributes. Subclasses read attributes, inline CSS styles
 * and dimensions through the helpers here. The base handle leaves the builder untouched and
 * returns mode.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableStringBuilder;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.hybrid.common.biz.react.htmlparser.IHtmlParserDelegate;
import com.dallevex.lizard.utils.DarkModeUtils;
import com.dallevex.lizard.utils.PixelUtil;

import java.util.HashMap;
import java.util.Map;

public class HtmlTagHandler {

    public Context context;

    public int index;

    public String tagName;

    public Map<String, String> attributes;

    public IHtmlParserDelegate parserDelegate;

    public static HtmlTagHandler handlerWithTagName(Context context, IHtmlParserDelegate parserDelegate, String tagName, int index, Map<String, String> attributes) {
        HtmlTagHandler handler;
        // A null tag still yields a usable base handler, after logging an error, instead of
        // throwing.
        if(tagName == null) {
            KLog.error("TagHandler", "tag name can not be null");
            handler = new HtmlTagHandler();
        }
        else if(tagName.equals("a"))
            handler = new HrefTagHandler();
        else if(tagName.equals("br")) {
            handler = new NewlineTagHandler();
        }
        else if(tagName.equals("em")) {
            handler = new ItalicSpanHandler();
        }
        else if(tagName.equals("img")) {
            handler = new ImgTagHandler();
        }
        else if(tagName.equals("p")) {
            handler = new ParagraphTagHandler();
        }
        else if(tagName.equals("span")) {
            handler = new SpanStyleHandler();
        }
        else if(tagName.equals("strong")) {
            handler = new BoldSpanHandler();
        }
        else {
            KLog.error("TagHandler", "tag name:%s is nonsupport", tagName);
            handler = new HtmlTagHandler();
        }
        // These fields are set after the branch, so every handler, including the fallback, carries
        // the same values.
        handler.attributes = attributes;
        handler.context = context;
        handler.index = index;
        handler.parserDelegate = parserDelegate;
        handler.tagName = tagName;
        return handler;
    }

    public boolean isDarkMode() {
        return DarkModeUtils.isDark(context);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public String attribute(String key) {
        if(attributes == null) {
            return null;
        }
        return MapUtils.get(attributes, key, null);
    }

    /**
     * A value ending in "px" is taken as raw pixels and truncated, so "12.7px" gives 12. Anything
     * else is read as dp and converted, so "12" gives dp2px(12.0). Null gives 0, and text that
     * cannot be parsed falls back to the 0.0 default argument.
     */
    public int parseDimension(String dimension) {
        if(dimension == null) {
            return 0;
        }
        if(dimension.endsWith("px")) {
            return (int) ParseUtil2.parseDouble(dimension.replace("px", ""), 0.0);
        }
        return PixelUtil.dp2px(ParseUtil2.parseDouble(dimension, 0.0));
    }

    public int mode;

    public String getTagName() {
        return tagName;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int handle(SpannableStringBuilder builder) {
        return mode;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public String style(String key) {
        // styles() parses the style attribute again on every call.
        Map<String,String> styles = styles();
        if(styles == null) {
            return null;
        }
        return MapUtils.get(styles, key, null);
    }

    /**
     * Parses the style attribute as ';'-separated "name:value" items without trimming, so
     * "color:red;font-size:12px" gives {color=red, font-size=12px}. An item with no colon, or with
     * more than one, is logged and skipped. Returns null when there are no attributes or no style
     * attribute.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public Map<String,String> styles() {
        if(attributes  == null) {
            return null;
        }
        Map<String,String> styles = new HashMap<>();
        String css = MapUtils.get(attributes, "style",null);
        if(css == null) {
            return null;
        }
        String[] styleItems = css.split(";");
        if(styleItems == null) {
            return null;
        }
        for(String item : styleItems) {
            String[] keyValue = item.split(":");
            if(keyValue.length != 2) {
                KLog.error("TagHandler","style:%s must has key and value", keyValue.toString());
                continue;
            }
            MapUtils.put(styles,ArrayUtils2.getString(keyValue,0,""),ArrayUtils2.getString(keyValue,1,""));
        }
        return styles;
    }

}
