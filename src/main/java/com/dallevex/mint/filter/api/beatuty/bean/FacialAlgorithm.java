/*
 * Two plain int codes, 0 and 1, with no enum behind them, so any int compiles where they are
 * expected.
 */
package com.dallevex.mint.filter.api.beatuty.bean;

public class FacialAlgorithm {
    public static final int TRADITIONAL = 0;
    public static final int MESH = 1;
}
