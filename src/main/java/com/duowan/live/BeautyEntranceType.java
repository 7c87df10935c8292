/*
 * Source-only annotation whose five string constants name the beauty entrance kinds; it is not
 * kept after compilation.
 */
package com.duowan.live;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BeautyEntranceType {

    String Virtual = "virtual";
    String Beauty = "beauty";
    String Effect = "effect";
    String Material = "material";
    String Gesture = "gesture";
}
