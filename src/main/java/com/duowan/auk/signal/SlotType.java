/*
 * Enumerates slot kinds; Invalid is first, so its ordinal is zero.
 */
package com.duowan.auk.signal;

public enum SlotType {
    Invalid,
    Normal,
    Once,
}
