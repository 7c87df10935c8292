/*
 * A clickable text span whose look comes from public fields: text color and underline from the
 * constructor, and a background that switches between normalBgColor and highlightBgColor according
 * to highlighted. Subclasses supply onClick, and a change to highlighted shows only after the text
 * is redrawn.
 */
package app.core;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class ColoredClickSpan extends ClickableSpan {
    //当前点击高亮状态
    public boolean highlighted;
    // 点击区域背景色，默认透明
    public int normalBgColor = 0;
    public int highlightBgColor = 0;
    //是否包含下划线
    public boolean underlined;
    // 显示文字的颜色，在构造的时候传入
    public int textColor;


    /**
     * @param textColor      文本颜色
     * @param highlightBgColor 点击高亮时的文本背景色
     * @param underlined     是否显示下划线
     */
    public ColoredClickSpan(int textColor, int highlightBgColor, boolean underlined) {
        super();
        this.underlined = underlined;
        this.textColor = textColor;
        this.highlightBgColor = highlightBgColor;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(underlined);    // 是否显示下划线
        ds.setColor(textColor);             // 设置文本颜色
        ds.bgColor = highlighted ? highlightBgColor : normalBgColor;  // 设置文本点击背景色
    }

}
