package com.dallevex.hyrender;

/**
 * The numeric codes, not the ordinals, identify an error. H.264-style errors are 0-5, HEVC errors
 * are 100-105, and a generic codec exception is 1000.
 */
public enum HYRDefine$LivePlayerError {
    HARD_DECODE_ERROR(0),
    HARD_DECODE_CLOSE(1),
    HARD_DECODE_RELEASE(2),
    HARD_DECODE_NOSUPPORT(3),
    SOFT_DECODE_NOSUPPORT(4),
    SOFT_DECODE_ERROR(5),
    HARD_HEVC_DECODE_ERROR(100),
    HARD_HEVC_DECODE_BEFORE_ERROR(101),
    HARD_HEVC_DECODE_AFTER_ERROR(102),
    HARD_HEVC_DECODE_NOSUPPORT(103),
    SOFT_HEVC_DECODE_NOSUPPORT(104),
    SOFT_HEVC_DECODE_ERROR(105),
    CODEC_EXCEPTION(1000);


    /**
     * Keep these values stable so codes stay comparable wherever they are compared.
     */
    public final int value;

    HYRDefine$LivePlayerError(int v) {
        this.value = v;
    }

    public int getValue() {
        return this.value;
    }
}
