package com.dallevex.force.export.imagefilter;

/**
 * NONE means no colour filter; the others are named presets.
 */
public enum BaseImageFilter$Type {
    NONE,
    NATURAL,
    SUMMER,
    SWEETNESS,
    FRESH,
    DAWN,
    GLAMOROUS,
    WARMSUN,
    HOLIDAY,
    FLOWER_SEA,
    SOFT_LIGHT,
    WARM_AIR
}
