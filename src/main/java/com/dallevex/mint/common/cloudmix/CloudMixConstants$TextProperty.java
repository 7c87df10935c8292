package com.dallevex.mint.common.cloudmix;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * String values for text alignment in cloud mix text inputs.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface CloudMixConstants$TextProperty {
    String CENTER = "center";
    String RIGHT = "right";
    String CENTER_VERTICAL = "center_vertical";
    String CENTER_HORIZONTAL = "center_horizontal";
}
