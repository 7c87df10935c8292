/*
 * Translates layout style props, arriving as null, strings or doubles, into calls on the Yoga node
 * inherited from LZShadowView. Dimension props go through the shared MutableYogaValue: it parses
 * the input into a unit and value, and a switch on the unit then picks the point, auto or percent
 * setter. Keyword props map CSS-style strings to Yoga enums; null restores a default and unknown
 * keywords throw. Group props receive an index into their names list, which is mapped to a Yoga
 * spacing edge and, when the context swaps left and right in RTL, from left/right to start/end.
 */
package com.dallevex.lizard.component.manager.shadow;

import com.facebook.react.uimanager.ViewProps;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.yoga.YogaAlign;
import com.facebook.yoga.YogaDisplay;
import com.facebook.yoga.YogaFlexDirection;
import com.facebook.yoga.YogaJustify;
import com.facebook.yoga.YogaOverflow;
import com.facebook.yoga.YogaPositionType;
import com.facebook.yoga.YogaUnit;
import com.facebook.yoga.YogaWrap;
import com.dallevex.lizard.component.annotation.LizardProp;
import com.dallevex.lizard.component.annotation.LizardPropGroup;
import com.dallevex.lizard.component.exceptions.JSApplicationIllegalArgumentException;
import com.dallevex.lizard.nodemanager.LZNodeContext;
import com.facebook.react.modules.i18nmanager.I18nUtil;
import com.dallevex.lizard.utils.PixelUtil;

import app.core.ArrayUtils2;
import app.core.ParseUtil2;

/**
 * 用于node的layout相关属性更新。
 */
public class LZLayoutShadowView extends LZShadowView {

    /**
     * Scratch value that every dimension setter overwrites. It holds only the latest parse, so
     * each setter reads unit and value right after setFromDynamic and before any other setter
     * runs.
     */
    public final MutableYogaValue mTempYogaValue = new MutableYogaValue();

    public LZLayoutShadowView(LZNodeContext lzContext) {
        super(lzContext);
    }

    /**
     * A unit plus a float. The no-arg constructor is private, so only the enclosing class can
     * create a blank one; other code must copy an existing instance.
     */
    public static class MutableYogaValue {
        public YogaUnit unit;
        public float value;
        public MutableYogaValue(MutableYogaValue copy) {
            value = copy.value;
            unit = copy.unit;
        }
        private MutableYogaValue() {
        }

        /**
         * Parses one raw prop value into unit and value. Null gives UNDEFINED/NaN, "auto" gives
         * AUTO/NaN and "50%" gives PERCENT 50. Any other string throws, and every non-string is
         * cast to Double, so an Integer fails with ClassCastException.
         */
        public void setFromDynamic(Object dynamic) {
            if (dynamic == null) {
                unit = YogaUnit.UNDEFINED;
                value = Float.NaN;
            } else if (dynamic instanceof String) {
                if (((String) dynamic).equals("auto")) {
                    unit = YogaUnit.AUTO;
                    value = Float.NaN;
                } else if (((String) dynamic).endsWith("%")) {
                    unit = YogaUnit.PERCENT;
                    // The trailing % is stripped and the rest is parsed, e.g. "12.5%" gives 12.5;
                    // 0 is the fallback argument passed to the parser.
                    value =
                            ParseUtil2.parseFloat(
                                    ((String) dynamic).substring(0, ((String) dynamic).length() - 1),
                                    0.f);
                } else {
                    // Bare numeric strings such as "10" or "10px" also end up here.
                    throw new IllegalArgumentException("Unknown value: " + dynamic);
                }
            } else {
                unit = YogaUnit.POINT;
                // Numbers are treated as dp and stored as pixels, so the POINT setters receive
                // pixel values.
                value = PixelUtil.dp2px((Double) dynamic);
            }
        }
    }

    /**
     * Null parses to UNDEFINED and shares the point branch, so setStyleWidth receives NaN, which
     * Yoga reads as an undefined width.
     */
    @LizardProp(name = "width")
    public void setWidth(Object width) {
        mTempYogaValue.setFromDynamic(width);
        switch (mTempYogaValue.unit) {
            case POINT:
            case UNDEFINED:
                setStyleWidth(mTempYogaValue.value);
                break;
            case AUTO:
                setStyleWidthAuto();
                break;
            case PERCENT:
                setStyleWidthPercent(mTempYogaValue.value);
                break;
            default:
                break;
        }
    }

