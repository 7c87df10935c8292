/*
 * Static factory that forwards both arguments unchanged to BeautyKey's two-argument constructor.
 */
package com.dallevex.mint.filter.api.beatuty.config;

public class BeautyKeyBuilder {
    public static BeautyKey beautyKeyBuilder(String value, String effectPath) {
        return new BeautyKey(value, effectPath);
    }
}
