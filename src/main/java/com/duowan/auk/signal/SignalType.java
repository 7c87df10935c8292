/*
 * Enumerates the two kinds of signal: Normal and Once.
 */
package com.duowan.auk.signal;

public enum SignalType {
    Normal,
    Once,
}
