/*
 * A single int constant, DEFAULT, equal to 0.
 */
package com.dallevex.mint.filter.api.beatuty.config;

public interface ScaleType {
    int DEFAULT = 0;
}