    /**
     * Same parse-and-dispatch as setWidth: null gives NaN, "auto" calls the auto setter, and "x%"
     * calls the percent setter.
     */
    @LizardProp(name = "height")
    public void setHeight(Object height) {
        mTempYogaValue.setFromDynamic(height);
        switch (mTempYogaValue.unit) {
            case POINT:
            case UNDEFINED:
                setStyleHeight(mTempYogaValue.value);
                break;
            case AUTO:
                setStyleHeightAuto();
                break;
            case PERCENT:
                setStyleHeightPercent(mTempYogaValue.value);
                break;
            default:
                break;
        }
    }

    /**
     * The prop source delivers doubles; the value is narrowed to float and passed explicitly to
     * the inherited float overload.
     */
    @LizardProp(name = "flex")
    public void setFlex(double flex) {
        super.setFlex((float) flex);
    }

    /**
     * Narrowed to float for the inherited Yoga setter.
     */
    @LizardProp(name = "flexGrow")
    public void setFlexGrow(double flexGrow) {
        super.setFlexGrow((float) flexGrow);
    }

    /**
     * Narrowed to float for the inherited Yoga setter.
     */
    @LizardProp(name = "flexShrink")
    public void setFlexShrink(double flexShrink) {
        super.setFlexShrink((float) flexShrink);
    }

    /**
     * Null resets to STRETCH. Every listed keyword maps to the YogaAlign of the same name, and an
     * unknown keyword throws rather than falling back to a default.
     */
    @LizardProp(name = "alignItems")
    public void setAlignItems(@Nullable String alignItems) {
        if (alignItems == null) {
            setAlignItems(YogaAlign.STRETCH);
        } else {
            switch (alignItems) {
                case "flex-start":
                    setAlignItems(YogaAlign.FLEX_START);
                    break;
                case "center":
                    setAlignItems(YogaAlign.CENTER);
                    break;
                case "flex-end":
                    setAlignItems(YogaAlign.FLEX_END);
                    break;
                case "stretch":
                    setAlignItems(YogaAlign.STRETCH);
                    break;
                case "baseline":
                    setAlignItems(YogaAlign.BASELINE);
                    break;
                case "space-between":
                    setAlignItems(YogaAlign.SPACE_BETWEEN);
                    break;
                case "space-around":
                    setAlignItems(YogaAlign.SPACE_AROUND);
                    break;
                case "auto":
                    setAlignItems(YogaAlign.AUTO);
                    break;
                default:
                    throw new JSApplicationIllegalArgumentException(
                            "invalid value for alignItems: " + alignItems);
            }
        }
    }

    /**
     * Null resets to AUTO, under which Yoga takes the alignment from the parent's alignItems;
     * unknown keywords throw.
     */
    @LizardProp(name = "alignSelf")
    public void setAlignSelf(@Nullable String alignSelf) {
        if (alignSelf == null) {
            setAlignSelf(YogaAlign.AUTO);
        } else {
            switch (alignSelf) {
                case "flex-start":
                    setAlignSelf(YogaAlign.FLEX_START);
                    break;
                case "center":
                    setAlignSelf(YogaAlign.CENTER);
                    break;
                case "flex-end":
                    setAlignSelf(YogaAlign.FLEX_END);
                    break;
                case "stretch":
                    setAlignSelf(YogaAlign.STRETCH);
                    break;
                case "baseline":
                    setAlignSelf(YogaAlign.BASELINE);
                    break;
                case "space-between":
                    setAlignSelf(YogaAlign.SPACE_BETWEEN);
                    break;
                case "space-around":
                    setAlignSelf(YogaAlign.SPACE_AROUND);
                    break;
                case "auto":
                    setAlignSelf(YogaAlign.AUTO);
                    break;
                default:
                    throw new JSApplicationIllegalArgumentException(
                            "invalid value for alignSelf: " + alignSelf);
            }
        }
    }

    /**
     * Unlike padding and the min/max sizes, flex basis accepts "auto", which calls
     * setFlexBasisAuto.
     */
    @LizardProp(name = "flexBasis")
    public void setFlexBasis(Object flexBasis) {
        mTempYogaValue.setFromDynamic(flexBasis);
        switch (mTempYogaValue.unit) {
            case POINT:
            case UNDEFINED:
                setFlexBasis(mTempYogaValue.value);
                break;
            case AUTO:
                setFlexBasisAuto();
                break;
            case PERCENT:
                setFlexBasisPercent(mTempYogaValue.value);
                break;
            default:
                break;
        }
    }

