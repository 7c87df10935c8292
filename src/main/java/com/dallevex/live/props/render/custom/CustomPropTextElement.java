/*
 * Extends CustomPropElement with styling fields for one text element of a custom gift: bold,
 * stroke, colours, size, animation settings, line limit and centring, each read by Gson under a
 * JSON key equal to its field name. Int fields stay 0 and String fields stay null when their key
 * is absent. Every field, text included, has a plain getter and setter.
 */
package com.dallevex.live.props.render.custom;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 自定义礼物文字元素
 */
public class CustomPropTextElement extends CustomPropElement {

    /**
     * bold and center are ints, so JSON numbers such as 0 or 1 parse, while a JSON true or false
     * makes Gson throw.
     */
    @SerializedName("bold")
    public int bold;

    @SerializedName("strokeWidth")
    public int strokeWidth;

    /**
     * Colours stay raw strings, and this class never parses or checks them.
     */
    @SerializedName("strokeColor")
    public String strokeColor;

    @SerializedName("textColor")
    public String textColor;

    @SerializedName("textSize")
    public int textSize;

    /**
     * These ints carry no unit or range checks here; they hold whatever the JSON gives.
     */
    @SerializedName("animationStyle")
    public int    animationStyle;
    @SerializedName("animationOffset")
    public int    animationOffset;
    @SerializedName("animationDuration")
    public int    animationDuration;
    @SerializedName("maxLines")
    public int    maxLines;
    @SerializedName("center")
    public int    center;
    /**
     * Both flags false stop Gson from reading or writing this field only when the Gson instance
     * honours Expose annotations. Without a SerializedName, any other Gson instance uses the key
     * text.
     */
    @Expose(serialize = false, deserialize = false)
    public String text;

    public int getAnimationDuration() {
        return animationDuration;
    }

    public int getAnimationOffset() {
        return animationOffset;
    }

    public int getAnimationStyle() {
        return animationStyle;
    }

    public int getBold() {
        return bold;
    }

    public int getCenter() {
        return center;
    }

    public int getMaxLines() {
        return maxLines;
    }

    public String getStrokeColor() {
        return strokeColor;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public String getText() {
        return text;
    }

    public String getTextColor() {
        return textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setAnimationDuration(int animationDuration) {
        this.animationDuration = animationDuration;
    }

    public void setAnimationOffset(int animationOffset) {
        this.animationOffset = animationOffset;
    }

    public void setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
    }

    public void setBold(int bold) {
        this.bold = bold;
    }

    public void setCenter(int center) {
        this.center = center;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public void setStrokeColor(String strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
