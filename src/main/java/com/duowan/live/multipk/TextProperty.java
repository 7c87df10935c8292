package com.duowan.live.multipk;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type Mix text property.
 *
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class TextProperty {
    /**
     * The text size.
     */
    public int size;
    /**
     * The text color.
     */
    public final int color;

    /**
     * The text alignment.
     */
    @Nullable
    public final String textAlignment;

    /**
     * The text font type.
     */
    @Nullable
    public String fontType;

    /**
     * The borderwidth.
     */
    public int borderWidth;

    /**
     * The bordercolor.
     */
    public int borderColor;
    /**
     * The leanangle.
     */
    public int leanAngle;

    /**
     * Written to JSON only when greater than 0; every constructor except the full one leaves it at
     * 0.
     */
    public int borderVersion;
    /**
     * Instantiates a new Mix text property.
     *
     * @param size                A Mix size Property.
     * @param color               A Mix color Property.
     */
    public TextProperty(int size, int color) {

        // A null alignment and font type mean neither key appears in the JSON.
        this(size, color, null);
    }


    /**
     * Instantiates a new Mix text property with border.
     *
     * @param size          A Mix size Property.
     * @param color         A Mix color Property.
     * @param textAlignment the text alignment property.
     * @param fontType      the text font type.
     * @param borderWidth   border width
     * @param borderColor   border color
     */
    public TextProperty( int size, int color,@Nullable String textAlignment, @Nullable String fontType,
                                      int borderWidth, int borderColor) {
        // A lean angle and border version of 0 are both left out of the JSON.
        this(size, color, textAlignment, fontType, borderWidth, borderColor, 0, 0);
    }


    /**
     * Instantiates a new Mix text property with all attributes.
     *
     * @param size          A Mix size Property.
     * @param color         A Mix color Property.
     * @param textAlignment the text alignment property.
     * @param fontType      the text font type.
     * @param borderWidth   border width
     * @param borderColor   border color
     * @param leanAngle     lean angle
     * @param borderVersion border version
     */
    public TextProperty( int size, int color,@Nullable String textAlignment, @Nullable String fontType,
                         int borderWidth, int borderColor,int leanAngle,int borderVersion) {
        this.size = size;
        this.color = color;
        this.textAlignment = textAlignment;
        this.fontType = fontType;
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
        this.leanAngle = leanAngle;
        this.borderVersion = borderVersion;
    }
    /**
     * Instantiates a new Mix text property.
     *
     * @param size                A Mix size Property.
     * @param color               A Mix color Property.
     * @param textAlignment       the text alignment property.
     */
    public TextProperty( int size, int color, @Nullable String textAlignment) {

        this(size, color, textAlignment, null);

    }

    /**
     * Instantiates a new Mix text property.
     *
     * @param size                A Mix size Property.
     * @param color               A Mix color Property.
     * @param textAlignment       the text alignment property.
     * @param fontType            the text font type.
     */
    public TextProperty( int size, int color, @Nullable String textAlignment, @Nullable String fontType) {

        this(size, color, textAlignment, fontType, 0, 0);
    }

    /**
     * Transfer to json json object.
     *
     * @return the json object
     */
    @Nullable
    public JSONObject toJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            // Text size
            jsonObject.put("size", size);

            // Text color: #RRGGBB if color alpha is 0, otherwise #RRGGBBAA
            int a = Color.alpha(color);
            // With alpha 0 the alpha is dropped. For example, 0x00FF0000 gives "#FF0000".
            if (a == 0) {
                jsonObject.put("color", String.format("#%06X", 0xFFFFFF & color));
            } else {
                // Alpha moves from the top byte to the end. For example, 0x80FF0000 gives
                // "#FF000080".
                jsonObject.put("color", String.format("#%08X", (0xFFFFFF & color) << 8 | a));
            }

            // Text alignment
            if (!TextUtils.isEmpty(textAlignment)) {
                jsonObject.put("text_alignment", textAlignment);
            }

            // Text font
            if (!TextUtils.isEmpty(fontType)) {
                jsonObject.put("font_type", fontType);
            }

            // A border is written only when its width is positive; the border color's alpha is
            // always discarded.
            if (borderWidth > 0) {
                jsonObject.put("border_width", borderWidth);
                jsonObject.put("border_color", String.format("#%06X", 0xFFFFFF & borderColor));
            }
            // Text lean.
            if (leanAngle != 0) {
                jsonObject.put("lean_angle", leanAngle);
            }

            if (borderVersion > 0 ) {
                jsonObject.put("border_version",borderVersion);
            }

            // Keys are added only for values that are set, so a consumer must handle missing
            // optional keys.
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only when a put throws JSONException; callers must handle a null result.
        return null;
    }
}
