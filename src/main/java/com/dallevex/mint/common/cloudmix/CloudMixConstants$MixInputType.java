package com.dallevex.mint.common.cloudmix;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * String identifiers for the kinds of cloud mix input.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface CloudMixConstants$MixInputType {
    String AV_STREAM = "av_stream";
    String IMAGE_RESOURCE = "image_resource";
    String IMAGE_URL = "image_url";
    String SINGLE_TEXT = "single_text";
    String FRAME_ANIMATION = "frame_animation";
    String PROPERTY_ANIMATION = "property_animation";
}