    /**
     * Narrowed to float; no unit parsing, so strings are not accepted here.
     */
    @LizardProp(name = "aspectRatio")
    public void setAspectRatio(double aspectRatio) {
        setStyleAspectRatio((float) aspectRatio);
    }

    /**
     * Null resets to COLUMN; only the four direction keywords are accepted.
     */
    @LizardProp(name = "flexDirection")
    public void setFlexDirection(@Nullable String flexDirection) {
        if (flexDirection == null) {
            setFlexDirection(YogaFlexDirection.COLUMN);
        } else {
            switch (flexDirection) {
                case "row":
                    setFlexDirection(YogaFlexDirection.ROW);
                    break;
                case "row-reverse":
                    setFlexDirection(YogaFlexDirection.ROW_REVERSE);
                    break;
                case "column":
                    setFlexDirection(YogaFlexDirection.COLUMN);
                    break;
                case "column-reverse":
                    setFlexDirection(YogaFlexDirection.COLUMN_REVERSE);
                    break;
                default:
                    throw new JSApplicationIllegalArgumentException(
                            "invalid value for flexDirection: " + flexDirection);
            }
        }
    }

    /**
     * index is the prop's position in the names list and selects an edge from
     * ViewProps.BORDER_SPACING_TYPES, with 0 as the fallback argument for an out-of-range index.
     * Width is a plain float converted from dp to px, so percent and auto are not possible.
     */
    @LizardPropGroup(names = {
            "borderWidth",
            "borderStartWidth",
            "borderEndWidth",
            "borderTopWidth",
            "borderBottomWidth",
            "borderLeftWidth",
            "borderRightWidth"
    })
    public void setBorderWidths(int index, float width) {
        setBorder(
                maybeTransformLeftRightToStartEnd(
                        ArrayUtils2.getInt(ViewProps.BORDER_SPACING_TYPES, index, 0)),
                PixelUtil.dp2px(width));
    }

    /**
     * index selects the edge from PADDING_MARGIN_SPACING_TYPES in names order; left and right may
     * then become start and end. Margins accept points, percent and "auto".
     */
    @LizardPropGroup(names = {
            "margin",
            "marginVertical",
            "marginHorizontal",
            "marginStart",
            "marginEnd",
            "marginTop",
            "marginBottom",
            "marginLeft",
            "marginRight"
    })
    public void setMargins(int index, Object margin) {
        int spacingType = maybeTransformLeftRightToStartEnd(
                ArrayUtils2.getInt(ViewProps.PADDING_MARGIN_SPACING_TYPES, index, 0));

        mTempYogaValue.setFromDynamic(margin);
        switch (mTempYogaValue.unit) {
            case POINT:
            case UNDEFINED:
                setMargin(spacingType, mTempYogaValue.value);
                break;
            case AUTO:
                setMarginAuto(spacingType);
                break;
            case PERCENT:
                setMarginPercent(spacingType, mTempYogaValue.value);
                break;
            default:
                break;
        }
    }

    /**
     * Shares the margin edge table but has no AUTO case, so an "auto" padding parses and is then
     * ignored without any error.
     */
    @LizardPropGroup(names = {
            "padding",
            "paddingVertical",
            "paddingHorizontal",
            "paddingStart",
            "paddingEnd",
            "paddingTop",
            "paddingBottom",
            "paddingLeft",
            "paddingRight"
    })
    public void setPaddings(int index, Object padding) {
        int spacingType = maybeTransformLeftRightToStartEnd(
                ArrayUtils2.getInt(ViewProps.PADDING_MARGIN_SPACING_TYPES, index, 0));

        mTempYogaValue.setFromDynamic(padding);
        switch (mTempYogaValue.unit) {
            case POINT:
            case UNDEFINED:
                setPadding(spacingType, mTempYogaValue.value);
                break;
            case PERCENT:
                setPaddingPercent(spacingType, mTempYogaValue.value);
                break;
            default:
                break;
        }
    }

    /**
     * Null resets to NO_WRAP; unknown keywords throw.
     */
    @LizardProp(name = "flexWrap")
    public void setFlexWrap(@Nullable String flexWrap) {
        if (flexWrap == null) {
            setFlexWrap(YogaWrap.NO_WRAP);
        } else {
            switch (flexWrap) {
                case "nowrap":
                    setFlexWrap(YogaWrap.NO_WRAP);
                    break;
                case "wrap":
                    setFlexWrap(YogaWrap.WRAP);
                    break;
                case "wrap-reverse":
                    setFlexWrap(YogaWrap.WRAP_REVERSE);
                    break;
                default:
                    throw new JSApplicationIllegalArgumentException(
                            "invalid value for flexWrap: " + flexWrap);
            }
        }
    }

