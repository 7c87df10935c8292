/*
 * Holds the display settings of one barrage item and builds it through a fluent builder. Callers
 * set values on BarrageItemBuilder, whose chained setters each return the same builder, then call
 * build, which copies the builder fields into a fresh BarrageItem. offsetX and offsetY are not set
 * by the builder. contentHash combines only appearance fields, so two items with the same text and
 * styling hash equally even if their tags, icons or payloads differ.
 */
package app.core;

import android.graphics.Bitmap;

import com.duowan.kiwi.barrage.PowderElement;
import com.duowan.kiwi.barrage.newcache.AbsDrawingCache;

import java.util.Arrays;
import java.util.List;

public class BarrageItem {

    public boolean ignoreFilter = false; // 是否忽略过滤
    public int type; // 类型
    public String text; // 内容
    public int color; // 颜色
    public int[] gradient; // 渐变色
    public int paddingLeft; // 左背景内间距
    public int paddingRight; // 右背景内间距
    public boolean shadow; // 是否阴影
    public float textSize; // 字体大小
    public float strokeWidth; // 文字描边宽度
    public int style = 0; // 样式
    public boolean highlight; // 是否高亮
    public long timeout = 0; // 超时时间
    public String tag; // 标签
    public AbsDrawingCache drawingCache; // 绘制缓存
    public Bitmap icon; // 图标
    public Object payload; // 数据
    public boolean urgent; // 紧急弹幕
    public Object userData; // 用户数据
    public TimeRange renderer;
    public int marginLeft = 0; // 左边距
    public int marginTop = 0; // 上边距
    public boolean compact = false;
    public boolean transparent = false;
    public List<PowderElement> elements; // 元素
    public BarrageExtraInfo extraInfo;
    public boolean autoScroll = false;
    public boolean selfSent;
    public boolean pinned; // 弹幕置顶
    /**
     * Items created directly start with duration 0, while items from the builder carry the
     * builder's -1 unless setDuration is called.
     */
    public long duration;

    /**
     * build never assigns these offsets, so they stay 0 until set on the item itself.
     */
    public float offsetX;
    public float offsetY;

    /**
     * Folds type, text, color, gradient, right and left padding, shadow and style into a 31-based
     * rolling hash, the same pattern as Arrays.hashCode. A null text or null gradient contributes
     * 0, and int overflow simply wraps. With every field 0 or null the first step gives 31 and the
     * second 961. textSize, tag, icon and payload are ignored, so items that differ only there get
     * the same value.
     */
    public int contentHash() {
        int result = 1;
        result = 31 * result + type;
        result = 31 * result + (text == null ? 0 : text.hashCode());
        result = 31 * result + color;
        result = 31 * result + Arrays.hashCode(gradient);
        result = 31 * result + paddingRight;
        result = 31 * result + paddingLeft;
        result = 31 * result + (shadow ? 1 : 0);
        return 31 * result + style;
    }

    /**
     * Mutable builder whose public fields hold the values build copies. Fields without a setter,
     * such as strokeWidth, drawingCache and autoScroll, can be assigned directly before build.
     */
    public static class BarrageItemBuilder {
        public boolean ignoreFilter = false; // 是否忽略过滤
        /**
         * Starts as an empty string rather than null, so an item built without setText has
         * non-null text.
         */
        public String text = ""; // 内容
        public int color = BarrageConfig.DEFAULT_COLOR; // 颜色
        public int[] gradient = null; // 渐变色
        /**
         * The builder's default type is 2, while a BarrageItem created with new starts at 0.
         */
        public int type = 2; // 类型
        public int paddingLeft; // 左背景内间距
        public int paddingRight; // 右背景内间距
        public float textSize; // 字体大小
        public float strokeWidth; // 文字描边宽度
        public boolean shadow = true; // 是否阴影
        public boolean highlight; // 是否高亮
        public int style = 0; // 样式
        public Bitmap icon; // 图标
        public String tag; // 标签
        public AbsDrawingCache drawingCache; // 绘制缓存
        public long timeout = 0; // 超时时间
        public Object payload; // 数据
        public boolean urgent; // 紧急弹幕
        public Object userData; // 用户数据
        public TimeRange renderer;
        public int marginLeft = 0; // 左边距
        public int marginTop = 0; // 上边距
        public BarrageExtraInfo extraInfo; // 额外信息
        public List<PowderElement> elements;
        public boolean compact = false;
        public boolean transparent = false;
        public boolean autoScroll = false;
        public boolean selfSent;
        public boolean pinned;
        public long duration = -1;

        /**
         * Repeats several field initializers and sets the defaults that differ from a raw
         * BarrageItem: text size from BarrageConfig, shadow on, duration -1 and selfSent true.
         */
        public BarrageItemBuilder() {
            style = 0;
            textSize = BarrageConfig.DEFAULT_TEXT_SIZE;
            shadow = true;
            marginLeft = 0;
            marginTop = 0;
            duration = -1;
            selfSent = true;
            pinned = false;
        }

