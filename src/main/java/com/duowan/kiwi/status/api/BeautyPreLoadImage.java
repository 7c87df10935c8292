/*
 * A source-retained IntDef that limits annotated ints to PREVIOUS, CURRENT or NEXT, the constants
 * 256, 257 and 258 declared inside it.
 */
package com.duowan.kiwi.status.api;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({BeautyPreLoadImage.PREVIOUS, BeautyPreLoadImage.CURRENT, BeautyPreLoadImage.NEXT})
@Retention(RetentionPolicy.SOURCE)
public @interface BeautyPreLoadImage {
        int PREVIOUS = 256;
        int CURRENT = 257;
        int NEXT = 258;
}
