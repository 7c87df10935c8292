/*
 * Lists the two horizontal layout directions, left-to-right and right-to-left.
 */
package com.dallevex.lizard.utils;

public enum  LZLayoutDirection {
    LTR,
    RTL
}
