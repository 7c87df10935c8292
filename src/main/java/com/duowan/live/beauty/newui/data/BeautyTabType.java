/*
 * Beauty panel tab categories; formValue turns an exact constant name back into its constant.
 */
package com.duowan.live.beauty.newui.data;

public enum BeautyTabType {
    STYLE,
    SKIN,
    FACE,
    EYE,
    OTHER,
    MAKEUP,
    FILTER;

    /**
     * Case-sensitive exact match on a constant name; any other string, including null, gives null.
     * It is an instance method, so it needs an existing constant to call it on (e.g.
     * SKIN.formValue("FACE") gives FACE).
     */
    public BeautyTabType formValue(String value) {
        if ("STYLE".equals(value)) {
            return STYLE;
        } else if ("SKIN".equals(value)) {
            return SKIN;
        } else if ("FACE".equals(value)) {
            return FACE;
        } else if ("EYE".equals(value)) {
            return EYE;
        } else if ("OTHER".equals(value)) {
            return OTHER;
        } else if ("MAKEUP".equals(value)) {
            return MAKEUP;
        } else if ("FILTER".equals(value)) {
            return FILTER;
        }
        return null;
    }

}
