package com.dallevex.live.common.base.feature;

/**
 * Build feature switches of this app flavour, read as constants by the live pages and configs.
 */
public class AppFeature {

    /** The accessibility support of live pages; LiveProperties.enableAccessibility reads it. */
    public static final boolean supportAccessibility = true;

    /** This flavour streams games only. */
    public static final boolean onlyGame = false;

    /** Extension filtering and feature gates are open in this flavour. */
    public static final boolean featureEnabled = true;

    /** Interaction entries are enabled. */
    public static final boolean enabled = true;

    /** Team audio is enabled. */
    public static final boolean isTeamAudioEnabled = true;

    /** PK entries are enabled (a guess, as the other gates of this flavour are open). */
    public static final boolean pkFeatureEnabled = true;

    /** Mount and activity resources are loaded when the noble module starts (not skipped). */
    public static final boolean skipResourcePreload = false;

    /** This flavour downloads every prop resource, not the basic ones only. */
    public static final boolean basicPropsOnly = false;
}
