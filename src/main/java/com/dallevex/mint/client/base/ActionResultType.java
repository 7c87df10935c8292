/*
 * Source-retained int outcome codes: zero for success, negative values for fail and error.
 */
package com.dallevex.mint.client.base;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ActionResultType {

    int SUCCESS = 0;
    int FAIL = -1;
    int ERROR = -2;
}
