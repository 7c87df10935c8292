package com.duowan.live.multipk;

import androidx.annotation.RestrictTo;

/**
 * A set of constants for mix stream.
 *
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface MixInputType {

    /**
     * Single text (not support animation).
     */
    String SINGLE_TEXT = "single_text";

    /**
     * Image resource.
     */
    String IMAGE_RESOURCE = "image_resource";

    /**
     * Image url.
     */
    String IMAGE_URL = "image_url";



    /**
     * Av stream.
     */
    String AV_STREAM = "av_stream";

    /**
     * image animation with property.
     */
    String PROPERTY_ANIMATION = "property_animation";

    /**
     * image animation with frames.
     */
    String FRAME_ANIMATION = "frame_animation";
}
