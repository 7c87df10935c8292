/*
 * Declares three string keys; as interface fields they are implicitly public, static and final, so
 * the explicit modifiers change nothing.
 */
package com.duowan.kiwi.hyvideoview;

import com.duowan.auk.NoProguard;

/**
 * Dynamic key
 *
 */
public interface Dynamic extends NoProguard {
    String KEY_NIGHT_MODE_NEW = "hyadr_night_mode_new";
    public static final String KEY_SUPPORT_THIS_PHONE_CUTOUT = "hyadr_support_this_phone_cutout";
    public static final String KEY_SUPPORT_ALL_PHONE_CUTOUT = "hyadr_support_all_phone_cutout";
}