    /**
     * Null resets to FLEX_START; "space-evenly" is accepted here although the align props do not
     * accept it.
     */
    @LizardProp(name = "justifyContent")
    public void setJustifyContent(@Nullable String justifyContent) {
        if (justifyContent == null) {
            setJustifyContent(YogaJustify.FLEX_START);
        } else {
            switch (justifyContent) {
                case "flex-start":
                    setJustifyContent(YogaJustify.FLEX_START);
                    break;
                case "center":
                    setJustifyContent(YogaJustify.CENTER);
                    break;
                case "flex-end":
                    setJustifyContent(YogaJustify.FLEX_END);
                    break;
                case "space-between":
                    setJustifyContent(YogaJustify.SPACE_BETWEEN);
                    break;
                case "space-around":
                    setJustifyContent(YogaJustify.SPACE_AROUND);
                    break;
                case "space-evenly":
                    setJustifyContent(YogaJustify.SPACE_EVENLY);
                    break;
                default:
                    throw new JSApplicationIllegalArgumentException(
                            "invalid value for justifyContent: " + justifyContent);
            }
        }
    }

    /**
     * Only "flex" and "none" are valid; null restores FLEX, making the node visible again.
     */
    @LizardProp(name = "display")
    public void setDisplay(@Nullable String display) {
        if (display == null) {
            setDisplay(YogaDisplay.FLEX);
        } else {
            switch (display) {
                case "flex":
                    setDisplay(YogaDisplay.FLEX);
                    break;
                case "none":
                    setDisplay(YogaDisplay.NONE);
                    break;
                default:
                    throw new JSApplicationIllegalArgumentException(
                            "invalid value for display: " + display);
            }
        }
    }

    /**
     * The array maps the names-list index to a spacing type. For example, index 2 ("left") gives
     * 0, which becomes 4 (start) when RTL swapping is on, while index 0 ("start") gives 4
     * directly.
     */
    @LizardPropGroup(names = {
            "start",
            "end",
            "left",
            "right",
            "top",
            "bottom"
    })
    public void setPositionValues(int index, Object position) {
        // spacing types: start, end, left, right, top, bottom
        int spacingType = maybeTransformLeftRightToStartEnd(
                ArrayUtils2.getInt(
                        new int[]{4, 5, 0, 2, 1, 3},
                        index,
                        0));
        // Position offsets accept points and percent; "auto" matches no case and is ignored.
        mTempYogaValue.setFromDynamic(position);
        switch (mTempYogaValue.unit) {
            case POINT:
            case UNDEFINED:
                setPosition(spacingType, mTempYogaValue.value);
                break;
            case PERCENT:
                setPositionPercent(spacingType, mTempYogaValue.value);
                break;
            default:
                break;
        }
    }

    /**
     * This String overload sets the position type; the inherited setPosition(int, float) overload,
     * used by setPositionValues, sets edge offsets. Null resets to RELATIVE.
     */
    @LizardProp(name = "position")
    public void setPosition(@Nullable String position) {
        if (position == null) {
            setPositionType(YogaPositionType.RELATIVE);
        } else {
            switch (position) {
                case "absolute":
                    setPositionType(YogaPositionType.ABSOLUTE);
                    break;
                case "relative":
                    setPositionType(YogaPositionType.RELATIVE);
                    break;
                default:
                    throw new JSApplicationIllegalArgumentException(
                            "invalid value for position: " + position);
            }
        }
    }

    /**
     * Min and max sizes accept points or percent; null passes NaN, and "auto" is ignored.
     */
    @LizardProp(name = "minWidth")
    public void setMinWidth(Object minWidth) {
        mTempYogaValue.setFromDynamic(minWidth);
        switch (mTempYogaValue.unit) {
            case POINT:
            case UNDEFINED:
                setStyleMinWidth(mTempYogaValue.value);
                break;
            case PERCENT:
                setStyleMinWidthPercent(mTempYogaValue.value);
                break;
            default:
                break;
        }
    }

