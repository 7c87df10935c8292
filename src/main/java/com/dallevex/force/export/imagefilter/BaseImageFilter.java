package com.dallevex.force.export.imagefilter;

public class BaseImageFilter {

    /**
     * NONE means no colour filter; the others are named presets.
     */
    public enum Type {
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

    /**
     * Callback type for image filters; it declares no methods.
     */
    public interface Listener {
    }
}
