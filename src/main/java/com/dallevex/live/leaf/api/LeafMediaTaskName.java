/*
 * Source-only annotation whose constants are task names passed as leafTaskName and sent in start
 * requests as buziCode.
 */
package com.dallevex.live.leaf.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LeafMediaTaskName {
    String FaceCartoon = "face-cartoon";
    String AiMakeups = "beauty-cg";
}