    /**
     * Same dispatch as setMinWidth: null passes NaN, "x%" calls the percent setter, and "auto"
     * does nothing.
     */
    @LizardProp(name = "maxWidth")
    public void setMaxWidth(Object maxWidth) {
        mTempYogaValue.setFromDynamic(maxWidth);
        switch (mTempYogaValue.unit) {
            case POINT:
            case UNDEFINED:
                setStyleMaxWidth(mTempYogaValue.value);
                break;
            case PERCENT:
                setStyleMaxWidthPercent(mTempYogaValue.value);
                break;
            default:
                break;
        }
    }

    /**
     * Same dispatch as setMinWidth, applied to the minimum height.
     */
    @LizardProp(name = "minHeight")
    public void setMinHeight(Object minHeight) {
        mTempYogaValue.setFromDynamic(minHeight);
        switch (mTempYogaValue.unit) {
            case POINT:
            case UNDEFINED:
                setStyleMinHeight(mTempYogaValue.value);
                break;
            case PERCENT:
                setStyleMinHeightPercent(mTempYogaValue.value);
                break;
            default:
                break;
        }
    }

    /**
     * Same dispatch as setMinWidth, applied to the maximum height.
     */
    @LizardProp(name = "maxHeight")
    public void setMaxHeight(Object maxHeight) {
        mTempYogaValue.setFromDynamic(maxHeight);
        switch (mTempYogaValue.unit) {
            case POINT:
            case UNDEFINED:
                setStyleMaxHeight(mTempYogaValue.value);
                break;
            case PERCENT:
                setStyleMaxHeightPercent(mTempYogaValue.value);
                break;
            default:
                break;
        }
    }

    /**
     * Null resets to FLEX_START, unlike alignItems, which resets to STRETCH; unknown keywords
     * throw.
     */
    @LizardProp(name = "alignContent")
    public void setAlignContent(@Nullable String alignContent) {
        if (alignContent == null) {
            setAlignContent(YogaAlign.FLEX_START);
        } else {
            switch (alignContent) {
                case "flex-start":
                    setAlignContent(YogaAlign.FLEX_START);
                    break;
                case "center":
                    setAlignContent(YogaAlign.CENTER);
                    break;
                case "flex-end":
                    setAlignContent(YogaAlign.FLEX_END);
                    break;
                case "stretch":
                    setAlignContent(YogaAlign.STRETCH);
                    break;
                case "baseline":
                    setAlignContent(YogaAlign.BASELINE);
                    break;
                case "space-between":
                    setAlignContent(YogaAlign.SPACE_BETWEEN);
                    break;
                case "space-around":
                    setAlignContent(YogaAlign.SPACE_AROUND);
                    break;
                case "auto":
                    setAlignContent(YogaAlign.AUTO);
                    break;
                default:
                    throw new JSApplicationIllegalArgumentException(
                            "invalid value for alignContent: " + alignContent);
            }
        }
    }

    /**
     * Null resets to VISIBLE; "visible", "hidden" and "scroll" are the only accepted keywords.
     */
    @LizardProp(name = "overflow")
    public void setOverflow(@Nullable String overflow) {
        if (overflow == null) {
            setOverflow(YogaOverflow.VISIBLE);
        } else {
            switch (overflow) {
                case "visible":
                    setOverflow(YogaOverflow.VISIBLE);
                    break;
                case "hidden":
                    setOverflow(YogaOverflow.HIDDEN);
                    break;
                case "scroll":
                    setOverflow(YogaOverflow.SCROLL);
                    break;
                default:
                    throw new JSApplicationIllegalArgumentException(
                            "invalid value for overflow: " + overflow);
            }
        }
    }

    /**
     * When I18nUtil reports that left and right swap in RTL for this context, physical left (0)
     * becomes start (4) and right (2) becomes end (5), so they follow the layout direction. Every
     * other spacing type, or every type when swapping is off, is returned unchanged.
     */
    private int maybeTransformLeftRightToStartEnd(int spacingType) {
        if (!I18nUtil.getInstance().doLeftAndRightSwapInRTL(this.getContext())) {
            return spacingType;
        }

        // left -> start, right -> end
        switch (spacingType) {
            case 0:
                return 4;
            case 2:
                return 5;
        }

        return spacingType;
    }

    /**
     * Only alignItems is reported, as its int value, and only when the node returns a non-null
     * alignment.
     */
    @Override
    @NonNull
    public String toString() {
        StringBuilder sb = new StringBuilder(this.getClass().getName());

        YogaAlign alignItems = mYogaNode.getAlignItems();
        if (alignItems != null) {
            sb.append(": alignItems = " + alignItems.intValue());
        }

        return sb.toString();
    }
}
