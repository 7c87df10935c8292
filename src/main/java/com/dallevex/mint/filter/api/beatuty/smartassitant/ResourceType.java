/*
 * Names the animation resource kinds as strings; ResourceConfig uses Vap as its default type.
 */
package com.dallevex.mint.filter.api.beatuty.smartassitant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ResourceType {
    String 	Vap			    = "vap";
    String  Spine           = "spine";
    String  Sequence        = "sequence";
    String  Sprite          = "sprite";
    String  Live2d          = "live2d";
}
