package com.dallevex.mint.common.cloudmix;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CloudMixConstants {

    /**
     * String values for text alignment in cloud mix text inputs.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TextProperty {
        String CENTER = "center";
        String RIGHT = "right";
        String CENTER_VERTICAL = "center_vertical";
        String CENTER_HORIZONTAL = "center_horizontal";
    }

    /**
     * String identifiers for the kinds of cloud mix input.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MixInputType {
        String AV_STREAM = "av_stream";
        String IMAGE_RESOURCE = "image_resource";
        String IMAGE_URL = "image_url";
        String SINGLE_TEXT = "single_text";
        String FRAME_ANIMATION = "frame_animation";
        String PROPERTY_ANIMATION = "property_animation";
    }

    /**
     * Mix content types. NONE is -1, so 0 already means VIDEO_AND_AUDIO rather than unset.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MixType {
        int VIDEO_AND_AUDIO = 0;
        int ONLY_AUDIO = 1;
        int ONLY_VIDEO = 2;
        int NONE = -1;
    }

    /**
     * Scale modes for mix inputs. NONE is 0.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MixScaleType {
        int NONE = 0;
        int CENTER_CROP = 1;
        int CENTER_INSIDE = 2;
    }

    /**
     * Numeric node types that tell forwarding-to-CDN tasks apart from cloud mix tasks.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface NodeType {

        /**
         * 转CDN任务
         */
        int FORWARD_CDN = 0x6b;
        /**
         * CloudMix
         */
        int CLOUD_MIX = 0x6c;
    }

    /**
     * Source-retained string keys that name cloud mix tasks.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CloudMixTaskKey {
        String SMOOTH_CLOUD_MIX_KEY = "smooth_cloud_mix_key";
        String LOW_LATENCY_CLOUD_MIX_KEY = "low_latency_cloud_mix_key";
        String MERGE_CLOUD_MIX_KEY = "merge_cloud_mix_key";
        /**
         * The constant name is spelled FOWWARD, but its value is forward_cdn_key. References must use
         * the spelling as written.
         */
        String FOWWARD_CDN_KEY = "forward_cdn_key";
        String SEAT_CLOUD_MIX_KEY = "seat_cloud_mix_key";
    }
}