        public BarrageItemBuilder setText(String text) {
            this.text = text;
            return this;
        }

        public BarrageItemBuilder setColor(int color) {
            this.color = color;
            return this;
        }

        public BarrageItemBuilder setGradient(int[] gradient) {
            this.gradient = gradient;
            return this;
        }

        public BarrageItemBuilder setShadow(boolean shadow) {
            this.shadow = shadow;
            return this;
        }

        public BarrageItemBuilder setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public BarrageItemBuilder setType(int type) {
            this.type = type;
            return this;
        }

        public BarrageItemBuilder setIcon(Bitmap icon) {
            this.icon = icon;
            return this;
        }

        public BarrageItemBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public BarrageItemBuilder setPayload(Object payload) {
            this.payload = payload;
            return this;
        }

        public BarrageItemBuilder setUserData(Object value) {
            this.userData = value;
            return this;
        }

        public BarrageItemBuilder setStyle(int style) {
            this.style = style;
            return this;
        }

        public BarrageItemBuilder setTimeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        public BarrageItemBuilder setIgnoreFilter(boolean ignore) {
            this.ignoreFilter = ignore;
            return this;
        }

        public BarrageItemBuilder setPaddingRight(int paddingRight) {
            this.paddingRight = paddingRight;
            return this;
        }

        public BarrageItemBuilder setPaddingLeft(int paddingLeft) {
            this.paddingLeft = paddingLeft;
            return this;
        }

        public BarrageItemBuilder setHighlight(boolean highlight) {
            this.highlight = highlight;
            return this;
        }

        public BarrageItemBuilder setMarginLeft(int marginLeft) {
            this.marginLeft = marginLeft;
            return this;
        }

        public BarrageItemBuilder setMarginTop(int marginTop) {
            this.marginTop = marginTop;
            return this;
        }

        public BarrageItemBuilder setElements(List<PowderElement> elements) {
            this.elements = elements;
            return this;
        }

        public BarrageItemBuilder setExtraInfo(BarrageExtraInfo extraInfo) {
            this.extraInfo = extraInfo;
            return this;
        }

        public BarrageItemBuilder setTransparent(boolean transparent) {
            this.transparent = transparent;
            return this;
        }

        public BarrageItemBuilder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        /**
         * Copies only extraInfo, text, tag, timeout, urgent and elements from the given item, by
         * reference. Color, type, style and the other fields keep their current builder values,
         * and a null argument leaves the builder unchanged.
         */
        public BarrageItemBuilder copyFrom(BarrageItem other) {
            if (other == null) {
                return this;
            }

            this.setExtraInfo(other.extraInfo);
            this.setText(other.text);
            this.setTag(other.tag);
            this.setTimeout(other.timeout);
            this.setUrgent(other.urgent);
            this.setElements(other.elements);

            return this;
        }

        public BarrageItemBuilder setCompact(boolean compact) {
            this.compact = compact;
            return this;
        }

        public BarrageItemBuilder setUrgent(boolean urgent) {
            this.urgent = urgent;
            return this;
        }

        /**
         * Stores the value into selfSent, which build copies to the item.
         */
        public BarrageItemBuilder setVisible(boolean visible) {
            this.selfSent = visible;
            return this;
        }

        /**
         * Stores the value into pinned, which build copies to the item.
         */
        public BarrageItemBuilder setRepeat(boolean pinned) {
            this.pinned = pinned;
            return this;
        }

        public BarrageItemBuilder setRenderer(TimeRange renderer) {
            this.renderer = renderer;
            return this;
        }

        /**
         * Creates a new item on each call and copies the builder fields into it. Arrays, lists and
         * objects such as gradient and elements are shared by reference, so mutating them later
         * also affects every item built from this builder.
         */
        public BarrageItem build() {
            BarrageItem item = new BarrageItem();
            item.ignoreFilter = ignoreFilter;
            item.type = type;
            item.text = text;
            item.color = color;
            item.gradient = gradient;
            item.paddingRight = paddingRight;
            item.paddingLeft = paddingLeft;
            item.shadow = shadow;
            item.textSize = textSize;
            item.strokeWidth = strokeWidth;
            item.style = style;
            item.highlight = highlight;
            item.timeout = timeout;
            item.tag = tag;
            item.drawingCache = drawingCache;
            item.icon = icon;
            item.payload = payload;
            item.urgent = urgent;
            item.userData = userData;
            item.renderer = renderer;
            item.marginLeft = marginLeft;
            item.marginTop = marginTop;
            item.compact = compact;
            item.transparent = transparent;
            item.elements = this.elements;
            item.extraInfo = this.extraInfo;
            item.autoScroll = this.autoScroll;
            item.selfSent = this.selfSent;
            item.pinned = this.pinned;
            item.duration = this.duration;
            return item;
        }

    }

}
