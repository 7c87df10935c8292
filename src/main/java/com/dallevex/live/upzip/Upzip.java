/*
 * Declares an empty marker annotation, Strategy, retained only in source and dropped at compile
 * time.
 */
package com.dallevex.live.upzip;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface Upzip {

    @Retention(RetentionPolicy.SOURCE)
    @interface Strategy {
    }
}
