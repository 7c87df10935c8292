/*
 * Theme-dependent string whose unset variants start as "" rather than null; parsing is inherited
 * from LZDynamic.
 */
package com.dallevex.lizard.component.darkmode;

public class LZDynamicString extends LZDynamic<String> {

    public static final String DEFAULT_URI = "";

    public LZDynamicString(Object object) {
        super(object);
    }

    @Override
    public String getDefaultValue() {
        return DEFAULT_URI;
    }
}
